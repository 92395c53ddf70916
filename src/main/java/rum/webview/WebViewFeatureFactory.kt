/*
 * Supplies the storage and upload pieces of the web view RUM feature: createStorage returns a
 * WebViewPersistenceStrategy tied to the RumFeature last view event file, and createUploader
 * returns a RumOkHttpUploaderV2 built from the configuration plus SdkCore's call factory, context,
 * environment name and SDK version.
 */
package rum.webview

import android.content.Context
import app.batch.BatchFactory
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.utils.RuntimeUtilsKt
import com.datadog.android.rum.internal.net.RumOkHttpUploaderV2
import feature.RumFeature
import mapper.EventMapper
import sdk.BaseFeature
import sdk.SdkCore

object WebViewFeatureFactory : BaseFeature<Any, Configuration.c_2.c_3>() {
    override fun createStorage(
        context: Context,
        configuration: Configuration.c_2.c_3
    ): BatchFactory<Any> {
        // These values are read from SdkCore when storage is created, not when the object is
        // initialized.
        val consentProvider = SdkCore.trackingConsentProvider
        val executorService = SdkCore.executorService
        val internalLogger = RuntimeUtilsKt.e()
        SdkCore.localDataEncryption
        return WebViewPersistenceStrategy(
            consentProvider,
            context,
            executorService,
            internalLogger,
            SdkCore.localDataEncryption,
            RumFeature.lastViewEventFile(context)
        )
    }
    
    override fun createUploader(configuration: Configuration.c_2.c_3): com.datadog.android.core.internal.net.a_2 {
        return RumOkHttpUploaderV2(
            configuration.e(),
            SdkCore.callFactory,
            SdkCore.context,
            SdkCore.envName,
            SdkCore.sdkVersion,
            EventMapper.instance
        )
    }
}
