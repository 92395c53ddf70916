/*
 * Adapts an OverviewItem to CountableIdentifiable by passing its id through and giving each
 * subtype a fixed count from 1 to 16.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import app.counter.CountableIdentifiable

/**
 * The when over the sealed OverviewItem is used as an expression, so a new subtype fails to
 * compile until count gets a branch.
 */
data class CommonItemWrapper(val item: OverviewItem) : CountableIdentifiable {
    /**
     * The id and count agree for every subtype, because each OverviewItem subtype returns a
     * constant id equal to its branch number.
     */
    override val id get() = item.id

    // Same numbering as each item's viewType
    override val count get() = when (item) {
        is OverviewItem.TitleItem -> 1
        is OverviewItem.ScoreItem -> 2
        is OverviewItem.DescriptionItem -> 3
        is OverviewItem.ProgressItem -> 4
        is OverviewItem.EmptyItem -> 5
        is OverviewItem.SummaryItem -> 6
        is OverviewItem.PeriodItem -> 7
        is OverviewItem.SpaceItem -> 8
        is OverviewItem.ChartsItem -> 9
        is OverviewItem.DisclaimerItem -> 10
        is OverviewItem.TripInfoItem -> 11
        is OverviewItem.ButtonItem -> 12
        is OverviewItem.HeaderItem -> 13
        is OverviewItem.SelectablePeriodItem -> 14
        is OverviewItem.SelectionButtonsItem -> 15
        is OverviewItem.InfoBannerItem -> 16
    }

    companion object
}
