/*
 * Submits a support form through AccountApi and yields true. The form is converted with
 * toSupportFormRequest and sent via submitFeedback, inside executeRequest tagged as a remote
 * source.
 */
package oneapp.framework.sources.user

import app.network.api.AccountApi
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toSupportFormRequest
import app.support.SupportForm
import support.source.SupportFormSource

class SupportRetrofitSource(
    private val aggregatorUserServices: AccountApi
) : SupportFormSource {
    override suspend fun checkSupportForm(supportForm: SupportForm): Resource<Boolean> =
        executeRequest(DataSource2.Remote()) {
            val request = supportForm.toSupportFormRequest()
            aggregatorUserServices.submitFeedback(request)
            // the result is ignored: completing without an exception counts as success
            true
        }
}
