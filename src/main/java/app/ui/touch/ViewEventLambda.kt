package app.ui.touch

import F0.h_2
import F0.p_2
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.w_2
import m0.m0_2

/**
 * Mode 0 dispatches a motion event to the target view; any other mode
 * detaches the target view from the given owner.
 */
class ViewEventLambda(view: p_2, private val mode: Int) : (Any?) -> Any {
    private val target: h_2 = view

    /**
     * Mode 0 returns the dispatch result as a Boolean; other modes return Unit.
     */
    override fun invoke(arg: Any?): Any = when (mode) {
        0 -> {
            // Throws ClassCastException if mode 0 receives anything other than a MotionEvent.
            val event = arg as MotionEvent
            // Touch and pointer actions use touch dispatch; hover, scroll and other actions use
            // generic motion dispatch.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE,
                MotionEvent.ACTION_POINTER_DOWN,
                MotionEvent.ACTION_POINTER_UP -> target.dispatchTouchEvent(event)
                else -> target.dispatchGenericMotionEvent(event)
            }
        }
        else -> {
            val owner = arg as m0_2
            // Owners that are not an AndroidComposeView skip queueing, but their views are still
            // removed.
            val composeView = owner as? AndroidComposeView
            if (composeView != null) {
                val action = w_2(0, composeView, target)
                val pending = composeView.I0
                // Queue the action only once
                if (!pending.i(action)) {
                    pending.c(action)
                }
            }
            // Runs for every owner, whether or not an action was queued.
            target.removeAllViewsInLayout()
            Unit
        }
    }
}
