package com.vellevia.mboapp.ui.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevia.mboapp.R;
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Shows one row per verification factor and reports the tapped factor through OnClickListener.
 */
public final class VerifyFactorListAdapter extends RecyclerView.Adapter<VerifyFactorListAdapter.ViewHolder> {
    public static final int $stable = 8;
    private final OnClickListener onClickListener;
    private final ArrayList<VerifyFactorData> dataSet;

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        VerifyFactorListAdapter adapter = this;
        // The listener captures the bind position i, so the data set must not change without a
        // rebind, or a click reads another item or an out-of-range index.
        viewHolder.itemView.setOnClickListener(view -> onBindViewHolder$lambda$0(adapter, i, viewHolder, view));
        // The raw type is the default title, with no icon or subtitle. Matched branches overwrite
        // them, so a recycled holder never keeps the previous factor's icon and subtitle.
        updateListItem(viewHolder, this.dataSet.get(i).getType(), null, null);
        // Email is tested before the type strings, so an email factor always takes this layout
        // whatever its type.
        if (this.dataSet.get(i).isEmail()) {
            SpannableString spannableString = new SpannableString(this.dataSet.get(i).getContact());
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span colours the whole contact so
            // it stands apart from the prefix text.
            spannableString.setSpan(new ForegroundColorSpan(viewHolder.itemView.getContext().getColor(R.color.primary_text)), 0, spannableString.length(), 33);
            String type = this.dataSet.get(i).getType();
            Drawable drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.email_icon);
            CharSequence concat = TextUtils.concat(new CharSequence[]{viewHolder.itemView.getContext().getString(R.string.send_code_to) + " ", spannableString});
            updateListItem(viewHolder, type, drawable, concat);
        } else if (StringsKt.equals(this.dataSet.get(i).getType(), "sms", true)) {
            // Locale.ROOT keeps the upper-cased title the same under every device locale.
            String upperCase = this.dataSet.get(i).getType().toUpperCase(Locale.ROOT);
            Drawable drawable2 = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.sms_icon);
            String string = viewHolder.itemView.getContext().getString(R.string.verify_sms);
            updateListItem(viewHolder, upperCase, drawable2, string);
        } else if (StringsKt.equals(this.dataSet.get(i).getType(), "token:software:totp", true)) {
            if (StringsKt.equals(this.dataSet.get(i).getProvider(), "Google", true)) {
                Drawable drawable3 = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.google_icon);
                String string2 = viewHolder.itemView.getContext().getString(R.string.verify_google);
                updateListItem(viewHolder, "Google", drawable3, string2);
            } else if (StringsKt.equals(this.dataSet.get(i).getProvider(), "Okta", true)) {
                Drawable drawable4 = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.okta_icon);
                String string3 = viewHolder.itemView.getContext().getString(R.string.verify_okta);
                updateListItem(viewHolder, "Okta", drawable4, string3);
            }
        } else if (StringsKt.equals(this.dataSet.get(i).getType(), "call", true)) {
            SpannableString spannableString2 = new SpannableString(this.dataSet.get(i).getContact());
            spannableString2.setSpan(new ForegroundColorSpan(viewHolder.itemView.getContext().getColor(R.color.primary_text)), 0, spannableString2.length(), 33);
            // Here the title comes from a string resource, not from the type.
            String string4 = viewHolder.itemView.getContext().getString(R.string.call_text);
            Drawable drawable5 = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.call_icon);
            CharSequence concat2 = TextUtils.concat(new CharSequence[]{viewHolder.itemView.getContext().getString(R.string.call_verify) + " ", spannableString2});
            updateListItem(viewHolder, string4, drawable5, concat2);
        } else if (StringsKt.equals(this.dataSet.get(i).getType(), "Push", true)) {
            Drawable drawable6 = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.okta_icon);
            String string5 = viewHolder.itemView.getContext().getString(R.string.push_verify);
            updateListItem(viewHolder, "Push", drawable6, string5);
        }
    }

    // Logs the chosen factor, marks the row as selected and hands the item to the click listener.
    private static final void onBindViewHolder$lambda$0(VerifyFactorListAdapter adapter, int i, ViewHolder viewHolder, View view) {
        // The event is logged and the row marked selected before the callback runs.
        Pair<String, String>[] pairs = new Pair[1];
        String type = adapter.dataSet.get(i).getType();
        pairs[0] = new Pair<>("mfa_value", type);
        FirebaseAnalyticsKt.logEvent("selected_MFA", BundleKt.bundleOf(pairs));
        viewHolder.itemView.setSelected(true);
        OnClickListener onClickListener = adapter.onClickListener;
        VerifyFactorData data = adapter.dataSet.get(i);
        onClickListener.onClick(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_verify_factor, viewGroup, false);
        return new ViewHolder(inflate);
    }

    public VerifyFactorListAdapter(OnClickListener onClickListener, ArrayList<VerifyFactorData> dataSet) {
        this.onClickListener = onClickListener;
        this.dataSet = dataSet;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final TextView verifyTitleTV;
        private final TextView contactTitleTV;
        private final ImageView image;

        public ViewHolder(View view) {
            super(view);
            // card_verify_factor must hold these ids as a TextView, a TextView and an ImageView; a
            // missing id leaves the field null.
            View findViewById = view.findViewById(R.id.verifyTitle);
            this.verifyTitleTV = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.verifySubTitle);
            this.contactTitleTV = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.verifyIcon);
            this.image = (ImageView) findViewById3;
        }

        public final TextView getContactTitleTV() {
            return this.contactTitleTV;
        }

        public final ImageView getImage() {
            return this.image;
        }

        public final TextView getVerifyTitleTV() {
            return this.verifyTitleTV;
        }
    }

    private final void updateListItem(ViewHolder viewHolder, String title, Drawable drawable, CharSequence subtitle) {
        viewHolder.getVerifyTitleTV().setText(title);
        viewHolder.getImage().setImageDrawable(drawable);
        viewHolder.getContactTitleTV().setText(subtitle);
    }

    @Override
    public int getItemCount() {
        ArrayList<VerifyFactorData> arrayList = this.dataSet;
        // A null data set shows an empty list instead of throwing.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public static final class OnClickListener {
        public static final int $stable = 0;
        private final Function1<VerifyFactorData, Unit> clickListener;

        public OnClickListener(Function1<VerifyFactorData, Unit> clickListener) {
            this.clickListener = clickListener;
        }

        public final Function1<VerifyFactorData, Unit> getClickListener() {
            return this.clickListener;
        }

        /**
         * Passes the tapped item straight to the wrapped callback.
         */
        public final void onClick(VerifyFactorData verifyFactorData) {
            this.clickListener.invoke(verifyFactorData);
        }
    }
}
