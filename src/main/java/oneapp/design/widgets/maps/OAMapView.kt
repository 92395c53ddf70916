/*
 * Hosts a map implementation resolved from the dependency scope of the view's context, adds it as
 * a full-size child, and forwards every IOAMapView call to it. On top of that map it lazily
 * inflates a bottom container with user-location, car and custom floating buttons plus a legend
 * and spacer. The show methods inflate the container once and reveal a control; the hide methods
 * clear its click listener and hide it. Camera moves add the visible legend's height to the bottom
 * padding so the legend does not cover the target.
 */
package oneapp.design.widgets.maps

import android.annotation.SuppressLint
import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import map.area.MapAreaCircle
import app.binding2.ImageViewBindings.bindImageTint
import listeners.ButtonClickListener
import app.koin2.getScope
import kotlin.TypeCastException
import location2.LocationListener
import mapconfig.GpsToggleState
import mapconfig.MapConfig
import mapconfig.MapLayersProvider
import app.map.MapButton
import app.map.MapCamera
import app.map.MapCameraIdleListener
import app.map.MapCameraPositionListener
import app.map.marker.MapMarkerInfo
import oneapp.design.widgets.button.OAFloatingActionButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.text.OATextView
import oneapp.mapdata.listeners.MapInteractionCallback
import oneapp.mapdata.viewinterfaces.IOAMapView
import oneapp.utils.extensions.getDrawableCompat
import oneapp.utils.extensions.getLayoutInflater
import oneapp.utils.extensions.getViewString
import oneapp.utilsnative.extensions.orZero
import app.mapdata.model.MapPaddingSize
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.parameter.parametersOf
import app.poi.MapPoiInfo
import app.operation.queue.OperationQueue
import app.operation.queue.OperationQueueImpl
import app.route.MapRoute
import map2.ToggleStyle
import app.res.LayoutIds
import app.res.ViewIds

@Suppress("unused")
@StabilityInferred(parameters = 0)
public class OAMapView : FrameLayout, IOAMapView {

    /**
     * Map implementation assigned in initView during construction; every forwarding method uses a
     * safe call, so a null delegate turns calls into no-ops.
     */
    private var delegate: IOAMapView? = null

    // User location button
    private var userTargetButton: OAFloatingActionButton? = null

    // Car target button
    private var carTargetButton: OAFloatingActionButton? = null

    // Custom button
    private var customButton: OAFloatingActionButton? = null

    /**
     * Cached by inflateBottomContainer and null until the first show call, which the visibility
     * checks below rely on.
     */
    private var legend: View? = null
    private var spacer: View? = null

    /**
     * Without a delegate, each read creates a new OperationQueueImpl instead of reusing one
     * instance.
     */
    public override val operations: OperationQueue get() = delegate?.operations ?: OperationQueueImpl()

    /**
     * Both constructors call initView, so the delegate is resolved and attached while the view is
     * being built.
     */
    public constructor(context: Context) : super(context) {
        initView(context, attrs = null)
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    public override val lifecycleParent: Lifecycle? get() = delegate?.lifecycleParent

    public override fun init(attrs: AttributeSet?) {
        delegate?.init(attrs)
    }

    /**
     * Copies every field and adds the legend height to the bottom; a null bottom counts as 0.
     * Example: bottom 16 with a visible 48-pixel legend gives 64, and with the legend hidden it
     * stays 16.
     */
    private fun toPaddingSize(paddingSize: MapPaddingSize): MapPaddingSize {
        return PaddingBuilder(
            paddingSize.left,
            paddingSize.top,
            paddingSize.right,
            paddingSize.bottom.orZero() + legendViewHeight,
            paddingSize.leftDimen,
            paddingSize.topDimen,
            paddingSize.rightDimen,
            paddingSize.bottomDimen,
            paddingSize.bottomSheetOffset,
        ).build()
    }

    /**
     * These lookups search the whole hierarchy on every read and are used only right after
     * inflation to fill the cached fields.
     */
    private val carTargetView: OAFloatingActionButton get() = findViewById(ViewIds.Map_Buttons_Car)

    @get:SuppressLint("WrongViewCast")
    private val containerView: View? get() = findViewById(ViewIds.Map_Bottom_Container)

    private val customButtonView: OAFloatingActionButton get() = findViewById(ViewIds.Map_Buttons_CustomButton)

    /**
     * The legend children are searched inside the cached legend, so they are null until the
     * container has been inflated.
     */
    private val legendHighlightBar: OAImageView?
        get() = legend?.findViewById(
            ViewIds.mapLegend_highlight_bar,
        )

    private val legendHighlightText: OATextView?
        get() = legend?.findViewById(
            ViewIds.mapLegend_highlight_descr,
        )

    private val legendNormalBar: OAImageView?
        get() = legend?.findViewById(
            ViewIds.mapLegend_normal_bar,
        )

    private val legendNormalText: OATextView?
        get() = legend?.findViewById(
            ViewIds.mapLegend_normal_descr,
        )

    @get:SuppressLint("WrongViewCast")
    private val legendView: View? get() = findViewById(ViewIds.Map_Legend)

    /**
     * Uses the laid-out height, which is 0 before the legend's first layout pass.
     */
    private val legendViewHeight: Int get() = if (legendViewVisible) legend?.height.orZero() else 0

    @get:SuppressLint("WrongViewCast")
    private val spaceView: View? get() = findViewById(ViewIds.Map_Space)

    private val userTargetView: OAFloatingActionButton get() = findViewById(ViewIds.Map_Buttons_UserLocation)

    /**
     * The visibility flags read false while their view is not yet cached, which is how the show
     * methods know to inflate first.
     */
    private val carTargetVisible: Boolean get() = carTargetButton?.isVisible ?: false

    private val containerViewAdded: Boolean get() = containerView != null

    private val customButtonVisible: Boolean get() = customButton?.isVisible ?: false

    /**
     * isVisible = false sets GONE, so a legend hidden by this class counts as not visible.
     */
    private val legendViewVisible: Boolean get() = legend != null && legend?.isGone != true

    private val userTargetVisible: Boolean get() = userTargetButton?.isVisible ?: false

    /**
     * Does nothing when the button is already hidden; clearing the listener drops the reference to
     * the caller's callback.
     */
    public fun hideCarTarget() {
        if (carTargetVisible) {
            carTargetButton?.setOnClickListener(null)
            carTargetButton?.isVisible = false
        }
    }

    public fun hideCustomButton() {
        if (customButtonVisible) {
            customButton?.setOnClickListener(null)
            customButton?.isVisible = false
        }
    }

    /**
     * The legend and spacer are hidden together, which mirrors showLegend.
     */
    public fun hideLegend() {
        if (legendViewVisible) {
            legend?.isVisible = false
            spacer?.isVisible = false
        }
    }

    public fun hideUserTarget() {
        if (userTargetVisible) {
            userTargetButton?.setOnClickListener(null)
            userTargetButton?.isVisible = false
        }
    }

    /**
     * The containerView check inflates the container only once. Without it, a second show call
     * would add a duplicate container and re-hide controls already shown. Because the container is
     * added after the map child, it draws above the map. Every control starts hidden so that
     * showing one does not reveal the others.
     */
    private fun inflateBottomContainer() {
        if (!containerViewAdded) {
            // inflate container
            context.getLayoutInflater().inflate(LayoutIds.oa_map_bottom_container, this)

            // init all views
            userTargetButton = userTargetView
            userTargetButton?.isVisible = false
            carTargetButton = carTargetView
            carTargetButton?.isVisible = false
            customButton = customButtonView
            customButton?.isVisible = false
            legend = legendView
            legend?.isVisible = false
            spacer = spaceView
            spacer?.isVisible = false
        }
    }

    /**
     * Uses the context itself when it implements ComponentCallbacks, as an Activity or Application
     * does. Otherwise it unwraps exactly one baseContext level and casts it, which throws
     * ClassCastException if that base does not implement ComponentCallbacks. Any other context
     * throws TypeCastException.
     */
    public fun initView(context: Context, attrs: AttributeSet?) {
        // Resolve the ComponentCallbacks that provides the injection scope
        val callbacks: ComponentCallbacks = when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
        // provideMapHost passes this view's context as the injection parameter. The delegate must
        // be assigned before init(attrs) below, because init only forwards to it.
        delegate = callbacks.getScope().get(IOAMapView::class, null) { provideMapHost(context) }
        // The cast throws if the resolved implementation is not a View.
        addView(delegate as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        init(attrs)
    }

    /**
     * Only the camera padding passes through toPaddingSize; every other call is forwarded
     * unchanged.
     */
    public override fun moveCamera(operation: MapCamera.CameraOperation, paddingSize: MapPaddingSize) {
        delegate?.moveCamera(operation, toPaddingSize(paddingSize))
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        delegate?.onConfigurationChanged(newConfig)
    }

    public override fun onLowMemory() {
        delegate?.onLowMemory()
    }

    public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        delegate?.onStateChanged(source, event)
    }

    private fun provideMapHost(context: Context): InjectionParameters {
        return parametersOf(context)
    }

    public override fun setCircles2(circles: List<MapAreaCircle>) {
        delegate?.setCircles2(circles)
    }

    public override fun setConfig(mapConfig: MapConfig) {
        delegate?.setConfig(mapConfig)
    }

    public override fun setHiddenPois(hiddenPois: List<MapPoiInfo>) {
        delegate?.setHiddenPois(hiddenPois)
    }

    public override fun setMapListener(callback: MapInteractionCallback?) {
        delegate?.setMapListener(callback)
    }

    public override fun setLifecycle(lifecycle: Lifecycle) {
        delegate?.setLifecycle(lifecycle)
    }

    public override fun setMarkerConfig(config: MapLayersProvider?) {
        delegate?.setMarkerConfig(config)
    }

    public override fun setMarkers(markers: List<MapMarkerInfo>) {
        delegate?.setMarkers(markers)
    }

    public override fun setOnMapCameraIdleListener(callback: MapCameraIdleListener?) {
        delegate?.setOnMapCameraIdleListener(callback)
    }

    public override fun setOnMapCameraPositionUpdateListener(callback: MapCameraPositionListener?) {
        delegate?.setOnMapCameraPositionUpdateListener(callback)
    }

    public override fun setRoutes2(routes: List<MapRoute>) {
        delegate?.setRoutes2(routes)
    }

    /**
     * Moves only the legend, and moves it up. Example: an offset of 120.0 sets translationY to
     * -120f.
     */
    public fun setTranslationOffset(translationOffsetValue: Double) {
        legend?.translationY = -(translationOffsetValue.toFloat())
    }

    public override fun setUserLocationConfig(config: GpsToggleState) {
        delegate?.setUserLocationConfig(config)
    }

    public override fun setUserLocationUpdateListener(listener: LocationListener?) {
        delegate?.setUserLocationUpdateListener(listener)
    }

    /**
     * Inflates only when the button is hidden, but always installs the listener again, so calling
     * it with a new state replaces the previous callback. A null onClickListener in the state
     * makes clicks do nothing.
     */
    public fun showCarTarget(buttonState: MapButton.CarButton) {
        if (!carTargetVisible) {
            inflateBottomContainer()
        }
        carTargetButton?.apply {
            setOnClickListener(ButtonClickListener { buttonState.onClickListener?.invoke() })
            isVisible = true
        }
    }

    public fun showCustomButton(buttonState: MapButton.CustomButton) {
        if (!customButtonVisible) {
            inflateBottomContainer()
        }
        customButton?.apply {
            // Auto-mirroring flips the icon in right-to-left layouts; if the drawable resolves to
            // null, the current image is kept.
            context.getDrawableCompat(buttonState.icon)?.run {
                this.isAutoMirrored = true
                setImageDrawable(this)
            }
            setOnClickListener(ButtonClickListener { buttonState.onClickListener?.invoke() })
            isVisible = true
        }
    }

    /**
     * When the legend is already visible, the whole block is skipped and the new configuration is
     * ignored; call hideLegend first to apply a different one.
     */
    public fun showLegend(configuration: ToggleStyle) {
        if (!legendViewVisible) {
            inflateBottomContainer()

            spacer?.isVisible = true

            // Toggle highlighted
            legendHighlightBar?.bindImageTint(configuration.activeColorAttr)
            legendHighlightText?.setText(getViewString(configuration.activeText))

            // Toggle normal
            legendNormalBar?.bindImageTint(configuration.normalColorAttr)
            legendNormalText?.setText(getViewString(configuration.normalText))

            legend?.isVisible = true
        }
    }

    public fun showUserTarget(buttonState: MapButton.UserLocationButton) {
        if (!userTargetVisible) {
            inflateBottomContainer()
        }

        userTargetButton?.apply {
            setOnClickListener(ButtonClickListener { buttonState.onClickListener?.invoke() })
            isVisible = true
        }
    }

    /**
     * bottom is non-null because toPaddingSize always supplies a computed value; every argument is
     * passed to MapPaddingSize.Builder by name.
     */
    public class PaddingBuilder(
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int,
        leftDimen: Int?,
        topDimen: Int?,
        rightDimen: Int?,
        bottomDimen: Int?,
        bottomSheetOffset: Int?,
    ) : MapPaddingSize.Builder(
        left = left,
        top = top,
        right = right,
        bottom = bottom,
        bottomSheetOffset = bottomSheetOffset,
        leftDimen = leftDimen,
        topDimen = topDimen,
        rightDimen = rightDimen,
        bottomDimen = bottomDimen,
    )
}
