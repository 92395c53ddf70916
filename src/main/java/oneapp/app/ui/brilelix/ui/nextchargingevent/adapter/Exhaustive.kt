package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

/**
 * Reading this on a `when` makes the compiler treat it as an expression, so every branch must be
 * covered. The value passes through unchanged.
 */
val <T> T.exhaustive: T
    get() = this
