/*
 * Handles failures from saving the card layout by logging the errors under ManageDashboardVM. The
 * state argument goes unused, and no screen state is changed here.
 */
package oneapp.app.ui.dashboard

import app.errorlog.logErrors
import dashboard.cards.DashboardSettingsBase
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

internal class SaveErrorHandler(serviceCallback: ServiceErrorCallbacks) : ServiceErrorHandler<DashboardSettingsBase>(serviceCallback) {

    override fun onError(errors: List<Resource.Error<*>>, state: DashboardSettingsBase?) {
        logErrors(errors, ManageDashboardVM::class.java)
    }
}
