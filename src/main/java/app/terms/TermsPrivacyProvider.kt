/*
 * State listing privacy terms, each wrapping compressed String items, emitted by the
 * TermsLocaleUseCase flow.
 */
package app.terms

import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.compress.CompressedItem

interface TermsPrivacyProvider : UseCaseState {
    val privacyTerms: List<TermsPrivacy<CompressedItem<String>>>
}
