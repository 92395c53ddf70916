/*
 * A function object that looks up EventHandler in the dependency scope of the given
 * ComponentCallbacks on each call. BaseEventsActivity uses it to create biometricRegistry lazily.
 */
package com.melneren.oneapp.base.activity

import android.content.ComponentCallbacks

import events.EventHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

class EventHandlerLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters : Function0<ParametersHolder>?) : Function0<EventHandler> {
    override fun invoke(): EventHandler {
        return callbacks.getScope().get(EventHandler::class, qualifier, parameters)
    }
}
