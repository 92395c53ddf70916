package oneapp.utils.extensions

/**
 * How setRippleClickable makes a view clickable: effectId is the theme attribute of the ripple
 * set as the view's background; DISABLED has none.
 */
enum class ClickableWithRipple(val effectId: Int) {
    DISABLED(0),
    CLICKABLE(android.R.attr.selectableItemBackground),
    CLICKABLE_BORDERLESS(android.R.attr.selectableItemBackgroundBorderless)
}
