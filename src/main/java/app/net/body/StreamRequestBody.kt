package app.net.body

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.source

/**
 * Request body backed by an optional InputStream.
 */
class StreamRequestBody(val input: InputStream?, ct: com.okta.commons.http.MediaType) : RequestBody() {

    /** Valid media‑type or null when invalid. */
    val contentType: MediaType? = ct.toString().let { raw ->
        try {
            raw.toMediaType()
        } catch (ex: IllegalArgumentException) {
            // Malformed value ➜ fallback to “no content‑type”
            null
        }
    }

    override fun contentType() = contentType

    override fun contentLength(): Long =
        if (input != null) {
            // The length is the size readByteArray() yields from a peek of source, so source itself is read
            // from peek, not directly.
            source.peek().readByteArray().size.toLong()
        } else {
            -1L                             // unknown length
        }

    override fun writeTo(sink: BufferedSink) {
        // The stream is captured so the finally block closes it even if writeAll throws.
        val streamIn = input
        try {
            sink.writeAll(source.peek())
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
     * Declared after contentType, whose initializer does not touch source. contentLength() and writeTo() only run
     * after construction.
     */
    val source: BufferedSource =
        if (input == null) {
            // With null input, contentLength() reports -1 and writeTo() writes from this empty source.
            Buffer()                                 // empty source
        } else {
            input.source().buffer()                  // streaming source
        }
}
