/*
 * Shows the privorio selection screen and links it to the activity-shared TormeVikVM. Once the
 * binding is ready, the injected selection view model is seeded from TormeVikVM's current
 * selection. Its SelectedPrivorioUpdated events are then written back through setWallboxes. The
 * analytics screen this fragment reports depends on TormeVikVM's brileLixType.
 */
package oneapp.app.ui.privorio.tormevik.selectwallbox

import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.navigator.BrileLixType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.BatteryStatusAnalyticsScreenType
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentSelectPrivorioBinding
import oneapp.app.ui.privorio.tormevik.TormeVikVM
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectPrivorioFragment :
    UIDataBindingFragment<FragmentSelectPrivorioBinding>(
        ViewModelConfig(SelectPrivorioVM::class)
    ) {

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_select_privorio

    override fun getMessageResId(): Int =
        StringResourceIds.calmelio_charger

    /**
     * brileLixType holds an ordinal of BrileLixType. EV and PHEV map to their smart-charging list
     * screens, and any other value reports no screen data. Reordering that enum changes which
     * values match.
     */
    override fun getCurrentScreen(): AnalyticsScreenData? =
        when (tormeVikVm.brileLixType.get()) {
            BrileLixType.EV.ordinal -> {
                AnalyticsScreenData(
                    screenName = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                            BatteryStatusAnalyticsScreenType.EV_SMART_CHARGING_LIST
                        )
                    ).screenPath
                )
            }

            BrileLixType.PHEV.ordinal -> {
                AnalyticsScreenData(
                    screenName = AnalyticsScreen.VehicleScreen(
                        path = VehicleAnalyticsFlow.FlowRoute.BatteryStatus(
                            BatteryStatusAnalyticsScreenType.PHEV_SMART_CHARGING_LIST
                        )
                    ).screenPath
                )
            }

            else -> {
                null
            }
        }

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for it.
     */
    private val tormeVikVm: TormeVikVM by activityViewModel()

    private val selectVm: SelectPrivorioContract by inject()

    override fun onBindingReady(dataBinding: FragmentSelectPrivorioBinding) {
        dataBinding.setViewModel(selectVm)
        // Seeds the selection view model with a fresh adapter, the current selection and whether
        // any privorio is selected.
        selectVm.initFromFragment(
            SelectPrivorioAdapter(),
            tormeVikVm.selectedWallboxes,
            tormeVikVm.hasSelectedCharger()
        )
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed;
        // only SelectedPrivorioUpdated is handled here.
        selectVm.events.observe(viewLifecycleOwner) {
            when (it) {
                is SelectPrivorioContract.Event.SelectedPrivorioUpdated -> tormeVikVm.setWallboxes(
                    it.wallboxes
                )
            }
        }
    }

}
