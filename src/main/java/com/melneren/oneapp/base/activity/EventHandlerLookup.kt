package com.melneren.oneapp.base.activity

import android.content.ComponentCallbacks

import events.EventHandler
import app.keys.ValueHolder
import app.koin2.getScope

/**
 * Deferred lookup for lazy delegates; each invoke resolves EventHandler from the callbacks' scope.
 */
class EventHandlerLookup(private val callbacks: ComponentCallbacks, private val qualifier: ValueHolder?, private val parameters : Function0<*>?) : Function0<EventHandler> {
    override fun invoke(): EventHandler {
        return callbacks.getScope().get(EventHandler::class, qualifier, parameters)
    }
}
