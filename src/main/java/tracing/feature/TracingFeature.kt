/*
 * Plugs tracing into the shared feature base. onInitialize passes the tracing name to
 * initializeFeature, and createTracer builds a persistence strategy from SdkCore's consent
 * provider, executor, time, network, user info and service name plus configuration. createUploader
 * builds an uploader from configuration and SdkCore's client token, source type, SDK and package
 * versions.
 */
package tracing.feature

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.utils.RuntimeUtilsKt
import com.datadog.opentracing.a_2
import core.BaseFeature
import core.SdkCore
import mapper.EventMapper
import persistence.Repository
import tracing.storage.TracingPersistenceStrategy
import tracing.upload.TracingUploader

internal object TracingFeature : BaseFeature<a_2, Configuration.c_2.d_2>() {

    override fun onInitialize(context: Context) {
        initializeFeature(
            context,
            TRACING_FEATURE_NAME,
            RuntimeUtilsKt.e()
        )
    }

    override fun createTracer(
        context: Context,
        configuration: Configuration.c_2.d_2
    ): Repository<a_2> {
        // SdkCore values are read when this runs, so each call uses whatever SdkCore holds at that
        // moment.
        return TracingPersistenceStrategy(
            SdkCore.trackingConsentProvider,
            context,
            SdkCore.executorService,
            SdkCore.timeProvider,
            SdkCore.networkInfoProvider,
            SdkCore.userInfoStore,
            SdkCore.serviceName,
            RuntimeUtilsKt.e(),
            configuration.e(),
            // the core value is read and passed on
            SdkCore.ensureInitialized()
        )
    }

    override fun createUploader(configuration: Configuration.c_2.d_2): com.datadog.android.core.internal.net.a_2 {
        return TracingUploader(
            configuration.d(),
            SdkCore.clientToken,
            SdkCore.sourceType,
            SdkCore.sdkVersion,
            SdkCore.packageVersion,
            EventMapper
        )
    }

    /**
     * A compile-time constant, so its value is inlined where onInitialize passes it.
     */
    internal const val TRACING_FEATURE_NAME = "tracing"
}
