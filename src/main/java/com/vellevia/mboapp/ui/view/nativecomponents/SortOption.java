package com.vellevia.mboapp.ui.view.nativecomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Shows the sort choices two per row. A tap selects the matching choice and clears all others,
 * both on screen and in uiData.
 */
public final class SortOption extends LinearLayout {
    public static final int $stable = 8;

    public SortOption(Context newContext) {
        super(newContext);
        View view =  inflate(getContext(),
                R.layout.layout_sort_option, this);
        this.containerLayout = view.findViewById(R.id.sortContainer);
    }

    public SortOption(Context newContext, AttributeSet attributeSet) {
        super(newContext, attributeSet);
        View view =  inflate(getContext(),
                R.layout.layout_sort_option, this);
        this.containerLayout = view.findViewById(R.id.sortContainer);
    }
    /**
     * With no list from setUiData this only logs. Each call replaces the rows in containerLayout.
     */
    private void addView() {
        if (this.uiData != null) {
            this.containerLayout.removeAllViews();
            List list = this.uiData;
            int size = list.size();
            // Options are laid out in rows of two
            for (int i = 0; i < size; i += 2) {
                LinearLayout    linearLayout  = new LinearLayout(getContext());
                LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // 16 dp gap below each row.
                layoutParams.setMargins(0, 0, 0, (int) DeviceUtilKt.toDips(16.0F));
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setOrientation(HORIZONTAL);
                // Fills both slots of the row, positions i and i + 1 (the last row of an odd count has one).
                for (int i2 = i; i2 <= i + 1 && i2 < size; i2++) {
                   SortView sortView = new SortView(getContext());
                    int dimension = (int) getContext().getResources().getDimension(R.dimen.sort_option_height);
                    // Full width with weight 1 splits the row evenly between its two options.
                    LinearLayout.LayoutParams  layoutParams2 = new LinearLayout.LayoutParams(
                            -1, dimension, 1.0f);


                    // Even positions go on the left with a 5 dp right margin and odd ones on the
                    // right with a 5 dp left margin, giving 10 dp between them.
                    if (i2 % 2 == 0) {
                        layoutParams2.setMargins(0, 0, (int) DeviceUtilKt.toDips(5.0F), 0);
                    } else {
                        layoutParams2.setMargins((int) DeviceUtilKt.toDips(5.0F), 0, 0, 0);
                    }
                    sortView.setLayoutParams(layoutParams2);
                    List list2 = this.uiData;
                    Object obj = list2.get(i2);
                    sortView.setData((SortOptionUiData) obj);

                    sortView.setOnLayoutClickListener(new SortView.OnLayoutClickListener() {
                        @Override
                        public void onClick(SortOptionUiData sortData, boolean z) {
                            ViewGroup containerLayout = SortOption
                                    .this.containerLayout;
                            // Walks every row, not just the tapped one, so a choice selected in
                            // another row also gets cleared.
                            Iterator<View> iterator = ViewGroupKt.getChildren(containerLayout).iterator();
                            while (iterator.hasNext()) {
                                View view = iterator.next();
                                if (view instanceof LinearLayout) {
                                    ViewGroup viewGroup = (ViewGroup) view;
                                    Iterator<View> it2 = ViewGroupKt.getChildren(viewGroup).iterator();
                                    while (it2.hasNext()) {
                                        View view2 =  it2.next();
                                        if (view2 instanceof SortView) {
                                            SortView sortView2 =  (SortView) view2;
                                            // A view matches only when its text and its icon tag
                                            // both equal the tapped option. The tag holds the icon
                                            // name, set in SortView.setSortViewStates.
                                            if (sortView2.getSortTVText().equals(sortData.getName()) && sortView2.getSortIconTag().equals(sortData.getIcon())) {
                                                Pair[] params = new Pair[1];
                                                // Logged value is name and value joined by an
                                                // underscore, e.g. "Date" and "asc" give "Date_asc".
                                                params[0] = new Pair("value", sortData.getName() + "_" + sortData.getValue());
                                                FirebaseAnalyticsKt.logEvent("native_sort_filter_click", BundleKt.bundleOf(params));
                                                // The data flags are set before the matching view is
                                                // restyled. setSortViewStates then also writes the
                                                // flag into each view's own item.
                                                SortOption.this.updateUiData(sortData.getName(), sortData.getIcon());
                                                sortView2.setSortViewStates(true);
                                            } else {
                                                sortView2.setSortViewStates(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                    linearLayout.addView(sortView);
                }
                ViewGroup viewGroup2 = this.containerLayout;
                viewGroup2.addView(linearLayout);
            }
            return;
        }
        Timber.i("ui data not initialized");
    }

    /**
     * Only items whose name and icon both equal the arguments end up selected. Objects.equals lets
     * a null name or icon match a null argument.
     */
    private void updateUiData(String str, String str2) {
        List list = this.uiData;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            SortOptionUiData sortOptionUiData = (SortOptionUiData) next;

            sortOptionUiData.setSelected(java.util.Objects.equals(sortOptionUiData.getName(), str) && java.util.Objects.equals(sortOptionUiData.getIcon(), str2));
        }
    }

    /**
     * Returns the whole list. The chosen entry is the one whose selected flag is set.
     */
    public final List<SortOptionUiData> getSelectedSortOption() {
        List list = this.uiData;
        return list;
    }

    /**
     * Selects the first item and clears the rest. Only the data flags change; no SortView is
     * restyled here.
     */
    public final void reset() {
        List list = this.uiData;
        Iterator it2 = list.iterator();
        int i = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            if (i == 0) {
                ((SortOptionUiData) next).setSelected(true);
            } else {
                ((SortOptionUiData) next).setSelected(false);
            }
            i++;
        }
    }

    /**
     * The list is kept by reference, so the caller's items get the selection changes.
     */
    public final void setUiData(List<SortOptionUiData> list) {
        this.uiData = list;
        addView();
    }
    private List<SortOptionUiData>  uiData;
    private LinearLayout containerLayout;

}
