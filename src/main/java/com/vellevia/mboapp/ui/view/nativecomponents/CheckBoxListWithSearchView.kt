/*
 * A collapsible filter section: a title row that opens a searchable checkbox list with an optional
 * select-all box. setData must run before the methods that read uiData, since populateViews builds
 * the adapter and wires every listener from it. Taps in the adapter reach the item listener, which
 * keeps the select-all box in step and rewrites the title from the adapter's selection summary.
 * Ticking select-all drives the adapter only while updateCheckAll is true. Search text filters the
 * adapter, and touch, focus and expand events go to searchFocusListener with parentView.
 */
package com.vellevia.mboapp.ui.view.nativecomponents

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vellevia.mboapp.R
import com.vellevia.mboapp.core.extension.collapse
import com.vellevia.mboapp.core.extension.expand
import com.vellevia.mboapp.model.nativecomponent.MultiSelectItem
import com.vellevia.mboapp.model.nativecomponent.MultiSelectList
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.toDips

class CheckBoxListWithSearchView : LinearLayout {

    /**
     * Kept so populateViews can build the layout manager and toggleExpanded can fetch the
     * input-method service.
     */
    private val context: Context
    /**
     * Inflating with this as root attaches the layout and returns this view, so focus callbacks
     * receive the whole component.
     */
    private val parentView: View
    private var searchFocusListener: FilterOption.OnSearchFocusListener? = null

    private lateinit var uiData: MultiSelectList
    private lateinit var subItem: LinearLayout
    private lateinit var searchET: EditText
    private lateinit var title: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var allCheckbox: CheckBox
    private lateinit var arrowIcon: ImageView
    private lateinit var allCheckBoxDivider: View
    private lateinit var expandableView: ConstraintLayout
    private lateinit var multiListAdapter: CheckBoxListAdapter
    /**
     * Set to false while code changes allCheckbox itself, so onAllCheckedChanged does not turn
     * that change into a selectAll on the adapter.
     */
    private var updateCheckAll = true

    constructor(newContext: Context) : super(newContext) {
        this.context = newContext
        parentView = inflate(newContext, R.layout.layout_client_filter, this)
        initView(parentView)
    }

    constructor(newContext: Context, attrs: AttributeSet?) : super(newContext, attrs) {
        this.context = newContext
        parentView = inflate(newContext, R.layout.layout_client_filter, this)
        initView(parentView)
    }

    private fun initView(view: View) {
        // Fills the parent's width, wraps its height and leaves a 10-dip bottom margin below each
        // filter.
        view.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    setMargins(0, 0, 0, 10f.toDips().toInt())
                }
        subItem = view.findViewById(R.id.sub_item)
        title = view.findViewById(R.id.item_title)
        recyclerView = view.findViewById(R.id.clientRV)
        allCheckbox = view.findViewById(R.id.allCheckBox)
        allCheckBoxDivider = view.findViewById(R.id.allCheckDivider)
        searchET = view.findViewById(R.id.searchField)
        expandableView = view.findViewById(R.id.clientExpandableView)
        arrowIcon = view.findViewById(R.id.arrowIcon)
    }

    private fun populateViews() {
        // The list opens in the expanded state stored on uiData.
        subItem.isGone = !uiData.expanded
        if (uiData.isSelected) {
            title.text = uiData.selectedTitle
            title.setTypeface(null, Typeface.BOLD)
        } else {
            title.text = uiData.title
            title.setTypeface(null, Typeface.NORMAL)
        }
        // A fresh adapter is made on each setData, so earlier selection state lives only in the
        // data passed in.
        multiListAdapter = CheckBoxListAdapter()
        multiListAdapter.setData(uiData.multiSelectList)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = multiListAdapter
        // Only an explicit false hides select-all; a null hasAll shows it.
        if (uiData.hasAll != null && uiData.hasAll == false) {
            allCheckbox.visibility = View.GONE
            allCheckBoxDivider.visibility = View.GONE
        } else {
            allCheckbox.visibility = View.VISIBLE
            allCheckBoxDivider.visibility = View.VISIBLE
            allCheckbox.setOnCheckedChangeListener { button, isChecked -> onAllCheckedChanged(button, isChecked) }
        }
        multiListAdapter.setOnItemSelectListener(object :
            CheckBoxListAdapter.OnItemSelectListener {
            override fun onItemSelect(isSelected: Boolean) {
                // With every row ticked, unticking one clears the all box under the guard;
                // otherwise onAllCheckedChanged would call selectAll(false) and untick the other
                // rows too.
                if (!isSelected && allCheckbox.isChecked) {
                    updateCheckAll = false
                    allCheckbox.isChecked = false
                    updateCheckAll = true
                    highlightTitle()
                    return
                }
                // Ticking the last unticked row ticks the all box under the same guard, so
                // selectAll does not run again.
                if (multiListAdapter.isActualListAllSelected()) {
                    updateCheckAll = false
                    allCheckbox.isChecked = true
                    updateCheckAll = true
                }
                highlightTitle()
            }
        })
        searchET.setOnFocusChangeListener { _, hasFocus ->
            searchFocusListener?.onFocus(hasFocus, parentView)
        }
        searchET.setOnTouchListener { view, motion -> onSearchTouched(view, motion) }
        searchET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Emptying the field reports focus again.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                text?.let {
                    if (text.isEmpty()) {
                        searchFocusListener?.onFocus(true, parentView)
                    }
                }
                multiListAdapter.search(text.toString())
                // Hide select-all when the search leaves no rows, so it can't act on an empty
                // result, and keep it hidden for a list without one.
                if (multiListAdapter.itemCount == 0 || uiData.hasAll == false) {
                    allCheckBoxDivider.visibility = GONE
                    allCheckbox.visibility = GONE
                } else {
                    allCheckBoxDivider.visibility = VISIBLE
                    allCheckbox.visibility = VISIBLE
                }
            }
        })
        expandableView.setOnClickListener { toggleExpanded(it) }
    }

    /**
     * Acts only on user taps; the item listener's own changes arrive with updateCheckAll false.
     */
    fun onAllCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (updateCheckAll) {
            multiListAdapter.selectAll(isChecked)
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the field still takes focus and places the
     * cursor as usual.
     */
    fun onSearchTouched(view: View, motion: MotionEvent?): Boolean {
        if (motion?.action == MotionEvent.ACTION_DOWN) {
            searchFocusListener?.onFocus(true, parentView)
        }
        return false
    }

    fun toggleExpanded(view: View) {
        // The flag is stored on uiData, so a later setData with the same object reopens in this
        // state.
        uiData.expanded = !uiData.expanded
        if (uiData.expanded) {
            // Logged only when opening, with the filter's plain title as the value.
            logEvent(
                "native_filter_click", bundleOf(
                    "value" to uiData.title
                )
            )
            subItem.expand()
            arrowIcon.setImageResource(R.drawable.up_arrow_icon)
            searchFocusListener?.onFocus(true, parentView)
        } else {
            subItem.collapse()
            arrowIcon.setImageResource(R.drawable.arrow_icon)
            // Collapsing empties the search and hides the keyboard so the next open starts
            // unfiltered.
            searchET.text.clear()
            val inputManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputManager.hideSoftInputFromWindow(searchET.windowToken, 0)
        }
    }

    /**
     * With the adapter reporting a selection summary, the title becomes, for example, title
     * "Status" and summary "Active" giving bold "Status: Active" with isSelected true; an empty
     * summary restores the plain title and false.
     */
    private fun highlightTitle() {
        if (multiListAdapter.highlightTitleWhenSelected.isNotEmpty()) {
            uiData.isSelected = true
            title.text = "${uiData.title}: ${multiListAdapter.highlightTitleWhenSelected}"
            title.setTypeface(null, Typeface.BOLD)
        } else {
            uiData.isSelected = false
            title.text = uiData.title
            title.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun setData(data: MultiSelectList) {
        uiData = data
        populateViews()
    }

    /**
     * Clears the flag and unticks every row through the adapter; before setData has built the
     * adapter only the flag changes.
     */
    fun reset() {
        uiData.isSelected = false
        if (this::multiListAdapter.isInitialized) {
            multiListAdapter.selectAll(false)
        }
    }

    fun setOnSearchFocusListener(searchFocusListener: FilterOption.OnSearchFocusListener?) {
        this.searchFocusListener = searchFocusListener
    }

    /**
     * Null until setData has built the adapter.
     */
    fun getUiData(): ArrayList<MultiSelectItem>? = if (this::multiListAdapter.isInitialized) {
        multiListAdapter.actualList
    } else {
        null
    }

    /**
     * Gives the composed title only while a selection is flagged, and an empty string otherwise.
     */
    fun getTitle() = if (uiData.isSelected) {
        title.text.toString()
    } else {
        ""
    }

    /**
     * Only the field is hidden; its listeners stay attached.
     */
    fun hideSearch() {
        searchET.visibility = GONE
    }

    fun getIsFilterSelected() = uiData.isSelected
}
