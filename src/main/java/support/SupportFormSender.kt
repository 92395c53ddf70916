/*
 * Sends a support form through a suspending call and returns the result wrapped in an aggregator.
 */
package support

import app.support.SupportForm

interface SupportFormSender {
    suspend fun sendSupportForm(supportForm: SupportForm): SendSupportFormAggregator
}
