/*
 * Abstract base for category details view models. It keeps the latest vehicle location, user
 * location and map config in AtomicReference holders that subclasses read and replace, and sends
 * UnifiedCategoryDetailsEvent values through a shared flow on the subclass's dispatcher;
 * subclasses supply loading, favourite state and the contract's lifecycle methods.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.details

import androidx.lifecycle.viewModelScope
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.VehicleLocationContract
import app.context.CoroutineDispatchers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import oneapp.utils.extensions.emitInScope

abstract class UnifiedCategoryDetailsVM:  UIViewModel(),
    UnifiedCategoryDetailsContract {

    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getVehicleLocationState() below, which has the same name and no parameters; the same holds
     * for the user location pair.
     */
    @get:JvmName("vehicleLocationStateRef")
    protected val vehicleLocationState = AtomicReference<VehicleLocationContract.LocationState2.VehicleLocation>()
    @get:JvmName("userLocationStateRef")
    protected val userLocationState = AtomicReference<MapViewModelContract.LatestUserLocationState>()

    /**
     * Created with no replay, so a later collector never receives earlier events, and an event
     * sent while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent>()

    open val events: SharedFlow<UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent> = eventFlow

    private val config = AtomicReference<UnifiedMapConfig>()

    protected fun sendEvent(event: UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent) {
        eventFlow.emitInScope(
            event = event,
            scope = viewModelScope,
            contextProvider = dispatcher
        )
    }

    abstract val dispatcher: CoroutineDispatchers

    abstract fun loadContent()

    /**
     * Until this runs, getConfig().get() returns null.
     */
    open fun setConfig(config: UnifiedMapConfig) {
        this.config.set(config)
    }

    protected fun getConfig(): AtomicReference<UnifiedMapConfig> {
        return config
    }

    protected fun getUserLocationState(): AtomicReference<MapViewModelContract.LatestUserLocationState> {
        return userLocationState
    }

    protected fun getVehicleLocationState(): AtomicReference<VehicleLocationContract.LocationState2.VehicleLocation> {
        return vehicleLocationState
    }

    abstract fun updateFavouriteState(
        favouriteDestinationId: String?,
        isLoading: Boolean,
        isSelected: Boolean?
    )
}
