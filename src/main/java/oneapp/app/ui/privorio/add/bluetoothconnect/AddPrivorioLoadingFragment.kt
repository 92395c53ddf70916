/*
 * Runs a four-step Bluetooth add screen for a device identified by the serial code and PIN from
 * the navigation arguments. When the view is created, it hands the claim input to
 * PrivorioLoadingVM, sets the step labels and registers observers. It then starts a connection
 * through the injected ConnectionStarter and forwards each step callback to the view model on the
 * main context. Each state the view model emits is drawn as step icons, text weights, a title, a
 * description and an optional action button. Navigation events from the view model trigger a
 * retry, go back, finish the activity or return to serial entry, and the held session is cleared
 * when the view is destroyed.
 */
package oneapp.app.ui.privorio.add.bluetoothconnect

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding2.bindTextStrings
import org.koin.android.ext.android.inject
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.service.viewBinding
import app.viewmodel2.ViewModelConfig
import analytics.AnalyticsEventData
import analytics.AnalyticsScreenData
import com.melneren.oneapp.base.fragment.UIViewBindingFragment
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import kotlinx.coroutines.launch
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.LayoutIds
import oneapp.app.ViewIds
import oneapp.app.databinding.FragmentPrivorioLoadingBinding
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.framework.btmanager.ConnectionHolder
import oneapp.framework.btmanager.ConnectionStarter
import oneapp.framework.btmanager.PrivorioConnector
import oneapp.utils.bases.ToolbarController
import oneapp.utils.bases.getStringProvider
import oneapp.utilsnative.extensions.empty
import oneapp.design.widgets.progress.OALoadingImageStateView

class AddPrivorioLoadingFragment: UIViewBindingFragment(
    ViewModelConfig(PrivorioLoadingVM::class)
) {
    /**
     * serialCode, pin and countryCode are nullable and are replaced with empty strings before use,
     * except in the success-dialog navigation, which passes them unchanged.
     */
    private val navArgs: AddPrivorioLoadingFragmentArgs by navArgs()
    /**
     * Looks up the instance built from ViewModelConfig; first throws if no PrivorioLoadingVM was
     * created.
     */
    private val viewModel: PrivorioLoadingVM by lazy { viewModels.first { it is PrivorioLoadingVM } as PrivorioLoadingVM }
    private val btManager: ConnectionStarter by inject()
    /**
     * Used only in onDestroyView to end the current Bluetooth session.
     */
    private val btSessionManager: ConnectionHolder by inject()
    private val binding by viewBinding<FragmentPrivorioLoadingBinding>(FragmentPrivorioLoadingBinding::bind)

    private fun startBluetoothFlow() {
        initialiseManager()
    }

    /**
     * A when used as an expression must be exhaustive, so any new StepState constant needs a
     * mapping here before the code compiles.
     */
    private fun renderStepImage(stepStatus: StepState): OALoadingImageStateView.LoadingState {
        return when(stepStatus) {
            StepState.LOADING -> OALoadingImageStateView.LoadingState.Loading
            StepState.SUCCESS -> OALoadingImageStateView.LoadingState.Success
            StepState.FAIL -> OALoadingImageStateView.LoadingState.Error
            StepState.DISABLED -> OALoadingImageStateView.LoadingState.Idle
        }
    }

    /**
     * Each emission redraws all four rows, which map in order to scanning, validation, connection
     * and finalization. If the fragment has no context, the title and description are set to null.
     */
    private fun renderState(state: PrivorioLoadingState) {
        with(state) {
            binding.firstStepStatus.setState(renderStepImage(scanningStatus))
            binding.firstStepText.setStepTextStyle(scanningStatus)
            binding.secondStepStatus.setState(renderStepImage(validationStatus))
            binding.secondStepText.setStepTextStyle(validationStatus)
            binding.thirdStepStatus.setState(renderStepImage(connectionStatus))
            binding.thirdStepText.setStepTextStyle(connectionStatus)
            binding.forthStepStatus.setState(renderStepImage(finalizationStatus))
            binding.forthStepText.setStepTextStyle(finalizationStatus)
            binding.title.text = context?.getStringProvider()?.getLabel(title)
            binding.description.text = context?.getStringProvider()?.getLabel(description)
            with(binding.actionButton) {
                // The button is bound with a click listener even when it is hidden, so its
                // visibility alone decides whether a NONE action can be clicked.
                visibility = if (buttonState.actionType != NavigationType.NONE) View.VISIBLE else View.GONE
                binding.actionButton.bindTextStrings(
                    textStart = context?.getStringProvider()?.getLabel(buttonState.text) ?: String.empty(),
                    null,
                    0,
                    startClickListener = View.OnClickListener {
                        // The listener captures buttonState from this snapshot. A click reports
                        // that action type, and the view model answers with a navigation event
                        // that registerObservers handles.
                        viewModel.onNavigationAction(buttonState.actionType)
                    },
                    null,
                    true,
                    null,
                    true,
                    null,
                    OAButtonContainer.ButtonType.PRIMARY,
                    null
                )
                setWithShadow(true)
                setNeedDefaultPadding(true)
            }
        }
    }

    // Starts the Bluetooth add flow; every step update is passed to the view model on the UI dispatcher.
    private fun initialiseManager() {
        (btManager.connect(
            serialNumber = navArgs.serialCode ?: String.empty(),
            pin = navArgs.pin ?: String.empty()
        ) { step ->
            lifecycleScope.launch(getComponentHolder().mainContext) {
                // The launch runs in the fragment's lifecycleScope on the main context, so step
                // updates are applied on that dispatcher whichever thread the callback arrives on.
                // The cast above throws ClassCastException if connect returns anything other than
                // a PrivorioConnector.
                viewModel.updateStep(step)
            }
        } as PrivorioConnector).connect()
    }

    /**
     * Disabled steps use the default typeface and every other state uses bold, for example
     * LOADING, SUCCESS and FAIL.
     */
    private fun TextView.setStepTextStyle(stepStatus: StepState) {
        if (stepStatus == StepState.DISABLED)
            this.typeface = Typeface.DEFAULT
        else
            this.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Labels are set once here, and renderState only changes their typeface.
     */
    private fun setStepLabels(){
        binding.firstStepText.text = context?.getStringProvider()?.getLabel(StringResourceIds.calmelio_bluetooth_confirmation_scanning)
        binding.secondStepText.text = context?.getStringProvider()?.getLabel(StringResourceIds.calmelio_bluetooth_confirmation_pincode)
        binding.thirdStepText.text = context?.getStringProvider()?.getLabel(StringResourceIds.calmelio_bluetooth_confirmation_pairing)
        binding.forthStepText.text = context?.getStringProvider()?.getLabel(StringResourceIds.calmelio_bluetooth_confirmation_finalising)
    }

    private fun registerObservers() {
        confirmationViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked -> {
                    // Only the dialog with this id reacts. It opens the details screen with the
                    // serial and country codes, dismisses the dialog and logs an event with the
                    // action "Continue".
                    if (it.dialogId == "ADD_PRIVORIO_SUCCESS_DIALOG"){
                        navigateTo(PrivoRioLoadingFragmentDirections.actionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment(navArgs.serialCode, navArgs.countryCode))
                        dismissConfirmationDialog()
                        logEvent(
                            event =
                            AnalyticsEventData(
                                analyticsEvent = AnalyticsEvent.ErrorMessage,
                                analyticsScreen = getCurrentScreen().analyticsScreen,
                                assetType = VehicleAnalyticsFlow.AssetType.AddPrivorio.type,
                                actionType = "Continue"
                            )
                        )
                    }
                }
                else -> {}
            }
        }

        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and renderState never touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getStateFlowValue().collect { renderState(it) } }

        viewModel.getNavigationEvent().observe(viewLifecycleOwner) {
            when (it) {
                NavigationType.RETRY -> {
                    // Calls connect again with the same navigation arguments and builds a new
                    // connector.
                    initialiseManager()
                }
                NavigationType.BACK -> {
                    findNavController().popBackStack()
                }
                NavigationType.BACK_TO_GARAGE -> {
                    activity?.finish()
                }
                NavigationType.BACK_TO_SERIAL -> {
                    // With inclusive set to false, the back stack is popped down to the
                    // serial-code entry screen and that screen stays on the stack.
                    findNavController().popBackStack(ViewIds.enterPrivoRioSerialCodeFragment, false)
                }
                // RETRY_CLAIM, NONE and a null value are ignored here.
                NavigationType.RETRY_CLAIM,NavigationType.NONE, null -> {

                }
            }
        }
    }

    override fun getLayoutResId(): Int =
        LayoutIds.fragment_privorio_loading

    /**
     * Leaves the choice of where to go to the view model and returns true so the up action counts
     * as handled. The toolbar's navigation click also routes here.
     */
    override fun navigateUp(): Boolean {
        viewModel.navigateBack()
        return true
    }
    override fun getToolbarConfig(): ToolbarController.ToolbarConfig = ToolbarController.ToolbarConfig(
            View.VISIBLE,
            resIdTitle = StringResourceIds.calmelio_bluetooth_confirmation_main_title,
            navigationClickListener = { navigateUp() })

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the view is torn down, so the session ends whenever the screen is left
        // or its view is recreated.
        btSessionManager.disconnectAndClear()
    }

    /**
     * The order matters here. The claim input is set first, then the labels and observers, and the
     * Bluetooth flow starts last, after its observers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyToolbarConfig(getToolbarConfig())
        viewModel.setClaimInput(
            serialCode = navArgs.serialCode ?: String.empty(),
            pinCode = navArgs.pin ?: String.empty(),
            countryCode = navArgs.countryCode ?: String.empty()
        )
        setStepLabels()
        registerObservers()
        startBluetoothFlow()
    }

    /**
     * Supplies the analytics screen that the success-dialog event reports through
     * getCurrentScreen.
     */
    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen
                (
                path = VehicleAnalyticsFlow.FlowRoute.Privorio(
                    ScreenId.ConfirmationScreen
                )
            )
        )
}
