/*
 * Contract for the manage view models: initWithVehicleVin starts the per-vehicle work, and
 * ViewEvent lists the one-shot events that screens react to.
 */
package oneapp.app.ui.evreza.manage.base

interface EvreZaManageViewModel {
    fun initWithVehicleVin(vehicleVin: String)

    sealed class ViewEvent {
        object ForceOpenDashboardEvent : ViewEvent() {
            override fun equals(other: Any?): Boolean = other is ForceOpenDashboardEvent
            override fun hashCode(): Int = -514651340
            override fun toString(): String = "ForceOpenDashboard"
        }
    }
}
