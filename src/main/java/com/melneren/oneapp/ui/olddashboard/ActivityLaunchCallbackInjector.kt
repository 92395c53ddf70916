package com.melneren.oneapp.ui.olddashboard

import android.content.ComponentCallbacks
import app.launch.ActivityLaunchCallback
import org.koin.core.parameter.ParametersHolder

class ActivityLaunchCallbackInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: sz.a_2?,
    private val parameters: (() -> ParametersHolder)?
): () -> ActivityLaunchCallback{
    /**
     * Runs the lookup on every call and keeps no reference to the result, so any caching is up to
     * the caller.
     */
    override fun invoke(): ActivityLaunchCallback {
        // Looks the dependency up in the Koin scope of the callbacks
        return fz.a_2.a(callbacks).e(ActivityLaunchCallback::class, qualifier, parameters)
    }
}
