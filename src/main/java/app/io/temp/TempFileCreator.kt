/*
 * Makes empty temp files in the app cache directory and wraps given paths as File handles.
 */
package app.io.temp

import android.content.Context
import java.io.File
import java.io.IOException
import storage.TempFileProvider

internal class TempFileCreator(private val appContext: Context) : TempFileProvider {
    /**
     * A null suffix gives a .tmp ending, and a prefix shorter than three characters throws.
     */
    @Throws(IOException::class)
    override fun createTempFile2(prefix: String): File = File.createTempFile(
        /* prefix = */ prefix,
        /* suffix = */ null,
        /* directory = */ appContext.cacheDir,
    )

    override fun fileFor(path: String): File = File(path)
}
