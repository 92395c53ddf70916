/*
 * Entry types that buildItems places in the screen's list; each carries only the text it shows,
 * and the phone entry pairs a number with its hours.
 */
package oneapp.app.ui.contactus.countrycontent

sealed class ContactUsItem {
    data class Head(val head: String) : ContactUsItem()
    data class Text(val text: String) : ContactUsItem()
    data class SmallHead(val head: String) : ContactUsItem()
    data class Email(val email: String) : ContactUsItem()
    data class ContactUsItemCallWithHours(val phone: String, val hours: String) : ContactUsItem()
    data class ContactUsItemCostAndTerms(val label: String, val contentText: String) : ContactUsItem()
}
