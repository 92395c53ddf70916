/*
 * Pairs start and end values with their own display text and separate visibility flags, so each
 * end can be shown or hidden independently.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import datetime.DateWithTimezone

interface AddressViewModel {
    val startAddress: ObservableField<DateWithTimezone>
    val startText: ObservableField<String>
    val endAddress: ObservableField<DateWithTimezone>
    val endText: ObservableField<String>
    val isStartVisible: ObservableBoolean
    val isEndVisible: ObservableBoolean
}
