package app.progress

import android.content.Context
import androidx.annotation.AnyRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import oneapp.utils.extensions.resolveColorOrAttr

/**
 * Represents a color or a resource that can provide a color.
 *
 * @param color An integer representing the color. This can be null.
 * @param colorRes A resource ID that can resolve to a color. This can also be null.
 */
data class ColorSource(
    @ColorInt private var color: Int? = null,
    @AnyRes private val colorRes: Int? = null
) {

    /**
     * Resolves the color to use based on the given context.
     *
     * This method will attempt to first use a previously cached color. If no color is cached,
     * and a color resource ID is available, it will attempt to load the color from the resource.
     * If neither is available, it will return null.
     *
     * @param ctx The Context used to load the color resource if necessary.
     * @return The resolved color as an integer, or null if no color is available.
     */
    fun resolveColor(ctx: Context): Int? {
        var color = this.color
        // A resolved color is cached in the instance, so the context is used at most once per
        // successful load.
        if (color == null) {
            color = colorRes?.let { loadColor(ctx, it) }
            // A null load is stored as null, so the next call tries colorRes again. equals and
            // hashCode include color, so they change once it resolves.
            this.color = color
        }
        return color
    }

    /**
     * Loads a color resource from the given Context.
     *
     * It's annotated with `@VisibleForTesting` to indicate that it's primarily intended for testing purposes.
     *
     * @param ctx The Context used to load the color resource.
     * @param colorRes The resource ID of the color to load.
     * @return The loaded color as an integer, or null if the color cannot be loaded.
     */
    @VisibleForTesting
    fun loadColor(ctx: Context, @ColorRes colorRes: Int): Int? {
        // Kept separate so tests can stub the resource lookup.
        return ctx.resolveColorOrAttr(colorRes)
    }
}
