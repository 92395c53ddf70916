/*
 * Yields a flow of privacy-terms providers; the optional Locale argument defaults to null.
 */
package app.terms

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface TermsLocaleUseCase : UseCase {
    operator fun invoke(forceLocale: Locale? = null): Flow<TermsPrivacyProvider>
}
