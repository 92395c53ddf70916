/*
 * Shows the details of one warning. It reads the warning JSON from the fragment arguments, parses
 * it into a Warning and passes it to DraveRiaDetailsVM in onBindingReady. The same parse supplies
 * the warning code to the analytics screen. Once the view exists, the fragment observes the view
 * model's one-shot events and starts an activity for each one: dealer details, help, intro or
 * welcome.
 */
package com.melneren.oneapp.ui.draveria.details

import android.os.Bundle
import android.view.View
import analytics.AnalyticsScreenData
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.ScreenDraveRiaDetailsBinding
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.utils.extensions.getFragmentArguments
import vehicle.health.VehicleHealthStatus.Warning

class DraveRiaDetailsFragment :
    UIDataBindingFragment<ScreenDraveRiaDetailsBinding>(
        ViewModelConfig(DraveRiaDetailsVM::class),
    ) {
    override fun getLayoutResId(): Int = LayoutIds.screen_warning_lights_details
    /**
     * The analytics route carries the warning code, or null when there are no arguments or the
     * JSON yields no warning.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
            AnalyticsScreenData(
                analyticsScreen =
                    AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.DraveRiaDetails(parseDetails()?.code),
                    ),
            )

    /**
     * The arguments are read again on each access. fromBundle throws IllegalArgumentException if
     * the bundle lacks warningDetailsJson or holds null under that key.
     */
    private val args: DraveRiaDetailsFragmentArgs?
        get() =
            getFragmentArguments(arrayOf("warningDetailsJson"))
                ?.let(DraveRiaDetailsFragmentArgs.Companion::fromBundle)

    /**
     * Parses the fragment arguments into an entity.
     *
     * @return The [Warning] details object.
     */
    private fun parseDetails(): Warning? =
        args?.let {
            gsonDomain.gson.fromJson(it.warningDetailsJson, Warning::class.java)
        }

    /** Observes the events emitted by the view model and acts. */
    private fun observeEvents() {
        (viewModels.first { it is DraveRiaDetailsVM } as DraveRiaDetailsVM)
            .events
            .observe(viewLifecycleOwner, this@DraveRiaDetailsFragment::handleEvent)
    }

    /**
     * Decides which action to execute depending on the event emitted.
     *
     * @param events State changes events.
     */
    private fun handleEvent(events: DraveRiaDetailVM.DetailsAction) {
        // Events that arrive after the fragment has lost its context are dropped.
        val ctx = context ?: return

        when (events) {
            is DraveRiaDetailVM.DetailsAction.ContactDealer -> {
                // When the dealer lookup fails, the view model posts a null dealer, and this opens
                // the help screen instead of the dealer details.
                startActivity(
                    events.dealer?.let {
                        navigator.showDealerDetails(
                            ctx,
                            it,
                        )
                    } ?: navigator.showEvreZaHelp(ctx),
                )
            }

            is DraveRiaDetailVM.DetailsAction.Back -> startActivity(navigator.showPrivorioIntro(ctx))
            is DraveRiaDetailVM.DetailsAction.Close -> startActivity(navigator.showWelcome(ctx))
        }
    }

    override fun onBindingReady(dataBinding: ScreenDraveRiaDetailsBinding) {
        // The layout binds to the first view model in the list, cast to the details interface. The
        // parsed warning then goes to the view model, which ignores null.
        dataBinding.setDetails(viewModels.first { it is Any } as DraveRiaDetailVM)
        val vm = viewModels.first { it is DraveRiaDetailsVM } as DraveRiaDetailsVM
        vm.setDetails(parseDetails())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This needs viewLifecycleOwner, so it must run after super.onViewCreated.
        observeEvents()
    }
}
