/*
 * Builds a grid of SortView tiles, two per row, from the list given to setUiData, and keeps
 * selection in step between the tiles and that list. A press on a tile makes every tile's listener
 * scan all rows, select the tiles whose label and icon match the pressed option, deselect the
 * others, and update the list's selected flags. Callers read the same list back from
 * getSelectedSortOption, and reset changes only the flags in the data. setUiData must be called
 * before reset, getSelectedSortOption or any tile press, since each of them reads the list.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;
import androidx.core.view.ViewGroupKt;

import com.vellevia.mboapp.R;
import com.vellevia.mboapp.model.nativecomponent.SortOptionUiData;
import com.vellevia.mboapp.util.DeviceUtilKt;
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt;

import kotlin.Pair;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class SortOption extends LinearLayout {
    public static final int $stable = 8;

    public SortOption(Context newContext) {
        super(newContext);
        View view = inflate(getContext(),
                R.layout.layout_sort_option, this);
        // Rows are added to this inner container, not to this view itself.
        this.containerLayout = view.findViewById(R.id.sortContainer);
    }

    public SortOption(Context newContext, AttributeSet attributeSet) {
        super(newContext, attributeSet);
        View view = inflate(getContext(),
                R.layout.layout_sort_option, this);
        this.containerLayout = view.findViewById(R.id.sortContainer);
    }
    /**
     * With no list from setUiData this only logs. Each call replaces the rows in containerLayout.
     */
    private void addView() {
        if (this.uiData != null) {
            this.containerLayout.removeAllViews();
            int size = this.uiData.size();
            // Options are laid out in rows of two
            for (int rowStart = 0; rowStart < size; rowStart += 2) {
                LinearLayout row = new LinearLayout(getContext());
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each row gets a 16 dp bottom margin, which separates it from the row below.
                rowParams.setMargins(0, 0, 0, (int) DeviceUtilKt.toDips(16.0F));
                row.setLayoutParams(rowParams);
                row.setOrientation(HORIZONTAL);
                // Fills both slots of the row, positions rowStart and rowStart + 1 (the last row of an odd count has one).
                for (int position = rowStart; position <= rowStart + 1 && position < size; position++) {
                    SortView sortView = new SortView(getContext());
                    // Tiles have MATCH_PARENT width and weight 1, so two tiles share a row
                    // equally, and the lone tile in the last row of an odd count takes the full
                    // width.
                    int optionHeight = (int) getContext().getResources().getDimension(R.dimen.sort_option_height);
                    LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, optionHeight, 1.0f);

                    // Even positions are left tiles with a 5 dp right margin, and odd positions
                    // are right tiles with a 5 dp left margin, which leaves a 10 dp gap; for
                    // example, position 2 is the left tile of the second row.
                    if (position % 2 == 0) {
                        optionParams.setMargins(0, 0, (int) DeviceUtilKt.toDips(5.0F), 0);
                    } else {
                        optionParams.setMargins((int) DeviceUtilKt.toDips(5.0F), 0, 0, 0);
                    }
                    sortView.setLayoutParams(optionParams);
                    sortView.setData(this.uiData.get(position));

                    // The listener ignores wasSelected and walks every row and tile in
                    // containerLayout, so the tiles in each row are handled the same way.
                    sortView.setOnLayoutClickListener(new SortView.OnLayoutClickListener() {
                        @Override
                        public void onClick(SortOptionUiData sortData, boolean wasSelected) {
                            Iterator<View> rowIterator = ViewGroupKt.getChildren(SortOption.this.containerLayout).iterator();
                            while (rowIterator.hasNext()) {
                                View rowView = rowIterator.next();
                                if (rowView instanceof LinearLayout) {
                                    Iterator<View> optionIterator = ViewGroupKt.getChildren((LinearLayout) rowView).iterator();
                                    while (optionIterator.hasNext()) {
                                        View optionView = optionIterator.next();
                                        if (optionView instanceof SortView) {
                                            SortView option = (SortView) optionView;
                                            // Tiles are matched by their shown text and icon tag,
                                            // not by identity, so two options with the same name
                                            // and icon would both end up selected.
                                            if (option.getSortTVText().equals(sortData.getName()) && option.getSortIconTag().equals(sortData.getIcon())) {
                                                // The event value joins name and value with an
                                                // underscore, so a name "Price" with a value "asc"
                                                // is logged as "Price_asc".
                                                FirebaseAnalyticsKt.logEvent("native_sort_filter_click", BundleKt.bundleOf(new Pair<>("value", sortData.getName() + "_" + sortData.getValue())));
                                                // This sets the flags in the whole list, and
                                                // setSortViewStates then writes the tile's own data
                                                // object as well.
                                                SortOption.this.updateUiData(sortData.getName(), sortData.getIcon());
                                                option.setSortViewStates(true);
                                            } else {
                                                option.setSortViewStates(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                    row.addView(sortView);
                }
                this.containerLayout.addView(row);
            }
            return;
        }
        Timber.i("ui data not initialized");
    }

    /**
     * Objects.equals tolerates null names or icons, and an entry is selected only when both its
     * name and its icon match.
     */
    private void updateUiData(String name, String icon) {
        Iterator<SortOptionUiData> it = this.uiData.iterator();
        while (it.hasNext()) {
            SortOptionUiData sortOptionUiData = it.next();
            sortOptionUiData.setSelected(java.util.Objects.equals(sortOptionUiData.getName(), name) && java.util.Objects.equals(sortOptionUiData.getIcon(), icon));
        }
    }

    /**
     * This returns the whole list held since setUiData, not just the selected entry, and callers
     * must find the entry whose selected flag is true.
     */
    public final List<SortOptionUiData> getSelectedSortOption() {
        return this.uiData;
    }

    /**
     * Only the first entry ends up selected, and the tiles are not redrawn until setUiData runs
     * again; an empty list is left unchanged.
     */
    public final void reset() {
        Iterator<SortOptionUiData> it = this.uiData.iterator();
        int index = 0;
        while (it.hasNext()) {
            SortOptionUiData option = it.next();
            if (index == 0) {
                option.setSelected(true);
            } else {
                option.setSelected(false);
            }
            index++;
        }
    }

    /**
     * The list is kept by reference, and tile presses and reset change its items' selected flags
     * in place; each call rebuilds all tiles.
     */
    public final void setUiData(List<SortOptionUiData> data) {
        this.uiData = data;
        addView();
    }
    private List<SortOptionUiData> uiData;
    private LinearLayout containerLayout;

}
