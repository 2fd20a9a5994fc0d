package app.coroutines.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Fold operations over context elements: value 0 joins the elements into a
 * string, any other value adds an element to the accumulated context while
 * keeping the continuation interceptor last.
 */
class ContextFolder(val value: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {

	override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (value) {
		0 -> when {
			// The first element gets no separator. For example, "" and A give "A", then A and B
			// give "A, B".
			acc as String == "" -> element.toString()
			else -> "$acc, $element"
		}

		else -> {
			acc as CoroutineContext
			var result: CoroutineContext = element
			// Removing the element's key first lets a later element replace an earlier one with
			// the same key.
			val remaining: CoroutineContext = acc.minusKey(element.key)
			// If nothing else remains, the element alone is the result.
			if (remaining !== EmptyCoroutineContext) {
				// The interceptor is placed outermost, so get finds it at the first node.
				val interceptor = remaining[ContinuationInterceptor]
				if (interceptor == null) {
					result = Impl(element, remaining)
				} else {
					val rest: CoroutineContext = remaining.minusKey(ContinuationInterceptor)
					if (rest === EmptyCoroutineContext) {
						result = Impl(interceptor, element)
					} else {
						result = Impl(interceptor, Impl(element, rest))
					}
				}
			}
			result
		}
	}

	companion object {
		@JvmField
		val StringFold: ContextFolder = ContextFolder(0)

		@JvmField
		val PlusFold: ContextFolder = ContextFolder(1)

	}
}
