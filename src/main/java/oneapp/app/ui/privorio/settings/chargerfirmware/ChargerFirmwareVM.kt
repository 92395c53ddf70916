/*
 * Holds the state that the firmware layout binds to, and turns user actions into events and an
 * update request. loadDetails stores the serial number and details in lateinit fields and fills
 * the observable fields. checkForUpdates and startUpdate read those fields, so they throw if
 * called before loadDetails. startUpdate sends the request through the use case and maps the
 * outcome: errors become a toast, any state update emits a back event, and the loading state goes
 * to the inherited loading event.
 */
package oneapp.app.ui.privorio.settings.chargerfirmware

import androidx.databinding.ObservableBoolean
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.progress.TextLinkBuilder
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.valneto.FirmwareUpdateState
import app.valneto.FirmwareUpdateUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import textlink.TextLink

class ChargerFirmwareVM(
    private val useCase: FirmwareUpdateUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver,
    ) : UIViewModel(), IChargerFirmwareVM {
    private lateinit var serialNumber: String
    private lateinit var firmwareDetails: Privorio.FirmwareDetails

    /**
     * Carries one-off actions to the fragment, which maps each one to opening a link, finishing
     * the activity or showing the pairing screen.
     */
    val navigationEvent = SingleLiveEvent<IChargerFirmwareVM.ChargerFirmwareEvent>()

    override val latestVersion: ObservableFieldKt<String> = ObservableFieldKt(String.empty)
    override val currentVersion: ObservableFieldKt<String> = ObservableFieldKt(String.empty)
    override val isUpdating: ObservableBoolean = ObservableBoolean(false)
    override val statusMessage: ObservableFieldKt<String> = ObservableFieldKt(String.empty)
    override val progressLabel: ObservableFieldKt<CharSequence> = ObservableFieldKt()

    fun loadDetails(
        serialNumber: String,
        firmwareDetails: Privorio.FirmwareDetails,
    ) {
        this.serialNumber = serialNumber
        this.firmwareDetails = firmwareDetails
        bindFirmwareDetails(firmwareDetails)
    }

    private fun bindFirmwareDetails(firmwareDetails: Privorio.FirmwareDetails) {
        latestVersion.set(firmwareDetails.installedVersion)
        // This is true exactly when there is upcoming firmware. When there is none, the block
        // below is skipped, so the status, current version and progress label keep their previous
        // values (their defaults on first load).
        isUpdating.set(firmwareDetails.upcomingFirmware != null)

        firmwareDetails.upcomingFirmware?.let {
            statusMessage.set(
                stringProvider.getFormattedString(
                    StringResourceIds.calmelio_install_version,
                    it.versionNumber,
                ),
            )
            currentVersion.set(stringProvider.getFormattedString(StringResourceIds.calmelio_firmware_version, it.versionNumber))
            val releaseNotesLabel = stringProvider.getLabel(StringResourceIds.calmelio_view_release_notes)
            // The link text equals the full label, so the whole label becomes a single link.
            progressLabel.set(
                TextLinkBuilder.buildLinkedText(
                    text = releaseNotesLabel,
                    resourceProvider = resourceProvider,
                    underlineTextColorResId = ColorResources.OA_blackFull,
                    links =
                        arrayOf(
                            TextLink(text = releaseNotesLabel),
                        ),
                    typefaceLink = 1,
                ),
            )
        }
    }

    private fun showErrorToast(errors: List<Resource.Error<*>>) {
        // The errors are logged before the toast is chosen, so they are recorded whichever toast
        // ends up being shown.
        errors.logErrors(ChargerFirmwareVM::class.java)

        // Map service errors to a status toast when possible; otherwise display a generic error toast
        val toast =
            PrivorioStatusError.fromErrors(errors)?.toToast(stringProvider, resourceProvider) {
                // This lambda is handed to toToast and emits the same support event that the
                // fragment turns into the pairing screen.
                navigationEvent.value = IChargerFirmwareVM.ChargerFirmwareEvent.ViewSupportClicked
            } ?: OAToast(
                type = OAToast.Type.ERROR,
                message =
                    DialogTextModel(
                        StringResourceIds.error_error_occurred,
                    ),
            )
        // The toast goes to the inherited toast event, not to navigationEvent.
        defaultToastEvent.value = toast
    }

    override fun checkForUpdates() {
        // Emits a release notes event carrying the upcoming firmware's uri; no update check is
        // performed here.
        navigationEvent.value = IChargerFirmwareVM.ChargerFirmwareEvent.ViewReleaseNotesClicked(
            firmwareDetails.upcomingFirmware?.uri.orEmpty(),
        )
    }

    override fun startUpdate() {
        // Every state update, whatever its content, emits ViewBackClicked, so the activity
        // finishes as soon as the use case reports a state. Loading flags are forwarded to the
        // inherited loadingScreenEvent.
        launchSubscribeState(
            function = {
                useCase.requestUpdate(
                    serialNumber,
                    firmwareDetails.upcomingFirmware?.versionNumber.orEmpty(),
                    firmwareDetails.upcomingFirmware?.campaignId.orEmpty(),
                )
            },
            config =
                SubscribeStateConfig(
                    contextProvider = contextProvider,
                ),
            errorHandler =
                object : ServiceErrorHandler<FirmwareUpdateState>(
                    external = serviceCallback,
                ) {
                    override fun onError(
                        errors: List<Resource.Error<*>>,
                        state: FirmwareUpdateState?,
                    ) {
                        // The base handler is built with serviceCallback as its external callback,
                        // and this override only adds the toast.
                        showErrorToast(errors)
                    }
                },
            onStateUpdate = {
                navigationEvent.value = IChargerFirmwareVM.ChargerFirmwareEvent.ViewBackClicked
            },
            onStateLoading = { state, _ ->
                loadingScreenEvent.value = state
            },
        )
    }
}
