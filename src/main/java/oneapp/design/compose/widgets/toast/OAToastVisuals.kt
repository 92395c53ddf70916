/*
 * Describes a toast's type, message and optional links; payload still counts in equality.
 */
package oneapp.design.compose.widgets.toast

data class OAToastVisuals(
    val type: ToastType,
    val message: String,
    val textLink: String? = null,
    val secondaryTextLink: String? = null,
    private val payload: Any? = null,
)
