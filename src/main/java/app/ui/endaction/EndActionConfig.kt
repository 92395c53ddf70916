/*
 * Holds end action settings, where the callback and the line limit are nullable.
 */
package app.ui.endaction

data class EndActionConfig(
    val enableEndAction: Boolean,
    val endActionText: String,
    val ellipsizedTextCallback: (() -> Unit)?,
    val maxLines: Int?,
)
