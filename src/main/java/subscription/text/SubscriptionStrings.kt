/*
 * Holds a StringResolver but exposes no members, and its companion object is empty.
 */
package subscription.text

import app.strings.StringResolver

class SubscriptionStrings(private val stringProvider: StringResolver) {



    companion object
}
