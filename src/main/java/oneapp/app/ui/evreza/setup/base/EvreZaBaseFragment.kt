/*
 * Base fragment for the setup screens that turns their view models' events into navigation. After
 * super.onViewCreated it applies the default config, observes every view model that exposes
 * EvreZaScreenEvents, and then passes the VIN to every EvreZaSetupState view model. Events lead to
 * in-graph navigation, the dashboard, finishing the activity with a result code, logout, or the
 * interrupt dialog. The toolbar close icon, the Close event and navigateUp all show the same
 * yes/no dialog, and only Yes finishes the activity. onDestroyView dismisses any dialog and toast
 * before the base teardown.
 */
package oneapp.app.ui.evreza.setup.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.base.vm.UIViewModel
import app.res.DrawableIds
import oneapp.app.ui.evreza.setup.EvreZaSetupArgs
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.utils.bases.ToolbarController
import app.resources3.StringResourceIds
import app.viewmodel2.ViewModelConfig

abstract class EvreZaBaseFragment<B : ViewDataBinding>(
    vararg viewModelsData: ViewModelConfig<out UIViewModel>,
) : UIDataBindingFragment<B>(*viewModelsData) {

    /**
     * getToolbarConfig and dispatchSetupArgs both read this, so a subclass must have it ready by
     * the time the view is created.
     */
    abstract val setupArgs: EvreZaSetupArgs

    /**
     * The when covers both EvreZaFlow values, so the title follows the flow. The close icon
     * asks for confirmation instead of leaving at once.
     */
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
            View.VISIBLE,
            navigationIcon = DrawableIds.oa_ic_close,
            resIdTitle = when (setupArgs.flow) {
                EvreZaFlow.Owner -> StringResourceIds.evreza_setup_title
                EvreZaFlow.Guest -> StringResourceIds.evreza_guest_setup_title
            },
            navigationClickListener = {
                showInterruptDialog()
            }
        )

    override fun onDestroyView() {
        // The dialog and toast are dismissed before super.onDestroyView so that neither stays on
        // screen once the view is gone.
        dismissDialog()
        toastManager?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultConfig()
        // Observers are attached before the VIN is dispatched, and both run after
        // super.onViewCreated, so viewLifecycleOwner exists when observe is called.
        observeNavigationEvents()
        dispatchSetupArgs()
    }

    private fun dispatchSetupArgs() {
        // Only view models implementing EvreZaSetupState receive the VIN. Others are skipped. A
        // missing VIN is passed on empty: the screen is then marked for the selected vehicle.
        viewModels.filterIsInstance<EvreZaSetupState>().forEach {
            it.setVehicleVin(setupArgs.vehicleVin.orEmpty())
        }
    }

    private fun navigateTo(destination: EvreZaSetupDestination) {
        // The destination itself decides whether to navigate, using this fragment's NavController.
        destination.navigateIfNeeded(findNavController())
    }

    private fun observeNavigationEvents() {
        // Every view model implementing EvreZaScreenEvents is observed through
        // viewLifecycleOwner, so events stop reaching the fragment once its view is destroyed.
        viewModels.filterIsInstance<EvreZaScreenEvents>().forEach { contract ->
            contract.events.observe(viewLifecycleOwner) { observeEvent ->
                when (observeEvent) {
                    is EvreZaScreenEvents.ScreenEvent.NavigateToNextScreen -> {
                        navigateTo(observeEvent.destination)
                    }

                    EvreZaScreenEvents.ScreenEvent.NavigateToDashboard -> {
                        // If the fragment is detached, context is null and the dashboard is not
                        // started.
                        context?.let { startActivity(navigator.showDashboard(it)) }
                    }

                    is EvreZaScreenEvents.ScreenEvent.ForceClose -> {
                        // The result code comes from the event, for example -1 when EvreZaBaseVM
                        // reports a required reset. Both calls do nothing if the fragment has no
                        // activity.
                        activity?.setResult(observeEvent.resultCode)
                        activity?.finish()
                    }

                    is EvreZaScreenEvents.ScreenEvent.ForceLogout -> {
                        forceLogout(false)
                    }

                    EvreZaScreenEvents.ScreenEvent.Close -> {
                        // A Close event from a view model does not close anything directly; it
                        // shows the same confirmation as the toolbar close icon.
                        showInterruptDialog()
                    }
                }
            }
        }
    }

    override fun navigateUp(): Boolean {
        // Returning true consumes the up action. The screen is left only if the user confirms in
        // the dialog.
        showInterruptDialog()
        return true
    }

    private fun showInterruptDialog() {
        // The same dialog id is used to look up the manager and to build the config. If no manager
        // is found, nothing is shown and the close request is dropped. The dialog is cancelable.
        // The START (Yes) button finishes the activity, and the END (No) button has no callback,
        // so it only dismisses.
        getDialogManager(getDialogId())?.handle(
            DefaultDialogConfig(
                dialogId = getDialogId(),
                information = DefaultDialogConfig.DialogInformation.BasicInformation(
                    titleResId = StringResourceIds.evreza_setup_interrupt_title,
                    title = null,
                    messageResId = StringResourceIds.evreza_setup_interrupt_description,
                    message = null,
                    cancelable = true,
                    messageWithHtml = false
                ),
                null,
                null,
                buttons = listOf(
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.START,
                        labelResId = StringResourceIds.general_yes,
                        label = null,
                        callback = DefaultDialogConfig.ButtonClickListener { _, _ ->
                            activity?.finish()
                        }
                    ),
                    DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.END,
                        labelResId = StringResourceIds.general_no,
                        label = null,
                        callback = null
                    )
                ),
                0
            )
        )
    }
}
