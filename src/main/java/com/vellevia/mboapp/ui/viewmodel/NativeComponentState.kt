/*
 * Models the states of a native option picker: idle, a portal showing a titled list of select,
 * multi-select, sort or filter options, or a choice made. Portal states carry the options to
 * display, and selected states carry back the chosen indices or option objects.
 */
package com.vellevia.mboapp.ui.viewmodel

import com.vellevia.mboapp.model.nativecomponent.SelectOptionUiData
import com.vellevia.mboapp.model.nativecomponent.SortOptionUiData
import com.vellevia.mboapp.model.nativecomponent.UiDataInterface

sealed class NativeComponentState {
    object Idle:NativeComponentState()
    class SelectOptionPortalState(val uiData:List<SelectOptionUiData>,val title:String):NativeComponentState()
    class FilterPortalState(val uiDataList: ArrayList<UiDataInterface>, val title: String):NativeComponentState()
    class SortPortalState(val uiData:List<SortOptionUiData>,val title:String):NativeComponentState()
    class MultiSelectOptionPortalState(val uiData:List<SelectOptionUiData>,val title: String):NativeComponentState()
    class SelectOptionSelectedItem(val selectedValueIndex:Int):NativeComponentState()
    /**
     * Multi-select results come back as a list of integers, while sort and filter results carry
     * the chosen option objects themselves.
     */
    class MultiOptionSelectedState(val selectedValueList:ArrayList<Int>):NativeComponentState()
    class SortOptionSelectedState(val selectedValueList:ArrayList<SortOptionUiData>):NativeComponentState()
    class FilterOptionSelectedState(val selectedValueList:ArrayList<UiDataInterface>):NativeComponentState()
}
