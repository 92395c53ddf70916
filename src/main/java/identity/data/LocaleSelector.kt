/*
 * Closed set of locale choices: a specific Locale, or the default or system singletons.
 */
package identity.data

import java.util.Locale

sealed class LocaleSelector {

    data class ForLocale(val locale: Locale) : LocaleSelector()

    object ForDefault : LocaleSelector()

    object ForSystem : LocaleSelector()
}
