// Compose keeps these classes internal; this piece of its interop code reads them as Compose itself does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.touch

import android.view.MotionEvent
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.ViewFactoryHolder

/**
 * Mode 0 dispatches a motion event to the target view; any other mode
 * detaches the target view from the given owner.
 */
class ViewEventLambda(view: ViewFactoryHolder<*>, private val mode: Int) : (Any?) -> Any {
    private val target: AndroidViewHolder = view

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
            val owner = arg as Owner
            // Owners that are not an AndroidComposeView skip removeAndroidView, but their views are
            // still removed.
            val composeView = owner as? AndroidComposeView
            if (composeView != null) {
                composeView.removeAndroidView(target)
            }
            // Runs for every owner, whether or not an action was queued.
            target.removeAllViewsInLayout()
            Unit
        }
    }
}
