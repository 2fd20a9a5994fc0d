/*
 * Holds the state of one slider filter (its bounds, the selected range, labels and flags) and
 * reports itself as a SLIDER filter through UiDataInterface; toEmpty gives a blank instance.
 */
package com.vellevia.mboapp.model.nativecomponent

data class SliderUiData(

    var type: String?,

    var title: String?,

    var minLabel: String?,

    var maxLabel: String?,

    var minValue: Float?,

    var maxValue: Float?,

    var minSelected: Float?,

    var maxSelected: Float?,

    var expanded: Boolean = false,

    var multi: Boolean?,

    var isSelected: Boolean = false,

    var selectedTitle: String

) : UiDataInterface {
    /**
     * Always returns SLIDER, and the empty setter ignores assignments.
     */
    override var filterType: UiDataInterface.FilterType
        get() = UiDataInterface.FilterType.SLIDER
        set(value) {}

    companion object {
        /**
         * Text fields are empty strings, all four numeric values and multi are null, and both
         * flags are false.
         */
        fun toEmpty(): SliderUiData {
            return SliderUiData(
                "",
                "",
                "",
                "",
                null,
                null,
                null,
                null,
                false,
                null,
                false,
            "")
        }
    }
}
