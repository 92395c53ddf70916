// Stand-in for the Datadog Android SDK (1.x internals): file checks.
package com.datadog.android.core.internal.persistence.file

import java.io.File

object FileExtKt {
    /** Whether [file] exists. */
    @JvmStatic
    fun d(file: File): Boolean = file.exists()
}
