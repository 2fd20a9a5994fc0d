/*
 * Groups MultiSelectItem options under a titled filter entry, tracking expansion, multi and
 * selection state.
 */
package com.vellevia.mboapp.model.nativecomponent

import kotlin.properties.Delegates

data class MultiSelectList(
        var type: String?,
        var title: String?,
        var hasAll: Boolean?,
        var multiSelectList: ArrayList<MultiSelectItem>?,
        var expanded: Boolean = false,
        var multi: Boolean?,
        var isSelected: Boolean = false,
        var selectedTitle: String
) : UiDataInterface {
    /**
     * Has no fixed value, so reading it before assignment throws IllegalStateException, and
     * toEmpty never sets it.
     */
    override var filterType by Delegates.notNull<FilterType>()

    companion object {

        fun toEmpty(): MultiSelectList {
            return MultiSelectList("", "", false, ArrayList(), false,null,false,"")
        }


    }

}
