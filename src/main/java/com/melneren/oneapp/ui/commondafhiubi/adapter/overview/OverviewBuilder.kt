/*
 * Assembles an ordered list of CommonItemWrapper entries for an overview adapter, each wrapping
 * one OverviewItem variant. The constructor copies an optional starting list, then runs the
 * caller's lambda with the builder as receiver, so every add call happens during construction and
 * getItems is read afterwards. Many add methods surround their content with SpaceItem margins, and
 * the row helpers end with an EmptyItem divider, so call order sets on-screen order and spacing.
 * addScoreRow, addScore, addProgressRow and addCoachingFocus add nothing for null input.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.charts.ChartListFactory
import app.resources2.DimenResources
import app.res.DrawableIds
import jalnonia.Score
import jalnonia.TripsSummary
import fenvinia.mapToChartItemWrapperList
import fenvinia.toChartListState
import geocoder.GeocoderResult
import oneapp.design.widgets.extensions.usageScoreMessage
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import app.resources3.StringResourceIds
import app.quaradex.SelectionButton
import app.ubi.trips.ContractDetails
import app.ubi.trips.UbiTrip

/**
 * Builder used to construct overview adapter items.
 */
@SuppressWarnings("LongParameterList")
class OverviewBuilder(
    initialList: List<CommonItemWrapper>? = null,
    applyFunction: OverviewBuilder.() -> Unit
) {
    /**
     * Holds a fresh copy of initialList, so adds never touch the caller's list; it starts empty
     * when none is given.
     */
    private val items: MutableList<CommonItemWrapper> = initialList?.toMutableList() ?: mutableListOf()

    /**
     * Runs after items is initialised, because Kotlin runs initialisers top to bottom. If this
     * block sat above the property, the lambda would see an uninitialised list.
     */
    init {
        this.applyFunction()
    }

    /**
     * Returns the live backing list typed as read-only, so later add calls still show through it.
     */
    fun getItems(): List<CommonItemWrapper> = items

    /**
     * Adds a full margin before the selectable period item and nothing after it.
     */
    fun addDate(date: TripsSummary.OverviewDate) {
        addMargin(DimenResources.oa_margin)
        with(items) {
            add(CommonItemWrapper(OverviewItem.SelectablePeriodItem(date)))
        }
    }

    /**
     * Adds a small margin before the period text item and nothing after it.
     */
    fun addPeriod(periodText: String) {
        addMargin(DimenResources.oa_small_margin)
        with(items) {
            add(CommonItemWrapper(OverviewItem.PeriodItem(periodText)))
        }
    }

    /**
     * A null score still adds a row, shown as a 0.0 percentage.
     */
    fun addProgressScore(
        score: Double?,
        showInfoIcon: Boolean,
        finishedColor: Int?
    ) {
        items.add(
            CommonItemWrapper(
                OverviewItem.ScoreItem(
                    OverviewItem.ScoreItem.Score.Percentage(score ?: 0.0),
                    showInfoIcon,
                    finishedColor
                )
            )
        )
    }

    /**
     * Unlike addProgressScore, a null score here adds nothing.
     */
    fun addScoreRow(score: Score?, showInfoIcon: Boolean, finishedColor: Int? = null) {
        score ?: return
        items.add(
            CommonItemWrapper(
                OverviewItem.ScoreItem(
                    OverviewItem.ScoreItem.Score.Driver(score),
                    showInfoIcon,
                    finishedColor
                )
            )
        )
    }

    @SuppressWarnings("MagicNumber")
    fun addCoachingFocus(coachingFocusIndex: Int?) {
        coachingFocusIndex ?: return
        // Uses the same range as getCoachingFocusMessage, so a 0 id is never wrapped. For example,
        // 19 adds nothing, while 5 adds message_5 followed by a small margin.
        if (coachingFocusIndex in 1..18) {
            items.add(CommonItemWrapper(OverviewItem.DescriptionItem(getCoachingFocusMessage(coachingFocusIndex))))
            addMargin(DimenResources.oa_small_margin)
        }
    }

    /**
     * Wraps the id in an InfoBannerItem, with no surrounding margins.
     */
    fun addNote(@StringRes disclaimerResId: Int) {
        items.add(CommonItemWrapper(OverviewItem.InfoBannerItem(disclaimerResId)))
    }

    /**
     * Takes its text from the Score's usageScoreMessage extension and follows it with a small
     * margin.
     */
    fun addScore(score: Score?) {
        score ?: return
        val scoreMessage = score.usageScoreMessage()
        items.add(CommonItemWrapper(OverviewItem.DescriptionItem(scoreMessage)))
        addMargin(DimenResources.oa_small_margin)
    }

    /**
     * Converts the UBI details into chart wrappers through the mapToChartItemWrapperList
     * extension.
     */
    fun addScoreChart(data: ContractDetails.UbiDetails) {
        items.add(CommonItemWrapper(OverviewItem.ChartsItem(data.mapToChartItemWrapperList())))
    }

    fun addTallaTra(data: TripsSummary, daType: DAType) {
        // This local items shadows the builder's list, which is why the add below uses this.items.
        val items = ChartListFactory().createChartList(
            data.toChartListState(),
            daType
        )
        this.items.add(CommonItemWrapper(OverviewItem.ChartsItem(items)))
    }

    fun addProgressRow(
        progress: Score?,
        titleResId: Int,
        finishedColor: Int? = null,
        descriptionResId: Int? = null
    ) {
        // A null progress adds nothing. Otherwise four entries are added in order: margin,
        // progress item, margin and divider.
        progress ?: return
        addMargin(DimenResources.oa_margin)
        with(items) {
            add(CommonItemWrapper(OverviewItem.ProgressItem(titleResId, progress, finishedColor, descriptionResId)))
        }
        addMargin(DimenResources.oa_margin)
        addDivider()
    }

    fun addClickableRow(
        value: String?,
        titleResId: Int,
        iconResId: Int,
        clickable: Boolean = false,
        tag: Any? = null
    ) {
        // Adds four entries: margin, summary item, margin and divider. clickable defaults to
        // false, so rows are inert unless the caller enables them.
        addMargin(DimenResources.oa_margin)
        with(items) {
            add(
                CommonItemWrapper(
                    OverviewItem.SummaryItem(
                        iconResId = iconResId,
                        titleResId = titleResId,
                        value = value,
                        clickable = clickable,
                        tag = tag
                    )
                )
            )
        }
        addMargin(DimenResources.oa_margin)
        addDivider()
    }

    fun addLabelRow(
        value: String? = null,
        titleResId: Int,
        iconResId: Int,
        tag: Any? = null
    ) {
        // Adds only the button item, with no margins or divider, unlike addClickableRow.
        with(items) {
            add(CommonItemWrapper(OverviewItem.ButtonItem(iconResId, titleResId, value, tag)))
        }
    }

    fun addTripCategoryButtons(buttons: Map<TripCategory, SelectionButton>) {
        // Places medium margins on both sides of the button group.
        addMargin(DimenResources.oa_medium_margin)
        with(items) {
            add(CommonItemWrapper(OverviewItem.SelectionButtonsItem(buttons)))
        }
        addMargin(DimenResources.oa_medium_margin)
    }

    fun addTripCategory(tripItem: TripItem) {
        // Adds a title section, a small margin, then two buttons. Only the button matching
        // tripItem.tripCategory is marked selected, and neither is if the category is something
        // else. Both buttons start with isLoading false.
        addTitleSection(StringResourceIds.drivepulse_trip_category)
        addMargin(DimenResources.oa_small_margin)
        val buttons = mapOf(
            TripCategory.PERSONAL to SelectionButton(
                iconResId = DrawableIds.oa_ic_user,
                textResId = StringResourceIds.drivepulse_trip_category_personal,
                isLoading = false,
                selected = tripItem.tripCategory == TripCategory.PERSONAL
            ),
            TripCategory.BUSINESS to SelectionButton(
                iconResId = DrawableIds.oa_ic_work_dashboard,
                textResId = StringResourceIds.drivepulse_trip_category_business,
                isLoading = false,
                selected = tripItem.tripCategory == TripCategory.BUSINESS
            )
        )
        addTripCategoryButtons(buttons)
    }

    /**
     * The top margin defaults to the full margin, while the bottom margin is always small.
     */
    fun addTitleSection(titleResId: Int, topMargin: Int = DimenResources.oa_margin) {
        addMargin(topMargin)
        with(items) {
            add(CommonItemWrapper(OverviewItem.TitleItem(titleResId)))
        }
        addMargin(DimenResources.oa_small_margin)
    }

    fun addTripRoute(data: TripItem, startAddress: GeocoderResult?, endAddress: GeocoderResult?) {
        // Reads the route ends from TripItem's tripStart and tripEnd. Either address may be null.
        items.add(CommonItemWrapper(OverviewItem.TripInfoItem(data.tripStart, data.tripEnd, startAddress, endAddress)))
    }

    fun addTripRouteSummary(data: UbiTrip, startAddress: GeocoderResult?, endAddress: GeocoderResult?) {
        // Builds the same TripInfoItem as addTripRoute, but takes the ends from UbiTrip's start
        // and end.
        items.add(CommonItemWrapper(OverviewItem.TripInfoItem(data.start, data.end, startAddress, endAddress)))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun addDivider() {
        items.add(CommonItemWrapper(OverviewItem.EmptyItem))
    }

    fun addDisclaimer(@StringRes disclaimerResId: Int) {
        // Wraps the id in a DisclaimerItem, with no surrounding margins.
        items.add(CommonItemWrapper(OverviewItem.DisclaimerItem(disclaimerResId)))
    }

    fun addMargin(margin: Int) {
        // All spacing goes through here as a SpaceItem holding the value the caller passes, which
        // in this builder always comes from DimenResources.
        items.add(CommonItemWrapper(OverviewItem.SpaceItem(margin)))
    }

    companion object
}
