/*
 * Builds a tab strip from a TabGroupUiData, with rows of Compose toggle buttons under it for each
 * tab's ToggleBtnUiData entries, and keeps the model's selection flags in step with taps.
 * setUiData must be called first. It stores the data, adds tabs and toggle rows through addView,
 * and then attaches the tab listener. Selecting a tab rewrites every TabItem.isSelected, restyles
 * the tab's text and shows or hides the toggle container. A toggle tap writes to every
 * ToggleBtnUiData with the same status. Callers read the mutated list with getTabList and clear it
 * with reset.
 */
package com.vellevia.mboapp.ui.view.nativecomponents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.vellevia.mboapp.R
import com.vellevia.mboapp.extensions.changeVisibilityWithAnimation
import com.vellevia.mboapp.model.nativecomponent.TabGroupUiData
import com.vellevia.mboapp.model.nativecomponent.TabItem
import com.vellevia.mboapp.model.nativecomponent.ToggleBtnUiData
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logExceptionFirebase
import com.vellevia.mboapp.util.toDips
import timber.log.Timber

class TabView: LinearLayout {
    /**
     * Set only by setUiData. Only addView checks isInitialized, so every other method that reads
     * it needs setUiData to have run first.
     */
    private lateinit var tabGroup: TabGroupUiData
    private lateinit var containerLayout: LinearLayout
    private lateinit var tabLayout: TabLayout
    private val parentView: View

    constructor(newContext: Context) : super(newContext) {
        // With this as root, inflate attaches the layout to this view and returns this view. So
        // parentView is the TabView itself, and initView sets its own layout params.
        parentView = View.inflate(this.context, R.layout.layout_tab_view, this)
        initView(parentView)
    }

    constructor(newContext: Context, attrs: AttributeSet?) : super(newContext, attrs) {
        parentView = View.inflate(this.context, R.layout.layout_tab_view, this)
        initView(parentView)
    }

    private fun initView(parentView: View){
        parentView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Only a bottom margin is set, taken from 10 through toDips.
            setMargins(0, 0,0 , 10f.toDips().toInt())
        }
        tabLayout = parentView.findViewById(R.id.tabLayout)
        containerLayout = parentView.findViewById(R.id.switchViewContainerLayout)
    }

    fun setUiData(data: TabGroupUiData){
        this.tabGroup = data
        addView()
        tabClick()
    }

    private fun addView(){
        // With no data or a null tabList, nothing is added and the state is logged. setUiData
        // still calls tabClick afterwards.
        if(!this::tabGroup.isInitialized || tabGroup.tabList == null){
            Timber.i("ui data not initialized tabview")
            logExceptionFirebase("TabView ui data not initialized")
            return
        }
        tabGroup.tabList!!.forEachIndexed { index, tabItem ->
            val tab = tabLayout.newTab()
            // Each tab's id is its position in tabList. updateTabList and updateSwitchVisibility
            // use that id as the list index.
            tab.id = index
            val tabTitle = tabItem.status
            tab.text = tabTitle
            tab.view.setBackgroundColor(Color.TRANSPARENT)
            tabLayout.addTab(tab)

            // These are reset for each tab, so a row never mixes two tabs. Still, the rows of
            // every tab go into the one shared containerLayout.
            var horizontalScrollView: HorizontalScrollView? = null
            var horizontalLayout: LinearLayout? = null
            if(tabItem.subUiList != null && tabItem.subUiList!!.isNotEmpty()){
                tabItem.subUiList?.forEachIndexed { subIndex, uiDataInterface ->
                    if (uiDataInterface is ToggleBtnUiData) {
                        val btnTitle = uiDataInterface.status
                        val btnCheckState = uiDataInterface.isSelected
                            // A toggle with a null status or isSelected is skipped. One that
                            // passes must also have a non-null iconName, because of the !! below.
                            if(btnTitle != null && btnCheckState != null) {
                                // Toggles are laid out two per row. The pairing uses position in
                                // subUiList, so skipped entries still count: toggles at 0..4 give
                                // rows [0,1], [2,3], [4]. A toggle at an odd position with no row
                                // yet starts one. Starting a new row first flushes the previous one
                                // into the container.
                                if(subIndex % 2 == 0 || horizontalLayout == null){
                                    if(horizontalLayout != null){
                                        horizontalScrollView?.addView(horizontalLayout)
                                        containerLayout.addView(horizontalScrollView)
                                    }
                                    horizontalLayout = LinearLayout(context).apply {
                                        layoutParams = LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            gravity = Gravity.END
                                        }
                                        orientation = HORIZONTAL
                                    }
                                    horizontalScrollView = HorizontalScrollView(context).apply {
                                        layoutParams = LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        isHorizontalScrollBarEnabled = false
                                    }
                                }
                               // The callback passes this toggle's title, so the model is updated
                               // by matching status text, not by position.
                               horizontalLayout?.addView(addToggleBtn(btnTitle, btnCheckState, (uiDataInterface.iconName!!)))
                            }
                    }
                }

                // Flushes the last row, which the loop builds but never adds.
                if(horizontalLayout != null){
                    horizontalScrollView?.addView(horizontalLayout)
                    containerLayout.addView(horizontalScrollView)
                }
            }

            // add default selected tab
            if(tabItem.isSelected){
                // This runs before tabClick registers the listener, so onTabSelected does not fire
                // here and visibility is set directly. If several items are flagged selected, the
                // last one processed wins.
                tabLayout.selectTab(tab,true)
                updateSwitchVisibility(tab.id)
            }
        }
    }

    /**
     * Each toggle gets its own ComposeView. AppToggleButton reports the new checked value, which
     * is written back to the model by title.
     */
    private fun addToggleBtn(title: String, checkState: Boolean, iconName: String) : View {
        val composeView = ComposeView(context)
        composeView.setContent {
            Row {
                AppToggleButton(iconName,title,checkState){value ->
                    updateTabListForSwitch(title,value)
                }
            }
        }
        return composeView
    }

    private fun tabClick() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Steps in order: log the tab text, mark only this tab selected in the model, update
            // the container's visibility, then restyle the label.
            override fun onTabSelected(tab: TabLayout.Tab) {
                //log analytics native filter click
                logEvent("native_filter_click", bundleOf("value" to tab.text))
                // update selected tab state to tab list object
                updateTabList(tab.id)

                updateSwitchVisibility(tab.id)

                //  update active/selected tab color
                val tabView = (tab.view as? ViewGroup)
                if (tabView != null) {
                    val tabChildCount: Int = tabView.childCount
                    for (i in 0 until tabChildCount) {
                        val tabViewChild = tabView.getChildAt(i)
                        if (tabViewChild is TextView) {
                            tabViewChild.setTextAppearance(R.style.CustomTabTextSelected)
                            break
                        }
                    }
                }
            }

            // Restyles only the label. The model flags were already rewritten by the onTabSelected
            // of the newly chosen tab.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                //  update not active/unselected tab color
                val tabView = (tab.view as? ViewGroup)
                if (tabView != null) {
                    val tabChildCount: Int = tabView.childCount
                    for (i in 0 until tabChildCount) {
                        val tabViewChild = tabView.getChildAt(i)
                        if (tabViewChild is TextView) {
                            tabViewChild.setTextAppearance(R.style.CustomTabTextUnselected)
                            break
                        }
                    }
                }
            }

            // Reselecting does nothing, so no analytics event is logged for it.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun updateSwitchVisibility(position: Int){
        // The container is shown only when that tab's subUiList has at least one entry of any
        // type. A null tabList or a null or empty subUiList hides it. The zero duration applies
        // the change at once.
        val showSwitchView = tabGroup.tabList?.get(position)?.subUiList?.isNotEmpty() == true
        if(showSwitchView)
            containerLayout.changeVisibilityWithAnimation(VISIBLE, 0L)
        else
            containerLayout.changeVisibilityWithAnimation(GONE, 0L)
    }

    private fun updateTabList(selectedTabPosition: Int){
        // Exactly one item ends up selected. For example, position 2 in a list of 4 gives [false,
        // false, true, false].
        tabGroup.tabList!!.forEachIndexed { index, tabItem -> tabItem.isSelected = index == selectedTabPosition}
    }

    /**
     * Searches all tabs. Every ToggleBtnUiData whose status equals title gets checkState, so
     * toggles that share a title in different tabs share one state in the model.
     */
    private fun updateTabListForSwitch(title: String, checkState: Boolean){
        tabGroup.tabList!!.forEach{ tabItem ->
            if(tabItem.subUiList != null){
                tabItem.subUiList!!.forEach{ uiDataInterface ->
                    if (uiDataInterface is ToggleBtnUiData) {
                        if(uiDataInterface.status == title)
                            uiDataInterface.isSelected = checkState
                    }
                }
            }
        }
    }

    /**
     * Returns tabGroup's own list, with the selection flags that this view has changed.
     */
    fun getTabList(): ArrayList<TabItem>? {
        return tabGroup.tabList
    }

    /**
     * Changes only the model: it selects the first item and unchecks all toggles. It calls no
     * selectTab and touches no views, so the tabs and toggles on screen keep their current state.
     */
    fun reset(){
        tabGroup.tabList!!.forEachIndexed { index, tabItem ->
            tabItem.isSelected = index == 0
            if(tabItem.subUiList != null && tabItem.subUiList!!.isNotEmpty()){
                tabItem.subUiList!!.forEach{ uiDataInterface ->
                    if (uiDataInterface is ToggleBtnUiData) {
                        uiDataInterface.isSelected = false
                    }
                }
            }
        }

    }
}
