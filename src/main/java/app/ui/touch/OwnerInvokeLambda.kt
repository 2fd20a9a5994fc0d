// Compose keeps these classes internal; this piece of its interop code reads them as Compose itself does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.touch

import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that runs the suspend action stored in [SuspendingPointerInputModifierNodeImpl.pointerInputHandler] on its [owner].
 */
class OwnerInvokeLambda(private val owner: SuspendingPointerInputModifierNodeImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passes the owner itself to its stored action; scope is not forwarded.
        owner.pointerInputHandler.invoke(owner)
    }
}
