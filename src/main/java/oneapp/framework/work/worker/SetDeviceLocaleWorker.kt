/*
 * Builds a SetDeviceLocaleModel from app, device, user, country and localization sources and sends
 * it through saveDeviceLocale as a background job. The worker reads no input Data, and whatever
 * saveDeviceLocale returns is not turned into output, since processResult always yields empty
 * Data.
 */
package oneapp.framework.work.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.context.CoroutineDispatchers
import app.info.AppInfoSource
import app.info.NameSource
import app.models.SetDeviceLocaleModel
import oneapp.framework.work.BaseWorker
import app.sources.BrandSource
import app.sources.UserSource
import app.sources.ValueSource
import usersource.UserSettingsSource

/**
 * The nullable Boolean type argument lets processResult take a null result.
 */
internal class SetDeviceLocaleWorker(
    context: Context,
    workerParameters: WorkerParameters,
    contextProvider: CoroutineDispatchers,
    private val accountInfoRemoteSource: UserSettingsSource,
    private val appInfoSource: BrandSource,
    private val deviceInfo: NameSource,
    private val userInfoSource: UserSource,
    private val appLocalizationInfoSource: ValueSource,
    private val applicationManager: AppInfoSource
) : BaseWorker<Boolean?>(context, workerParameters, contextProvider) {

    /**
     * The brand and device language become null when their source has no data, and deviceType and
     * renewalReason are always fixed strings.
     */
    override suspend fun loadSource() =
        SetDeviceLocaleModel(
            appVersion = appInfoSource.displayName.data,
            deviceVersion = deviceInfo.getShortName(),
            brand = appInfoSource.brand.data?.apiCode,
            deviceType = "Android",
            deviceModel = deviceInfo.getDisplayName(),
            renewalReason = "manualLogin",
            label = applicationManager.getCountry(),
            guid = userInfoSource.guid.data,
            deviceId = userInfoSource.deviceToken.data,
            deviceLanguage = appLocalizationInfoSource.nextTrip.data?.toUpperCaseLocaleTag()
        ).let { accountInfoRemoteSource.saveDeviceLocale(it) }

    /**
     * A true, false or null result all give the same empty output.
     */
    override suspend fun processResult(result: Boolean?): Data = Data.EMPTY

    companion object
}
