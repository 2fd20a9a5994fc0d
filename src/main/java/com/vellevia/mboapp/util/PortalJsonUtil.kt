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
 * Marks only the item at position as selected and clears the rest, changing the caller's list in
 * place. A position outside the list, such as -1, leaves every item unselected.
 */
fun generateSelectOptionJson(position: Int, dataList: List<DataX>): String {
    for ((index, item) in dataList.withIndex()) {
        item.isSelected = index == position
    }
    val o = JsonObject()
    val r = JsonArray()
    for (item in dataList) {
        r.add(Gson().toJsonTree(item))
    }
    o.add("data", r)
    // Gson's escapes stay, so a quote or backslash in a value is still valid JSON for the page.
    return o.toString()
}

/**
 * An item is selected when its index is in selectedValueIndex; indices past the end of the list
 * have no effect.
 */
fun generateMultiSelectOptionJson(selectedValueIndex: ArrayList<Int>, dataList: List<DataX>): String {
    for ((index, item) in dataList.withIndex()) {
        item.isSelected = selectedValueIndex.contains(index)
    }
    val o = JsonObject()
    val r = JsonArray()
    for (item in dataList) {
        r.add(Gson().toJsonTree(item))
    }
    o.add("data", r)
    return o.toString()
}

/**
 * Only the first option's data takes its selection from uiDataList, matched by index. An empty
 * portalData, or a uiDataList shorter than that data, throws. Every option is still written out.
 */
fun generateSortOptionPortalJson(uiDataList: ArrayList<SortOptionUiData>, portalData: List<Option>): String {
    for ((index, item) in portalData[0].data.withIndex()) {
        item.isSelected = uiDataList[index].isSelected
    }
    val o = JsonObject()
    val r = JsonArray()
    for (item in portalData) {
        r.add(Gson().toJsonTree(item))
    }
    o.add("data", r)
    return o.toString()
}

/**
 * Options and selectedValues are paired by position, and a pair is updated only when its type
 * names match without regard to case. Any failure (index, cast, null title, number parse) is
 * logged and the result is an empty string.
 */
fun generateFilterOptionPortalJson(
    selectedValues: ArrayList<UiDataInterface>,
    options: List<Option>
): String {
    try {
        for (item in options.indices) {
            if (options[item].type.lowercase() == selectedValues[item].filterType.toString()
                    .lowercase()
            ) {
                if (selectedValues[item].filterType == UiDataInterface.FilterType.SLIDER) {
                    options[item].hasAll = null
                    options[item].isSelected = (selectedValues[item] as SliderUiData).isSelected
                    options[item].selectedTitle =
                        (selectedValues[item] as SliderUiData).selectedTitle

                    options[item].data.forEach { data ->
                        data.isSelected = null
                        // Goes through the value's string form so that "10" becomes 10.0; a
                        // non-numeric value throws.
                        data.value = data.value.toString().toFloat()
                        if (data.name.lowercase() == "min") {
                            // A missing bound is written as 0.0.
                            data.selectedValue =
                                (selectedValues[item] as SliderUiData).minSelected ?: 0.0f
                        } else if (data.name.lowercase() == "max") {
                            data.selectedValue =
                                (selectedValues[item] as SliderUiData).maxSelected ?: 0.0f
                        }
                    }
                }

                else if (selectedValues[item].filterType == UiDataInterface.FilterType.CALENDAR) {
                    options[item].hasAll = null
                    options[item].isSelected = (selectedValues[item] as CalendarUiData).isSelected
                    options[item].selectedTitle =
                        (selectedValues[item] as CalendarUiData).selectedTitle

                    options[item].data.forEach { data ->
                        data.selectedValue = null
                        data.isSelected = null
                        if (data.name.lowercase() == "startdate") {
                            // A missing date is written as an empty string.
                            data.value = (selectedValues[item] as CalendarUiData).startDate ?: ""
                        } else if (data.name.lowercase() == "enddate") {
                            data.value = (selectedValues[item] as CalendarUiData).endDate ?: ""
                        }
                    }
                }
                else {
                    if (selectedValues[item].filterType == UiDataInterface.FilterType.CHECKBOX || selectedValues[item].filterType == UiDataInterface.FilterType.MULTISELECTBOX) {
                        val multiSelectList =
                            (selectedValues[item] as MultiSelectList).multiSelectList
                        options[item].selectedTitle =
                            (selectedValues[item] as MultiSelectList).selectedTitle!!
                        options[item].isSelected = (selectedValues[item] as MultiSelectList).isSelected
                        multiSelectList?.let { items ->
                            items.indices.forEach { index ->
                                if (items[index].value == options[item].data[index].value) {
                                    options[item].data[index].selectedValue = null
                                    options[item].data[index].isSelected =
                                        items[index].isSelected
                                }
                            }
                        }
                    }
                    if (selectedValues[item].filterType == UiDataInterface.FilterType.TAB) {
                        val tagItems = (selectedValues[item] as TabGroupUiData).tabList
                        tagItems?.let { tabs ->
                            tabs.indices.forEach { tabPosition ->
                                if (tabs[tabPosition].status == options[item].data[tabPosition].status) {
                                    options[item].data[tabPosition].isSelected =
                                        tabs[tabPosition].isSelected
                                    val itemList = tabs[tabPosition].subUiList
                                    if (itemList != null && itemList.isNotEmpty()) {
                                        itemList.indices.forEach { layoutPosition ->
                                            if (options[item].data[tabPosition].options.isNotEmpty()) {
                                                // Toggle states go into the first nested option of
                                                // the tab, matched by position.
                                                options[item].data[tabPosition].options[0].data[layoutPosition].isSelected =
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
        val o = JsonObject()
        val r = JsonArray()
        for (item in options) {
            r.add(Gson().toJsonTree(item))
        }
        o.add("data", r)
        return o.toString()
    } catch (e: Exception) {
        Timber.i("Exception on portal filter data creation - ${e.message}")
        logExceptionFirebase("Exception on portal filter data creation - ${e.message}")
        return ""
    }
}
