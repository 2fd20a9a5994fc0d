/*
 * Holds one selectable name/value option for a multi-select filter, with a mutable selection flag
 * that defaults to false.
 */
package com.vellevia.mboapp.model.nativecomponent

data class MultiSelectItem(
        var name: String?,
        var value: String?,
        var isSelected: Boolean = false
) : UiDataInterface {

    // Always MULTISELECTITEM; assigned values are ignored
    override var filterType: FilterType
        get() {
            return FilterType.MULTISELECTITEM
        }
        set(value) {
        }


    companion object {

        fun toEmpty(): MultiSelectItem {
            // The blank item has empty name and value and is unselected.
            return MultiSelectItem("", "",false)
        }


    }

}
