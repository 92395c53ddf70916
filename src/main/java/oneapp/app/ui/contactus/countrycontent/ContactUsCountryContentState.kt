package oneapp.app.ui.contactus.countrycontent

import app.progress.ValueHolder

/**
 * State of the contact-us country page: the rows to show. The list sits in a ValueHolder so a new
 * emission always counts as a change for the composable that draws it.
 */
data class ContactUsCountryContentState(
    val items: ValueHolder<List<ContactUsItem>>,
)
