/*
 * Immutable result of the privacy policy lookup; the use case leaves url null while loading, on
 * error or when no entry matched.
 */
package oneapp.usecases.privacypolicy

import oneapp.domain.internal.bases.source.Resource
import app.usecase.url.UrlProvider

data class PrivacyPolicyState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        override val url: String? = null) : UrlProvider
