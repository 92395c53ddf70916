/*
 * Carries errors, a loading flag and an optional url (null by default) as a UrlResult.
 */
package oneapp.usecases.payments

import oneapp.domain.internal.bases.source.Resource
import app.payments.usecases.UrlResult

internal data class GetIFrameState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean,
    override val url: String? = null
) : UrlResult
