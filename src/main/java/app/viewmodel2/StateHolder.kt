package app.viewmodel2

import androidx.databinding.ObservableField
import app.map3.MapViewport
import app.staticmap.StaticMapState

/**
 * Holds the map state.
 */
interface StateHolder {

    /**
     * [StaticMapState] object.
     */
    val state: ObservableField<StaticMapState>

    /**
     * Set the [StaticMapState] to the state holder, if [state] is null then set the default state.
     * @param state the state instance.
     */
    fun setState(state: StaticMapState?) {
        // A null argument resets to defaultState instead of storing null.
        this.state.set(state ?: defaultState)
    }

    companion object DefaultStateHolder {
        /**
         * Fallback camera position: MapViewport.center at zoom 2.0.
         */
        val defaultState: StaticMapState =
            StaticMapState(cameraLocation = MapViewport.center, cameraZoom = 2.0)
    }
}
