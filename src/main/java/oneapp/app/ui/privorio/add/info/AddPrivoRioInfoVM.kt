/*
 * Turns the intro screen's Continue press into analytics plus navigation. refresh logs a ClickCTA
 * event for the privorio intro route, then posts ContinueEvent, which the fragment observes in
 * order to navigate.
 */
package oneapp.app.ui.privorio.add.info

import analytics.AnalyticsEventData
import app.listeners2.Refreshable
import app.screen.ScreenId
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.utils.bases.binding.SingleLiveEvent

internal class AddPrivoRioInfoVM : UIViewModel(), Refreshable {

    sealed class UiEvent {
        object ContinueEvent : UiEvent()
    }

    val event = SingleLiveEvent<UiEvent>()

    /**
     * The layout calls this Refreshable hook, which acts here as the Continue action rather than a
     * reload.
     */
    override fun refresh() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.Privorio(ScreenId.Intro)),
                assetType = VehicleAnalyticsFlow.AssetType.AddPrivorio.type,
                actionType = ActionType.Continue.id
            )
        )
        // Set after logging, so the click is recorded before the fragment navigates away.
        event.value = UiEvent.ContinueEvent
    }
}
