/*
 * Terms-and-privacy state holding errors, a loading flag and privacy terms whose items are
 * compressed strings; all default to empty or false.
 */
package oneapp.usecases.terms

import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.compress.CompressedItem
import app.terms.TermsPrivacyProvider

data class VelriLorTermsAndPrivacyUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val privacyTerms: List<TermsPrivacy<CompressedItem<String>>> = emptyList(),
) : TermsPrivacyProvider
