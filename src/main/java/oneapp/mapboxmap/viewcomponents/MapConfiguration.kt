/*
 * Configures a Mapbox map view. It keeps the current MapConfig and turns it into scale bar, logo,
 * attribution, compass and gesture settings. At construction it also writes the app language into
 * Mapbox's persistent settings. UI settings are not applied directly: setConfig queues them as an
 * operation tagged with the MapInstance event. loadMapStyle then sets MapInstance as the queue's
 * current event after requesting the style, and sets MapStyle once the style has loaded. The
 * MapboxMap handle is cached, fetched again when it is missing or no longer valid, and cleared on
 * destroy.
 */
package oneapp.mapboxmap.viewcomponents

import android.content.Context
import com.mapbox.bindgen.Value
import com.mapbox.common.SettingsServiceFactory
import com.mapbox.common.SettingsServiceInterface
import com.mapbox.common.SettingsServiceStorageType
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import app.mapbox.ui.toMapboxLayers
import app.locale3.LocaleProvider
import mapconfig.MapConfig
import oneapp.data.maps.map.operation.OperationEvent
import oneapp.mapboxmap.utils.MapboxLayers
import oneapp.mapdata.viewinterfaces.IMapConfiguration
import app.operation.queue.Operation
import app.operation.queue.OperationQueueImpl
import org.koin.android.ext.android.inject

abstract class MapConfiguration(context: Context) : MapLifeCycleAware(context), IMapConfiguration {
    /**
     * Cached handle; read it through getMapBoxMap, which refetches it when it is null or invalid.
     * handleDestroy nulls it so a destroyed map is not returned.
     */
    private var mapBoxMap: MapboxMap? = null

    override val operations = OperationQueueImpl()
    protected var mapConfig = MapConfig()
    /**
     * Rebuilt from mapConfig on each setConfig call, replacing the previous set rather than
     * merging with it.
     */
    protected var interactiveLayers = setOf<MapboxLayers>()
    protected val defaultFiltersForLayers = mutableMapOf<MapboxLayers, Expression>()
    private val localeProvider: LocaleProvider by inject()
    /**
     * The settings service is created on first access, which happens in applyLanguage during init.
     */
    private val settingsServiceLazy = lazy { SettingsServiceFactory.getInstance(SettingsServiceStorageType.PERSISTENT) }
    private val settingsService: SettingsServiceInterface by settingsServiceLazy

    /**
     * The default config queues one UI-settings operation even if no caller ever sets a config.
     */
    init {
        setConfig(MapConfig())
        applyLanguage()
    }

    private fun applyUiSettings() {
        scalebar.updateSettings {
            enabled = false
        }
        logo.updateSettings {
            enabled = true
        }
        attribution.updateSettings {
            enabled = mapConfig.isAttributionEnabled
        }

        compass.updateSettings {
            enabled = mapConfig.isCompassEnabled
            // Each margin side is applied only when the config gives it; a null compassMargin or a
            // null side leaves the plugin's current value.
            mapConfig.compassMargin?.bottom?.let {
                marginBottom = it.toFloat()
            }
            mapConfig.compassMargin?.left?.let {
                marginLeft = it.toFloat()
            }
            mapConfig.compassMargin?.top?.let {
                marginTop = it.toFloat()
            }
            mapConfig.compassMargin?.right?.let {
                marginRight = it.toFloat()
            }
            mapConfig.compassGravity?.let {
                position = it.toInt()
            }
        }

        // One flag switches all twelve gesture options together, so scrolling cannot be allowed
        // while rotation is off.
        gestures.updateSettings {
            rotateEnabled = mapConfig.isGesturesEnabled
            pinchToZoomEnabled = mapConfig.isGesturesEnabled
            scrollEnabled = mapConfig.isGesturesEnabled
            simultaneousRotateAndPinchToZoomEnabled = mapConfig.isGesturesEnabled
            pitchEnabled = mapConfig.isGesturesEnabled
            doubleTapToZoomInEnabled = mapConfig.isGesturesEnabled
            doubleTouchToZoomOutEnabled = mapConfig.isGesturesEnabled
            quickZoomEnabled = mapConfig.isGesturesEnabled
            pinchToZoomDecelerationEnabled = mapConfig.isGesturesEnabled
            rotateDecelerationEnabled = mapConfig.isGesturesEnabled
            scrollDecelerationEnabled = mapConfig.isGesturesEnabled
            pinchScrollEnabled = mapConfig.isGesturesEnabled
        }
    }

    private fun applyLanguage() {
        // Converts the provider's languages to a Locale and stores its language tag under the
        // Mapbox i18n key; for example, German in Germany is stored as de-DE.
        val locale = localeProvider.languages.toLocale()
        settingsService.set(
            "com.mapbox.common.i18n.language",
            Value(locale.toLanguageTag())
        )
    }

    override fun handleCreate() {
        super.handleCreate()
        // The style is requested only after the base create handling has registered component
        // callbacks.
        loadMapStyle()
    }

    override fun handleDestroy() {
        super.handleDestroy()
        mapBoxMap = null
    }

    /**
     * Returns the cached map while it is valid; otherwise it stores a fresh one from the MapView.
     * After that branch the field is set, which the non-null assertion relies on.
     */
    internal fun getMapBoxMap(): MapboxMap {
        val map = mapBoxMap
        if (map == null || !map.isValid) {
            mapBoxMap = getMapboxMap()
        }
        return mapBoxMap!!
    }

    /**
     * This runs from init, before any subclass initializer. Each call queues another
     * applyUiSettings operation. The operation reads the mapConfig field when it runs, so two
     * queued operations both apply the latest config.
     */
    final override fun setConfig(mapConfig: MapConfig) {
        this.mapConfig = mapConfig
        interactiveLayers = mapConfig.interactiveLayers.map { it.toMapboxLayers() }.toSet()
        operations.addOperation(Operation(OperationEvent.MapInstance) {
            applyUiSettings()
        })
    }

    open fun loadMapStyle() {
        val styleUri = "mapbox://styles/example-account/example-style"
        // The callback sets MapStyle when the style has loaded, normally after the MapInstance
        // event below has already been set.
        getMapBoxMap().loadStyleUri(styleUri) {
            operations.setCurrentEvent(OperationEvent.MapStyle)
        }
        operations.setCurrentEvent(OperationEvent.MapInstance)
    }

    companion object
}
