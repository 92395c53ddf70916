package storage

import java.io.File
import java.io.IOException

/** Provides access to temporary files. */
interface TempFileProvider {
    /** Creates a temporary file with the given prefix. */
    @Throws(IOException::class)
    fun createTempFile2(prefix: String): File

    /** Returns the file for the given path. */
    fun fileFor(path: String): File
}
