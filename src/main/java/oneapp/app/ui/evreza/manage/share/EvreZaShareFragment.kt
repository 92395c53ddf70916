/*
 * Runs the key-sharing screen on top of EvreZaShareVM. The fragment reacts to the view model's
 * ShareEvent stream and sends results back to it: picked contacts, chosen dial codes, and
 * signatures from the biometric prompt. A share is confirmed in a dialog, then checked through the
 * request, then signed in the biometric prompt. On CloseWithResult the guest name goes back to the
 * calling activity as its result. The contact picker and the biometric provider are created when
 * the fragment is built, not when its view is.
 */
package oneapp.app.ui.evreza.manage.share

import analytics.AnalyticsScreenData
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import app.location.LocationSource
import app.contacts.ContactData
import app.contacts.ContactsHelper
import app.tallevik.CountryNames
import oneapp.app.ui.evreza.manage.share.ShareViewContract.ShareEvent
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.app.LayoutIds
import oneapp.app.databinding.ScreenEvreZaShareBinding
import oneapp.app.ui.evreza.manage.base.AEvreZaManagerBaseFragment
import oneapp.domain.internal.biometric.BiometricManager
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.getStringProvider
import oneapp.utils.providers.BiometricServiceProvider
import oneapp.utilsnative.extensions.orEmpty
import org.forgerock.android.auth.ui.extension.getPhonePrefixWithCountryName
import org.koin.android.ext.android.getKoin
import app.permissions.BasePermissionRequirement
import app.screen.FlowRoute
import strings.StringIds
import app.util4.AnalyticsTracker
import app.viewmodel2.ViewModelConfig
import java.security.Signature

class EvreZaShareFragment :
    AEvreZaManagerBaseFragment<ScreenEvreZaShareBinding>(ViewModelConfig(EvreZaShareVM::class)) {

    private val args by navArgs<EvreZaShareFragmentArgs>()

    /**
     * Resolved from Koin when the fragment is constructed, before any lifecycle callback runs.
     */
    private val biometricManager: BiometricManager = getKoin().get()
    /**
     * Requires strong authenticators and is bound to the fragment lifecycle. Both the pre-share
     * request and the biometric prompt are built from this one object.
     */
    private val locationSource: LocationSource = BiometricServiceProvider(
        BiometricManager.Authenticators.STRONG,
        biometricManager,
        lifecycle
    )

    /**
     * Registered as a property so that registration happens before the fragment starts, which the
     * Activity Result API requires. The picker's answer is handled in onContactPicked.
     */
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onContactPicked(result)
    }

    override fun getCurrentScreen(): AnalyticsScreenData =
        AnalyticsScreenData(
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.ManageRoute.ShareKey)
            )
        )

    override fun getLayoutResId(): Int = LayoutIds.screen_raltato_share

    override fun getVehicleVin(): String = args.args.vehicleVin.orEmpty()

    override fun onBindingReady(dataBinding: ScreenEvreZaShareBinding) {
        super.onBindingReady(dataBinding)
        // Throws NoSuchElementException if no EvreZaShareVM is in the configured view models.
        val viewModel = viewModels.first { it is EvreZaShareVM } as EvreZaShareVM
        // The VIN comes from the navigation args, so the view model is set up before the layout
        // binds to it.
        viewModel.initialize(getVehicleVin().orEmpty())
        dataBinding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and starts
        // again for a recreated view.
        observeEvents()
    }

    private fun observeEvents() {
        (viewModels.first { it is EvreZaShareVM } as EvreZaShareVM).actionEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                ShareEvent.Share -> showShareConfirmDialog()
                is ShareEvent.ShareError -> showError(event.errorMsgResID)
                ShareEvent.AddContact -> requestContactsPermission()
                ShareEvent.ShowPopupMenu -> showCountryPicker()
                is ShareEvent.CloseWithResult -> {
                    // The caller reads the new guest's name from the "guestName" extra of this
                    // RESULT_OK intent.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("guestName", event.guestName))
                    activity?.finish()
                }
                is ShareEvent.Authenticate -> showBiometricPrompt(event.signature)
            }
        }
    }

    /**
     * Shows the prompt with the signature the view model supplied. On success, the signature
     * returned by the prompt goes back to authenticateShare.
     */
    private fun showBiometricPrompt(entrySignature: Signature?) {
        locationSource.getProvider()
            .setTitle(DialogTextModel(StringIds.biometric_authenticate_title))
            .setDescription(DialogTextModel(StringIds.biometric_authenticate_description))
            .setCancelButton(DialogTextModel(StringIds.general_cancel))
            .setSignature(entrySignature)
            .setOnSuccess { signature ->
                (viewModels.first { it is EvreZaShareVM } as EvreZaShareVM).authenticateShare(signature)
            }
            .setOnError { failure ->
                if (failure.isUserDismissed()) {
                    // A dismissal by the user is only tracked, and no error dialog is shown.
                    AnalyticsTracker.trackUserDismiss()
                } else {
                    // Any other failure shows its own message, formatted into the placeholder
                    // string.
                    showDefaultErrorDialog(
                        DialogTextModel(StringIds.error_error),
                        DialogTextModel(
                            StringIds.general_args_placeholder,
                            DialogTextModel.FormatArg.StringArg(failure.errorMsg)
                        )
                    )
                }
            }
            .build()
    }

    /**
     * Runs from the confirm dialog's positive button, and shareEvreZa is called only after
     * this request succeeds.
     */
    private fun authenticate() {
        locationSource.getRequest()
            .onEnabled {
                (viewModels.first { it is EvreZaShareVM } as EvreZaShareVM).shareEvreZa()
            }
            .onDisabled {
                // If the request reports disabled, the share never starts. Passing no close
                // callback leaves the screen open.
                showUnexpectedErrorDialog(closeCallback = null)
            }
            .dispatch()
    }

    private fun requestContactsPermission() {
        // The picker is launched only once the contacts permission is granted.
        getPermissionsWizard().requestAppPermission(BasePermissionRequirement.ContactsPermission)
            .onGranted {
                // The pick is limited to phone-type contact data, so the returned URI points at a
                // phone entry.
                val intent = Intent(Intent.ACTION_PICK).apply {
                    setDataAndType(
                        ContactsContract.Contacts.CONTENT_URI,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                    )
                }
                contactPickerLauncher.launch(intent)
            }
            .onRationale { permissionResult ->
                if (permissionResult) {
                    // The force-allow dialog appears only when the rationale callback reports
                    // true.
                    showForceAllowPermissionDialog(BasePermissionRequirement.ContactsPermission)
                }
            }
            .launch()
    }

    // Fills the guest's name and phone number from the picked contact.
    private fun onContactPicked(result: ActivityResult) {
        // A cancelled or failed pick leaves the view model untouched.
        if (result.resultCode != Activity.RESULT_OK) return

        val contactUri = result.data?.data
        // The ID and phone number are read from the picked URI. The name is then looked up through
        // that ID.
        val contactId = ContactsHelper.queryContactId(requireContext(), contactUri)
        val phoneNumber = ContactsHelper.queryContactPhone(requireContext(), contactUri)
        val (firstName, lastName) = ContactsHelper.queryContactName(requireContext(), contactId)

        (viewModels.first { it is EvreZaShareVM } as EvreZaShareVM).populateFromContact(
            ContactData(
                firstName = firstName,
                lastName = lastName,
                phoneNumber = phoneNumber
            )
        )
    }

    private fun showCountryPicker() {
        // Returns early when the fragment is detached, because the popup needs a context.
        val context = context ?: return
        val popup = PopupMenu(
            context,
            dataBinding.inputField
        )

        // Each menu entry is a dial prefix joined with a country name.
        CountryNames.getPhonePrefixWithCountryName(getStringProvider(context))
            .forEach { popup.menu.add(it) }

        // The dial code is parsed back out of the tapped entry's title text. Returning true marks
        // the click as handled.
        popup.setOnMenuItemClickListener { item: MenuItem ->
            (viewModels.first { it is EvreZaShareVM } as EvreZaShareVM)
                .onPhoneNumberEntered(
                    CountryNames.extractDialCode(item.title.toString())
                )
            true
        }

        popup.show()
    }

    private fun showShareConfirmDialog() {
        // Only the positive button goes on to authenticate(). Cancel just closes the dialog.
        customDialogWrapper(
            title = DialogTextModel(StringIds.raltato_share_pop_up_message_title),
            message = DialogTextModel(StringIds.raltato_share_pop_up_message_text),
            positiveLabel = DialogTextModel(StringIds.raltato_share_pop_up_message_share_key_button),
            positiveButtonClickCallback = { authenticate() },
            negativeLabel = DialogTextModel(StringIds.general_cancel)
        )
    }

    /**
     * The message is a string resource ID carried by the ShareError event.
     */
    private fun showError(errorMsgResId: Int) {
        showDefaultErrorDialog(
            DialogTextModel(StringIds.error_error),
            DialogTextModel(errorMsgResId)
        )
    }
}
