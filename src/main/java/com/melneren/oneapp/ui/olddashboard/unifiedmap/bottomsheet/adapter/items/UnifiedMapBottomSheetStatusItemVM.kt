/*
 * Renders the status row of the POI bottom sheet in one of two lazily inflated layouts. bind casts
 * the wrapped item to StatusSheetItem.Status and toggles the two stub roots, so that PLANNED shows
 * the future layout and every other status shows the operational layout. It then calls the
 * matching show method. Each show method inflates its stub on first use, and the inflate listeners
 * set in inflateLayout store the resulting merge binding in a lateinit field, so inflateLayout has
 * to run before bind. For PLANNED, the phase picks the label and progress, and an estimated
 * opening, when present, is formatted by buildStatusText into an extra line.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.binding2.ImageViewBindings.bindSrcCompat
import app.datetime.DateFormatter
import app.dashboard.bottomsheet.ItemWrapper
import app.dashboard.bottomsheet.StatusSheetItem
import app.res.DrawableIds
import app.resources.LayoutIds
import app.resources2.ColorResources
import app.resources3.StringResourceIds
import app.strings.StringResolver
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetStatusBinding
import com.melneren.oneapp.databinding.MergeUnifiedMapBottomSheetRowInfoIconBinding
import com.melneren.oneapp.databinding.MergeUnifiedMapBottomSheetStatusFutureBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import oneapp.domain.dto.unifiedmap.poi.POIBase.Status
import oneapp.domain.dto.unifiedmap.poi.POIDetails.EstimatedOpening
import oneapp.domain.dto.unifiedmap.poi.POIDetails.ProgressDetails.Phase
import oneapp.utils.extensions.setTintColorRes
import oneapp.utilsnative.extensions.orEmpty

/**
 * Shows the POI status (open, planned etc.) and some details about it. The UI depends on the
 * [Status] contained by the [StatusSheetItem.Status].
 */
@StabilityInferred(parameters = 0)
class UnifiedMapBottomSheetStatusItemVM(
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter
) : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetStatusBinding>() {

    companion object {}

    /**
     * Assigned only by the inflate listener set in inflateLayout, so it can be used once the
     * operational stub has been inflated; reading it earlier throws
     * UninitializedPropertyAccessException. Later binds of a recycled view keep using this same
     * binding.
     */
    private lateinit var operationalStationBinding: MergeUnifiedMapBottomSheetRowInfoIconBinding
    /**
     * Same rule as the field above, but for the future stub: it is filled by that stub's inflate
     * listener and reused on every later PLANNED bind.
     */
    private lateinit var futureStationBinding: MergeUnifiedMapBottomSheetStatusFutureBinding

    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_status

    /**
     * Builds the planned-opening label followed by a colon and whatever precision the estimate
     * carries. A Quarter with quarter 3 of year Y yields the label followed by ": Q3 Y". Month and
     * FullDate are formatted by dateTimeManager, so their wording depends on that formatter.
     */
    private fun buildStatusText(estimatedOpening: EstimatedOpening): String {
        var statusText = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_planned_opening) + ":"
        when (estimatedOpening) {
            is EstimatedOpening.Year -> {
                statusText += " ${estimatedOpening.year}"
            }
            is EstimatedOpening.Quarter -> {
                statusText += " Q${estimatedOpening.quarter} ${estimatedOpening.year}"
            }
            is EstimatedOpening.Month -> {
                statusText += " ${dateTimeManager.getMediumDateWithoutDay(estimatedOpening.yearMonth)}"
            }
            is EstimatedOpening.FullDate -> {
                statusText += " ${dateTimeManager.getMediumDate(estimatedOpening.date)}"
            }
        }
        return statusText
    }

    private fun showClosedStatus() {
        // After the first inflation the proxy's viewStub is null, so this call inflates only once
        // and later binds update the views that already exist.
        viewBinding.operationalStub.viewStub?.inflate()
        operationalStationBinding.titleText.text = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_label)
        operationalStationBinding.descriptionText.text = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_closed)
        operationalStationBinding.icon.bindSrcCompat(DrawableIds.oa_ic_toast_warning)
        // Removes the success tint that showOpenStatus may have left on this icon when the same
        // view was recycled from an open station.
        operationalStationBinding.icon.clearColorFilter()
        operationalStationBinding.icon.visibility = View.VISIBLE
        operationalStationBinding.iconMargin.visibility = View.VISIBLE
    }

    private fun showExceptionStatus() {
        viewBinding.operationalStub.viewStub?.inflate()
        operationalStationBinding.titleText.text = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_label)
        operationalStationBinding.descriptionText.text = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_exception)
        operationalStationBinding.icon.bindSrcCompat(DrawableIds.oa_ic_toast_warning)
        operationalStationBinding.icon.clearColorFilter()
        operationalStationBinding.icon.visibility = View.VISIBLE
        operationalStationBinding.iconMargin.visibility = View.VISIBLE
    }

    private fun showOpenStatus() {
        viewBinding.operationalStub.viewStub?.inflate()
        operationalStationBinding.titleText.text = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_label)
        operationalStationBinding.descriptionText.text = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_open)
        operationalStationBinding.icon.bindSrcCompat(DrawableIds.oa_ic_check_circle_success)
        // Only the open state tints the icon; the closed and exception paths clear the filter so
        // this colour does not carry over to them.
        operationalStationBinding.icon.setTintColorRes(ColorResources.OA_successFull)
        operationalStationBinding.icon.visibility = View.VISIBLE
        operationalStationBinding.iconMargin.visibility = View.VISIBLE
    }

    private fun showPlannedStatus(item: StatusSheetItem.Status) {
        // Stays 0 when the item has no progress details or no phase, which leaves the bar empty.
        var progress = 0
        val plannedStatusText = when (item.progressDetails?.phase) {
            // A missing phase falls back to the planning label and leaves progress at 0.
            null -> {
                StringResourceIds.hydrogennetwork_station_details_status_planned_planning
            }

            Phase.PLANNING -> {
                // A reported percentage wins over the phase default. For example, APPROVAL with a
                // null percentage shows Phase.APPROVAL.typicalProgress, while APPROVAL with 40
                // shows 40. The phases below follow the same rule.
                progress = item.progressDetails?.percentage ?: Phase.PLANNING.typicalProgress
                StringResourceIds.hydrogennetwork_station_details_status_planned_planning
            }

            Phase.APPROVAL -> {
                progress = item.progressDetails?.percentage ?: Phase.APPROVAL.typicalProgress
                StringResourceIds.hydrogennetwork_station_details_status_planned_approval
            }

            Phase.INSTALLATION -> {
                progress = item.progressDetails?.percentage ?: Phase.INSTALLATION.typicalProgress
                StringResourceIds.hydrogennetwork_station_details_status_planned_installation
            }

            Phase.COMMISSIONING -> {
                progress = item.progressDetails?.percentage ?: Phase.COMMISSIONING.typicalProgress
                StringResourceIds.hydrogennetwork_station_details_status_planned_commissioning
            }

            Phase.TRIAL -> {
                progress = item.progressDetails?.percentage ?: Phase.TRIAL.typicalProgress
                StringResourceIds.hydrogennetwork_station_details_status_planned_trial
            }
        }
        // Empty when there are no progress details or no estimated opening, and that empty value
        // hides the opening line below.
        val openingInfoText = item.progressDetails?.estimatedOpening?.let { buildStatusText(it) }.orEmpty()

        viewBinding.futureStub.viewStub?.inflate()
        futureStationBinding.statusLabelText.text = stringProvider.getLabel(StringResourceIds.hydrogennetwork_station_details_status_label)
        futureStationBinding.statusText.text = stringProvider.getLabel(plannedStatusText)
        futureStationBinding.progressBar.progress = progress
        futureStationBinding.progressBar.setProgressBarColor(ColorResources.OA_blackFull)
        futureStationBinding.openingInfoText.text = openingInfoText
        // A blank opening line is removed with GONE rather than left as empty space under the
        // progress bar.
        futureStationBinding.openingInfoText.visibility = if (openingInfoText.isBlank()) View.GONE else View.VISIBLE
    }

    override fun bind(data: ItemWrapper) {
        super.bind(data)
        // An item of any other type returns here and leaves the row showing whatever was bound
        // before.
        val item = data.item as? StatusSheetItem.Status ?: return

        // Before a stub is inflated its root is null and these assignments are skipped, so on the
        // first bind only the stub that the show method inflates gets content. On later binds
        // these lines switch layouts when a recycled row changes to or from PLANNED.
        viewBinding.operationalStub.root?.visibility = if (item.status == Status.PLANNED) View.GONE else View.VISIBLE
        viewBinding.futureStub.root?.visibility = if (item.status == Status.PLANNED) View.VISIBLE else View.GONE
        when (item.status) {
            Status.OPEN -> showOpenStatus()
            Status.CLOSED -> showClosedStatus()
            Status.EXCEPTION -> showExceptionStatus()
            Status.PLANNED -> showPlannedStatus(item)
        }
    }

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ItemUnifiedMapBottomSheetStatusBinding {
        val binding = ItemUnifiedMapBottomSheetStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Stored before the listeners are registered, because both the listener setup and every
        // later bind reach the stubs through viewBinding.
        viewBinding = binding

        // Both listeners are registered before any bind runs, so the inflate calls in the show
        // methods can fill the lateinit bindings.
        viewBinding.operationalStub.setOnInflateListener { _, inflated ->
            operationalStationBinding = MergeUnifiedMapBottomSheetRowInfoIconBinding.bind(inflated)
        }

        viewBinding.futureStub.setOnInflateListener { _, inflated ->
            futureStationBinding = MergeUnifiedMapBottomSheetStatusFutureBinding.bind(inflated)
        }

        return viewBinding
    }
}
