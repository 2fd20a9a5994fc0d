/*
 * Implements a coroutine context as a chain of nodes, each holding one element plus the context to
 * its left. The innermost left is a single element. Lookups and removals walk leftward from the
 * outer node. fold visits elements from the innermost outward. plus and toString hand their work
 * to the ContextFolder folds. equals compares element counts first and then looks up each element
 * in the other chain.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A coroutine context made of an element and the context to its left.
 */
class Impl(val element: CoroutineContext.Element, val left: CoroutineContext) : CoroutineContext, Serializable {

    /**
     * Left is folded first, so Impl(c, Impl(b, a)) computes op(op(op(initial, a), b), c).
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * StringFold joins elements with ", ", so a chain of a and b prints as "[a, b]".
     */
    override fun toString(): String = "[" + (fold<Any?>("", ContextFolder.StringFold) as String) + "]"

    /**
     * The hash is the sum of the element hashes through the recursion, so chains holding the same
     * elements in any order hash alike, which matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Impl) {
            return false
        }
        // Both chains must hold the same number of elements
        var otherSize = 2
        // Counting starts at 2 because the outer node and the final plain element each count once,
        // and every further Impl adds one; Impl(c, Impl(b, a)) gives 3.
        var otherNode: Impl = other
        while (true) {
            val next = otherNode.left
            if (next is Impl) {
                otherNode = next
            } else {
                break
            }
            otherSize++
        }
        var size = 2
        var node: Impl = this
        while (true) {
            val next = node.left
            if (next is Impl) {
                node = next
            } else {
                break
            }
            size++
        }
        if (otherSize != size) {
            return false
        }
        // Every element of this chain must be found in the other one
        var current: Impl = this
        while (true) {
            val currentElement = current.element
            // Each element must be found by its key in the other context and compare equal.
            if (other[currentElement.key] != currentElement) {
                return false
            }
            val next = current.left
            if (next !is Impl) {
                // The end of the chain is a single element, which is checked in the same way.
                next as CoroutineContext.Element
                return other[next.key] == next
            }
            current = next
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: Impl = this
        while (true) {
            // element[key] returns the element only when its key matches.
            val found = current.element[key]
            if (found != null) {
                return found
            }
            val next = current.left
            if (next is Impl) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A key match here drops this node by returning its left side unchanged.
        if (element[key] != null) {
            return left
        }
        val newLeft: CoroutineContext = left.minusKey(key)
        // Reference inequality shows the key was removed further left, so the chain is rebuilt;
        // otherwise this is returned as is.
        if (newLeft !== left) {
            return if (newLeft === EmptyCoroutineContext) element else Impl(element, newLeft)
        }
        return this
    }

    /**
     * Each element of context is folded into this with PlusFold, which replaces elements that
     * share a key and keeps the interceptor outermost.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context !== EmptyCoroutineContext) context.fold<Any?>(this, ContextFolder.PlusFold) as CoroutineContext else this
}
