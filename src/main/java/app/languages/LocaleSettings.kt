/*
 * State exposing the current Locale, which may be null, and the supported locales.
 */
package app.languages

import java.util.Locale
import oneapp.domain.internal.bases.usecase.UseCaseState

interface LocaleSettings : UseCaseState {
    fun getLocale(): Locale?
    fun getSupportedLocales(): List<Locale>
}
