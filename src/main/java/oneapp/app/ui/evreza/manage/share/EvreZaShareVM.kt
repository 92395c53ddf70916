/*
 * A view model that gathers a guest's first name, last name and phone number, enables sharing only
 * when they are valid, and runs key registration for that guest. initialize loads the owner's and
 * guests' numbers for the vehicle with "+" removed, and onShareClick checks against them before
 * emitting Share. shareEvreZa then registers the guest. A signed result emits Authenticate, and
 * the screen's Signature comes back through authenticateShare into onRegistrationResult, while an
 * unsigned result closes with the guest's name. Screen events go out through actionEvent, and
 * loading state goes through loadingScreenEvent.
 */
package oneapp.app.ui.evreza.manage.share

import androidx.databinding.ObservableBoolean
import app.contacts.ContactData
import app.context.CoroutineDispatchers
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyIdentity
import app.evreza.usecase.KeyRegistrationUseCase
import app.evreza.usecase.SignatureKeyState
import app.evreza.usecase.VehicleKeyFetchUseCase
import app.evreza.usecase.VehicleStatusUseCase
import app.errorlog.logErrors
import app.errorlog.logErrorsToFile
import app.phone2.PhoneNumberParser
import app.resources3.StringResourceIds
import app.screen.FlowRoute
import app.strings.StringResolver
import analytics.AnalyticsEventData
import job.SingleJobTracker
import java.security.Signature
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.app.ui.evreza.manage.base.AEvreZaManageBaseVM
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.addTo
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.plus

/**
 * To share the key with another user
 */
class EvreZaShareVM(
    private val contextProvider: CoroutineDispatchers,
    private val evreZaShareUC: KeyRegistrationUseCase,
    private val dkFileLogger: EvreZaFileLogger,
    private val stringProvider: StringResolver,
    private val phoneNumberHelper: PhoneNumberParser,
    private val getNotAllowedNumbersForSharingUC: VehicleStatusUseCase,
    canUseEvreZaUC: VehicleKeyFetchUseCase
) :
    AEvreZaManageBaseVM(canUseEvreZaUC, contextProvider), ShareViewContract {

    /**
     * Only the registration job from shareEvreZa is added here through addTo; the guest-number
     * load is not.
     */
    private val jobs = SingleJobTracker()

    /**
     * Assigned only by loadGuestPhoneNumbers, without "+" and empty on error; onShareClick reads
     * it, so it must be assigned before the first tap or the lateinit access throws.
     */
    lateinit var ownerPhoneNumber: String
    /**
     * Stored without "+", and set to an empty list when loading fails, so the pending-key check
     * then never matches.
     */
    lateinit var guestPhoneNumbers: List<String>

    override val countryCodeField: ObservableFieldKt<String> = ObservableFieldKt()
    override val firstNameField: ObservableFieldKt<String> = ObservableFieldKt()
    override val lastNameField: ObservableFieldKt<String> = ObservableFieldKt()
    override val phoneNumberField: ObservableFieldKt<String> = ObservableFieldKt()
    override val errorMessageField = ObservableFieldKt<Int>()

    /**
     * Changed only through dialCodeListener; it is appended to the phone field text for
     * registration and for the owner comparison, and used as a suffix to match guest numbers.
     */
    var dialCode: String = String.empty()
        private set

    /**
     * Set only by firstNameListener; feeds both the submit rule and the name in CloseWithResult.
     */
    var guestFirstName: String = String.empty()
        private set

    var guestLastName: String = String.empty()
        private set

    /**
     * Recomputed by updateShareEnabled after every name, code or number change.
     */
    override val submitEnabled: ObservableBoolean = ObservableBoolean()

    /**
     * Each change stores the value and re-evaluates the submit rule straight away.
     */
    override val firstNameListener: (String) -> Unit = { value ->
        this.guestFirstName = value
        updateShareEnabled()
    }

    override val lastNameListener: (String) -> Unit = { value ->
        this.guestLastName = value
        updateShareEnabled()
    }

    /**
     * Revalidates with the new value and the current phone field text, which also refreshes
     * submitEnabled.
     */
    override val dialCodeListener: (String) -> Unit = { value ->
        this.dialCode = value
        validatePhoneNumber(this.dialCode, phoneNumberField.get().toString())
    }

    // event related operations

    val actionEvent = SingleLiveEvent<ShareViewContract.ShareEvent>()

    /**
     * Seeds the phone field from the helper, then starts the asynchronous load that onShareClick
     * depends on.
     */
    fun initialize(vehicleVin: String) {
        phoneNumberField.set(phoneNumberHelper.getVersion())
        loadGuestPhoneNumbers(vehicleVin)
    }

    override fun onMoreOptionsClick() {
        actionEvent.postValue(ShareViewContract.ShareEvent.ShowPopupMenu)
    }

    /**
     * Fills the bound fields from the picked contact; the phone number goes through the helper
     * before it is stored.
     */
    fun populateFromContact(data: ContactData) {
        firstNameField.set(data.firstName)
        lastNameField.set(data.lastName)
        applyPhoneNumber(data.phoneNumber)
    }

    /**
     * The field gets the String.plus() prefix followed by the normalized number, while
     * countryCodeField takes formatNumber's result; no validation runs here.
     */
    private fun applyPhoneNumber(phoneNumber: String) {
        val rawNumber = phoneNumberHelper.normalizeNumber(phoneNumber)
        val countryCode = phoneNumberHelper.formatNumber(phoneNumber)
        phoneNumberField.set(String.plus() + rawNumber)
        countryCodeField.set(countryCode)
    }

    /**
     * Stores the typed text, then validates it against the current dialCode.
     */
    fun onPhoneNumberEntered(code: String) {
        phoneNumberField.set(code)
        validatePhoneNumber(dialCode, code)
    }

    override fun onChooseContactsClick() {
        logChooseContactsClick()
        actionEvent.postValue(ShareViewContract.ShareEvent.AddContact)
    }

    /**
     * Checks run in a fixed order, pending key first and owner second, and only a number that
     * passes both emits Share; for example, guests ["491701234"] with dialCode "1234" give the
     * pending-key error.
     */
    override fun onShareClick() {
        logShareClick()
        if (hasPendingKeyForGuest()) {
            actionEvent.postValue(
                ShareViewContract.ShareEvent.ShareError(StringResourceIds.evreza_share_error_active_pending_key)
            )
        } else if (isOwnerNumber()) {
            actionEvent.postValue(
                ShareViewContract.ShareEvent.ShareError(StringResourceIds.evreza_share_error_owner_key)
            )
        } else {
            actionEvent.postValue(ShareViewContract.ShareEvent.Share)
        }
    }

    /**
     * A missing signature still reaches the use case, wrapped as a Failure with a
     * NullPointerException, so the registration flow always gets a result.
     */
    fun authenticateShare(signature: Signature?) {
        val result = if (signature != null) {
            DKSignatureResult.KeyUpdateSuccess(signature)
        } else {
            DKSignatureResult.Failure(
                NullPointerException("signature is null")
            )
        }
        evreZaShareUC.onRegistrationResult(result)
    }

    /**
     * Registers with the stored names and the phone field text followed by dialCode; errors are
     * written to the file log and shown in a dialog, and each emitted state goes to
     * handleShareResult.
     */
    fun shareEvreZa() {
        launchSubscribeState(
            function = { evreZaShareUC.register(guestFirstName, guestLastName, phoneNumberField.get() + dialCode) }, config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<SignatureKeyState>(serviceCallback) {
                override fun onError(errors: List<Resource.Error<*>>, result: SignatureKeyState?) {
                    logErrorsToFile(errors, javaClass, dkFileLogger, true)
                    showErrorDialog(stringProvider, errors, null)
                }
            },
            onStateUpdate = { handleShareResult(it) },
            onStateLoading = { loading, _ ->
                loadingScreenEvent.value = loading
            }
        ).addTo(jobs)
    }

    /**
     * An error id of 0 means valid, and updateShareEnabled treats only 0 as passing.
     */
    private fun validatePhoneNumber(phoneNumber: String, countryCode: String) {
        val errorResId = if (phoneNumberHelper.isValidNumber(phoneNumber, countryCode)) {
            0
        } else {
            StringResourceIds.register_errorMobileNumber_label
        }
        errorMessageField.set(errorResId)
        updateShareEnabled()
    }

    /**
     * Submission needs both names, the phone field and dialCode to be non-blank and no validation
     * error; if any one fails, the button stays disabled.
     */
    fun updateShareEnabled() {
        submitEnabled.set(
            guestFirstName.isNotBlank()
                    && guestLastName.isNotBlank()
                    && phoneNumberField.get().isNotBlank()
                    && dialCode.isNotBlank()
                    && errorMessageField.get() == 0
        )
    }

    /**
     * Matches case-insensitively on the suffix of each stored guest number, so any guest number
     * that ends with dialCode counts as a pending key.
     */
    private fun hasPendingKeyForGuest(): Boolean {
        return guestPhoneNumbers.firstOrNull { it.endsWith(dialCode, true) }.isNotBlank()
    }

    /**
     * For example, field "+4917" with dialCode "0123" becomes "49170123", which matches an owner
     * stored as "49170123".
     */
    private fun isOwnerNumber(): Boolean {
        // Strips "+" from the field, appends dialCode, then compares case-insensitively with
        // ownerPhoneNumber, which is stored without "+".
        return ownerPhoneNumber equalsIgnoreCase (phoneNumberField.get()?.replace("+", "") + dialCode)
    }

    // analytics related operations

    private fun logShareClick() {
        // Logged before any share checks run, so every tap is recorded whatever its outcome.
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.ManageRoute.ShareKey)),
                assetType = VehicleAnalyticsFlow.AssetType.EvreZaSharing.type,
                actionType = VehicleAnalyticsFlow.ButtonText.ShareEvreZa.text
            )
        )
    }

    /**
     * Same event, screen and asset as the share tap; only actionType tells the two apart.
     */
    private fun logChooseContactsClick() {
        logEvent(
            AnalyticsEventData(
                analyticsEvent = AnalyticsEvent.ClickCTA,
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.EvreZa(FlowRoute.ManageRoute.ShareKey)),
                assetType = VehicleAnalyticsFlow.AssetType.EvreZaSharing.type,
                actionType = VehicleAnalyticsFlow.ButtonText.ChooseFromContacts.text
            )
        )
    }

    // service operations

	fun loadGuestPhoneNumbers(vehicleVin: String) {
		// On failure the owner number and guest list fall back to empty, so onShareClick still
		// works without the lateinit access failing; on success each number loses its "+" to match
		// the comparisons in hasPendingKeyForGuest and isOwnerNumber.
		launchSubscribeState(
            function = { getNotAllowedNumbersForSharingUC.loadStatus(vehicleVin) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<KeyIdentity>(null) {
                override fun onError(errors: List<Resource.Error<*>>, keyIdentity: KeyIdentity?) {
                    logErrors(errors, javaClass)
                    ownerPhoneNumber = String.empty()
                    guestPhoneNumbers = emptyList()
                }
            },
            onStateUpdate = {
                ownerPhoneNumber = it.keyId.orEmpty().replace("+", "")
                guestPhoneNumbers = it.keyNames.map { it.replace("+", "") }
            },
            onStateLoading = { loading, _ ->
                loadingScreenEvent.value = loading
            }
        )

    }

    /**
     * Requests authentication when the result is signed, otherwise closes with the guest's full name.
     * @param result the state returned by the share request
     */
    private fun handleShareResult(result: SignatureKeyState) {
        // Authenticate is set directly through value, while CloseWithResult is posted; the name is
        // trimmed, so "Ada" with an empty last name gives "Ada".
        when (result.isSigned) {
            true -> {
                actionEvent.value = ShareViewContract.ShareEvent.Authenticate(result.signature)
            }
            false -> {
                actionEvent.postValue(
                    ShareViewContract.ShareEvent.CloseWithResult("$guestFirstName $guestLastName".trim())
                )
            }
        }
    }

}
