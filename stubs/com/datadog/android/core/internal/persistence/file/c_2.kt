// Stand-in for the Datadog Android SDK (1.x internals): the handler that writes batch files.
package com.datadog.android.core.internal.persistence.file

import java.io.File

interface c_2 {
    /** Writes [data] to [file], appended or in place of its content; whether it was written. */
    fun a(file: File, data: ByteArray, append: Boolean): Boolean
}
