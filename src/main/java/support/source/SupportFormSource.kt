/*
 * A source whose one suspend call checks a support form and returns a Boolean resource.
 */
package support.source

import app.support.SupportForm
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.source.Source

interface SupportFormSource : Source {

    suspend fun checkSupportForm(supportForm: SupportForm): Resource<Boolean>
}
