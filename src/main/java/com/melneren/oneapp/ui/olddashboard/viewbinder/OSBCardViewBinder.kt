/*
 * Renders the service-schedule card for a multitype RecyclerView list. While the item is loading,
 * only a shimmer is shown. Otherwise the bind picks one of four slider layouts by slider type, but
 * only when that layout's fields are present; if not, it falls back to a static image and
 * description. Date sliders measure progress in days from the last maintenance to the due date,
 * and mileage sliders measure it in distance. A warning, an optional info message and the two
 * buttons are set afterwards, and button taps go to the callback given through setCallback.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import app.dashboard.cards.OSBCardItem
import app.datetime.DateFormatter
import app.resources2.DimenResources
import app.progress.ProgressBarColorRange
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import app.binding4.setTextViewText as setTextResource
import app.units.UnitFormatter
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import oneapp.design.widgets.button.OACardButton
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.progress.OASliderProgressView
import oneapp.design.widgets.shimmer.OACardShimmer
import oneapp.design.widgets.text.OATextView
import oneapp.domain.dto.osb.OSBSliderData
import oneapp.domain.dto.units.DistanceUnit
import oneapp.utils.extensions.decodeResource
import oneapp.utils.extensions.getViewFormattedString
import oneapp.utils.extensions.getViewString
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.DateTime
import org.joda.time.Days
import kotlin.math.roundToInt

@SuppressWarnings("TooManyFunctions")
@StabilityInferred(parameters = 0)
class OSBCardViewBinder(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val dateTimeManager: DateFormatter
) :
    ItemViewBinder<OSBCardItem, OSBCardViewBinder.ViewHolder>() {

    /**
     * The click handlers read this at tap time, so it can be set after rows are bound; until then
     * taps do nothing.
     */
    private var callback: CardActionCallback? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        val view = inflater.inflate(
            LayoutIds.item_osb_card,
            parent,
            false
        )
        return ViewHolder(view)
    }

    fun setCallback(callback: CardActionCallback) {
        this.callback = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: OSBCardItem
    ) {
        // Only the shimmer is turned on here. The other views keep whatever an earlier bind left
        // in them until a non-loading bind hides the shimmer at the end of the else branch.
        if (item.isLoading) {
            // dealing with loading state
            holder.shimmer.setShimmerVisibility(true)
        } else {
            holder.titleView.setTextResource(StringResourceIds.service_schedule_card_title)
            holder.historyButton.setText(StringResourceIds.service_history_card_button)
            holder.scheduleButton.setText(StringResourceIds.service_schedule_card_button)
            // A null osbSliderData gives a null slider type, which matches no branch below and
            // ends in the fallback content.
            val sliderType = item.osbSliderData?.sliderType
            // Only the first matching branch runs. A type whose completeness check fails also
            // falls back, so a DATE_SLIDER_A with an unknown mileage unit shows the image instead
            // of a half-filled slider. Each branch sets the info-message visibility because a
            // recycled holder may still show it from a MILEAGE_SLIDER_D item.
            when {
                sliderType == OSBSliderData.SliderType.DATE_SLIDER_A &&
                    hasCompleteDateSliderA(item.osbSliderData) -> {
                    bindDateSlider(holder, item.osbSliderData)
                    bindWarning(holder, item)
                    hideInfoMessage(holder)
                }
                sliderType == OSBSliderData.SliderType.MILEAGE_SLIDER_B &&
                    hasCompleteMileageSliderB(item.osbSliderData) -> {
                    bindMileageSlider(holder, item.osbSliderData)
                    bindWarning(holder, item)
                    hideInfoMessage(holder)
                }
                sliderType == OSBSliderData.SliderType.DATE_SLIDER_C &&
                    hasCompleteDateSliderC(item.osbSliderData) -> {
                    bindDateSlider(holder, item.osbSliderData)
                    bindWarning(holder, item)
                    hideInfoMessage(holder)
                }
                sliderType == OSBSliderData.SliderType.MILEAGE_SLIDER_D &&
                    hasCompleteMileageSliderD(item.osbSliderData) -> {
                    bindMileageSlider(holder, item.osbSliderData)
                    bindWarning(holder, item)
                    // Must run after bindMileageSlider, since it hides the two maintenance rows
                    // that bindMileageSlider has just made visible.
                    bindInfoMessage(holder, item)
                }
                else -> {
                    bindNoSliderContent(holder)
                    hideInfoMessage(holder)
                }
            }
            holder.historyButton.setOnClickListener(::onHistoryButtonClick)
            holder.scheduleButton.setOnClickListener(::onScheduleButtonClick)
            updateButtonVisibility(holder, item)
            holder.shimmer.setShimmerVisibility(false)
        }
    }

    /**
     * Each enabled flag counts as one, and the count becomes the container's weightSum so visible
     * buttons share the row. Both enabled gives 2 with the separator shown. One enabled gives 1
     * with no separator. None gives 0 with both buttons hidden.
     */
    private fun updateButtonVisibility(
        holder: ViewHolder,
        item: OSBCardItem
    ) {
        val buttonCount = listOf(
            item.isDealerAppointmentEnabled,
            item.isServiceHistoryEnabled
        ).count { it }

        holder.historyButton.isVisible = item.isServiceHistoryEnabled
        holder.scheduleButton.isVisible = item.isDealerAppointmentEnabled
        holder.buttonSeparator.isVisible = buttonCount > 1
        holder.buttonContainer.weightSum = buttonCount.toFloat()
    }

    /**
     * Rebinds the whole card only when there are no payloads or one of them is the OSB change
     * marker; any other payload leaves the card as it is.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: OSBCardItem,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty() || payloads.contains(DashboardOldAdapter.ChangePayload.OSB)) {
            onBindViewHolder(holder, item)
        }
    }

    /**
     * DATE_SLIDER_A shows the next mileage as well as the next date, so besides the three dates it
     * needs a next maintenance mileage and a unit that DistanceUnit.fromValue resolves.
     */
    private fun hasCompleteDateSliderA(osbSliderData: OSBSliderData): Boolean {
        return when {
            osbSliderData.lastMaintenanceDate == null -> false
            osbSliderData.dateOfCalculation == null -> false
            osbSliderData.nextDueDate == null -> false
            osbSliderData.nextMaintenanceMileage == null -> false
            DistanceUnit.fromValue(osbSliderData.mileageUnit) == null -> false
            else -> true
        }
    }

    private fun hasCompleteDateSliderC(osbSliderData: OSBSliderData): Boolean {
        return when {
            osbSliderData.lastMaintenanceDate == null -> false
            osbSliderData.dateOfCalculation == null -> false
            osbSliderData.nextDueDate == null -> false
            else -> true
        }
    }

    /**
     * MILEAGE_SLIDER_B needs the three mileages for the slider and the due date shown in the first
     * maintenance row.
     */
    private fun hasCompleteMileageSliderB(osbSliderData: OSBSliderData): Boolean {
        return when {
            osbSliderData.lastMaintenanceMileage == null -> false
            osbSliderData.lastKnownMileage == null -> false
            osbSliderData.nextMaintenanceMileage == null -> false
            osbSliderData.nextDueDate == null -> false
            else -> true
        }
    }

    /**
     * MILEAGE_SLIDER_D needs the three mileages and the schedule age used by bindInfoMessage; it
     * does not require a due date.
     */
    private fun hasCompleteMileageSliderD(osbSliderData: OSBSliderData): Boolean {
        return when {
            osbSliderData.lastMaintenanceMileage == null -> false
            osbSliderData.lastKnownMileage == null -> false
            osbSliderData.nextMaintenanceMileage == null -> false
            osbSliderData.maintenanceSchedule?.age == null -> false
            else -> true
        }
    }

    private fun hideInfoMessage(holder: ViewHolder) {
        holder.setInfoMessageVisible(isVisible = false)
    }

    private fun onHistoryButtonClick(view: View) {
        callback?.onHistoryClick()
    }

    private fun onScheduleButtonClick(view: View) {
        callback?.onScheduleClick()
    }

    /**
     * Shared by DATE_SLIDER_A and DATE_SLIDER_C; only the second maintenance row differs by type.
     */
    private fun bindDateSlider(
        holder: ViewHolder,
        sliderData: OSBSliderData
    ) {
        // Whole days from the last maintenance to the due date, floored at 1 so equal or reversed
        // dates do not divide by zero.
        val totalDays = Days.daysBetween(
            sliderData.lastMaintenanceDate,
            sliderData.nextDueDate
        ).days.coerceAtLeast(1)

        val daysLeft = Days.daysBetween(
            sliderData.dateOfCalculation,
            sliderData.nextDueDate
        ).days

        // Integer percent of the interval already used. For example, 100 total days with 30 left
        // gives (100 - 30) * 100 / 100 = 70. Being 10 days overdue gives -10 left and a progress
        // of 110, so the value can pass 100.
        val progress = (totalDays - daysLeft) * 100 / totalDays

        holder.slider.setTopText(StringResourceIds.calendar_today)
        // Floored at 0, so an overdue date reads as 0 days left while the bar shows more than 100.
        holder.slider.setBottomText(
            holder.slider.getViewFormattedString(
                StringResourceIds.service_schedule_days_left,
                daysLeft.coerceAtLeast(0)
            )
        )
        holder.slider.setProgressColorRange(ProgressBarColorRange.defaultRange())
        holder.slider.setProgress(progress)

        holder.firstMaintenanceLabel.setTextResource(StringResourceIds.service_schedule_last_maintenance)
        holder.firstMaintenanceValue.text = sliderData.lastMaintenanceDate?.let {
            dateTimeManager.getMediumDate(it)
        }

        // Used only for DATE_SLIDER_A, where hasCompleteDateSliderA has already checked that it
        // resolves.
        val unit = DistanceUnit.fromValue(sliderData.mileageUnit)
        val formattedDate = sliderData.nextDueDate?.let {
            dateTimeManager.getMediumDate(it)
        }
        // No other slider type reaches this method, so the empty branch leaves the second row
        // untouched.
        when (sliderData.sliderType) {
            OSBSliderData.SliderType.DATE_SLIDER_A -> {
                holder.secondMaintenanceLabel.setTextResource(StringResourceIds.service_schedule_next_maintenance)
                val formattedMileage =
                    sliderData.nextMaintenanceMileage?.toDouble().orZero()
                        .let { unit?.let { it1 -> valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(it, maximumFractionDigits = 0, it1) } }
                holder.secondMaintenanceValue.text = "$formattedMileage ${holder.slider.getViewString(StringResourceIds.general_or)} $formattedDate"
            }
            OSBSliderData.SliderType.DATE_SLIDER_C -> {
                holder.secondMaintenanceLabel.setTextResource(StringResourceIds.service_schedule_next_maintenance)
                holder.secondMaintenanceValue.text = formattedDate
            }
            else -> {
            }
        }
        // Both panels are set explicitly because a recycled holder may last have shown the
        // fallback content.
        holder.setFirstMaintenanceVisible(true)
        holder.setSecondMaintenanceVisible(true)
        holder.noSliderContent.isVisible = false
        holder.sliderContent.isVisible = true
    }

    /**
     * Replaces the two maintenance rows with an info message carrying the schedule age, which
     * hasCompleteMileageSliderD has already required.
     */
    private fun bindInfoMessage(
        holder: ViewHolder,
        data: OSBCardItem,
    ) {
        holder.setFirstMaintenanceVisible(false)
        holder.setSecondMaintenanceVisible(false)
        data.osbSliderData?.maintenanceSchedule?.age?.let {
            holder.setInfoMessageVisible(true)
            holder.infoMessageLabel.text = holder.infoMessageLabel.getViewFormattedString(
                resId = StringResourceIds.service_schedule_info_indicative,
                it,
            )
        } ?: holder.setInfoMessageVisible(false)
    }

    /**
     * Shared by MILEAGE_SLIDER_B and MILEAGE_SLIDER_D, whose checks require all three mileages, so
     * the null fallbacks below are not reached for those types.
     */
    private fun bindMileageSlider(
        holder: ViewHolder,
        sliderData: OSBSliderData
    ) {
        val totalDistance = (
            sliderData.nextMaintenanceMileage ?: 1L
            ) - (
            sliderData.lastMaintenanceMileage ?: 0L
            )
        val distanceTraveled = (
            sliderData.lastKnownMileage ?: 0L
            ) - (
            sliderData.lastMaintenanceMileage ?: 0L
            )

        // Rounded percent of the distance already driven. For example, last maintenance 10000,
        // next 20000 and last known 15000 give 5000 * 100 / 10000 = 50. A total of zero or less is
        // floored at 1, and the result can be negative or above 100.
        val progress = (distanceTraveled * 100 / totalDistance.toFloat().coerceAtLeast(1f)).roundToInt()

        val unit = DistanceUnit.fromValue(sliderData.mileageUnit)
        // The top text is the current mileage and the bottom text the next maintenance mileage,
        // both in the resolved unit without decimals; if the unit is not recognised, both texts
        // are null.
        holder.slider.setTopText(
            unit?.let {
                valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(
                    distance = sliderData.lastKnownMileage?.toDouble().orZero(),
                    maximumFractionDigits = 0,
                    sourceUnit = unit
                )
            }
        )
        holder.slider.setBottomText(
            unit?.let {
                valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(
                    distance = sliderData.nextMaintenanceMileage?.toDouble().orZero(),
                    maximumFractionDigits = 0,
                    sourceUnit = unit
                )
            }
        )
        holder.slider.setProgress(progress)

        holder.firstMaintenanceLabel.setTextResource(StringResourceIds.service_schedule_next_maintenance)
        // The due date is guaranteed only for MILEAGE_SLIDER_B; when it is absent, the value text
        // is not changed here.
        sliderData.nextDueDate?.let {
            holder.firstMaintenanceValue.text = dateTimeManager.getMediumDate(it)
        }

        // The second row carries only the behaviour explanation as its label, with its value
        // cleared.
        holder.secondMaintenanceLabel.run {
            setTextResource(StringResourceIds.service_schedule_info_behaviour)
            isVisible = true
        }
        holder.secondMaintenanceValue.text = String.empty()
        holder.setFirstMaintenanceVisible(true)
        holder.setSecondMaintenanceVisible(true)
        holder.noSliderContent.isVisible = false
        holder.sliderContent.isVisible = true
    }

    /**
     * Decodes the card image and wraps it in a rounded drawable using the shared corner-radius
     * dimension; auto-mirroring flips it in right-to-left layouts.
     */
    private fun bindNoSliderContent(holder: ViewHolder) {
        holder.image.apply {
            val bitmap = this.resources.decodeResource(
                drawableResId = DrawableIds.oa_osb_card_img
            )
            RoundedBitmapDrawableFactory.create(
                this.resources,
                bitmap
            ).apply {
                isAutoMirrored = true
                cornerRadius = resources
                    .getDimensionPixelOffset(DimenResources.oa_default_image_corner_radius).toFloat()
                setImageDrawable(this)
            }
        }
        holder.description.setTextResource(StringResourceIds.service_schedule_card_subtitle)
        holder.noSliderContent.isVisible = true
        holder.sliderContent.isVisible = false
    }

    /**
     * The next maintenance mileage serves as the mileage limit. When safeLet yields null instead
     * of running the block, the warning is hidden.
     */
    private fun bindWarning(holder: ViewHolder, item: OSBCardItem) {
        safeLet(
            item.osbSliderData?.dateOfCalculation,
            item.osbSliderData?.nextDueDate,
            item.alertDays,
            item.osbSliderData?.nextMaintenanceMileage,
            item.osbSliderData?.lastKnownMileage
        ) { calculationDate, nextDueDate, alertDays, alertMileage, lastKnownMileage ->
            updateWarning(
                holder = holder,
                calculationDate = calculationDate,
                nextDueDate = nextDueDate,
                alertDays = alertDays,
                alertMileage = alertMileage,
                lastKnownMileage = lastKnownMileage
            )
        } ?: holder.setWarningVisible(false)
    }

    @SuppressWarnings("LongParameterList")
    private fun updateWarning(
        holder: ViewHolder,
        calculationDate: DateTime,
        nextDueDate: DateTime,
        alertDays: Int,
        alertMileage: Long,
        lastKnownMileage: Long
    ) {
        // Checks run in order. Overdue wins first: either the due date has passed or the last
        // known mileage is beyond the limit. For example, with alertDays 30: 45 days left hides
        // the warning, 10 shows the alert formatted with 10, 0 shows the today text, and -1 shows
        // overdue.
        val remainingDays = Days.daysBetween(calculationDate, nextDueDate).days
        if (remainingDays < 0 || lastKnownMileage > alertMileage) {
            holder.warningLabel.setTextResource(StringResourceIds.service_schedule_alert_overdue)
            holder.setWarningVisible(true)
        } else if (remainingDays <= alertDays) {
            holder.warningLabel.text = when (remainingDays) {
                0 -> holder.warningLabel.getViewString(StringResourceIds.service_schedule_alert_today)
                else -> holder.warningLabel.getViewFormattedString(
                    resId = StringResourceIds.service_schedule_alert,
                    remainingDays
                )
            }
            holder.setWarningVisible(true)
        } else {
            holder.setWarningVisible(false)
        }
    }

    /**
     * Implemented by the host to react to the history and schedule buttons.
     */
    interface CardActionCallback {
        fun onHistoryClick()
        fun onScheduleClick()
    }

    /**
     * Each property below calls findViewById on every read rather than caching the view. The three
     * containers are private and reached only through the visibility setters.
     */
    @StabilityInferred(parameters = 1)
    class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {

        val buttonContainer: LinearLayoutCompat
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Button_Container)
        val buttonSeparator: View
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Button_Separator)
        val firstMaintenanceLabel: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_First_Maintenance_Label)
        val infoMessageLabel: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Info_Message_Label)
        val firstMaintenanceValue: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_First_Maintenance_Value)
        private val secondMaintenanceContainer: View
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Second_Maintenance_Container)
        val secondMaintenanceLabel: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Second_Maintenance_Label)
        val secondMaintenanceValue: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Second_Maintenance_Value)
        val noSliderContent: View
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_No_Slider_Content)
        val historyButton: OACardButton
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_History_Button)
        val description: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Description)
        val image: OAImageView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Image)
        val scheduleButton: OACardButton
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Schedule_Button)
        val shimmer: OACardShimmer
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Shimmer)
        val slider: OASliderProgressView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Slider)
        val sliderContent: View
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Slider_Content)
        val titleView: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Title)
        private val warningContainer: View
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Warning_Container)
        val warningLabel: OATextView
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_Warning_Label)
        private val firstMaintenanceContainer: View
            get() = itemView.findViewById(ViewIds.OA_OSB_Card_First_Maintenance_Container)

        fun setWarningVisible(isVisible: Boolean) {
            warningContainer.isVisible = isVisible
        }

        fun setFirstMaintenanceVisible(isVisible: Boolean) {
            firstMaintenanceContainer.isVisible = isVisible
        }

        fun setSecondMaintenanceVisible(isVisible: Boolean) {
            secondMaintenanceContainer.isVisible = isVisible
        }

        fun setInfoMessageVisible(isVisible: Boolean) {
            infoMessageLabel.isVisible = isVisible
        }
    }
}
