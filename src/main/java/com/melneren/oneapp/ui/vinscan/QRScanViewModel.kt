/*
 * Reads a scanned QR string and either extracts a user code for QRScanHelper or turns the scan
 * into a one-shot screen command. initialize starts two subscriptions. The first sets the three
 * ObservableBoolean flags from the add-vehicle feature. The second runs VprsSyncHelper.sync on
 * vehicle-rule emissions. handleScanResult picks its parsing branch from those flags, so a scan
 * handled before the feature stream delivers sees every flag false and ends in Refresh or Help.
 * Results leave through two channels: resultType carries QRScanHelper outcomes, and commands
 * carries Command values the screen consumes once.
 */
package com.melneren.oneapp.ui.vinscan

import android.content.Context
import android.net.UrlQuerySanitizer
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.appfeatures.AppFeatureStreamUseCase
import app.context.CoroutineDispatchers
import app.vehicle.VehicleRuleStreamUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.component.QRScanHelper
import com.melneren.oneapp.component.VprsSyncHelper
import com.melneren.oneapp.ui.vinscan.VinScanCommands.Command
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty

class QRScanViewModel(
    private val qrScanHelper: QRScanHelper,
    private val vprsSyncHelper: VprsSyncHelper,
    private val getAllVehiclesUC: VehicleRuleStreamUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase
) : UIViewModel(), VinScanCommands {
    /**
     * Written with postValue because results arrive through the processUserCode callback;
     * postValue may be called from any thread, and observers receive the value on the main thread.
     */
    private val resultTypeLiveData = MutableLiveData<QRScanHelper.ResultType>()
    val resultType: LiveData<QRScanHelper.ResultType>
        get() = resultTypeLiveData

    override val progressVisible = ObservableBoolean(false)

    /**
     * All three flags start false and change only in checkWave2Features; they decide which
     * branches handleScanResult and handleUserCode take.
     */
    val userCodeEnabled = ObservableBoolean(false)
    val smsRegistrationEnabled = ObservableBoolean(false)
    val urlQueryEnabled = ObservableBoolean(false)

    val commands = SingleLiveEvent<Command>()

    /**
     * Called once from the screen's onCreate: starts the add-vehicle feature flags scans depend on
     * and the pending-registration sync.
     */
    fun initialize() {
        checkWave2Features()
        syncVprs()
    }

    fun checkWave2Features() {
        launchSubscribeState(
            { observeAppFeaturesUC.observeFeatures(FeatureKey.ADD_VEHICLE) },
            SubscribeStateConfig(contextProvider), logOnlyErrorHandler(),
            {
                // The feature entry is matched by its direct superclass
                val app = it.appFeatures.find { feature -> feature.javaClass.superclass == AppFeature.AddVehicle::class.java } as? AppFeature.AddVehicle
                // Flags are updated only while ADD_VEHICLE is enabled. When it is off, or no
                // AddVehicle entry matches, the flags keep their previous values, and a null field
                // likewise leaves its flag unchanged.
                if (it.appFeatures.isFeatureEnabled(FeatureKey.ADD_VEHICLE)) {
                    app?.addVehicleTas600?.let { alertDays -> userCodeEnabled.set(alertDays) }
                    app?.addVehicle21MM?.let { osbLocalServiceUrl -> urlQueryEnabled.set(osbLocalServiceUrl) }
                    app?.addVehicle24MM?.let { isTrunkUnlockEnabled -> smsRegistrationEnabled.set(isTrunkUnlockEnabled) }
                }
            },
            { isLoading, _ -> loadingScreenEvent.value = isLoading }
        )
    }

    fun handleScanResult(context: Context, resultCode: String){
        var userCode= String.empty
        when {
            // Branch order matters: the URL wrapper is tried first. Example: for
            // "a?url=b?user_code=X1", last() of the split gives "b?user_code=X1" and the sanitizer
            // yields X1. If urlQueryEnabled is off, the same string can still reach the next
            // branch and be parsed whole.
            resultCode.contains("?url=") && urlQueryEnabled.get() -> {
                val qscUrl = UrlQuerySanitizer(resultCode.split("?url=").last())
                userCode = when{
                    // $user_code is checked before user_code because any string containing the
                    // former also contains the latter. A missing parameter yields an empty code,
                    // which is still passed on to handleUserCode.
                    resultCode.contains("\$user_code") -> qscUrl.parameterList.find { it.mParameter.equals("\$user_code")}?.mValue ?: String.empty
                    resultCode.contains("user_code") -> qscUrl.parameterList.find { it.mParameter.equals("user_code")}?.mValue ?: String.empty
                    else -> String.empty
                }
                handleUserCode(context, userCode)
            }
            // Here the whole scanned string goes to the sanitizer without any prefix stripping.
            userCodeEnabled.get() && resultCode.contains("user_code") -> {
                val qscUrl = UrlQuerySanitizer(resultCode)
                userCode = qscUrl.parameterList.find { it.mParameter.equals("user_code")}?.mValue ?: String.empty
                handleUserCode(context, userCode)
            }
            // Strings that match neither a code branch nor ToU/MM21 fall through to Help.
            resultCode.contains("ToU/MM21") -> refresh()
            else -> showHelp()
        }
    }

    fun handleUserCode(context: Context, userCode: String){
        when{
            // The first branch wins whenever either scan flag is on, so the sms_registration check
            // is reached only when both are off. With no condition true, the scan is submitted
            // without calling the helper.
            userCodeEnabled.get() || urlQueryEnabled.get() -> qrScanHelper.processUserCode(
                context,
                userCode
            ){ resultType -> resultTypeLiveData.postValue(resultType) }

            smsRegistrationEnabled.get() && userCode.contains("sms_registration")-> qrScanHelper.processUserCode(
                context,
                userCode
            ) { resultType -> resultTypeLiveData.postValue(resultType)}

            else -> submit()
        }
    }

    /**
     * Called by the screen when it is not opened for remote activation (its remote_auth argument, which the screen
     * keeps itself). This view model holds no remote-activation state, so a plain scan has nothing to clear.
     */
    fun resetRemoteAuth() {
    }

    override fun close() {
        commands.value = Command.Retry
    }

    fun submit() {
        commands.value = Command.Submit
    }

    override fun onConfirm() {
        progressVisible.set(false)
        commands.value = Command.Cancel
    }

    override fun onHelp() {
        progressVisible.set(true)
        commands.value = Command.Confirm
    }

    override fun onRetry() {
        commands.value = Command.Next
    }

    fun showHelp() {
        commands.value = Command.Help
    }

    private fun refresh() {
        commands.value = Command.Refresh
    }

    /**
     * Calls sync once for each emission of the general vehicle-rule stream, not only the first;
     * the loading callback is omitted, so this work does not drive loadingScreenEvent.
     */
    fun syncVprs() {
        launchSubscribeState(
            { getAllVehiclesUC.observeVehicleRules(true, VehicleAggregatorRule.General) },
            SubscribeStateConfig(contextProvider), logOnlyErrorHandler(), {
                vprsSyncHelper.sync()
            }
        )
    }

    companion object
}
