package oneapp.design.widgets.route

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import datetime.DateWithTimezone
import app.koin2.getScope
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.shimmer.OAShimmerMaskLayout
import oneapp.design.widgets.text.OATextView
import oneapp.utilsnative.extensions.empty
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.datetime.DateFormatter

/**
 * OARouteInfoView is a composite view that displays route information such as start address,
 * destination address, optional midpoint address, and respective times.
 * It includes shimmer effects for loading states and supports showing or hiding the time views.
 */
class OARouteInfoView constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * All views are filled by bindViews; if the layout lacks an id, the matching setter does
     * nothing.
     */
    private var startAddressView: OATextView? = null
    private var destAddressView: OATextView? = null
    private var midAddressView: OATextView? = null

    private var startShimmer: OAShimmerMaskLayout? = null
    private var destShimmer: OAShimmerMaskLayout? = null
    private var midShimmer: OAShimmerMaskLayout? = null

    private var startTimeView: OATextView? = null
    private var destTimeView: OATextView? = null
    private var midLayout: FrameLayout? = null
    private var midIcon: OAImageView? = null

    init {
        // The view properties are declared above this block. An initializer placed after it would
        // reset them to null after bindViews.
        init(context, attrs)
    }

    /**
     * Sets the start address text.
     *
     * @param address the start address to be displayed.
     */
    fun setStartAddress(address: String) {
        startAddressView?.text = address
    }

    /**
     * Sets the destination address text.
     *
     * @param address the destination address to be displayed.
     */
    fun setDestAddress(address: String) {
        destAddressView?.text = address
    }

    /**
     * Shows or hides the shimmer loader for start address.
     *
     * @param isLoading true to show shimmer, false to hide.
     */
    fun setStartAddressShimmer(isLoading: Boolean) {
        startShimmer?.setShimmer(isLoading)
    }

    /**
     * Shows or hides the shimmer loader for destination address.
     *
     * @param isLoading true to show shimmer, false to hide.
     */
    fun setDestAddressShimmer(isLoading: Boolean) {
        destShimmer?.setShimmer(isLoading)
    }

    /**
     * Shows or hides the shimmer loader for midpoint address.
     *
     * @param isLoading true to show shimmer, false to hide.
     */
    fun setMidAddressShimmer(isLoading: Boolean) {
        midShimmer?.setShimmer(isLoading)
    }

    /**
     * Sets the maximum number of lines for all address views.
     *
     * @param maxLines the maximum number of lines, or null to leave the views unchanged.
     */
    fun setAddressMaxLines(maxLines: Int?) {
        // null leaves line limits and ellipsizing as they are; a value also forces END ellipsizing
        // on all three views.
        if (maxLines != null) {
            startAddressView?.maxLines = maxLines
            startAddressView?.ellipsize = TextUtils.TruncateAt.END
            destAddressView?.maxLines = maxLines
            destAddressView?.ellipsize = TextUtils.TruncateAt.END
            midAddressView?.maxLines = maxLines
            midAddressView?.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Sets the start time to be displayed.
     *
     * @param dateWithTimezone the start date and its timezone, or null for an empty text.
     */
    fun setStartTime(dateWithTimezone: DateWithTimezone?) {
        startTimeView?.text = formatDateTime(dateWithTimezone)
    }

    /**
     * Sets the destination time to be displayed.
     *
     * @param dateWithTimezone the destination date and its timezone, or null for an empty text.
     */
    fun setDestTime(dateWithTimezone: DateWithTimezone?) {
        destTimeView?.text = formatDateTime(dateWithTimezone)
    }

    private fun formatDateTime(dateWithTimezone: DateWithTimezone?): String {
        val date = dateWithTimezone?.dateTime
        val timezone = dateWithTimezone?.timezone
        // A null wrapper or null date gives an empty text; a null timezone is passed through to
        // the formatter.
        return if (date == null) String.empty else dateTimeManager.getShortTime(date, timezone = timezone)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) {
        // The layout is attached to this view, so findViewById on this finds its children.
        LayoutInflater.from(context).inflate(LayoutIds.oa_route_info_view, this, true)
        // Views must be bound before the attributes are read, because setTimeVisibility touches
        // the time views.
        bindViews()

        attrs?.let {
            // The only caller passes defStyleAttr 0, so no default style attribute applies.
            val ta = context.theme.obtainStyledAttributes(
                it,
                StyleableIds.OARouteInfoView,
                defStyleAttr,
                0
            )
            // When attrs is null, the time views keep the visibility set in the layout.
            val showTime = ta.getBoolean(StyleableIds.OARouteInfoView_showTime, false)
            setTimeVisibility(showTime)
            // The TypedArray must be recycled after reading and not used afterwards.
            ta.recycle()
        }
    }

    private fun bindViews() {
        startAddressView = findViewById(ViewIds.RouteInfo_Start_Position)
        destAddressView = findViewById(ViewIds.RouteInfo_Destination_Position)
        midAddressView = findViewById(ViewIds.RouteInfo_MidPoint_Position)

        startShimmer = findViewById(ViewIds.RouteInfo_Start_Position_Shimmer)
        destShimmer = findViewById(ViewIds.RouteInfo_Destination_Position_Shimmer)
        midShimmer = findViewById(ViewIds.RouteInfo_MidPoint_Position_Shimmer)

        startTimeView = findViewById(ViewIds.RouteInfo_Start_Time)
        destTimeView = findViewById(ViewIds.RouteInfo_Destination_Time)
        midLayout = findViewById(ViewIds.RouteInfo_MidPoint_Layout)
        midIcon = findViewById(ViewIds.RouteInfo_Mid_Icon)
    }

    /**
     * Resolved again on every access. Only one wrapper level is unwrapped; if that base context is
     * not a ComponentCallbacks, the cast throws.
     */
    private val dateTimeManager: DateFormatter
        get() {
            // Resolve the ComponentCallbacks that owns the dependency scope.
            val context = context
            val callbacks: ComponentCallbacks = when (context) {
                is ComponentCallbacks -> context
                is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException(
                    "Context " + context.javaClass + " cannot be cast to ComponentCallbacks"
                )
            }
            return callbacks.getScope().get(DateFormatter::class, null, null)
        }

    /**
     * Sets the visibility of time views.
     *
     * @param visible true to show time view, false to hide.
     */
    private fun setTimeVisibility(visible: Boolean) {
        // GONE also frees the layout space the time views used.
        val visibility = if (visible) View.VISIBLE else View.GONE
        startTimeView?.visibility = visibility
        destTimeView?.visibility = visibility
    }
}
