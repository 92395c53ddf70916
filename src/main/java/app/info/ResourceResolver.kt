/*
 * Maps resource ids to a color int and a float dimension.
 */
package app.info

import androidx.annotation.ColorRes

interface ResourceResolver {
    fun resolveColor(@ColorRes colorResId: Int): Int
    fun resolveDimension(id: Int): Float
}
