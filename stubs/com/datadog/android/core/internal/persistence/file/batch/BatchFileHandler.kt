// Stand-in for the Datadog Android SDK (1.x internals): the batch file handler. Nothing is recorded here, so it writes no file.
package com.datadog.android.core.internal.persistence.file.batch

import com.datadog.android.core.internal.persistence.file.c_2
import java.io.File

class BatchFileHandler private constructor() : c_2 {
    override fun a(file: File, data: ByteArray, append: Boolean): Boolean = false

    companion object d {
        /** A handler; [localDataEncryption] (may be null) is not used, as nothing is written. */
        fun a(internalLogger: Any, localDataEncryption: Any?): c_2 = BatchFileHandler()

        fun create(internalLogger: Any, localDataEncryption: Any?): c_2 = a(internalLogger, localDataEncryption)
    }
}
