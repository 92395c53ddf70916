// Stand-in for the Datadog Android SDK (1.x internals): keeps a random share of events, the given rate (0 to 1).
package com.datadog.android.core.internal.sampling

import kotlin.random.Random

class RateBasedSampler(private val sampleRate: Float) {
    fun sample(): Boolean = sampleRate >= 1f || (sampleRate > 0f && Random.nextFloat() < sampleRate)
}
