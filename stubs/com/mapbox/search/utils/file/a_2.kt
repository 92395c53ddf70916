// Stand-in for Mapbox Search file helper: folders and files under the app's files folder.
package com.mapbox.search.utils.file

import android.content.Context
import java.io.File

class a_2 {
    /** The folder [relativeDir] under the app's files folder, made if missing. */
    fun a(context: Context, relativeDir: String): File = File(context.filesDir, relativeDir).apply { mkdirs() }

    /** The file [fileName] in [dir]. */
    fun b(dir: File, fileName: String): File = File(dir, fileName)
}
