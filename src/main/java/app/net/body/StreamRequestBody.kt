package app.net.body

import T7.B_2
import T7.M_2
import g6.n_2
import g8.e_2
import g8.f_2
import g8.g_2
import g8.q_2
import java.io.InputStream
import kotlin.jvm.internal.v_2

/**
 * Request body backed by an optional InputStream.
 */
class StreamRequestBody(val input: InputStream?, ct: n_2) : M_2() {

    /** Valid media‑type or null when invalid. */
    val contentType: B_2? = ct.toString().let { raw ->
        try {
            x7.f_2.g(raw)
        } catch (ex: IllegalArgumentException) {
            // Malformed value ➜ fallback to “no content‑type”
            null
        }
    }

    override fun b() = contentType

    override fun a(): Long =
        if (input != null) {
            // The length is the size q() yields from a peek of source, so source itself is read
            // from peek, not directly.
            source.peek().q().size.toLong()
        } else {
            -1L                             // unknown length
        }

    override fun c(sink: f_2) {
        // The stream is captured so the finally block closes it even if b0 throws.
        val streamIn = input
        try {
            sink.b0(source.peek())
        } finally {
            if (streamIn != null) {
                try {
                    streamIn.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) { /* ignore */ }
            }
        }
    }

    /**
     * Declared after contentType, whose initializer does not touch source. a() and c() only run
     * after construction.
     */
    val source: g_2 =
        if (input == null) {
            // With null input, a() reports -1 and c() writes from this empty source.
            e_2()                                    // empty source
        } else {
            q_2(v_2.E(input))                        // streaming source
        }
}
