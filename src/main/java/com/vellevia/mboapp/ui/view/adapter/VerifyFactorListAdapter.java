/*
 * Shows verification factors as RecyclerView rows whose title, icon and subtitle depend on a
 * case-insensitive match of the factor's type, and for TOTP also its provider. onCreateViewHolder
 * inflates a card and caches its three views in ViewHolder, and onBindViewHolder fills them
 * through updateListItem. A row click logs an analytics event, marks the row selected and passes
 * the factor to the OnClickListener wrapper, which invokes the supplied Kotlin function. The
 * adapter stores the caller's list reference directly, so changes to that list show up only after
 * the caller notifies the adapter.
 */
package com.vellevia.mboapp.ui.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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

public final class VerifyFactorListAdapter extends RecyclerView.Adapter<VerifyFactorListAdapter.ViewHolder> {
    public static final int $stable = 8;
    /**
     * Every row click ends in this wrapper's onClick.
     */
    private final OnClickListener onClickListener;
    /**
     * Indexed directly by position in bind and click code; getItemCount treats a null list as
     * empty.
     */
    private final ArrayList<VerifyFactorData> dataSet;

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The listener captures the bind position, so the data set must not change without a
        // rebind, or a click reads another item or an out-of-range index.
        viewHolder.itemView.setOnClickListener(view -> onFactorClicked(this, position, viewHolder, view));
        // The raw type is the default title, with no icon or subtitle. Matched branches overwrite
        // them, so a recycled holder never keeps the previous factor's icon and subtitle.
        updateListItem(viewHolder, this.dataSet.get(position).getType(), null, null);
        // Email is detected by isEmail() rather than by type, so it takes priority over every type
        // branch below, and its title stays the raw type string.
        if (this.dataSet.get(position).isEmail()) {
            SpannableString spannableString = new SpannableString(this.dataSet.get(position).getContact());
            // The span colours the whole contact so it stands apart from the prefix text.
            spannableString.setSpan(new ForegroundColorSpan(viewHolder.itemView.getContext().getColor(R.color.primary_text)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String type = this.dataSet.get(position).getType();
            Drawable icon = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.email_icon);
            // TextUtils.concat keeps the colour span on the contact, which plain string
            // concatenation would drop; the result is the send_code_to text, one space, then the
            // coloured contact.
            CharSequence subtitle = TextUtils.concat(viewHolder.itemView.getContext().getString(R.string.send_code_to) + " ", spannableString);
            updateListItem(viewHolder, type, icon, subtitle);
        } else if (StringsKt.equals(this.dataSet.get(position).getType(), "sms", true)) {
            // Any casing of sms, such as Sms, is shown as SMS. Locale.ROOT keeps the upper-casing
            // independent of the device language.
            String title = this.dataSet.get(position).getType().toUpperCase(Locale.ROOT);
            Drawable icon = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.sms_icon);
            String subtitle = viewHolder.itemView.getContext().getString(R.string.verify_sms);
            updateListItem(viewHolder, title, icon, subtitle);
        } else if (StringsKt.equals(this.dataSet.get(position).getType(), "token:software:totp", true)) {
            if (StringsKt.equals(this.dataSet.get(position).getProvider(), "Google", true)) {
                Drawable icon = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.google_icon);
                String subtitle = viewHolder.itemView.getContext().getString(R.string.verify_google);
                updateListItem(viewHolder, "Google", icon, subtitle);
            } else if (StringsKt.equals(this.dataSet.get(position).getProvider(), "Okta", true)) {
                Drawable icon = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.okta_icon);
                String subtitle = viewHolder.itemView.getContext().getString(R.string.verify_okta);
                updateListItem(viewHolder, "Okta", icon, subtitle);
            }
        } else if (StringsKt.equals(this.dataSet.get(position).getType(), "call", true)) {
            // Same colouring as the email branch, but here the title comes from a resource and the
            // prefix is call_verify.
            SpannableString spannableString = new SpannableString(this.dataSet.get(position).getContact());
            spannableString.setSpan(new ForegroundColorSpan(viewHolder.itemView.getContext().getColor(R.color.primary_text)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String title = viewHolder.itemView.getContext().getString(R.string.call_text);
            Drawable icon = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.call_icon);
            CharSequence subtitle = TextUtils.concat(viewHolder.itemView.getContext().getString(R.string.call_verify) + " ", spannableString);
            updateListItem(viewHolder, title, icon, subtitle);
        } else if (StringsKt.equals(this.dataSet.get(position).getType(), "Push", true)) {
            Drawable icon = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.okta_icon);
            String subtitle = viewHolder.itemView.getContext().getString(R.string.push_verify);
            updateListItem(viewHolder, "Push", icon, subtitle);
        }
    }

    // Logs the chosen factor, marks the row as selected and hands the item to the click listener.
    private static final void onFactorClicked(VerifyFactorListAdapter adapter, int position, ViewHolder viewHolder, View view) {
        // The logged value is the raw type, so sms and SMS are recorded as different values.
        FirebaseAnalyticsKt.logEvent("selected_MFA", BundleKt.bundleOf(new Pair<>("mfa_value", adapter.dataSet.get(position).getType())));
        viewHolder.itemView.setSelected(true);
        // The item is read again at click time through the captured position, so it reflects the
        // list as it is then.
        adapter.onClickListener.onClick(adapter.dataSet.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. The parent is still
        // passed so the card's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_verify_factor, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Neither argument is checked, so a null listener fails only on the first click.
     */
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
            // The three views are looked up once per holder, so each bind avoids calling
            // findViewById again.
            this.verifyTitleTV = view.findViewById(R.id.verifyTitle);
            this.contactTitleTV = view.findViewById(R.id.verifySubTitle);
            this.image = view.findViewById(R.id.verifyIcon);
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

    /**
     * A null drawable clears the icon and a null subtitle leaves empty text, which is how the
     * default call resets a recycled row.
     */
    private final void updateListItem(ViewHolder viewHolder, String title, Drawable drawable, CharSequence subtitle) {
        viewHolder.getVerifyTitleTV().setText(title);
        viewHolder.getImage().setImageDrawable(drawable);
        viewHolder.getContactTitleTV().setText(subtitle);
    }

    @Override
    public int getItemCount() {
        // With a null list the count is zero, so RecyclerView never reaches onBindViewHolder.
        if (this.dataSet != null) {
            return this.dataSet.size();
        }
        return 0;
    }

    /**
     * Lets a Kotlin caller supply a lambda as the row action; onClick forwards the factor to it
     * unchanged.
     */
    public static final class OnClickListener {
        public static final int $stable = 0;
        private final Function1<VerifyFactorData, Unit> clickListener;

        public OnClickListener(Function1<VerifyFactorData, Unit> clickListener) {
            this.clickListener = clickListener;
        }

        public final Function1<VerifyFactorData, Unit> getClickListener() {
            return this.clickListener;
        }

        public final void onClick(VerifyFactorData verifyFactorData) {
            this.clickListener.invoke(verifyFactorData);
        }
    }
}
