/*
 * Base for bottom-sheet dialogs that opens them fully expanded and stretches the view with id
 * bottomSheetLayout to at least the full screen height. onCreateDialog keeps the created
 * BottomSheetDialog so that onViewCreated, which the fragment runs afterwards, can look that
 * layout up.
 */
package com.vellevia.mboapp.ui.view

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vellevia.mboapp.R

open class BaseModalDialog : BottomSheetDialogFragment() {

    private lateinit var dialog: BottomSheetDialog
    private var newView: View? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { newDialog -> dialog = newDialog as BottomSheetDialog }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        newView = view
        // The content view's parent is the sheet container whose CoordinatorLayout params carry
        // the behavior; from() throws if it has none.
        val parent = view.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        val layout = dialog.findViewById<CoordinatorLayout>(R.id.bottomSheetLayout)
        // A subclass layout without bottomSheetLayout leaves the height unchanged.
        if (layout != null) {
            // System display metrics give the full screen height in pixels, e.g. 2340 on a
            // 1080×2340 screen.
            layout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
