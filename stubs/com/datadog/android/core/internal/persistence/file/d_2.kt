// Stand-in for the Datadog Android SDK (1.x internals): the orchestrator that hands out the batch files of a feature.
package com.datadog.android.core.internal.persistence.file

interface d_2
