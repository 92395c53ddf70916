/*
 * One flag per contact section; buildItems adds a section only when its flag is true.
 */
package oneapp.app.ui.contactus.countrycontent

data class ContactUsItemsVisibility(
    val tfsVisible: Boolean,
    val privoRioEnabled: Boolean,
    val myToyotaVisible: Boolean,
    val generalVisible: Boolean
)
