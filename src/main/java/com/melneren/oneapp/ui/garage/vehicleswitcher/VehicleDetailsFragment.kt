/*
 * Shows a pager of the user's vehicles and turns each action the VehicleSwitcherViewModel emits
 * into a screen launch, dialog, toast or browser tab. onCreate hands the view model to a
 * BaseActivity host and requests the vehicle list. onCreateView binds the layout and subscribes,
 * for the view's lifetime, to the view model's state, confirmation, action and vehicle-list
 * streams. Results that matter come back through three registered launchers or the request-code
 * path in onActivityResult, and each feeds the view model again: reload, rename, remove or dealer
 * selection. Bottom-sheet dialogs go through a DialogHandler fetched from the host by this
 * fragment's random UUID, and a screen-view log requested before attach is held until onAttach.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher

import dialogs.DialogActionListener
import dialogs.DialogHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.ActivityHelper
import app.resources2.ColorResources
import com.melneren.oneapp.databinding.FragmentVehicleDetailsBinding
import com.melneren.oneapp.domainoneapp.garage.HowToVideo
import com.melneren.oneapp.domainoneapp.garage.TirePressure
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import com.melneren.oneapp.domainoneapp.vehicle.VehicleSpecs
import com.melneren.oneapp.domainoneapp.vehicle.DraveRiaItem
import com.melneren.oneapp.ui.BaseActivity
import com.melneren.oneapp.ui.BaseViewModelFragment
import com.melneren.oneapp.ui.UiEffect
import com.melneren.oneapp.ui.VehicleCapabilityActivity
import com.melneren.oneapp.ui.garage.CTSActivity
import com.melneren.oneapp.ui.garage.HowToVideosActivity
import com.melneren.oneapp.ui.garage.TirePressureActivity
import com.melneren.oneapp.ui.garage.VehicleNicknameEditActivity
import com.melneren.oneapp.ui.garage.DraveRiaActivity
import com.melneren.oneapp.ui.garage.unlink.RemoveVehicleActivity
import com.melneren.oneapp.ui.garage.vehicle.specs.VehicleSpecsActivity
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationDialogVM
import com.melneren.oneapp.ui.helpers.confirmation.ConfirmationHost
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.AddMileageActivity
import com.melneren.oneapp.ui.scheduledmaint.maintenancetimeline.MaintenanceTimelineActivity
import com.melneren.oneapp.util.LoginActivityHolder
import app.ui.state2.UuidLookup
import app.dialogs.DialogHandler
import app.resources.ViewIds
import app.intents.IntentLauncher
import json.GsonDomain
import navigator.intents.ActivityNavigator
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.design.helpers.ScalePageTransformerV2
import oneapp.design.widgets.button.OALargeListButton
import oneapp.design.widgets.dialogs.bottomsheet.DefaultDialogConfig
import oneapp.design.widgets.recyclerview.decorator.CircleIndicatorDecoration
import oneapp.design.widgets.toast.OAToastManager
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.vm.BaseViewModel
import oneapp.utils.bases.views.DialogHost
import oneapp.utils.extensions.getContextFormattedString
import oneapp.utils.extensions.getContextString
import oneapp.utilsnative.extensions.orEmpty
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics3.RegionalSettings
import analytics.AnalyticsScreenData
import app.resources3.StringResourceIds
import app.util4.AnalyticsTracker
import java.util.UUID

/**
 * Acts as DialogHost and ConfirmationHost for the dialogs it raises; provideContext hands out the
 * fragment's own context, which is null while the fragment is detached.
 */
class VehicleDetailsFragment : BaseViewModelFragment(), DialogHost, ConfirmationHost {

    /**
     * Koin's viewModel() ties this instance to the fragment's ViewModelStore, so the same view
     * model is reused across view re-creation and is what the layout binding and every handler
     * below talk to.
     */
    private val viewModel: VehicleSwitcherViewModel by viewModel()

    private val preferences: PreferenceHolder by inject()

    /**
     * Set only when logScreenView runs before the fragment is added; onAttach clears it and logs
     * once, so an early request is delayed rather than lost.
     */
    private var screenLogPending = false

    /**
     * Resolved eagerly while the fragment is being constructed, unlike the by inject() fields,
     * which resolve on first use.
     */
    private val garageNavigator: ActivityNavigator = getKoin().get()

    private val confirmationViewModel: ConfirmationDialogVM by inject()

    private val gsonDomain: GsonDomain by inject()

    private val analyticsProvider: RegionalSettings by inject()

    /**
     * Built on first use from the host activity, passed as both arguments; if that first use
     * happens while detached, lazy keeps the null and later toast calls do nothing.
     */
    private val toastManager: OAToastManager? by lazy {
        activity?.let { OAToastManager(it, it) }
    }

    /**
     * Result launchers are registered as fields so registration happens before the fragment is
     * created; this one reloads the vehicle list and re-enables switching when the subscription
     * screen returns RESULT_OK.
     */
    private val vehicleLinkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onVehicleLinkResult(it) }

    /**
     * Shared by openSelriVex and openBravaRel, so both screens report back through
     * onDealerSelected.
     */
    private val dealerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onDealerSelected(it) }

    /**
     * The contract is launched with Unit, and its output is treated as a Boolean where true
     * removes the vehicle.
     */
    private val removeVehicleLauncher = registerForActivityResult(
        RemoveVehicleActivity.Contract(),
    ) { onRemoveVehicleResult(it as Boolean) }

    /**
     * Generated once per fragment instance; it keys the DialogHandler lookup and is set as
     * dialogId on every DefaultDialogConfig built here, tying those dialogs to this fragment.
     */
    private val dialogId = UUID.randomUUID()

    /**
     * Resolved on every access: null when detached or when the host activity is not a
     * UuidLookup, in which case the dialog builders below do nothing.
     */
    private val dialogHandler: DialogHandler?
        get() = (activity as? UuidLookup)?.getDialogManager(dialogId)

    /**
     * Each call resolves the handler anew through the getter above, so callers always see the
     * current host.
     */
    fun getDialogManager(): DialogHandler? = dialogHandler

    /**
     * Logs the vehicle screen under the Garage route with OWNED status, but only once the fragment
     * is added.
     */
    fun logScreenView() {
        if (isAdded) {
            analyticsProvider.logScreen(
                AnalyticsScreenData(
                    analyticsScreen = AnalyticsScreen.VehicleScreen(
                        VehicleAnalyticsFlow.FlowRoute.Garage(VehicleAnalyticsFlow.OwningStatus.OWNED),
                    ),
                ),
            )
        } else {
            // Logged once the fragment gets attached.
            screenLogPending = true
        }
    }

    /**
     * Looked up in the current view on each access; it is null before onCreateView and after the
     * view is destroyed, which is why every caller uses safe calls.
     */
    private val nicknameButton get() = view?.findViewById<OALargeListButton>(ViewIds.myGarageNickname)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replays a screen log that was requested before attachment; the flag is cleared first so
        // it fires only once.
        if (screenLogPending) {
            screenLogPending = false
            logScreenView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity as? BaseActivity)?.observeViewModel(viewModel)

        // These requests start in onCreate rather than onCreateView, so they run once per fragment
        // instance and not each time the view is rebuilt.
        viewModel.getVehiclesList(false)
        viewModel.fetchLegacyUrlForMMLogin()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val binding = FragmentVehicleDetailsBinding.inflate(inflater, container, false)

        // Every observer uses viewLifecycleOwner, so they are dropped when the view is destroyed
        // and added again in the next onCreateView without piling up.
        viewModel.stateEvents.observe(viewLifecycleOwner) { handleViewState(it) }

        viewModel.confirmationScreenEvent
            .observe(viewLifecycleOwner) { handleBaseEvent(it) }
        // Clicks in confirmation dialogs shown by handleBaseEvent come back through this stream.
        confirmationViewModel.events.observe(viewLifecycleOwner) { event -> handleConfirmationEvent(viewModel, event) }

        // The binding is captured here so handlers such as the disable dialog can reach
        // binding.viewModel later.
        viewModel.viewActions.observe(viewLifecycleOwner) { handleEvent(binding, it) }

        viewModel.vehicleListLiveData.observe(viewLifecycleOwner) { list ->
            bindPageIndicators(binding, list)
        }

        // The lifecycle owner lets LiveData used in layout expressions refresh;
        // executePendingBindings applies the bindings now instead of on the next frame.
        binding.viewModel = viewModel
        binding.viewPager.setPageTransformer(ScalePageTransformerV2())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        return binding.root
    }

    /**
     * Only RESULT_OK is acted on, and unknown request codes fall through. Codes 2 and 1002 just
     * reload the vehicle list, while code 1 is the one editNickname uses.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    2,
                    1002,
                    -> {
                        viewModel.getVehiclesList(false)
                    }

                    1 -> {
                        data?.let {
                            // The nickname may be null when the extra is missing and is passed on
                            // as is. A returned "Work car" updates the view model and the caption
                            // at once, without waiting for a reload.
                            val nickName = it.getStringExtra("Nickname")
                            viewModel.updateNickname(nickName)
                            nicknameButton?.setCaptionText(nickName)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Pending requests are cancelled when the fragment itself is destroyed, matching their
        // start in onCreate.
        viewModel.cancelRequests()
        super.onDestroy()
    }

    override fun provideContext(): Context? = context

    /**
     * ShowProgress shows the progress dialog and NavigateBack dismisses it; any other effect only
     * calls AnalyticsTracker.trackEvent with no arguments.
     */
    private fun handleViewState(state: UiEffect) {
        when (state) {
            is UiEffect.ShowProgress -> showDialog2()
            is UiEffect.NavigateBack -> {
                dismissDialog()
            }
            else -> AnalyticsTracker.trackEvent()
        }
    }

    /**
     * Maps each view-model action to one UI step; events not listed reach the empty else and are
     * ignored, and while detached most branches drop the event through their context null checks.
     */
    private fun handleEvent(binding: FragmentVehicleDetailsBinding, event: VOTVehicleFragmentEvent) {
        when (event) {
            is VOTVehicleFragmentEvent.NavigateToVehicleCapabilities -> openCapabilities(event.capabilities)
            is VOTVehicleFragmentEvent.ManageSubscription -> openVehicleLink()
            is VOTVehicleFragmentEvent.ConfirmPreferredVehicle -> showChangeDefaultVehicleDialog()
            is VOTVehicleFragmentEvent.EditNickname -> editNickname()
            is VOTVehicleFragmentEvent.NavigateToVehicleSpecs -> openVehicleSpecs(event.vehicleSpecs)
            is VOTVehicleFragmentEvent.VehicleSpecsScreen -> openVehicleSpecs(viewModel.vehicleSpecs)
            is VOTVehicleFragmentEvent.SelectDealer -> openBravaRel()
            is VOTVehicleFragmentEvent.NavigateToSelriVexDetails -> openSelriVex(event.dealer)
            is VOTVehicleFragmentEvent.NavigateToServiceHistory -> openServiceHistory()
            is VOTVehicleFragmentEvent.NavigateToTirePressureDetails -> openTirePressure(event.tirePressure)
            is VOTVehicleFragmentEvent.NavigateToMaintenance -> openMaintenanceTimeline()
            is VOTVehicleFragmentEvent.NavigateToHowToVideos -> openHowToVideos(event.howToVideos)
            is VOTVehicleFragmentEvent.NavigateToFAQ -> openFaq(event.faqURL.orEmpty())
            is VOTVehicleFragmentEvent.NavigateToDraveRia -> openDraveRia(event.draveRia)
            is VOTVehicleFragmentEvent.NavigateToConnectedServices -> openCts()
            is VOTVehicleFragmentEvent.RemoveVehicle -> showRemoveVehicleDialog()
            is VOTVehicleFragmentEvent.OpenSignIn -> openSignIn()
            is VOTVehicleFragmentEvent.AddVehicleRequested, VOTVehicleFragmentEvent.AddVehicle -> goToHome()
            is VOTVehicleFragmentEvent.NavigateToShopGenuineParts -> openShopGenuineParts(event.shopGenuinePartsURL.orEmpty())
            is VOTVehicleFragmentEvent.NavigateToPersonalSettings -> openPersonalSettings(event.personalSettingsURL.orEmpty())
            // The navigator's showRemoteControl opens the privacy-mode screen.
            is VOTVehicleFragmentEvent.NavigateToRemoteCommands, VOTVehicleFragmentEvent.PrivacyMode -> {
                // With no context the event is dropped without any message.
                context?.let {
                    startActivity(garageNavigator.showRemoteControl(it))
                }
            }
            is VOTVehicleFragmentEvent.ShowTessDisableDialog -> {
                // Despite its name, vehicleName holds the services_enhanced_security_system
                // string; it fills the format argument of the title, the second note and the
                // closing question.
                val vehicleName = context?.getContextString(
                    StringResourceIds.services_enhanced_security_system,
                )

                // The whole dialog is built only when a DialogHandler exists; otherwise the event
                // has no visible effect.
                getDialogManager()?.apply {
                    // The title is forced non-null with orEmpty, while note2 and the question can
                    // stay null if the context is gone.
                    val dialogTitle = context?.getContextFormattedString(
                        StringResourceIds.ess_disable_title,
                        vehicleName,
                    ).orEmpty()
                    val noteText2 = context?.getContextFormattedString(
                        StringResourceIds.ess_disable_note_2,
                        vehicleName,
                    )
                    val subtitle = context?.getContextFormattedString(
                        StringResourceIds.ess_disable_are_you_sure,
                        vehicleName,
                    )

                    // The question is given as text, so disableQuestionResId is null.
                    val information = DefaultDialogConfig.DialogInformation.DetailedInformation(
                        title = dialogTitle,
                        subtitleResId = StringResourceIds.ess_disable_subtitle,
                        disablingHeaderResId = StringResourceIds.ess_disable_before_disabling,
                        disabling1ResId = StringResourceIds.ess_disable_before_disabling_1,
                        disabling2ResId = StringResourceIds.ess_disable_before_disabling_2,
                        noteHeaderResId = StringResourceIds.ess_disable_note,
                        note1ResId = StringResourceIds.ess_disable_note_1,
                        note2 = noteText2,
                        disableQuestionResId = null,
                        disableQuestion = subtitle,
                    )

                    // START runs the disable path with this event and binding; END's callback
                    // discards its result.
                    val startButton = DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.START,
                        labelResId = StringResourceIds.general_disable,
                        label = null,
                        callback = { confirmed, type -> onSystemDisableConfirmed(event, binding, confirmed, type) },
                    )

                    val endButton = DefaultDialogConfig.ButtonInformation(
                        buttonType = DefaultDialogConfig.ButtonType.END,
                        labelResId = StringResourceIds.general_cancel,
                        label = null,
                        callback = { confirmed, type -> ignoreDialogResult(confirmed, type) },
                    )

                    // Passes the config, keyed by dialogId, to the handler resolved for this
                    // fragment.
                    handle(
                        DefaultDialogConfig(
                            dialogId = dialogId,
                            information = information,
                            buttons = listOf(startButton, endButton),
                        ),
                    )
                }
            }
            is VOTVehicleFragmentEvent.ScheduleService -> {
                context?.let {
                    startActivity(garageNavigator.showPrivorioIntro(it))
                }
            }

            is VOTVehicleFragmentEvent.NavigateToMultiMediaLoginPage -> {
                // The flag is_21MMVehicle is forwarded from the event together with a fixed true.
                context?.let {
                    startActivity(
                        garageNavigator.showQRScanIntent(
                            it,
                            true,
                            event.is21MMVehicle,
                        ),
                    )
                }
            }
            is VOTVehicleFragmentEvent.OwnerPortal -> {
                // Both the context and the URL reach openWebsite as given, with a null URL
                // replaced by an empty string.
                IntentLauncher.openWebsite(context, event.url.orEmpty())
            }
            is VOTVehicleFragmentEvent.ShowTessErrorToast -> {
                // The service title from the event is formatted into the system-unresponsive
                // message of an error toast.
                toastManager?.setToast(
                    OAToast(
                        OAToast.Type.ERROR,
                        DialogTextModel(StringResourceIds.ess_toast_system_unresponsive, DialogTextModel.FormatArg.StringArg(event.serviceTitle)),
                    ),
                )
            }
            is VOTVehicleFragmentEvent.ShowTessMoreInfo -> openKeyDetails(event.keyId)
            is VOTVehicleFragmentEvent.OpenBrowserForManual -> {
                // The comparison with false means a null result does not raise the alert; only an
                // explicit false shows the browser error dialog.
                if (IntentLauncher.openInCustomTab(context, event.url) == false) {
                    DialogHelper.showAlertDialog(
                        requireActivity(),
                        null,
                        DialogTextModel(StringResourceIds.garage_owners_manuals_error_browser),
                        DialogTextModel(StringResourceIds.general_ok),
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Only the ShowTessDisableDialog branch calls this, so the cast holds. The warning toast
     * goes up before the disable request is sent.
     */
    private fun onSystemDisableConfirmed(
        event: VOTVehicleFragmentEvent,
        binding: FragmentVehicleDetailsBinding,
        confirmed: Boolean,
        type: DefaultDialogConfig.ButtonType,
    ) {
        toastManager?.setToast(
            OAToast(
                OAToast.Type.WARNING,
                DialogTextModel(StringResourceIds.ess_toast_system_disabling, DialogTextModel.FormatArg.StringArg((event as VOTVehicleFragmentEvent.ShowTessDisableDialog).serviceTitle)),
            ),
        )

        // The confirmed and type arguments are not read, so the toast and this call run whenever
        // the START callback fires; the call goes through the binding's view model, the same one
        // set in onCreateView.
        binding.viewModel?.disarmCyvilix()
    }

    /**
     * Returns Unit without reading its arguments, so the cancel button has no effect inside this
     * fragment.
     */
    private fun ignoreDialogResult(confirmed: Boolean, type: DefaultDialogConfig.ButtonType) = Unit

    /**
     * keyId may be null and is passed on to showKeyDetails unchanged.
     */
    private fun openKeyDetails(keyId: String?) {
        context?.let { startActivity(garageNavigator.showKeyDetails(it, keyId)) }
    }

    /**
     * Extras use the keys "TirePressure" and "Region"; the region is null when no vehicle is
     * selected.
     */
    private fun openTirePressure(tirePressure: TirePressure?) {
        val intent = Intent(activity, TirePressureActivity::class.java)
        intent.putExtra("TirePressure", tirePressure)
        val vehicle = viewModel.selectedVehicleLiveData.value
        intent.putExtra("Region", vehicle?.region)
        startActivity(intent)
    }

    /**
     * Builds a cancelable dialog whose title and single START button share the same string
     * resource; nothing appears when no DialogHandler is available.
     */
    private fun showRemoveVehicleDialog() {
        getDialogManager()?.apply {
            val title = StringResourceIds.Garage_RemoveVehicle_Button
            val contentText = StringResourceIds.Garage_Remove_Vehicle_Note
            val information = DefaultDialogConfig.DialogInformation.BasicInformation(
                titleResId = title,
                title = null,
                cancelable = true,
                messageResId = contentText,
                message = null,
                messageWithHtml = false,
            )
            val confirmationButtonText = StringResourceIds.Garage_RemoveVehicle_Button
            val confirmationButton = DefaultDialogConfig.ButtonInformation(
                buttonType = DefaultDialogConfig.ButtonType.START,
                labelResId = confirmationButtonText,
                label = null,
                callback = { confirmed, type -> onRemoveVehicleConfirmed(confirmed, type) },
            )
            val dialogConfig = DefaultDialogConfig(
                dialogId = dialogId,
                information = information,
                buttons = mutableListOf(confirmationButton),
            )
            handle(dialogConfig)
        }
    }

    /**
     * Opens RemoveVehicleActivity (refund preview); its success result removes the vehicle.
     */
    private fun onRemoveVehicleConfirmed(confirmed: Boolean, type: DefaultDialogConfig.ButtonType) {
        removeVehicleLauncher.launch(Unit)
    }

    private fun openCapabilities(capabilities: ArrayList<CapabilityItem>) {
        // The activity may be null here and is passed to createIntent as is.
        startActivity(VehicleCapabilityActivity.createIntent(activity, capabilities))
    }

    private fun openDraveRia(draveRia: ArrayList<DraveRiaItem>) {
        // requireContext throws if the fragment is detached, unlike the context?.let guards used
        // elsewhere.
        val context = requireContext()
        startActivity(DraveRiaActivity.createIntent(context, draveRia))
    }

    private fun openVehicleSpecs(vehicleSpecs: VehicleSpecs) {
        // The specs travel under the "specs" extra.
        val intent = Intent(activity, VehicleSpecsActivity::class.java)
        intent.putExtra("specs", vehicleSpecs)
        startActivity(intent)
    }

    /**
     * Both buttons act: Confirm sets the preferred vehicle, while Cancel clears it instead of
     * leaving it as it was.
     */
    private fun showChangeDefaultVehicleDialog() {
        DialogHelper.showConfirmDialog(
            requireActivity(),
            null,
            DialogTextModel(StringResourceIds.Garage_DefaultVehicle_Change),
            DialogTextModel(StringResourceIds.general_confirm),
            DialogTextModel(StringResourceIds.general_cancel),
            object : DialogActionListener {
                override fun onCancelClick() {
                    viewModel.clearPreferredVehicle()
                }

                override fun onConfirmClick() {
                    viewModel.setPreferredVehicle()
                }
            },
            true,
        )
    }

    /**
     * Personal settings, shop parts and FAQ all open through openUrl; a missing URL arrives as an
     * empty string.
     */
    private fun openPersonalSettings(personalSettingsUrl: String) {
        openUrl(personalSettingsUrl)
    }

    private fun openShopGenuineParts(shopGenuinePartsURL: String) {
        openUrl(shopGenuinePartsURL)
    }

    /**
     * Runs on every vehicle-list emission, so the old indicator is removed before a new one may be
     * added. Indicators appear only for two or more vehicles; for example, 3 vehicles with the
     * stored vehicle second gives currentItem 1.
     */
    private fun bindPageIndicators(
        binding: FragmentVehicleDetailsBinding,
        list: List<VehicleInfo>,
    ) {
        // The decoration is built with fixed sizes and two colors on each call, even when it ends
        // up not being added.
        val itemDecoration = CircleIndicatorDecoration.Builder()
            .setIndicatorLength(3f)
            .setIndicatorPadding(6f)
            .setIndicatorWidth(16f)
            .setColorActive(ContextCompat.getColor(requireContext(), ColorResources.OA_blackFull))
            .setColorInactive(ContextCompat.getColor(requireContext(), ColorResources.OA_blackUltralow))
            .setOrientation(RecyclerView.HORIZONTAL)
            .build()
        // Walking from the last index down to 0 keeps a removal from shifting the indices still to
        // be visited.
        for (i in binding.viewPager.itemDecorationCount - 1 downTo 0) {
            if (binding.viewPager.getItemDecorationAt(i) is CircleIndicatorDecoration) {
                binding.viewPager.removeItemDecorationAt(i)
            }
        }
        if (list.size > 1) {
            binding.viewPager.addItemDecoration(itemDecoration)
        }
        // indexOf uses equals, so the stored VehicleInfo must equal a list element; when none does
        // the result is -1.
        val index = list.indexOf(preferences.getVehicleInfo())
        binding.viewPager.currentItem = index
    }

    /**
     * Only ShowConfirmationDialog is shown, and confirmationViewModel is passed along so its
     * button clicks arrive at handleConfirmationEvent.
     */
    private fun handleBaseEvent(event: BaseViewModel.ConfirmationEvent) {
        if (event is BaseViewModel.ConfirmationEvent.ShowConfirmationDialog) {
            showDialog(parentFragmentManager, event.confirmationConfig, confirmationViewModel)
        }
    }

    /**
     * Only a start-button click acts: it dismisses the dialog and asks to add a vehicle when the
     * list is empty; other confirmation events are ignored.
     */
    private fun handleConfirmationEvent(viewModel: VehicleSwitcherViewModel, event: ConfirmationDialogVM.ConfirmationEvent) {
        if (event is ConfirmationDialogVM.ConfirmationEvent.StartButtonClicked) {
            dismissConfirmationDialog()
            if (viewModel.hasNoVehicles()) {
                viewModel.onAddVehicleRequested()
            }
        }
    }

    private fun openSelriVex(dealer: Dealer) {
        // Both dealer screens launch through dealerLauncher so their result lands in
        // onDealerSelected.
        context?.let { context ->
            val intent = garageNavigator.showDealerDetails(
                context,
                dealer,
            )
            dealerLauncher.launch(intent)
        }
    }

    private fun openBravaRel() {
        context?.let { context ->
            val intent = garageNavigator.showEvreZaHelp(context)
            dealerLauncher.launch(intent)
        }
    }

    /**
     * Service history starts at the navigator's showIntro screen without waiting for a result.
     */
    private fun openServiceHistory() {
        context?.let {
            val intent = garageNavigator.showIntro(it)
            startActivity(intent)
        }
    }

    private fun onDealerSelected(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The dealer comes back as a JSON string under "selriVex". A missing extra or a
            // null parse leaves the preferred dealer unchanged.
            val selriVexJson = activityResult.data?.getStringExtra("selriVex")
            val selriVex = selriVexJson?.let {
                gsonDomain.gson.fromJson(it, Dealer::class.java)
            }
            selriVex?.let { viewModel.setSelectedVehicleLiveData(it) }
        }
    }

    /**
     * Any result other than RESULT_OK leaves the list and canSwitchVehicle unchanged.
     */
    private fun onVehicleLinkResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.getVehiclesList(false)
            viewModel.canSwitchVehicle = true
        }
    }

    private fun openVehicleLink() {
        // With no selected vehicle the VIN is an empty string.
        val intent = garageNavigator.subscriptionServicesIntent(
            requireContext(),
            viewModel.selectedVehicleLiveData.value?.vin.orEmpty(),
        )
        vehicleLinkLauncher.launch(intent)
    }

    private fun openCts() {
        startActivity(Intent(requireContext(), CTSActivity::class.java))
    }

    /**
     * A missing vehicle, a null generation or zero mileage leads to AddMileageActivity; for
     * example, a set generation with 12000 miles opens the timeline, while 0 miles asks for
     * mileage first. A null selection is replaced by an empty VehicleInfo.
     */
    private fun openMaintenanceTimeline() {
        val vehicle = viewModel.selectedVehicleLiveData.value
        if (vehicle?.generation == null || viewModel.getMileage() == 0) {
            startActivity(
                AddMileageActivity.createIntent(requireContext(), viewModel.selectedVehicleLiveData.value ?: VehicleInfo()),
            )
        } else {
            startActivity(
                MaintenanceTimelineActivity.Launcher.createIntent(
                    requireContext(),
                    viewModel.selectedVehicleLiveData.value ?: VehicleInfo(),
                ),
            )
        }
    }

    private fun openHowToVideos(howToVideos: ArrayList<HowToVideo>?) {
        // The list is stored under "HowToVideos" and may be null.
        val intent = Intent(activity, HowToVideosActivity::class.java)
            .putParcelableArrayListExtra("HowToVideos", howToVideos)
        startActivity(intent)
    }

    private fun openFaq(faqURL: String) {
        openUrl(faqURL)
    }

    /**
     * The current caption and the VIN seed the edit screen; its result comes back in
     * onActivityResult under request code 1.
     */
    private fun editNickname() {
        val activity = activity
        startActivityForResult(
            VehicleNicknameEditActivity
                .createIntent(
                    activity,
                    nicknameButton?.captionText,
                    viewModel.selectedVehicleLiveData.value?.vin,
                ),
            1,
        )
    }

    /**
     * Only a true result from the remove flow removes the vehicle.
     */
    private fun onRemoveVehicleResult(result: Boolean) {
        if (result) viewModel.removeVehicle()
    }

    /**
     * Starts the add-vehicle flow with FLAG_ACTIVITY_FORWARD_RESULT; finish sits outside the let,
     * so the host activity closes even when no context was available to start it.
     */
    private fun goToHome() {
        context?.let {
            val intent = garageNavigator.showAddVehicleIntent(
                it,
                Intent.FLAG_ACTIVITY_FORWARD_RESULT,
                true,
            )
            startActivity(intent)
        }
        activity?.finish()
    }

    private fun openSignIn() {
        // Starts sign-in and then finishes the host, both only while an activity is attached.
        activity?.let {
            startActivity(LoginActivityHolder.intentFactory(it))
            it.finish()
        }
    }

    /**
     * requireContext throws when detached, and unlike OpenBrowserForManual there is no fallback
     * dialog here if no tab opens.
     */
    private fun openUrl(url: String) {
        ActivityHelper.openInCustomTab(requireContext(), url)
    }
}
