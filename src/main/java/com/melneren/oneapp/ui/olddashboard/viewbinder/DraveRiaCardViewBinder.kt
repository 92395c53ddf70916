/*
 * Binds a warning-lights dashboard card item into an inflated card view for a multitype
 * RecyclerView adapter. onBindViewHolder always sets the title. While the item is loading, it
 * shows the shimmer and stops. Otherwise it wires the view-all button and branches on the warning
 * count: showNoWarning fills the empty state, and bindWarning fills icon, texts, date and
 * visibility. One Glide image target is held by the binder itself, not per holder, and it is
 * cleared before each new icon, on detach and on recycle. Clicks reach a WarningCallback only
 * after setCallback has been called.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding4.setTextViewText
import app.dashboard.cards.WarningLightCardItem
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import app.datetime.DateFormatter
import drawable.DrawableSource
import vehicle.health.VehicleHealthStatus
import com.bumptech.glide.request.target.CustomViewTarget as ImageTarget
import java.util.Locale
import oneapp.design.widgets.button.OACardButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.shimmer.OACardShimmer
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getStringByKey
import oneapp.utils.extensions.htmlToSpanned
import oneapp.utils.extensions.loadImageUrl
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds

internal class DraveRiaCardViewBinder(private val dateTimeManager: DateFormatter) :
    ItemViewBinder<WarningLightCardItem, DraveRiaCardViewBinder.ViewHolder>() {

    /**
     * Each property is a getter that calls findViewById on every access, so no view reference is
     * cached and each read searches the item's view tree.
     */
    internal class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {

        val title: OATextView get() = itemView.findViewById<OATextView>(ViewIds.OA_DraveRia_Title)

        val description: OATextView get() = itemView.findViewById<OATextView>(ViewIds.OA_DraveRia_Description)

        val viewAllButton: OACardButton get() = itemView.findViewById<OACardButton>(ViewIds.OA_DraveRia_View_All)

        val details: View get() = itemView.findViewById<View>(ViewIds.OA_DraveRia_Details)

        val detailsIcon: OAImageView get() = itemView.findViewById<OAImageView>(ViewIds.OA_DraveRia_Details_Icon)

        val detailsTitle: OATextView get() = itemView.findViewById<OATextView>(ViewIds.OA_DraveRia_Details_Title)

        val detailsDescription: OATextView get() = itemView.findViewById<OATextView>(ViewIds.OA_DraveRia_Details_Description)

        val detailsDate: OATextView get() = itemView.findViewById<OATextView>(ViewIds.OA_DraveRia_Details_Date)

        val shimmer: OACardShimmer get() = itemView.findViewById<OACardShimmer>(ViewIds.OA_DraveRia_Shimmer)
    }

    /**
     * The details click receives the tapped details view and the single warning shown; the
     * view-all click receives the item's full warning list.
     */
    internal interface WarningCallback {
        fun onWarningDetailsClick(animView: View, warning: VehicleHealthStatus.Warning)
        fun onWarningsViewAll(warnings: List<VehicleHealthStatus.Warning>)
    }

    /**
     * The most recent load started by bindWarning, whichever holder it was for; it stays null
     * until an icon URL is loaded.
     */
    private var imageTarget: ImageTarget<ImageView, *>? = null

    /**
     * Empty state: any tracked load is cleared before the check icon is set, so that load does not
     * later replace the icon. The details row is also made non-clickable and non-focusable,
     * because a recycled holder may still carry the state set by bindWarning.
     */
    private fun showNoWarning(holder: ViewHolder) {
        with(holder) {
            detailsIcon.visibility = View.VISIBLE
            clearImageRequest()
            detailsIcon.setImageResource(DrawableIds.oa_ic_check_circle)
            description.setTextViewText(StringResourceIds.vhr_warning_card_subtitle_no_warning)
            detailsTitle.setTextViewText(StringResourceIds.vhr_warning_card_content_no_warning)
            viewAllButton.visibility = View.GONE
            detailsDescription.visibility = View.GONE
            detailsDate.visibility = View.GONE
            details.isClickable = false
            details.isFocusable = false
            shimmer.setShimmerVisibility(false)
        }
    }

    /**
     * Only the first warning is shown in detail. Calling first() throws on an empty list, so this
     * must only run when there is at least one warning, as onBindViewHolder ensures.
     */
    private fun bindWarning(holder: ViewHolder, item: WarningLightCardItem) {
        val warning = item.warnings.first()
        val numberOfWarnings = item.warnings.size
        with(holder) {
            description.setTextViewText(
                when (numberOfWarnings) {
                    1 -> StringResourceIds.vhr_warning_card_subtitle_1_warning
                    else -> StringResourceIds.vhr_warning_card_subtitle_multiple_warning
                }
            )
            // With a URL, the load shows the placeholder until done and its target is kept for
            // later clearing; with a null URL, the placeholder is set directly.
            warning.mobileIconUrl?.let {
                clearImageRequest()
                imageTarget = detailsIcon.loadImageUrl(
                    image = it,
                    placeholder = DrawableSource.ResourceDrawable(DrawableIds.oa_ic_placeholder_circle)
                )
            } ?: run {
                clearImageRequest()
                detailsIcon.setImageResource(DrawableIds.oa_ic_placeholder_circle)
            }

            // The string key is built from the warning code and lowercased with Locale.ROOT, so it
            // does not change with the device language; code "ABC" gives
            // "vhr_warning_content_title_abc".
            detailsTitle.text = detailsTitle.context.getStringByKey(
                "vhr_warning_content_title_${warning.code}".lowercase(Locale.ROOT)
            )
            // The description string is parsed as HTML into spans and then wrapped in a
            // SpannableStringBuilder.
            detailsDescription.text = SpannableStringBuilder.valueOf(
                detailsDescription.context.getStringByKey(
                    "vhr_warning_content_description_${warning.code}".lowercase(Locale.ROOT)
                ).htmlToSpanned()
            )
            // The date row appears only when dcmtime is non-null; otherwise it is hidden, so a
            // recycled holder does not keep an older date.
            warning.dcmtime?.let {
                detailsDate.text = dateTimeManager.getLongDate(it)
                detailsDate.visibility = View.VISIBLE
            } ?: run {
                detailsDate.visibility = View.GONE
            }

            // Clickability is re-enabled here because showNoWarning may have turned it off on this
            // holder; the listener passes the details view itself to the callback.
            with(details) {
                isClickable = true
                isFocusable = true
                setOnClickListener {
                    callback?.onWarningDetailsClick(this, warning)
                }
            }

            when {
                // The view-all button appears only for two or more warnings, since one warning is
                // already fully shown.
                item.warnings.size > 1 -> viewAllButton.visibility = View.VISIBLE
                else -> viewAllButton.visibility = View.GONE
            }
            // This undoes the hiding done by showNoWarning on a reused holder.
            detailsDescription.visibility = View.VISIBLE

            shimmer.setShimmerVisibility(false)
        }
    }

    private fun clearImageRequest() {
        imageTarget?.let {
            val request = it.request
            // Clears the tracked request only when it is not cleared yet; with no target or no
            // request nothing happens.
            if (request?.isCleared == false) {
                request.clear()
            }
        }
    }

    /**
     * While loading, the method returns right after turning on the shimmer, so the other views
     * keep whatever they showed before. The view-all listener captures this item's list.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, item: WarningLightCardItem) {
        holder.title.setTextViewText(StringResourceIds.vhr_warning_card_title)
        when {
            item.isLoading -> {
                holder.shimmer.setShimmerVisibility(true)
                return
            }
            else -> {
                // no-op
            }
        }
        holder.viewAllButton.setOnClickListener {
            callback?.onWarningsViewAll(item.warnings)
        }

        when (item.warnings.count()) {
            0 -> showNoWarning(holder)
            else -> bindWarning(holder, item)
        }
    }

    /**
     * An empty payload list or the DraveRia payload leads to a full rebind; any other payload
     * leaves the holder untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: WarningLightCardItem, payloads: List<Any>) {
        when {
            payloads.isEmpty() || payloads.contains(DashboardOldAdapter.ChangePayload.DraveRia) -> {
                onBindViewHolder(holder, item)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                LayoutIds.item_warning_lights_card,
                parent,
                false
            )
        )
    }

    /**
     * Clearing here stops the tracked icon load once a card leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        clearImageRequest()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        clearImageRequest()
        super.onViewRecycled(holder)
    }

    /**
     * Null until setCallback is called; the safe calls in the click listeners then do nothing.
     */
    private var callback: WarningCallback? = null

    fun setCallback(callback: WarningCallback) {
        this.callback = callback
    }

    companion object
}
