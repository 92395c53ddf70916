/*
 * Drives the screen where a device's nickname is entered. Typed text goes through nicknameChanged,
 * which checks its length and sets the error and validity fields. start must run first: it fills
 * nicknameInput with the serial number, stores the country code and starts watching the home
 * charging feature, whose UK regulations flag is cached. onContinueClick logs an analytics click,
 * submits a Privorio built from the serial number and nickname, and on success posts a Continue
 * event.
 */
package oneapp.app.ui.privorio.add.details

import analytics.AnalyticsEventData
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import java.util.Locale
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isTrue
import app.resources3.StringResourceIds
import app.screen.ScreenId
import app.strings.StringResolver
import app.valneto.CommandSentState
import app.valneto.PrivorioSelectionUseCase

class EnterPrivoRioDetailsVM(
    private val appFeatureUC: AppFeatureStreamUseCase,
    private val updatePrivorioNickname: PrivorioSelectionUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
) : UIViewModel(), EnterPrivoRioDetailsContract {

    /**
     * Cached from the feature stream and false until the first update arrives, so a click before
     * then reports no regulations.
     */
    private var ukRegulations: Boolean = false
    /**
     * Set by start and read by onContinueClick, so calling onContinueClick before start throws.
     */
    lateinit var countryCode: String

    /**
     * Only nicknameChanged writes this, and the text in nicknameInput is never copied here, so it
     * stays empty until that callback runs.
     */
    private var nickname: String = String.empty

    /**
     * Navigation event, set only after a submit whose state has no error.
     */
    val event = SingleLiveEvent<EnterPrivoRioDetailsContract.Event>()
    override val nicknameError = ObservableFieldKt<String>()
    override val nicknameValid = ObservableBoolean(false)
    override val nicknameInput: ObservableField<String> = ObservableFieldKt<String>()
    /**
     * The length check is inclusive at both ends: 4 and 17 characters pass, while 3 and 18 fail
     * and set the localized error message.
     */
    override val nicknameChanged: (String) -> Unit = {
        nickname = it
        val validLength = it.length in nicknameLengthRange
        if (validLength) {
            nicknameError.set(null)
            nicknameValid.set(true)
        } else {
            nicknameError.set(
                stringProvider.getLabel(StringResourceIds.calmelio_privorio_nickname_validation_message)
            )
            nicknameValid.set(false)
        }
    }

    fun start(serialNumber: String, countryCode: String) {
        // The field is seeded with the serial number, and onContinueClick later reads it back as
        // the serial to submit.
        nicknameInput.set(serialNumber)
        this.countryCode = countryCode
        loadCalmeLioFeature()
    }

    override fun onContinueClick() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.ClickCTA,
            analyticsScreen = AnalyticsScreen.VehicleScreen(
                VehicleAnalyticsFlow.FlowRoute.Privorio(
                    screen = ScreenId.Details
                )
            ),
            assetType = VehicleAnalyticsFlow.AssetType.PrivorioDetails.type,
            actionType = ActionType.Save.id
        )
        // Falls back to an empty string when the field holds null.
        val serialNumber = nicknameInput.get() ?: String.empty

        launchSubscribeState(
            function = { updateNicknameAndGoToNextStep(serialNumber) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = object : ServiceErrorHandler<CommandSentState>(serviceCallback) {
                // Any reported error from the selection call shows a generic error toast.
                override fun onError(errors: List<Resource.Error<*>>, state: CommandSentState?) {
                    defaultToastEvent.value = OAToast(
                        OAToast.Type.ERROR, DialogTextModel(
                            StringResourceIds.error_error_occurred
                        )
                    )
                }
            },
            onStateLoading = { isLoading, _ -> loadingScreenEvent.value = isLoading },
            onStateUpdate = { state ->
                if (!state.hasError()) {
                    // showChargingRegulations needs both the cached feature flag and a country
                    // code equal to Locale.UK.country, which is "GB": with the flag on, "GB" gives
                    // true and "UK" gives false.
                    event.value =
                        EnterPrivoRioDetailsContract.Event.Continue(serialNumber, ukRegulations && countryCode == Locale.UK.country)
                }
            }
        )
    }

    /**
     * Only serial number and nickname come from this screen. Every other Privorio field is a fixed
     * false, zero, empty or null value.
     */
    private fun updateNicknameAndGoToNextStep(serialNumber: String) = updatePrivorioNickname.selectPrivorio(
        Privorio(
            serialNumber,
            nickname,
            false,
            0,
            0,
            emptyList(),
            null,
            null,
            false,
            false,
            false,
            false,
            false,
            false,
            String.empty,
            false
        )
    )

    /**
     * Each state update from the feature stream recomputes ukRegulations; if HOME_CHARGING is
     * missing or is not the CalmeLio Enabled variant, the safe cast yields null before isTrue is
     * applied.
     */
    private fun loadCalmeLioFeature() {
        launchSubscribeState(
            function = { appFeatureUC.observeFeatures(FeatureKey.HOME_CHARGING) },
            config = SubscribeStateConfig(contextProvider),
            errorHandler = ErrorHandler(),
            onStateUpdate = {
                val feature = it.appFeatures.find { feature -> feature.key == FeatureKey.HOME_CHARGING }
                ukRegulations = (feature as? AppFeature.CalmeLio.Enabled)?.ukRegulations.isTrue()
            }
        )
    }

    /**
     * Passes no callback and only logs the errors, so a failed feature load leaves ukRegulations
     * at its last value.
     */
    private class ErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
        override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
            errors.logErrors(ErrorHandler::class.java)
        }
    }

    companion object {

        private val nicknameLengthRange = IntRange(4, 17)

    }
}
