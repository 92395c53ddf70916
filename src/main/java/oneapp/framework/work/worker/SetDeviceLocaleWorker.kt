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
) : BaseWorker<Boolean>(context, workerParameters, contextProvider) {

    /**
     * The channel and locale become null when their source has no data, and deviceType and
     * loginMoment are always fixed strings.
     */
    override suspend fun loadSource() =
        SetDeviceLocaleModel(
            applicationId = appInfoSource.displayName.data,
            brandId = deviceInfo.shortName,
            channel = appInfoSource.brand.data?.apiCode,
            deviceType = "Android",
            deviceName = deviceInfo.displayName,
            loginMoment = "manualLogin",
            oneAppCountry = applicationManager.country,
            userAgent = userInfoSource.guid.data,
            deviceToken = userInfoSource.deviceToken.data,
            locale = appLocalizationInfoSource.nextTrip.data?.toUpperCaseLocaleTag()
        ).let { accountInfoRemoteSource.saveDeviceLocale(it) }

    /**
     * The worker's output is always empty, whatever the submit returned.
     */
    override suspend fun processResult(result: Boolean): Data = Data.EMPTY

    companion object
}
