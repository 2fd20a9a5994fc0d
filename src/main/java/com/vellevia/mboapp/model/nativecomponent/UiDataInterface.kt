/*
 * Every filter item carries a filterType, which FilterOption reads to choose the view that shows
 * it.
 */
package com.vellevia.mboapp.model.nativecomponent

typealias FilterType = UiDataInterface.FilterType

interface UiDataInterface {

    enum class FilterType {
        CALENDAR,
        SLIDER,
        CHECKBOX,
        MULTISELECTITEM,
        MULTISELECTBOX,
        TAB,
        TOGGLE_BUTTON;
    }

    var filterType: FilterType
}
