// Stand-in for the Datadog Android SDK (1.x API): the kinds of RUM events written.
package com.datadog.android.rum.internal.monitor

enum class EventType { ACTION, RESOURCE, ERROR, LONG_TASK, FROZEN_FRAME }
