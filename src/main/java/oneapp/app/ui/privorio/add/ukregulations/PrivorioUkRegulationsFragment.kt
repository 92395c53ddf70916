/*
 * Shows a UK charging regulations screen and sends the user back to the garage's wallboxes tab
 * once they choose to configure or skip. The view model turns a click into a one-shot event. The
 * fragment observes that event after its view exists and maps it to a true or false flag. It then
 * restarts the garage activity with the serial number from its navigation arguments and that flag
 * as extras.
 */
package oneapp.app.ui.privorio.add.ukregulations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager.MyGarageTabType
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.FragmentPrivorioUkRegulationsBinding
import oneapp.utilsnative.extensions.orEmpty

class PrivorioUkRegulationsFragment :
    UIDataBindingFragment<FragmentPrivorioUkRegulationsBinding>(ViewModelConfig(PrivorioUkRegulationsVM::class)) {

    /**
     * Resolved lazily from the fragment arguments; fromBundle throws if the serialNumber key is
     * absent, so a missing key fails here on first use.
     */
    private val args by navArgs<PrivorioUkRegulationsFragmentArgs>()

    private fun returnToGarage(openRegulationsScreen: Boolean) {
        // When the fragment is detached, context is null and nothing happens, so no navigation
        // takes place.
        context?.let {
            val intent = navigator.showMyGarage(it, MyGarageTabType.WALLBOXES.ordinal)
            // Plain assignment replaces any flags the navigator set on the intent with CLEAR_TOP
            // alone.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // serialNumber is nullable, so orEmpty is applied before it is stored as an extra.
            intent.putExtra("NEW_PRIVORIO_SERIAL_NUMBER", args.serialNumber.orEmpty())
            intent.putExtra("OPEN_UK_REGULATIONS_SCREEN", openRegulationsScreen)
            startActivity(intent)
            // Finishing here keeps Back from returning to the add-privorio flow.
            activity?.finish()
        }
    }

    private fun observeEvents() {
        // Takes the first registered view model of this type; first() throws
        // NoSuchElementException if none is registered.
        val vm = viewModels.filterIsInstance<PrivorioUkRegulationsVM>().first()
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        vm.actionEvent.observe(viewLifecycleOwner) { event -> handleEvent(event) }
    }

    private fun handleEvent(event: UkRegulationsActions.UkRegulationsEvent) {
        when (event) {
            // Configure passes true so the garage opens the regulations screen; skip passes false
            // and only returns to the tab.
            UkRegulationsActions.UkRegulationsEvent.ConfigureRequested -> returnToGarage(true)
            UkRegulationsActions.UkRegulationsEvent.SkipRequested -> returnToGarage(false)
        }
    }

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_privorio_uk_regulations

    override fun onBindingReady(dataBinding: FragmentPrivorioUkRegulationsBinding) {
        // The first registered view model backs the layout's actions
        dataBinding.setViewModel(viewModels.first() as UkRegulationsActions)
    }

    override fun getMessageResId(): Int = StringResourceIds.calmelio_uk_charging_regulations

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the view, and therefore viewLifecycleOwner, already exists.
        observeEvents()
    }

    /**
     * Uses the same Privorio and UkChargingRegulations route as the view model's click events, so
     * screen views and clicks are reported under one screen.
     */
    override fun getCurrentScreen(): AnalyticsScreenData = AnalyticsScreenData(
        analyticsScreen = AnalyticsScreen.VehicleScreen(
            path = VehicleAnalyticsFlow.FlowRoute.Privorio(
                ScreenId.UkChargingRegulations
            )
        )
    )
}
