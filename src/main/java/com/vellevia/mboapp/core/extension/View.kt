/*
 * Animated show and hide for any view, plus a helper that focuses a text field and raises the
 * keyboard. expand measures the view at its parent's width with unbounded height, then animates
 * layoutParams.height from 0 up to that size. collapse animates from the current measured height
 * down to 0 and then sets GONE. Both leave the height at WRAP_CONTENT when they end, so later
 * content changes resize the view normally; the plain-function forms give Java callers named entry
 * points.
 */
package com.vellevia.mboapp.core.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows the view by growing its height from 0 to its measured height.
 */
fun View.expand() {
    // Needs a parent that is a View, or the cast fails. Measuring at the parent's exact width with
    // unspecified height gives the full content height even while the view is GONE.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight
    // Height drops to 0 before VISIBLE, so the view does not flash at full size before the first
    // frame.
    layoutParams.height = 0
    visibility = View.VISIBLE
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // The last frame swaps the fixed size for WRAP_CONTENT so the view can resize later.
            // Before that the height grows linearly: a targetHeight of 200 at time 0.25 gives 50
            // px.
            layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }

        // Tells the framework the bounds change on each frame, so layout is redone.
        override fun willChangeBounds() = true
    }
    animation.duration = ANIMATION_DURATION
    startAnimation(animation)
}

/**
 * Hides the view by shrinking its height to 0, then marks it GONE.
 */
fun View.collapse() {
    // Starts from the last measured height; a view never measured gives 0, and it still ends GONE.
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (interpolatedTime == 1f) {
                // WRAP_CONTENT is restored only once the view is GONE, so a later plain VISIBLE
                // shows it at its natural size.
                visibility = View.GONE
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // Shrinks linearly: an initial height of 200 at time 0.25 gives 200 - 50 = 150.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }

        override fun willChangeBounds() = true
    }
    animation.duration = ANIMATION_DURATION
    startAnimation(animation)
}

/** Plain-function form of [View.expand]. */
@JvmName("expandView")
fun expand(view: View) = view.expand()

/** Plain-function form of [View.collapse]. */
@JvmName("collapseView")
fun collapse(view: View) = view.collapse()

/**
 * Focuses the field and shows the soft keyboard for it.
 */
fun EditText.focusAndShowKeyboard() {
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Both animations run for 300 ms.
 */
private const val ANIMATION_DURATION = 300L
