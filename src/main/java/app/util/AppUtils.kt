/*
 * Collects static helpers for string joining, argument checks, reflection references and turning
 * integer codes into names. Each method stands alone, and none keeps state. The name mappers send
 * every unlisted code to the literal string "null", not a null reference. Several helpers run
 * Assert.hasText on their arguments and then return a value that does not depend on them.
 */
package app.util

import com.okta.commons.lang.Assert
import com.okta.sdk.impl.resource.application.DefaultApplication
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

/**
 * Shared helper methods for string building, null checks and state names.
 */
object AppUtils {
    /**
     * Scale and offset a value: ((value - origin) * scale + offset)
     */
    @JvmStatic
    fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) * scale + offset

    /**
     * Combine a boolean into an int with multiplier: (boolean.hashCode() + addend) * multiplier
     *
     * For example, hashCombine(true, 0, 31) gives 1231 * 31 = 38161, because Boolean.hashCode() is
     * 1231 for true and 1237 for false.
     */
    @JvmStatic
    fun hashCombine(flag: Boolean, addend: Int, multiplier: Int): Int = (flag.hashCode() + addend) * multiplier

    /**
     * Reads the id first, then passes both pairs to Assert.hasText before returning the id.
     */
    @JvmStatic
    fun requireAppId(application: DefaultApplication, idMessage: String, text: String, message: String): String {
        val id = application.getId()
        // The id is checked before the text argument.
        Assert.hasText(id, idMessage)
        Assert.hasText(text, message)
        return id
    }

    @JvmStatic
    fun concatInt(prefix: String, i: Int): String = "$prefix$i"

    /**
     * For example, concatIntSuffix("a", 1, "b") gives "a1b".
     */
    @JvmStatic
    fun concatIntSuffix(prefix: String, i: Int, suffix: String): String = "$prefix$i$suffix"

    @JvmStatic
    fun concat(first: String, second: String): String = "$first$second"

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String = "$a$b$c$d"

    @JvmStatic
    fun concatFive(a: String, b: String, c: String, d: String, e: String): String = "$a$b$c$d$e"

    @JvmStatic
    fun appendBoolChar(sb: StringBuilder, flag: Boolean, c: Char): String {
        // The caller's builder is changed in place, so the result keeps its earlier text: "x" with
        // false and ';' gives "xfalse;".
        sb.append(flag)
        sb.append(c)
        return sb.toString()
    }

    /**
     * Returns the builder so that more can be appended.
     */
    @JvmStatic
    fun startBuilder(prefix: String, i: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(i).append(suffix)

    /**
     * Always returns a new empty map. The arguments only go to Assert.hasText.
     */
    @JvmStatic
    fun createMap(text: String, message: String): HashMap<Any?, Any?> {
        Assert.hasText(text, message)
        return HashMap()
    }

    @JvmStatic
    fun createMapOfPairs(firstText: String, firstMessage: String, secondText: String, secondMessage: String): HashMap<Any?, Any?> {
        // The pairs are checked in order, and the returned map is always new and empty.
        Assert.hasText(firstText, firstMessage)
        Assert.hasText(secondText, secondMessage)
        return HashMap()
    }

    /**
     * Builds the reference from owner, name, signature and flags.
     */
    @JvmStatic
    fun createFunctionReference(owner: java.lang.Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): PropertyReference1Impl = PropertyReference1Impl(owner, name, signature, flags)

    /**
     * Only p == 0 counts as null. Intrinsics.checkNotNullParameter throws its parameter-is-null exception.
     */
    @JvmStatic
    fun checkNotNullParam(paramName: String, p: Int) {
        // A nonzero p returns without any check.
        if (p == 0) {
            Intrinsics.checkNotNullParameter(null, paramName)
        }
    }

    @JvmStatic
    fun measureStateName(state: Int): String = when (state) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }

    @JvmStatic
    fun transformTypeName(type: Int): String = when (type) {
        1 -> "SOURCE"
        2 -> "TRANSFORMED"
        3 -> "NONE"
        else -> "null"
    }

    @JvmStatic
    fun decodeStepName(step: Int): String = when (step) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }

    @JvmStatic
    fun stageName(stage: Int): String = when (stage) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    @JvmStatic
    fun statusName(status: Int): String = when (status) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }

    @JvmStatic
    fun orientationName(orientation: Int): String = when (orientation) {
        1 -> "Horizontal"
        2 -> "Vertical"
        else -> "null"
    }

    @JvmStatic
    fun sizeModeName(mode: Int): String = when (mode) {
        1 -> "Wrap"
        2 -> "Expand"
        else -> "null"
    }

    @JvmStatic
    fun gzipStateName(state: Int): String = when (state) {
        1 -> "HEADER"
        2 -> "HEADER_EXTRA_LEN"
        3 -> "HEADER_EXTRA"
        4 -> "HEADER_NAME"
        5 -> "HEADER_COMMENT"
        6 -> "HEADER_CRC"
        7 -> "INITIALIZE_INFLATER"
        8 -> "INFLATING"
        9 -> "INFLATER_NEEDS_INPUT"
        10 -> "TRAILER"
        else -> "null"
    }

    @JvmStatic
    fun partName(part: Int): String = when (part) {
        1 -> "HEADER"
        2 -> "BODY"
        else -> "null"
    }
}
