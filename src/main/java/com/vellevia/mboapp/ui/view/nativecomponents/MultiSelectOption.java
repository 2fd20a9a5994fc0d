/*
 * Builds a vertical list of check boxes from SelectOptionUiData, one per entry, and sets each
 * box's id to its position in the data. selectedItemList records the ids of checked boxes.
 * setUiData rebuilds the boxes and seeds that list from each entry's selected flag, check changes
 * then add or remove ids, and resetAll unchecks everything. Callers read the chosen positions
 * through getSelectedItemIndexes.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.vellevia.mboapp.AppResources;
import com.vellevia.mboapp.model.nativecomponent.SelectOptionUiData;
import com.vellevia.mboapp.util.DeviceUtilKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

import android.view.ContextThemeWrapper;

import androidx.core.view.ViewGroupKt;

public final class MultiSelectOption extends LinearLayout {
    public static final int $stable = 8;
    /**
     * Inner container from the inflated layout; the boxes are added there, not to this view
     * directly.
     */
    private LinearLayout containerLayout;
    /**
     * Positions in uiData of the checked boxes, in the order they were checked; the getter returns
     * this same list, not a copy.
     */
    private final ArrayList<Integer> selectedItemList = new ArrayList<>();
    private List<SelectOptionUiData> uiData;

    public MultiSelectOption(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "newContext");
        View findViewById = inflate(getContext(), AppResources.layout.layout_multi_selection, this).findViewById(AppResources.id.multiSelectContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.containerLayout = (LinearLayout) findViewById;
    }

    public final ArrayList<Integer> getSelectedItemIndexes() {
        return this.selectedItemList;
    }

    public MultiSelectOption(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "newContext");
        View findViewById = inflate(getContext(), AppResources.layout.layout_multi_selection, this).findViewById(AppResources.id.multiSelectContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.containerLayout = (LinearLayout) findViewById;
    }

    // Entry point for the check-change listener attached to each option's check box.
    public static void onOptionCheckedChanged(MultiSelectOption option, CompoundButton button, boolean checked) {
        updateSelectedItems(option, button, checked);
    }

    public final void setUiData(List<SelectOptionUiData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.uiData = data;
        addView();
    }

    /**
     * Boxes and selections of an earlier call are removed first, so ids and indexes stay unique.
     */
    private final void addView() {
        if (this.uiData != null) {
            this.containerLayout.removeAllViews();
            this.selectedItemList.clear();
            int index = 0;
            for (SelectOptionUiData selectOptionUiData : this.uiData) {
                CheckBox checkBox = new CheckBox(new ContextThemeWrapper(getContext(), AppResources.style.MultiSelectionRadioBtnStyle), null, 0);
                // The id doubles as the position in uiData, which updateSelectedItems reads back
                // from the button.
                checkBox.setId(index);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(AppResources.dimen.checkbox_height));
                // Every box but the first gets a 6 dp top gap, so spacing appears only between
                // boxes.
                if (index != 0) {
                    params.setMargins(0, (int) DeviceUtilKt.toDips(6.0f), 0, 0);
                }
                checkBox.setLayoutParams(params);
                checkBox.setText(selectOptionUiData.getName());
                // The initial state is set before the listener is attached, so it does not reach
                // updateSelectedItems; the list is filled directly below instead.
                checkBox.setChecked(selectOptionUiData.isSelected());
                if (selectOptionUiData.isSelected()) {
                    this.selectedItemList.add(Integer.valueOf(index));
                } else {
                    this.selectedItemList.remove(Integer.valueOf(index));
                }
                checkBox.setOnCheckedChangeListener(new CompoundCheckChangeListener(this, 1));
                this.containerLayout.addView(checkBox);
                index++;
            }
            return;
        }
        Timber.i("ui data not initialized");
    }

    private static void updateSelectedItems(MultiSelectOption option, CompoundButton button, boolean checked) {
        if (checked) {
            option.selectedItemList.add(Integer.valueOf(button.getId()));
        } else {
            // Integer.valueOf makes this remove(Object), which deletes the id value; remove(int)
            // would delete by list position. Example: with ids [3, 0], unchecking box 0 leaves
            // [3], whereas remove(0) would drop 3.
            option.selectedItemList.remove(Integer.valueOf(button.getId()));
        }
    }

    public final void resetAll() {
        this.selectedItemList.clear();
        Iterator<View> it = ViewGroupKt.getChildren(this.containerLayout).iterator();
        while (it.hasNext()) {
            View view = it.next();
            if (view instanceof CheckBox) {
                ((CheckBox) view).setChecked(false);
            }
        }
    }
}
