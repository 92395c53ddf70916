package app.scanner

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Every field defaults to null, so callers set only what they need.
 */
data class ToolbarResources(
    val visibility: Int? = null,
    @StringRes val resIdTitle: Int? = null,
    @DrawableRes val navigationIcon: Int? = null,
    @ColorRes val backgroundColor: Int? = null,
    @ColorRes val textColor: Int? = null,
    @ColorRes val navigationIconTint: Int? = null,
    val navigationClickListener: (() -> Unit)? = null
)
