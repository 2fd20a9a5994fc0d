/*
 * Holds the mutable state of one calendar filter entry, exposed through UiDataInterface; the
 * companion supplies a blank instance that callers can fill in later.
 */
package com.vellevia.mboapp.model.nativecomponent

data class CalendarUiData(var type: String?,
                          var title: String?,
                          var startDate: String?,
                          var endDate: String?,
                          var startYear: String?,
                          var endYear: String?,
                          var expanded: Boolean = false,
                          var multi: Boolean?,
                          var isSelected: Boolean = false,
                          var selectedTitle: String) : UiDataInterface {

    // Always CALENDAR; assigned values are ignored
    override var filterType: FilterType
        get() {
            return FilterType.CALENDAR
        }
        set(value) {
        }


    companion object {
        fun toEmpty(): CalendarUiData {
            // Blank instance: type, title, both dates and selectedTitle are empty strings, both
            // years and multi are null, and expanded and isSelected are false.
            return CalendarUiData("", "", "", "", null, null, false, null,false,"")
        }


    }


}
