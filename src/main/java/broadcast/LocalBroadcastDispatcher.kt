/*
 * Adapts the EventHandler contract onto LocalBroadcastManager, so events are delivered only within
 * the app process. Receivers must also be BroadcastReceivers. register builds an IntentFilter from
 * the filter's actions and categories, and unregister detaches the same receiver instance.
 * dispatch turns an event into an Intent whose action is the event action and whose package is set
 * only when given. It then copies each data entry into a Bundle according to its runtime type and
 * sends the Intent.
 */
package broadcast

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import events.EventHandler
import java.io.Serializable

class LocalBroadcastDispatcher(private val localBroadcastManager: LocalBroadcastManager) : EventHandler {
    override fun register(receiver: EventHandler.Receiver, filterData: EventHandler.ReceiverFilter) {
        // Any other Receiver implementation cannot be handed to LocalBroadcastManager, so it is
        // rejected before anything is registered.
        if (receiver !is BroadcastReceiver) {
            throw UnsupportedOperationException("Receiver should be implemented in BroadcastReceiver")
        }
        val filter = IntentFilter()
        filterData.actions.forEach(filter::addAction)
        filterData.categories.forEach(filter::addCategory)
        localBroadcastManager.registerReceiver(receiver, filter)
    }

    override fun unregister(receiver: EventHandler.Receiver) {
        if (receiver !is BroadcastReceiver) {
            throw UnsupportedOperationException("Receiver should be implemented in BroadcastReceiver")
        }
        localBroadcastManager.unregisterReceiver(receiver)
    }

    override fun dispatch(event: EventHandler.Event) {
        val intent = Intent(event.action)
        event.packageName?.let {
            intent.setPackage(it)
        }
        val bundle = Bundle()
        // The branches are checked in order, so a value that is both Parcelable and Serializable
        // is stored as Parcelable.
        event.eventData.forEach { (key, data) ->
            when (data) {
                is String -> bundle.putString(key, data)
                is Boolean -> bundle.putBoolean(key, data)
                is Int -> bundle.putInt(key, data)
                is Long -> bundle.putLong(key, data)
                is Double -> bundle.putDouble(key, data)
                is Parcelable -> bundle.putParcelable(key, data)
                is Serializable -> bundle.putSerializable(key, data)
                is Float -> bundle.putFloat(key, data)
                is Array<*> -> {
                    // The element type is judged from the first element only; an empty array, or
                    // one whose first element is another type, adds nothing.
                    when (data.firstOrNull()) {
                        is String -> {
                            // Elements that are not Strings are dropped, so ["a", 1, "b"] becomes
                            // ["a", "b"].
                            val strings = data.filterIsInstance<String>()
                            bundle.putStringArray(key, strings.toTypedArray())
                        }
                        is Float -> {
                            bundle.putFloatArray(key, data as FloatArray)
                        }
                        is Int -> {
                            bundle.putIntArray(key, data as IntArray)
                        }
                    }
                }
                else -> {
                    // Null values are skipped silently, while unhandled non-null types stop the
                    // whole dispatch.
                    if (data != null) {
                        throw UnsupportedOperationException("missing implementation")
                    }
                }
            }
        }
        intent.putExtras(bundle)
        localBroadcastManager.sendBroadcast(intent)
    }
}
