/*
 * Reads the locale of the current keyboard input method subtype. It returns null when the service
 * is missing or is not an InputMethodManager, or when no subtype is active.
 */
package app.search3

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager
import java.util.Locale

class AndroidLocaleProvider(
    private val app: Application,
) : LocaleProvider {
    override fun getLocale(): Locale? {
        val inputMethodManager = app.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val subtype = inputMethodManager
            ?.currentInputMethodSubtype
            ?: return null

        // The language tag is preferred and the subtype's locale string is the fallback. Empty
        // strings count as absent, so if both are empty the result is null.
        return subtype
            .languageTag
            .takeIf { it.isNotEmpty() }
            ?.let(Locale::forLanguageTag)
            ?: subtype.locale.takeIf { it.isNotEmpty() }?.let(::Locale)
    }
}
