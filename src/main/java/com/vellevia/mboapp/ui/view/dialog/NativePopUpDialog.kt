/*
 * Shows a bottom sheet with one of four native pickers, chosen by the runtime subtype of
 * nativeComponentState, and sends the user's choice through the activity-scoped
 * PortalToNativeViewModel. onCreateView inflates the binding. onViewCreated wires the cancel,
 * apply and reset buttons, expands the sheet, then sets margins and title and adds the matching
 * option view to containerLayout. Single select reports as soon as an option is tapped;
 * multi-select, filter and sort keep their view in a field so that onApplyClick and resetClick can
 * read it later. onStart and onDismiss toggle the shared visibility flag, and onDismiss also nulls
 * those fields.
 */
package com.vellevia.mboapp.ui.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.LayoutNativePopupBinding
import com.vellevia.mboapp.model.nativecomponent.SortOptionUiData
import com.vellevia.mboapp.ui.view.nativecomponents.FilterOption
import com.vellevia.mboapp.ui.view.nativecomponents.MultiSelectOption
import com.vellevia.mboapp.ui.view.nativecomponents.SingleSelectOption
import com.vellevia.mboapp.ui.view.nativecomponents.SortOption
import com.vellevia.mboapp.ui.viewmodel.NativeComponentState
import com.vellevia.mboapp.ui.viewmodel.PortalToNativeViewModel
import com.vellevia.mboapp.util.toDips

/**
 * This is a bottom sheet whose theme, margins, content view and button handling are all chosen by
 * the subtype of nativeComponentState. The default gives the no-argument constructor that the
 * fragment manager uses to restore the sheet.
 */
class NativePopUpDialog(
    var nativeComponentState: NativeComponentState = NativeComponentState.Idle
) : BottomSheetDialogFragment() {

    /**
     * Given in dp. Each use passes the value through toDips and truncates it to Int before handing
     * it to setMargins.
     */
    private val topMargin = 46f
    private val bottomMargin = 50f

    /**
     * Scoped to the host activity, so data sent with setDataToPortal reaches whoever observes this
     * same view-model instance there.
     */
    private val portalToNativeViewModel: PortalToNativeViewModel by activityViewModels()
    /**
     * Only the matching one of these three is set, during onViewCreated. All three are null in the
     * other states and after onDismiss, so apply and reset then do nothing.
     */
    private var multiSelectOption: MultiSelectOption? = null
    private var filterOption: FilterOption? = null
    private var sortOption: SortOption? = null

    companion object {

        /**
         * Lives in the companion object, so one value is shared by every instance. It is true from
         * onStart until onDismiss.
         */
        var isNativePopUpVisible: Boolean = false
    }

    /**
     * Assigned in onCreateView. scrollToFocusedView and every branch of onViewCreated read it, so
     * none of them may run before the view exists.
     */
    lateinit var binding: LayoutNativePopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutNativePopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * DialogFragment reads the theme when it builds the dialog, so changing nativeComponentState
     * later does not restyle a sheet that is already open. Multi-select gets the white style, the
     * other three pickers share the filter style, and Idle or any other state falls back to the
     * plain style.
     */
    override fun getTheme(): Int {
        return when (nativeComponentState) {
            is NativeComponentState.SelectOptionPortalState -> {
                R.style.NativeCompBottomSheetFilterDialog
            }
            is NativeComponentState.MultiSelectOptionPortalState -> {
                R.style.NativeCompBottomSheetDialogWhite
            }
            is NativeComponentState.FilterPortalState -> {
                R.style.NativeCompBottomSheetFilterDialog
            }
            is NativeComponentState.SortPortalState -> {
                R.style.NativeCompBottomSheetFilterDialog
            }
            else -> R.style.NativeCompBottomSheetDialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // view.parent is the sheet container that carries the BottomSheetBehavior. Forcing
        // STATE_EXPANDED opens it at full height instead of a peek height.
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // nativeComponentState is a mutable var, so Kotlin cannot smart-cast it; each branch casts
        // it explicitly before applying.
        when (nativeComponentState) {
            is NativeComponentState.SelectOptionPortalState -> {
                (nativeComponentState as NativeComponentState.SelectOptionPortalState).apply {
                    // New layout params replace those from the layout file: full width, height
                    // wrapping the content, with the top margin leaving room for the title.
                    val param: ViewGroup.MarginLayoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    param.setMargins(0, topMargin.toDips().toInt(), 0, 0)
                    binding.nestedScrollView.layoutParams = param

                    // There is no apply step here: tapping an option reports it immediately.
                    binding.cancelApplyLayout.visibility = View.GONE
                    binding.titleTv.text = title
                    val singleSelectOption = SingleSelectOption(requireContext())
                    singleSelectOption.setUiData(uiData, object : SingleSelectOption.OnClick {
                        override fun onSelectOption(index: Int) {
                            // Only the tapped index is sent, then the sheet closes. onApplyClick
                            // has no branch for this state, so this callback is the only place it
                            // reports.
                            portalToNativeViewModel.setDataToPortal(
                                NativeComponentState.SelectOptionSelectedItem(
                                    index
                                )
                            )
                            dismiss()
                        }
                    })
                    binding.containerLayout.addView(singleSelectOption)
                }
            }
            is NativeComponentState.MultiSelectOptionPortalState -> {
                (nativeComponentState as NativeComponentState.MultiSelectOptionPortalState).apply {
                    val param: ViewGroup.MarginLayoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Single select sets only a top margin; this one also has a bottom margin.
                    param.setMargins(
                        0,
                        topMargin.toDips().toInt(),
                        0,
                        bottomMargin.toDips().toInt()
                    )
                    binding.nestedScrollView.layoutParams = param

                    binding.cancelApplyLayout.visibility = View.VISIBLE
                    // BottomSheetBehavior.from throws unless the layout params of
                    // cancelApplyLayout carry a BottomSheetBehavior.
                    BottomSheetBehavior.from(binding.cancelApplyLayout).state = BottomSheetBehavior.STATE_EXPANDED
                    binding.titleTv.text = title
                    // Kept in the field so that onApplyClick can later read selectedItemIndexes
                    // and resetClick can call resetAll.
                    multiSelectOption = MultiSelectOption(requireContext())
                    multiSelectOption?.setUiData(uiData)
                    binding.containerLayout.addView(multiSelectOption)
                }
            }
            is NativeComponentState.FilterPortalState -> {
                (nativeComponentState as NativeComponentState.FilterPortalState).apply {
                    val param: ViewGroup.MarginLayoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    param.setMargins(
                        0,
                        topMargin.toDips().toInt(),
                        0,
                        bottomMargin.toDips().toInt()
                    )
                    binding.nestedScrollView.layoutParams = param

                    binding.cancelApplyLayout.visibility = View.VISIBLE
                    BottomSheetBehavior.from(binding.cancelApplyLayout).state = BottomSheetBehavior.STATE_EXPANDED
                    binding.titleTv.text = title
                    filterOption = FilterOption(requireContext())
                    // Losing focus does nothing. Gaining focus registers a one-shot pre-draw
                    // listener, so the scroll waits until the next layout pass has been drawn.
                    filterOption?.setOnSearchFocusListener(object : FilterOption.OnSearchFocusListener{
                        override fun onFocus(hasFocus: Boolean, viewToBeScrolledToTop: View) {
                            if (hasFocus) {
                                binding.nestedScrollView.apply {
                                    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                        override fun onPreDraw(): Boolean {
                                            // Inside onPreDraw, this is the listener itself.
                                            // Removing it first makes the scroll happen once per
                                            // focus gain instead of on every frame.
                                            binding.nestedScrollView.viewTreeObserver.removeOnPreDrawListener(this)
                                            // The 200 ms delay lets the layout settle first.
                                            // Returning true lets the current frame draw.
                                            postDelayed({scrollToFocusedView(this@NativePopUpDialog, viewToBeScrolledToTop)}, 200L)
                                            return true
                                        }
                                    })
                                }
                            }
                        }
                    })
                    // Filter takes uiDataList, while the other pickers take uiData.
                    filterOption?.setUiData(uiDataList)
                    binding.containerLayout.addView(filterOption)
                }
            }
            is NativeComponentState.SortPortalState -> {
                (nativeComponentState as NativeComponentState.SortPortalState).apply {
                    val param: ViewGroup.MarginLayoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Sort uses its own top margin of 45 rather than the topMargin field.
                    param.setMargins(0, 45f.toDips().toInt(), 0, bottomMargin.toDips().toInt())
                    binding.nestedScrollView.layoutParams = param

                    binding.cancelApplyLayout.visibility = View.VISIBLE
                    BottomSheetBehavior.from(binding.cancelApplyLayout).state = BottomSheetBehavior.STATE_EXPANDED
                    binding.titleTv.text = title
                    sortOption = SortOption(requireContext())
                    sortOption?.setUiData(uiData)
                    binding.containerLayout.addView(sortOption)
                }
            }
            else -> {}
        }
    }


    /**
     * Cancel, apply, the filter and sort reset, and a single-select tap all end here through
     * dismiss. Clearing the fields makes any later apply or reset do nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isNativePopUpVisible = false
        multiSelectOption = null
        filterOption = null
        sortOption = null
    }

    override fun onStart() {
        super.onStart()
        isNativePopUpVisible = true
    }

    /**
     * Runs for every state, including single select, where the cancel/apply row is hidden.
     */
    private fun initViews(view: View) {
        val cancel = view.findViewById<Button>(R.id.cancel)
        val apply = view.findViewById<Button>(R.id.apply)
        val resetView = view.findViewById<View>(R.id.resetClickView)
        resetView.setOnClickListener {
            resetClick()
        }
        cancel.setOnClickListener {
            dismiss()
        }
        apply.setOnClickListener {
            // Sends before dismissing, so the option views are read while the fields are still
            // set; onDismiss clears them.
            onApplyClick(false)
            dismiss()
        }
    }

    /**
     * Each branch sends only if its view field is non-null. isReset matters only for filter, where
     * it is passed to getUiDataToPortal; multi-select and sort ignore it. Single select and Idle
     * send nothing.
     */
    fun onApplyClick(isReset: Boolean) {
        when (nativeComponentState) {
            is NativeComponentState.MultiSelectOptionPortalState -> {
                if (multiSelectOption != null) {
                    portalToNativeViewModel.setDataToPortal(NativeComponentState.MultiOptionSelectedState(selectedValueList = multiSelectOption?.selectedItemIndexes!!))
                }
            }
            is NativeComponentState.FilterPortalState -> {
                if (filterOption != null) {
                    portalToNativeViewModel.setDataToPortal(NativeComponentState.FilterOptionSelectedState(selectedValueList = filterOption?.getUiDataToPortal(isReset)!!))
                }
            }
            is NativeComponentState.SortPortalState -> {
                if (sortOption != null) {
                    portalToNativeViewModel.setDataToPortal(NativeComponentState.SortOptionSelectedState(selectedValueList = sortOption?.getSelectedSortOption() as ArrayList<SortOptionUiData>))
                }
            }
            else -> {}
        }
    }

    /**
     * Reset behaves differently per picker. Multi-select only clears its selection and stays open,
     * without sending anything. Filter and sort clear, send with isReset true, and close. Example
     * for filter: resetAll, then onApplyClick(true) sends FilterOptionSelectedState built from
     * getUiDataToPortal(true), then dismiss.
     */
    fun resetClick() {
        when (nativeComponentState) {
            is NativeComponentState.MultiSelectOptionPortalState -> {
                multiSelectOption?.resetAll()
            }
            is NativeComponentState.FilterPortalState -> {
                filterOption?.let {
                    it.resetAll()
                    onApplyClick(true)
                    dismiss()
                }
            }
            is NativeComponentState.SortPortalState -> {
                sortOption?.let {
                    it.reset()
                    onApplyClick(true)
                    dismiss()
                }
            }
            else -> {}
        }
    }

    // Smoothly scrolls the nested scroll view so that the given view ends up at its top.
    private fun scrollToFocusedView(dialog: NativePopUpDialog, viewToBeScrolledToTop : View) {
        // A zero-velocity fling is issued before a 200 ms smooth scroll. The target y is
        // viewToBeScrolledToTop.top, which is measured from that view's own parent, not from the
        // scroll view.
        dialog.binding.nestedScrollView.fling(0)
        dialog.binding.nestedScrollView.smoothScrollTo(0, viewToBeScrolledToTop.top, 200)
    }

}
