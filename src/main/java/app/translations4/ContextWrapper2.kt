/*
 * Contract for wrapping an Android Context and its Resources, plus a step that takes two input
 * streams.
 */
package app.translations4

import android.content.Context
import android.content.res.Resources
import java.io.InputStream

interface ContextWrapper2 {
    fun copyStreams(inputStream: InputStream, osTranslations: InputStream)
    fun wrapContext(baseContext: Context): Context
    fun wrapResources(baseContext: Context): Resources
}
