// Stand-in for the Datadog Android SDK (1.x internals): the RUM events written to the RUM batch, with only the fields the project reads.
package com.datadog.android.rum.model

/** The view an event belongs to; [a] is its id. */
class EventView(private val id: String) {
    fun a(): String = id
}

/** A flag of an event ([a]): whether an error is a crash, whether a long task is a frozen frame. */
class EventFlag(private val value: Boolean?) {
    fun a(): Boolean? = value
}

class ViewEvent

class ActionEvent(private val view: EventView) {
    fun e(): EventView = view
}

class ResourceEvent(private val view: EventView) {
    fun e(): EventView = view
}

class ErrorEvent(private val error: EventFlag, private val view: EventView) {
    fun d(): EventFlag = error

    fun f(): EventView = view
}

class LongTaskEvent(private val longTask: EventFlag, private val view: EventView) {
    fun d(): EventFlag = longTask

    fun f(): EventView = view
}
