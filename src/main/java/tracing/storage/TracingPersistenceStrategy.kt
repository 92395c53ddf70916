/*
 * Configures persistence of tracing spans by handing fully built collaborators to
 * BatchFilePersistenceStrategy and adding no members of its own. SpanSerializer combines request
 * info from the time, network and user providers, the caller's span event mapper wrapped in
 * SpanEventMapperWrapper, and an environment tag built from envName. The same executor service
 * goes both to e and to the superclass.
 */
package tracing.storage

import android.content.Context
import app.batch.PayloadDecoration
import com.datadog.android.core.internal.persistence.file.advanced.e
import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler
import com.datadog.android.core.internal.persistence.file.batch.BatchFilePersistenceStrategy
import encryption.LocalDataEncryption
import logging2.Logger2
import network.NetworkInfoProvider
import privacy.consent.TrackingConsentProvider
import sdk.events.AnalyticsEventMapper
import serialization.EnvironmentTagProvider
import serialization.SpanEventMapperWrapper
import serialization.SpanRequestInfoProvider
import serialization.SpanSerializer
import timing.TimeProvider
import userinfo.UserInfoProvider
import java.util.concurrent.ExecutorService

/**
 * All constructor parameters are plain parameters used only in the superclass call.
 * localDataEncryption may be null and is passed unchanged to BatchFileHandler.a, together with the
 * same logger.
 */
internal class TracingPersistenceStrategy(
    consentProvider: TrackingConsentProvider,
    context: Context,
    executorService: ExecutorService,
    timeProvider: TimeProvider,
    networkInfoProvider: NetworkInfoProvider,
    userInfoProvider: UserInfoProvider,
    envName: String,
    internalLogger: Logger2,
    spanEventMapper: AnalyticsEventMapper,
    localDataEncryption: LocalDataEncryption?
) : BatchFilePersistenceStrategy<com.datadog.opentracing.a_2>(
    e(
        consentProvider,
        context,
        "tracing",
        executorService,
        internalLogger
    ),
    executorService,
    SpanSerializer(
        requestInfoProvider = SpanRequestInfoProvider(
            timeProvider,
            networkInfoProvider,
            userInfoProvider
        ),
        eventMapper = SpanEventMapperWrapper(spanEventMapper),
        envNameProvider = EnvironmentTagProvider(envName = envName)
    ),
    PayloadDecoration.lines(),
    internalLogger,
    BatchFileHandler.a(
        internalLogger,
        localDataEncryption
    )
)
