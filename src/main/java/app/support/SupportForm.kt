/*
 * Support request data; devicePlatform defaults to "Android", so callers may leave it out.
 */
package app.support

data class SupportForm(
    val feedbackMessage: String,
    val appVersion: String,
    val vin: String,
    val osVersion: String,
    val appFeature: String,
    val devicePlatform: String = "Android",
    val deviceModel: String,
) {
    companion object
}
