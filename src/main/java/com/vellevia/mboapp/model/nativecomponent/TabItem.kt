/*
 * Holds one tab's status, selection flag and the nested UiDataInterface items under it, and
 * reports TAB as its filter type.
 */
package com.vellevia.mboapp.model.nativecomponent

import java.util.ArrayList

data class TabItem(

    var status: String?,

    var isSelected: Boolean = false,

    var subUiList: ArrayList<UiDataInterface>

) : UiDataInterface {
    /**
     * Matches TabGroupUiData's TAB, and the setter ignores assignments.
     */
    override var filterType: UiDataInterface.FilterType
        get() = UiDataInterface.FilterType.TAB
        set(value) {}

    companion object {
        /**
         * Gives an unselected tab with an empty child list.
         */
        fun toEmpty(): TabItem {
            return TabItem(
                "",
                false,
                arrayListOf()
            )
        }
    }
}
