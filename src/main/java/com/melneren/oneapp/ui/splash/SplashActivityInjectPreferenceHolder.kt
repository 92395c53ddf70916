/*
 * Supplies a PreferenceHolder on demand as a function object, resolved from the Koin scope of the
 * given ComponentCallbacks.
 */
package com.melneren.oneapp.ui.splash

import android.content.ComponentCallbacks
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SplashActivityInjectPreferenceHolder(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> PreferenceHolder {
    /**
     * Opt-in is needed because getKoinScope is marked KoinInternalApi; each call repeats the
     * lookup with the stored qualifier and parameters.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreferenceHolder = callbacks.getKoinScope().get(PreferenceHolder::class, qualifier, parameters)
}
