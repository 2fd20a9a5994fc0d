/*
 * Builds a radio-button group from SelectOptionUiData, one button per entry, and sets each
 * button's id to its position. setUiData stores the data and the callback, then rebuilds the
 * buttons, and a click on a button reports its position to the OnClick callback. No selection is
 * stored here: the RadioGroup shows the checked button, and the caller learns of changes only
 * through OnClick.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.vellevia.mboapp.AppResources;
import com.vellevia.mboapp.model.nativecomponent.SelectOptionUiData;

import java.util.List;

import timber.log.Timber;

import android.view.ContextThemeWrapper;

public final class SingleSelectOption extends ConstraintLayout {
    public static final int $stable = 8;
    /**
     * The constructor's context, kept to theme new buttons and to read dimensions.
     */
    private Context context;
    private OnClick onClickListener;
    private RadioGroup radioGroup;
    private List<SelectOptionUiData> uiData;

    public interface OnClick {
        void onSelectOption(int index);
    }

    public SingleSelectOption(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "newContext");
        this.context = context;
        View findViewById = inflate(context, AppResources.layout.layout_single_selection, this).findViewById(AppResources.id.radioGroup);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.radioGroup = (RadioGroup) findViewById;
    }

    public SingleSelectOption(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "newContext");
        this.context = context;
        View findViewById = inflate(context, AppResources.layout.layout_single_selection, this).findViewById(AppResources.id.radioGroup);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.radioGroup = (RadioGroup) findViewById;
    }

    public final void setUiData(List<SelectOptionUiData> data, OnClick clickListener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.uiData = data;
        this.onClickListener = clickListener;
        addView();
    }

    private final void addView() {
        if (this.uiData != null) {
            // Buttons of an earlier call go first, so ids 0 to n-1 stay unique in the group.
            this.radioGroup.removeAllViews();
            int index = 0;
            for (SelectOptionUiData selectOptionUiData : this.uiData) {
                RadioButton radioButton = new RadioButton(new ContextThemeWrapper(this.context, AppResources.style.SingleSelectionRadioBtnStyle), null, 0);
                radioButton.setId(index);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) this.context.getResources().getDimension(AppResources.dimen.single_selection_height));
                // The top margin is 2 pixels as given, with no dp conversion.
                params.setMargins(0, 2, 0, 0);
                radioButton.setLayoutParams(params);
                radioButton.setText(selectOptionUiData.getName());
                radioButton.setChecked(selectOptionUiData.isSelected());
                // A local that never changes, so each lambda captures its own position; for
                // example, the third button reports 2.
                int clickedIndex = index;
                // A click listener rather than a check-change listener, so clicking the button
                // that is already checked reports its index again.
                radioButton.setOnClickListener(view -> onOptionClicked(this, clickedIndex));
                this.radioGroup.addView(radioButton);
                index++;
            }
            return;
        }
        Timber.i("ui data not initialized");
    }

    private static void onOptionClicked(SingleSelectOption option, int index) {
        // setUiData rejects a null callback and sets it before any button exists.
        OnClick onClick = option.onClickListener;
        if (onClick != null) {
            onClick.onSelectOption(index);
        }
    }
}
