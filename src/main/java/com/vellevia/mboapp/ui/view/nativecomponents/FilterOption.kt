/*
 * Builds a vertical filter panel from a list of filter items and later reads the user's choices
 * back into those same items. setUiData creates one section view per supported item in the
 * container and records each view with its item. getUiDataToPortal walks those pairs and writes
 * each view's current values into its item, and resetAll walks the same pairs to restore each
 * view.
 */
package com.vellevia.mboapp.ui.view.nativecomponents

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.vellevia.mboapp.R
import com.vellevia.mboapp.model.nativecomponent.CalendarUiData
import com.vellevia.mboapp.model.nativecomponent.MultiSelectList
import com.vellevia.mboapp.model.nativecomponent.SliderUiData
import com.vellevia.mboapp.model.nativecomponent.TabGroupUiData
import com.vellevia.mboapp.model.nativecomponent.UiDataInterface
import com.vellevia.mboapp.model.nativecomponent.UiDataInterface.FilterType

/**
 * The filter panel: one section per item of setUiData, picked by the item's filterType. A checkbox
 * list has no search field; a multiselectbox list keeps it.
 */
class FilterOption : LinearLayout {
    /**
     * Found in the inflated layout_filter_option; sections are added to it, not directly to this
     * view.
     */
    private val containerLayout: LinearLayout
    private var searchFocusListener: OnSearchFocusListener? = null
    /**
     * Holds the caller's own list, which getUiDataToPortal returns after changing its items in
     * place.
     */
    private var uiDataList = ArrayList<UiDataInterface>()
    /**
     * Pairs each created section with the item it came from. Items of an unsupported type have no
     * entry, so they come back unchanged.
     */
    private val filterViews = ArrayList<Pair<View, UiDataInterface>>()

    interface OnSearchFocusListener {
        fun onFocus(hasFocus: Boolean, viewToBeScrolledToTop: View)
    }

    /**
     * Only a Context constructor exists, so the view cannot be inflated from XML, which needs an
     * AttributeSet constructor.
     */
    constructor(newContext: Context) : super(newContext) {
        val view = inflate(newContext, R.layout.layout_filter_option, this)
        containerLayout = view.findViewById(R.id.filterContainer)
    }

    /**
     * Must be set before setUiData, which hands it to each checkbox list.
     */
    fun setOnSearchFocusListener(listener: OnSearchFocusListener?) {
        searchFocusListener = listener
    }

    fun setUiData(uiDataList: ArrayList<UiDataInterface>) {
        this.uiDataList = uiDataList
        // A second call adds more sections and entries to filterViews without removing the earlier
        // ones.
        uiDataList.forEach { uiData ->
            val filterView: View? = when (uiData.filterType) {
                // The casts assume each filterType comes with its matching item class; a mismatch
                // throws ClassCastException here.
                FilterType.CALENDAR -> CalendarView(context).apply { setData(uiData as CalendarUiData) }
                FilterType.SLIDER -> SliderView(context).apply { setData(uiData as SliderUiData) }
                FilterType.CHECKBOX, FilterType.MULTISELECTBOX -> CheckBoxListWithSearchView(context).apply {
                    setOnSearchFocusListener(searchFocusListener)
                    setData(uiData as MultiSelectList)
                    if (uiData.filterType == FilterType.CHECKBOX) hideSearch()
                }
                FilterType.TAB -> TabView(context).apply { setUiData(uiData as TabGroupUiData) }
                else -> null
            }
            // MULTISELECTITEM and TOGGLE_BUTTON produce null, so no section is added or recorded
            // for them.
            if (filterView != null) {
                filterViews.add(Pair(filterView, uiData))
                containerLayout.addView(filterView)
            }
        }
    }

    /**
     * Writes what each section shows back into its item and returns the items in the order given.
     * On reset the calendar dates go out empty, since CalendarView.reset keeps the initial dates.
     */
    fun getUiDataToPortal(isReset: Boolean): ArrayList<UiDataInterface> {
        // Walks filterViews, so items are updated in section order, while the returned list keeps
        // the caller's order.
        filterViews.forEach { (filterView, uiData) ->
            when (filterView) {
                is CalendarView -> (uiData as CalendarUiData).apply {
                    startDate = if (isReset) "" else filterView.startDate
                    endDate = if (isReset) "" else filterView.endDate
                    isSelected = filterView.getIsFilterSelected()
                    selectedTitle = filterView.title
                }
                is SliderView -> (uiData as SliderUiData).apply {
                    minSelected = filterView.minSelectedAmount
                    maxSelected = filterView.maxSelectedAmount
                    isSelected = filterView.getIsFilterSelected()
                    selectedTitle = filterView.getTitle()
                }
                is CheckBoxListWithSearchView -> (uiData as MultiSelectList).apply {
                    // The item's list is replaced by the list the checkbox view returns.
                    multiSelectList = filterView.getUiData()
                    isSelected = filterView.getIsFilterSelected()
                    selectedTitle = filterView.getTitle()
                }
                is TabView -> (uiData as TabGroupUiData).tabList = filterView.getTabList()
            }
        }
        return uiDataList
    }

    /**
     * Resets only the views; the items keep their old values until getUiDataToPortal writes to
     * them, for example with isReset true.
     */
    fun resetAll() {
        filterViews.forEach { (filterView, _) ->
            when (filterView) {
                is CalendarView -> filterView.reset()
                is SliderView -> filterView.reset()
                is CheckBoxListWithSearchView -> filterView.reset()
                is TabView -> filterView.reset()
            }
        }
    }
}
