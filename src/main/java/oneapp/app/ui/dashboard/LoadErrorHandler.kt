/*
 * Handles failures from loading the dashboard card layout by logging the errors under
 * ManageDashboardVM. The state argument goes unused, and no screen state is changed.
 */
package oneapp.app.ui.dashboard

import app.errorlog.logErrors
import dashboard.cards.DashboardCardsSource
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

internal class LoadErrorHandler(serviceCallback: ServiceErrorCallbacks) : ServiceErrorHandler<DashboardCardsSource>(serviceCallback) {

    override fun onError(errors: List<Resource.Error<*>>, state: DashboardCardsSource?) {
        logErrors(errors, ManageDashboardVM::class.java)
    }
}
