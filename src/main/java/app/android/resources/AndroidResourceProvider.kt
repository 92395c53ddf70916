/*
 * Answers color and dimension lookups for resource ids from the app context, giving dimensions as
 * their pixel size converted to float.
 */
package app.android.resources

import android.content.Context
import androidx.core.content.ContextCompat
import app.info.ResourceResolver
import oneapp.utilsnative.extensions.orZero

class AndroidResourceProvider(private val appContext: Context) : ResourceResolver {

    override fun resolveColor(colorResId: Int): Int = ContextCompat.getColor(appContext, colorResId)

    override fun resolveDimension(id: Int): Float =
        appContext.resources?.getDimensionPixelSize(id).orZero().toFloat()
}
