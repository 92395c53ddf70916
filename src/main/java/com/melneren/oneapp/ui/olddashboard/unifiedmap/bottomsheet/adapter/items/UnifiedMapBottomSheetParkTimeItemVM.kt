/*
 * Shows how long ago a parking time was, refreshed every minute, in the bound view's parkTime
 * text. bind pushes the item's park time into a state flow. onAttach starts a coroutine in
 * viewModelScope that re-emits the latest value every minute and turns it into elapsed-time text.
 * onCleared cancels that coroutine. Because the flow keeps its value, a time bound before the
 * coroutine starts is still picked up.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import app.dashboard.bottomsheet.BottomSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.datetime.DateFormatter
import app.resources.LayoutIds
import com.melneren.oneapp.databinding.ItemUnifiedMapBottomSheetParkTimeBinding
import com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet.adapter.UnifiedMapBottomSheetItemBaseVM
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utilsnative.extensions.dash
import org.joda.time.DateTime

@StabilityInferred(parameters = 0)
class UnifiedMapBottomSheetParkTimeItemVM(
    private val timeFormatter: TimeFormatter,
    private val dateTimeManager: DateFormatter
) : UnifiedMapBottomSheetItemBaseVM<ItemUnifiedMapBottomSheetParkTimeBinding>() {

    /**
     * Starts as null, which shows the dash until a ParkTime item is bound. As a StateFlow it
     * ignores an equal value, so binding the same time again does not restart the minute loop.
     */
    private val timeFlow = MutableStateFlow<DateTime?>(null)
    private var collectJob: Job? = null

    override val layoutId = LayoutIds.item_unified_map_bottom_sheet_park_time


    override fun onAttach() {
        super.onAttach()

        // transformLatest cancels the running minute loop whenever a new time arrives and starts a
        // fresh one that emits at once, so a rebind updates the text without waiting a minute.
        collectJob = viewModelScope.launch {
            timeFlow
                .asStateFlow()
                .transformLatest { time ->
                    // Re-emit the park time every minute so the elapsed duration stays current
                    while (currentCoroutineContext().isActive) {
                        emit(time)
                        delay(TimeUnit.MINUTES.toMillis(1))
                    }
                }
                .collect {
                    // Elapsed time is now minus park time. For example, parked at 10:00 and now
                    // 10:25 gives 1,500,000 ms for the formatter. A null time or a park time in
                    // the future falls back to the dash.
                    val text = it
                        ?.let { time -> dateTimeManager.getNow().millis - time.millis }
                        ?.takeIf { millis -> millis >= 0L }
                        ?.let { millis ->
                            timeFormatter.formatDouble(
                                millis.toDouble(),
                                TimeFormatter.TimeFormat.MILLIS
                            )
                        }
                        ?: String.dash

                    viewBinding.parkTime.text = text
                }
        }
    }

    override fun bind(data: ItemWrapper) {
        super.bind(data)

        val item = data.item as? BottomSheetItem.ParkTime ?: return

        timeFlow.value = item.parkTime
    }


    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ItemUnifiedMapBottomSheetParkTimeBinding {
        viewBinding = ItemUnifiedMapBottomSheetParkTimeBinding.inflate(LayoutInflater.from(pParent.context), pParent, false)
        return viewBinding
    }

    override fun onCleared() {
        super.onCleared()

        collectJob?.cancel()
        collectJob = null
    }

}
