/*
 * Sends a support form by passing it to the source's check call and wrapping that result in a
 * SendSupportFormAggregator for the caller.
 */
package oneapp.data.support

import support.SendSupportFormAggregator
import support.SupportFormSender
import app.support.SupportForm
import support.source.SupportFormSource

class SupportRepository(private val source: SupportFormSource) : SupportFormSender {
    override suspend fun sendSupportForm(supportForm: SupportForm): SendSupportFormAggregator = source.checkSupportForm(supportForm).let {
        SendSupportFormAggregator(it)
    }
}
