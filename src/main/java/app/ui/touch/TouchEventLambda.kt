// Compose keeps these classes internal; this piece of its interop code reads them as Compose itself does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.touch

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter

/**
 * Forwards a motion event to the host's `onTouchEvent` handler.
 * Both modes behave the same way.
 */
class TouchEventLambda(private val host: PointerInteropFilter, private val mode: Int) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Every mode value, including negatives, makes the same handler call.
        when (mode) {
            0 -> host.onTouchEvent.invoke(event)
            else -> host.onTouchEvent.invoke(event)
        }
    }
}
