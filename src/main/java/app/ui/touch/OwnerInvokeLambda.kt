package app.ui.touch

import C7.B_2
import app.ui.touch.G_2

/**
 * Suspend block that runs the suspend action stored in [G_2.J] on its [owner].
 */
class OwnerInvokeLambda(private val owner: G_2) {
    suspend operator fun invoke(scope: B_2) {
        // Passes the owner itself to its stored action; scope is not forwarded.
        owner.J.invoke(owner)
    }
}
