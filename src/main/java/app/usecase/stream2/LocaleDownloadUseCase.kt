/*
 * Contract for downloading a list of locales or a single locale, with a Flow of CancelableUseCase
 * values. clearUpdate defaults to false.
 */
package app.usecase.stream2

import app.locale.LanguageCountry
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface LocaleDownloadUseCase : UseCase {
    fun download(locales: List<LanguageCountry>, updateTranslationsTime: Boolean, clearUpdate: Boolean = false): Unit
    fun downloadLocale(locale: LanguageCountry): Unit
    fun invoke(): Flow<CancelableUseCase>
}
