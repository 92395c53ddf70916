package app.search3

import java.util.Locale

/** Provides the locale of the current input method, if it is available */
interface LocaleProvider {
    /**
     * Null means no input method locale could be determined.
     */
    fun getLocale(): Locale?
}
