/*
 * Describes the three kinds of rows in the next-charging edit list: a labelled time, one optional
 * weekday and a plain label. Each variant fixes its type to the matching enum entry.
 */
package oneapp.app.ui.brilelix.ui.nextchargingevent.adapter

import androidx.annotation.StringRes
import oneapp.domain.dto.bases.Day
import org.joda.time.DateTime

sealed class ModifyNextChargingItemModel {
    abstract val type: ModifyNextChargingItemType

    data class Time(@StringRes val labelResId: Int, val dateTime: DateTime) : ModifyNextChargingItemModel() {
        override val type: ModifyNextChargingItemType = ModifyNextChargingItemType.TIME
    }

    /**
     * The day may be null, and the weekdays row still wraps it in a one-element list.
     */
    data class Weekdays(val day: Day?) : ModifyNextChargingItemModel() {
        override val type: ModifyNextChargingItemType = ModifyNextChargingItemType.WEEKDAYS
    }

    data class Text(@StringRes val labelResId: Int) : ModifyNextChargingItemModel() {
        override val type: ModifyNextChargingItemType = ModifyNextChargingItemType.TEXT
    }
}
