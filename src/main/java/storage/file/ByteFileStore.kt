/*
 * Stores raw bytes for `FileStore`, rebuilding the directory and target file from the context on
 * every call.
 */
package storage.file

import android.content.Context
import androidx.annotation.WorkerThread
import com.mapbox.search.utils.file.a_2
import java.io.IOException

@WorkerThread
class ByteFileStore(
    private val context: Context,
    private val fileHelper: a_2
) : FileStore<ByteArray> {

    @Throws(IOException::class)
    override fun read(relativeDir: String, fileName: String): ByteArray {
        val dir = fileHelper.a(context, relativeDir)
        val targetFile = fileHelper.b(dir, fileName)

        // A missing file returns an empty array instead of failing, so callers cannot tell it
        // apart from an empty file.
        return if (targetFile.exists()) targetFile.readBytes() else byteArrayOf()
    }

    @Throws(IOException::class)
    override fun write(relativeDir: String, fileName: String, data: ByteArray) {
        val dir = fileHelper.a(context, relativeDir)
        // `writeBytes` replaces any existing contents.
        fileHelper.b(dir, fileName).writeBytes(data)
    }
}
