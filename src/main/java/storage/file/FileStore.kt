/*
 * Generic storage contract keyed by directory and file name, intended for worker threads and
 * allowed to throw `IOException`.
 */
package storage.file

import androidx.annotation.WorkerThread
import java.io.IOException

@WorkerThread
interface FileStore<T> {

    @Throws(IOException::class)
    fun read(relativeDir: String, fileName: String): T

    @Throws(IOException::class)
    fun write(relativeDir: String, fileName: String, data: T)
}
