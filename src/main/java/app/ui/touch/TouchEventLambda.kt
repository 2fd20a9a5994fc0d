package app.ui.touch

import android.view.MotionEvent
import app.ui.touch.x_2

/**
 * Forwards a motion event to the host's `onTouchEvent` handler.
 * Both modes behave the same way.
 */
class TouchEventLambda(private val host: x_2, private val mode: Int) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Every mode value, including negatives, makes the same handler call.
        when (mode) {
            0 -> host.b.invoke(event)
            else -> host.b.invoke(event)
        }
    }
}
