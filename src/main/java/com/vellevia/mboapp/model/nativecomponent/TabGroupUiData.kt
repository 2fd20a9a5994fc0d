/*
 * Groups TabItem entries under a type string with a multi flag, and reports itself as a TAB
 * filter.
 */
package com.vellevia.mboapp.model.nativecomponent

import java.util.ArrayList

data class TabGroupUiData(

    var type: String,

    var multi: Boolean = false,

    var tabList: ArrayList<TabItem>?

) : UiDataInterface {

    /**
     * The setter discards values, so filterType stays TAB.
     */
    override var filterType: UiDataInterface.FilterType
        get() = UiDataInterface.FilterType.TAB
        set(value) {}

    companion object {
        /**
         * Starts with an empty, non-null tab list.
         */
        fun toEmpty(): TabGroupUiData {
            return TabGroupUiData(
                "",
                false,
                arrayListOf()
            )
        }
    }
}
