/*
 * Holds one toggle button's status, selection, tab index and icon name, and reports TOGGLE_BUTTON
 * as its filter type.
 */
package com.vellevia.mboapp.model.nativecomponent

data class ToggleBtnUiData(

    var status: String?,

    var isSelected: Boolean?,

    var tabIndex: Int?,

    var iconName: String?

) : UiDataInterface {

    /**
     * This is a fixed value, and assignments are dropped.
     */
    override var filterType: UiDataInterface.FilterType
        get() = UiDataInterface.FilterType.TOGGLE_BUTTON
        set(value) {}

    companion object {
        fun toEmpty(): ToggleBtnUiData {
            // tabIndex is -1 and isSelected is false, not null.
            return ToggleBtnUiData(
                status = "", isSelected = false, tabIndex = -1, iconName = ""
            )
        }
    }
}
