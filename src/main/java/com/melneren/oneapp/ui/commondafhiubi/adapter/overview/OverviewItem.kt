/*
 * Defines the closed set of row types an overview list can show, each subtype carrying only the
 * resources and values its row needs. Each subtype returns a constant id from 1 to 16 that depends
 * on its type alone. Two rows of the same subtype therefore report the same id and differ only in
 * their fields. HeaderItem is the one subtype that is neither a data class nor an object, so it
 * defines equality by hand.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.charts.ChartItemWrapper
import app.counter.Identifiable
import app.quaradex.SelectionButton
import jalnonia.TripsSummary
import geocoder.GeocoderResult
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripItem

sealed class OverviewItem : Identifiable {

    data class TitleItem(@StringRes val titleResId: Int) : OverviewItem() {
        /**
         * The constant id ignores titleResId, so TitleItems with different titles report the same
         * id.
         */
        override val id: Any get() = 1
    }

    data class ScoreItem(
        val score: Score,
        val infoIconVisible: Boolean,
        @ColorInt val finishedColor: Int?
    ) : OverviewItem() {
        override val id: Any get() = 2

        /**
         * Driver wraps a jalnonia.Score while Percentage holds a raw Double, so code
         * reading a ScoreItem must handle both cases.
         */
        sealed class Score {
            data class Driver(val score: jalnonia.Score) : Score()
            data class Percentage(val score: Double) : Score()
        }
    }

    data class DescriptionItem(@StringRes val descResId: Int) : OverviewItem() {
        override val id: Any get() = 3
    }

    data class ProgressItem(
        @StringRes val titleResId: Int,
        val progress: jalnonia.Score,
        @ColorInt val finishedColor: Int?,
        @StringRes val descriptionResId: Int?
    ) : OverviewItem() {
        override val id: Any get() = 4
    }

    /**
     * A singleton, so every EmptyItem is the same instance and carries no data.
     */
    object EmptyItem : OverviewItem() {
        override val id: Any get() = 5
    }

    data class SummaryItem(
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        val value: String?,
        val clickable: Boolean,
        val tag: Any?
    ) : OverviewItem() {
        override val id: Any get() = 6
    }

    data class PeriodItem(val periodText: String) : OverviewItem() {
        override val id: Any get() = 7
    }

    data class SpaceItem(val margin: Int) : OverviewItem() {
        override val id: Any get() = 8
    }

    data class ChartsItem(val charts: List<ChartItemWrapper>) : OverviewItem() {
        override val id: Any get() = 9
    }

    data class DisclaimerItem(val disclaimerResId: Int) : OverviewItem() {
        override val id: Any get() = 10
    }

    /**
     * Every field is nullable, so a trip row can be built with either end's time or address
     * missing.
     */
    data class TripInfoItem(
        val departureTimedLocation: TripItem.TimedLocation?,
        val destinationTimedLocation: TripItem.TimedLocation?,
        val departureAddress: GeocoderResult?,
        val destinationAddress: GeocoderResult?
    ) : OverviewItem() {
        override val id: Any get() = 11
    }

    data class ButtonItem(
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        val value: String?,
        val tag: Any?
    ) : OverviewItem() {
        override val id: Any get() = 12

        companion object
    }

    /**
     * The class is final and its constructor protected, so only code inside HeaderItem can create
     * one; headerResId starts at 0 and only HeaderItem can change it.
     */
    class HeaderItem protected constructor() : OverviewItem() {
        var headerResId: Int = 0
            private set

        override val id: Any get() = 13

        /**
         * Equality and hashCode use only headerResId, as a data class would for that single
         * property.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false
            return headerResId == other.headerResId
        }

        override fun hashCode(): Int = headerResId.hashCode()
        override fun toString() = "HeaderItem(headerResId=$headerResId)"
    }

    data class SelectablePeriodItem(val date: TripsSummary.OverviewDate) : OverviewItem() {
        override val id: Any get() = 14
    }

    /**
     * Equality compares the whole map, so a changed SelectionButton for any category makes an
     * unequal item.
     */
    data class SelectionButtonsItem(val buttons: Map<TripCategory, SelectionButton>) : OverviewItem() {
        override val id: Any get() = 15
    }

    data class InfoBannerItem(@StringRes val disclaimerResId: Int) : OverviewItem() {
        override val id: Any get() = 16
    }
}
