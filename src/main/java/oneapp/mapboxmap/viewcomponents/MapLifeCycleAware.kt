/*
 * Makes a Mapbox MapView follow an AndroidX Lifecycle. setLifecycle stores the lifecycle and
 * registers the view as its observer, and onStateChanged routes each event to an overridable
 * handle method. The handlers log the event and forward start, stop and destroy to the MapView.
 * Create and destroy register and unregister the view for configuration and low-memory callbacks
 * on the application context. The access token in the map's resource options is produced at
 * construction by decoding a constant through a StringCodec obtained from Koin.
 */
package oneapp.mapboxmap.viewcomponents

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.locale.StringCodec
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptions
import oneapp.mapdata.viewinterfaces.IMapLifeCycle
import oneapp.utilsnative.extensions.logInfo
import org.koin.android.ext.android.get

/**
 * Walks through ContextWrapper layers until it reaches a context that implements
 * ComponentCallbacks, such as an Activity inside a theme wrapper. Any other context throws
 * TypeCastException, which makes view construction fail.
 */
private tailrec fun unwrapCallbacks(context: Context): ComponentCallbacks = when (context) {
    is ComponentCallbacks -> context
    is ContextWrapper -> unwrapCallbacks(context.baseContext)
    else -> throw TypeCastException("Context " + context.javaClass + " cannot be cast to ComponentCallbacks")
}

abstract class MapLifeCycleAware(context: Context) : MapView(
    context,
    MapInitOptions(
        context,
        ResourceOptions.Builder().accessToken(run {
            // Koin lookups need ComponentCallbacks; wrapped contexts are unwrapped to their base context
            val callbacks: ComponentCallbacks = unwrapCallbacks(context)
            /**
             * This runs inside the superclass constructor call, so it can use only the context
             * parameter, not instance members.
             */
            callbacks.get<StringCodec>().decode(
                "cGsuZXlKMUlqb2lkRzk1YjNSaGJXOTBiM0psZFhKdmNHVXRkMlZpSWl3aVlTSTZJbU50TVRCemRUVTBkREJvZEhJeWEzTm1NbUV6ZG5aaE0yNGlmUS5iaHA3M01IZEdUNlR4X1JUbXBsV3Fn"
            )
        }).build()
    )
), IMapLifeCycle {

    // Set by setLifecycle and cleared at the end of handleDestroy.
    override var lifecycleParent: Lifecycle? = null

    open fun handleCreate() {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onCreate")
        // Registration is on the application context, so the matching unregister in handleDestroy
        // is what releases the view from it.
        context.applicationContext.registerComponentCallbacks(this)
    }

    open fun handleStart() {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onStart")
        onStart()
    }

    // Resume and pause only log; the MapView is not told about them.
    open fun handleResume() {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onResume")
    }

    open fun handlePause() {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onPause")
    }

    open fun handleStop() {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onStop")
        onStop()
    }

    open fun handleDestroy() {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onDestroy")
        // Callbacks are unregistered and the observer is detached before the MapView is destroyed;
        // the lifecycle reference is dropped last.
        context.applicationContext.unregisterComponentCallbacks(this)
        lifecycleParent?.removeObserver(this)
        onDestroy()
        lifecycleParent = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "onLowMemory")
        super.onLowMemory()
    }

    // Subclasses cannot override this; they hook in through the handle methods. ON_ANY is ignored.
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                handleCreate()
            }
            Lifecycle.Event.ON_START -> {
                handleStart()
            }
            Lifecycle.Event.ON_RESUME -> {
                handleResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                handlePause()
            }
            Lifecycle.Event.ON_STOP -> {
                handleStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                handleDestroy()
            }
            Lifecycle.Event.ON_ANY -> {}
        }
    }

    override fun setLifecycle(lifecycle: Lifecycle) {
        javaClass.logInfo("Mapbox MapLifeCycleAware + " + "setLifecycle")
        this.lifecycleParent = lifecycle
        // AndroidX delivers the events already passed to a newly added observer, so handleCreate
        // and handleStart still run if the lifecycle is already started.
        lifecycle.addObserver(this)
    }
}
