// Stand-in for the Datadog Android SDK (1.x internals): the batch file orchestrator of one feature. Nothing is stored here, so it hands out no files.
package com.datadog.android.core.internal.persistence.file.advanced

import android.content.Context
import com.datadog.android.core.internal.persistence.file.d_2
import java.util.concurrent.ExecutorService

class FeatureFileOrchestrator(
    consentProvider: Any,
    context: Context,
    featureName: String,
    executorService: ExecutorService,
    internalLogger: Any,
) : d_2

typealias e = FeatureFileOrchestrator
