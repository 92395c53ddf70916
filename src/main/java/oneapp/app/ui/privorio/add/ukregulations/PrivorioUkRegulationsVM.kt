/*
 * Backs the regulations layout with HTML-formatted description text and two click handlers. Each
 * handler first posts a one-shot event that the fragment turns into navigation. It then logs an
 * analytics click event that differs only in its action type.
 */
package oneapp.app.ui.privorio.add.ukregulations

import analytics.AnalyticsEventData
import app.resources3.StringResourceIds
import app.screen.ScreenId
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent

class PrivorioUkRegulationsVM : UIViewModel(), UkRegulationsActions {

    /**
     * Observed by the fragment, which maps each event to a return to the garage.
     */
    val actionEvent = SingleLiveEvent<UkRegulationsActions.UkRegulationsEvent>()

    /**
     * withHtml is true, so markup in the description string resource is rendered rather than shown
     * as raw text.
     */
    override val description = ObservableFieldKt(
        BindingTextSource(
            msgResId = StringResourceIds.calmelio_uk_charging_regulations_description,
            withHtml = true,
        )
    )

    /**
     * Screen path and asset type are fixed, so both buttons report under the same screen and
     * asset; only the event and action type come from the caller.
     */
    private fun buildLogEvent(event: AnalyticsEvent, actionType: ActionType) = AnalyticsEventData(
        analyticsEvent = event,
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.Privorio(ScreenId.UkChargingRegulations)
        ),
        assetType = VehicleAnalyticsFlow.AssetType.OffPeakCharging.type,
        actionType = actionType.id,
    )

    override fun onConfigureClicked() {
        // The navigation event is posted before the analytics call.
        actionEvent.value = UkRegulationsActions.UkRegulationsEvent.ConfigureRequested
        logEvent(buildLogEvent(AnalyticsEvent.ClickCTA, ActionType.Configure))
    }

    override fun onSkipClicked() {
        actionEvent.value = UkRegulationsActions.UkRegulationsEvent.SkipRequested
        logEvent(buildLogEvent(AnalyticsEvent.ClickCTA, ActionType.Skip))
    }

}
