/*
 * Turns lifecycle callbacks into events on the given EventHandler. Resume and pause send
 * APP_ACTIVE_ACTION with isActive true or false. Start and stop send APP_LIFE_ACTION with
 * isStarted true or false.
 */
package com.melneren.oneapp.component

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import events.EventHandler

class AppLifecycleObserver(private val eventManager: EventHandler) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        // Each callback runs the default super implementation first and dispatches afterwards.
        super.onPause(owner)
        eventManager.dispatch(EventHandler.Event("com.melneren.oneapp.APP_ACTIVE_ACTION", eventData = mapOf("isActive" to false)))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        eventManager.dispatch(EventHandler.Event("com.melneren.oneapp.APP_ACTIVE_ACTION", eventData = mapOf("isActive" to true)))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        eventManager.dispatch(EventHandler.Event("com.melneren.oneapp.APP_LIFE_ACTION", eventData = mapOf("isStarted" to true)))
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        eventManager.dispatch(EventHandler.Event("com.melneren.oneapp.APP_LIFE_ACTION", eventData = mapOf("isStarted" to false)))
    }
}
