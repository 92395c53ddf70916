/*
 * Tracks the Mapbox camera of a map view and moves it through queued operations. While started,
 * each camera change stores a snapshot of the centre, the four visible corners, the zoom and the
 * moving flag in a state flow. A coroutine launched in handleCreate passes snapshots that are not
 * near the last reported one to the position listener. After 500 ms without such a snapshot, it
 * reports the last one to the idle listener. Moves are wrapped in Operation objects on the
 * operations queue instead of being applied directly.
 */
package oneapp.mapboxmap.viewcomponents

import android.content.Context
import android.util.AttributeSet
import app.context.CoroutineDispatchers
import app.map.camera.MapCameraInfo.MapCameraInfoImpl
import app.map.camera.MapCameraInfo.MapCameraInfoTouch
import app.map2.MapCameraUpdater
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.InvalidPluginConfigurationException
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.map.MapCamera as MapCameraController
import app.map.MapCamera.CameraOperation
import app.map.MapCameraIdleListener
import app.map.MapCameraPositionListener
import app.mapdata.model.MapPaddingSize
import app.map3.Animation2
import app.map3.MapViewport
import app.domain.map.ZoomLevel
import oneapp.data.maps.map.operation.OperationEvent
import oneapp.domain.dto.map.MapLatLng
import app.operation.queue.Operation
import org.koin.android.ext.android.inject

abstract class MapCamera
/**
 * The annotation makes the constructor declare InvalidPluginConfigurationException to Java
 * callers.
 */
@Throws(InvalidPluginConfigurationException::class)
constructor(context: Context) : MapConfiguration(context), MapCameraController {

  companion object {}

  private val injectedContext: CoroutineDispatchers by inject()
  private var positionUpdateListener: MapCameraPositionListener? = null
  private var idleListener: MapCameraIdleListener? = null
  // Built during construction from the injected ioContext, so the collector in
  // observeCameraChanges, and with it both listener callbacks, runs there rather than on the
  // caller's thread.
  private val scope: CoroutineScope = CoroutineScope(coroutineContext.ioContext)
  // Copied into every snapshot by getMapCameraInfo; subclasses change it through getCameraMoving.
  private val isMoving = AtomicBoolean(false)

  private val mapCameraChangedListener = OnCameraChangeListener { emitCameraInfo() }

  // Lazy, so the first snapshot is taken on first use by the change listener or the collector, not
  // during construction. As a StateFlow it drops a value equal to the current one.
  private val cameraInfo by lazy { MutableStateFlow(getMapCameraInfo()) }

  private val cameraInfoState: MutableStateFlow<MapCameraInfoTouch>
    get() = cameraInfo

  private val coroutineContext: CoroutineDispatchers
    get() = injectedContext

  private fun emitCameraInfo() {
    cameraInfoState.value = getMapCameraInfo()
  }

  private fun notifyIdleListener(cameraInfo: MapCameraInfoImpl) {
    idleListener?.onCameraIdle(cameraInfo)
  }

  private fun notifyPositionListener(cameraInfo: MapCameraInfoTouch) {
    positionUpdateListener?.onCameraPositionUpdate(cameraInfo)
  }

  // Reports every distinct camera change as a position update, and reports idle
  // once no change has arrived for 500 ms.
  private fun observeCameraChanges() {
    scope.launch {
      // isNear is checked against the last snapshot that passed, not the previous raw one, so
      // small steps that each stay near are dropped until together they are no longer near the
      // last reported position.
      cameraInfoState
          .distinctUntilChanged { old, new -> new.isNear(old) }
          .map { cameraInfo ->
            notifyPositionListener(cameraInfo)
            // Passed on unchanged so the debounce below times the idle report from the last
            // reported move.
            cameraInfo
          }
          .debounce(500L)
          .onEach { cameraInfo -> notifyIdleListener(cameraInfo) }
          .collect()
    }
  }

  private fun applyCameraOperation(
      operation: CameraOperation,
      paddingSize: MapPaddingSize,
  ) =
      when (operation) {
        is CameraOperation.BoundsLocation ->
            MapCameraUpdater.fitCamera(context, getMapBoxMap(), operation, paddingSize)
        is CameraOperation.PointLocation ->
            MapCameraUpdater.moveCameraToPoint(context, getMapBoxMap(), operation, paddingSize)
        is CameraOperation.Zoom ->
            MapCameraUpdater.zoomCamera(context, getMapBoxMap(), operation, paddingSize)
      }

  // Visible bounds are recomputed from the current zoom and centre only. Corners are passed in the
  // order southeast, southwest, northwest, northeast after the centre.
  private fun getMapCameraInfo(): MapCameraInfoTouch =
      getMapBoxMap().cameraState.run {
        val cameraCoordinateBounds =
            getMapBoxMap().coordinateBoundsForCamera(
                CameraOptions.Builder().zoom(zoom).center(center).build())
        MapCameraInfoTouch(
            MapLatLng(center.latitude(), center.longitude()),
            MapLatLng(
                cameraCoordinateBounds.southeast().latitude(),
                cameraCoordinateBounds.southeast().longitude()),
            MapLatLng(
                cameraCoordinateBounds.southwest.latitude(),
                cameraCoordinateBounds.southwest.longitude()),
            MapLatLng(
                cameraCoordinateBounds.northwest().latitude(),
                cameraCoordinateBounds.northwest().longitude()),
            MapLatLng(
                cameraCoordinateBounds.northeast.latitude(),
                cameraCoordinateBounds.northeast.longitude()),
            ZoomLevel(zoom),
            isMoving.get())
      }

  // Setting the returned flag does not push a snapshot; the new value appears in the next one
  // taken.
  protected fun getCameraMoving(): AtomicBoolean = isMoving

  override fun moveCamera(
      operation: CameraOperation,
      paddingSize: MapPaddingSize,
  ) {
    // The move is only queued here; applyCameraOperation runs when the queue runs this Operation
    // tagged OperationEvent.MapStyle.
    operations.addOperation(
        Operation(
            OperationEvent.MapStyle,
            operation = { applyCameraOperation(operation, paddingSize) }))
  }

  override fun init(attrs: AttributeSet?) {}

  override fun handleCreate() {
    super.handleCreate()
    // Queues an instant fit to MapViewport.bounds with default padding before the observer
    // coroutine is launched.
    moveCamera(
        CameraOperation.BoundsLocation(
            MapViewport.bounds.toList(), Animation2.Instant2),
        MapPaddingSize.getDefault())
    observeCameraChanges()
  }

  override fun handleDestroy() {
    super.handleDestroy()
    // Cancelling is final, so coroutines launched here after a later handleCreate are cancelled at
    // once and no camera events are observed.
    scope.cancel()
  }

  override fun handleStart() {
    super.handleStart()
    getMapBoxMap().addOnCameraChangeListener(mapCameraChangedListener)
  }

  override fun handleStop() {
    // Removed before the superclass tears down, the reverse of handleStart.
    getMapBoxMap().removeOnCameraChangeListener(mapCameraChangedListener)
    super.handleStop()
  }

  override fun setOnMapCameraIdleListener(callback: MapCameraIdleListener?) {
    // Replaces any earlier listener; null stops idle reports.
    idleListener = callback
  }

  override fun setOnMapCameraPositionUpdateListener(callback: MapCameraPositionListener?) {
    positionUpdateListener = callback
    // Sends the current snapshot at once on the caller's thread, so a new listener need not wait
    // for a camera change. With a null callback the snapshot is still computed but goes nowhere.
    notifyPositionListener(getMapCameraInfo())
  }
}
