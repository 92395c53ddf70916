/*
 * Gzip-compresses strings and stores the result as Base64 text, and reverses that process. Both
 * directions run on the default dispatcher from contextProvider. compress encodes UTF-8 bytes
 * before gzip, and decompress reads the inflated bytes back as UTF-8, so the two methods match.
 */
package oneapp.app.utils.compress

import android.util.Base64
import app.compression.ItemCompressor
import app.context.CoroutineDispatchers
import kotlinx.coroutines.withContext
import oneapp.domain.internal.compress.CompressedItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class CompressStringUtils(private val contextProvider: CoroutineDispatchers) : ItemCompressor<String> {
    companion object {}

    /**
     * @param item String in base64.
     * @return decompressed string
     */
    override suspend fun decompress(item: CompressedItem<String>): String = withContext(contextProvider.defaultContext) {
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            // decode base64 to binary data
            GZIPInputStream(ByteArrayInputStream(Base64.decode(item.value, Base64.DEFAULT))).use {
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream. Each pass copies only the len bytes actually
                // filled, up to 1024.
                while (it.read(buffer).also { len = it } >= 0) {
                    byteArrayOutputStream.write(buffer, 0, len)
                }
            }
            return@withContext byteArrayOutputStream.toString(StandardCharsets.UTF_8.name())
        }
    }

    /**
     * Compress string
     * @param value value for compress
     * @return compressed string in base64
     */
    override suspend fun compress(value: String?): CompressedItem<String> = withContext(contextProvider.defaultContext) {
        // A null input skips compression and Base64 entirely.
        if (value == null) {
            // return empty string
            return@withContext CompressedItem("")
        }
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            //compress string
            GZIPOutputStream(byteArrayOutputStream).use {
                it.write(value.toByteArray(StandardCharsets.UTF_8))
            }
            // encode compressed binary data to a base64 string
            return@withContext CompressedItem(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT))
        }
    }
}
