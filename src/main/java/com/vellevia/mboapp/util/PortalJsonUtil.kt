/*
 * Records which portal options the user picked in native controls and serializes them back to JSON
 * for the web page. Each function first changes the passed model objects in place (isSelected,
 * selectedValue, value, selectedTitle). It then adds each item's Gson tree to a JsonArray, stored
 * under "data" in one object, and returns that object as a string. Because the lists are changed
 * in place, callers also see these changes afterwards. Sort and filter pair UI state with portal
 * options by index, so both lists must line up.
 */
package com.vellevia.mboapp.util

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vellevia.mboapp.model.nativecomponent.CalendarUiData
import com.vellevia.mboapp.model.nativecomponent.MultiSelectList
import com.vellevia.mboapp.model.nativecomponent.SliderUiData
import com.vellevia.mboapp.model.nativecomponent.SortOptionUiData
import com.vellevia.mboapp.model.nativecomponent.TabGroupUiData
import com.vellevia.mboapp.model.nativecomponent.ToggleBtnUiData
import com.vellevia.mboapp.model.nativecomponent.UiDataInterface
import com.vellevia.mboapp.model.portaldata.DataX
import com.vellevia.mboapp.model.portaldata.Option
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logExceptionFirebase
import timber.log.Timber

/**
 * Single select: only the item at position gets isSelected true and every other item false. A
 * position outside the list, such as -1, leaves every item false.
 */
fun generateSelectOptionJson(position: Int, dataList: List<DataX>): String {
    for ((index, item) in dataList.withIndex()) {
        item.isSelected = index == position
    }
    val jsonObject = JsonObject()
    val jsonArray = JsonArray()
    for (item in dataList) {
        // A new Gson per item; the tree already carries the isSelected just set above.
        jsonArray.add(Gson().toJsonTree(item))
    }
    jsonObject.add("data", jsonArray)
    // Gson's escapes stay, so a quote or backslash in a value is still valid JSON for the page.
    return jsonObject.toString()
}

/**
 * An item is selected when its index appears in selectedValueIndex. Duplicate or out-of-range
 * indices change nothing: [0, 2, 2, 9] on four items selects items 0 and 2.
 */
fun generateMultiSelectOptionJson(selectedValueIndex: ArrayList<Int>, dataList: List<DataX>): String {
    for ((index, item) in dataList.withIndex()) {
        item.isSelected = selectedValueIndex.contains(index)
    }
    val jsonObject = JsonObject()
    val jsonArray = JsonArray()
    for (item in dataList) {
        jsonArray.add(Gson().toJsonTree(item))
    }
    jsonObject.add("data", jsonArray)
    return jsonObject.toString()
}

/**
 * Copies isSelected by index onto the first option's data, then serializes every option. An empty
 * portalData, or a uiDataList shorter than portalData[0].data, throws here, since this function
 * has no catch.
 */
fun generateSortOptionPortalJson(uiDataList: ArrayList<SortOptionUiData>, portalData: List<Option>): String {
    for ((index, item) in portalData[0].data.withIndex()) {
        item.isSelected = uiDataList[index].isSelected
    }
    val jsonObject = JsonObject()
    val jsonArray = JsonArray()
    for (item in portalData) {
        jsonArray.add(Gson().toJsonTree(item))
    }
    jsonObject.add("data", jsonArray)
    return jsonObject.toString()
}

/**
 * Walks options and selectedValues in lockstep by index. An option is updated only when its type
 * equals the UI filter type name, ignoring case; otherwise it passes through unchanged. Fewer
 * selectedValues than options throws inside the try, and the result is "".
 */
fun generateFilterOptionPortalJson(
    selectedValues: ArrayList<UiDataInterface>,
    options: List<Option>
): String {
    try {
        for (optionIndex in options.indices) {
            if (options[optionIndex].type.lowercase() == selectedValues[optionIndex].filterType.toString()
                    .lowercase()
            ) {
                // Slider: the chosen bounds go to the selectedValue of the data entries named
                // "min" and "max", with 0.0f when a bound is unset.
                if (selectedValues[optionIndex].filterType == UiDataInterface.FilterType.SLIDER) {
                    options[optionIndex].hasAll = null
                    options[optionIndex].isSelected = (selectedValues[optionIndex] as SliderUiData).isSelected
                    options[optionIndex].selectedTitle =
                        (selectedValues[optionIndex] as SliderUiData).selectedTitle

                    options[optionIndex].data.forEach { data ->
                        data.isSelected = null
                        // The value is re-parsed through its string form so it serializes as a
                        // float, so 10 becomes 10.0. A non-numeric value throws
                        // NumberFormatException, which the catch below handles.
                        data.value = data.value.toString().toFloat()
                        if (data.name.lowercase() == "min") {
                            data.selectedValue =
                                (selectedValues[optionIndex] as SliderUiData).minSelected ?: 0.0f
                        } else if (data.name.lowercase() == "max") {
                            data.selectedValue =
                                (selectedValues[optionIndex] as SliderUiData).maxSelected ?: 0.0f
                        }
                    }
                }

                else if (selectedValues[optionIndex].filterType == UiDataInterface.FilterType.CALENDAR) {
                    // Calendar: the chosen dates are written into the value of the "startdate" and
                    // "enddate" entries, with an empty string when unset.
                    options[optionIndex].hasAll = null
                    options[optionIndex].isSelected = (selectedValues[optionIndex] as CalendarUiData).isSelected
                    options[optionIndex].selectedTitle =
                        (selectedValues[optionIndex] as CalendarUiData).selectedTitle

                    options[optionIndex].data.forEach { data ->
                        data.selectedValue = null
                        data.isSelected = null
                        if (data.name.lowercase() == "startdate") {
                            data.value = (selectedValues[optionIndex] as CalendarUiData).startDate ?: ""
                        } else if (data.name.lowercase() == "enddate") {
                            data.value = (selectedValues[optionIndex] as CalendarUiData).endDate ?: ""
                        }
                    }
                }
                else {
                    // Checkbox and multiselect share the MultiSelectList cast.
                    if (selectedValues[optionIndex].filterType == UiDataInterface.FilterType.CHECKBOX || selectedValues[optionIndex].filterType == UiDataInterface.FilterType.MULTISELECTBOX) {
                        val multiSelectList =
                            (selectedValues[optionIndex] as MultiSelectList).multiSelectList
                        // A null selectedTitle makes !! throw, which ends the whole build with "".
                        options[optionIndex].selectedTitle =
                            (selectedValues[optionIndex] as MultiSelectList).selectedTitle!!
                        options[optionIndex].isSelected = (selectedValues[optionIndex] as MultiSelectList).isSelected
                        // Entries are paired by position and updated only when their values match,
                        // so a reordered list leaves those entries unchanged. A UI list longer
                        // than the option's data throws.
                        multiSelectList?.let { items ->
                            items.indices.forEach { index ->
                                if (items[index].value == options[optionIndex].data[index].value) {
                                    options[optionIndex].data[index].selectedValue = null
                                    options[optionIndex].data[index].isSelected =
                                        items[index].isSelected
                                }
                            }
                        }
                    }
                    // Each tab is matched to the data entry at the same position with the same
                    // status. Its toggle buttons then map by position onto the data of that
                    // entry's first nested option.
                    if (selectedValues[optionIndex].filterType == UiDataInterface.FilterType.TAB) {
                        val tabItems = (selectedValues[optionIndex] as TabGroupUiData).tabList
                        tabItems?.let { tabs ->
                            tabs.indices.forEach { tabPosition ->
                                if (tabs[tabPosition].status == options[optionIndex].data[tabPosition].status) {
                                    options[optionIndex].data[tabPosition].isSelected =
                                        tabs[tabPosition].isSelected
                                    val itemList = tabs[tabPosition].subUiList
                                    if (itemList != null && itemList.isNotEmpty()) {
                                        itemList.indices.forEach { layoutPosition ->
                                            if (options[optionIndex].data[tabPosition].options.isNotEmpty()) {
                                                // A sub-item that is not a ToggleBtnUiData throws
                                                // ClassCastException, and the catch returns "".
                                                options[optionIndex].data[tabPosition].options[0].data[layoutPosition].isSelected =
                                                    (itemList[layoutPosition] as ToggleBtnUiData).isSelected
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Options that matched no UI type are serialized as they arrived.
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        for (item in options) {
            jsonArray.add(Gson().toJsonTree(item))
        }
        jsonObject.add("data", jsonArray)
        return jsonObject.toString()
    } catch (e: Exception) {
        // The message goes both to Timber and to logExceptionFirebase. Options changed before the
        // exception keep those changes, even though "" is returned.
        Timber.i("Exception on portal filter data creation - ${e.message}")
        logExceptionFirebase("Exception on portal filter data creation - ${e.message}")
        return ""
    }
}
