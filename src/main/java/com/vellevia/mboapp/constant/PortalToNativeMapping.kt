/*
 * String identifiers that match portal component and mapping types to native ones.
 */
package com.vellevia.mboapp.constant

class PortalToNativeMapping {
    companion object {
        //Native component type
        const val COMPONENT_SLIDER = "slider"
        const val COMPONENT_TAB = "tab"
        const val COMPONENT_CALENDAR = "calendar"
        const val COMPONENT_CHECKBOX = "checkbox"
        const val COMPONENT_MULTI_SELECT_BOX = "multiselectbox"
        const val COMPONENT_TOGGLE_BTN = "togglebutton"

        //portal and native mapping type
        const val NATIVE_TYPE_FILTER = "filter"
        const val NATIVE_TYPE_SELECT_OPTION = "selectOption"
        const val NATIVE_TYPE_MULTI_SELECT_OPTION = "multiSelectOption"
        const val NATIVE_TYPE_SORT = "sort"
    }
}
