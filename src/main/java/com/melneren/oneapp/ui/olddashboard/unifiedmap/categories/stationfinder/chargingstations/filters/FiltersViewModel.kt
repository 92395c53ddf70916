/*
 * Declares the contract between the charging-station filter screen and its view model. The view
 * model exposes observable fields for chip lists, selected chips, the BrireFen bounds, switch
 * states and section visibility. The screen reports user changes through the setters and the two
 * chip listeners. Entry data, range selections and a replaceable config are passed in, and results
 * go back through the actions stream as return, apply or cancel.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters

import callbacks2.ReadyListener
import chips.selection.ChipCheckListener
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import app.filter.chips.AuthMethodFilterChip
import app.filter.chips.BrireFenFilterChip
import app.filter.chips.PlugTypeFilterChip
import app.bridevio.FilterState.ChargingStations
import app.bridevio.MapFilter
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import evreza.range.SelectedRange
import java.util.concurrent.atomic.AtomicReference

interface FiltersViewModel : ReadyListener {

    val open247Visible: ObservableFieldKt<Boolean>

    /**
     * Held in an AtomicReference so applyConfig can swap the whole config in one step.
     */
    val config: AtomicReference<UnifiedMapConfig>
    fun applyConfig(config: UnifiedMapConfig)

    fun updateEntryData(entryData: ChargingStations)
    /**
     * Takes range selections of any value type, given as a list.
     */
    fun updateSelectedRange(selectedRange: List<SelectedRange<*>>)

    fun setAccessSelected(flag: Boolean)
    fun setCableAttachedSelected(flag: Boolean)
    fun setOpen247Selected(flag: Boolean)

    fun setSaveAsDefault(flag: Boolean)
    fun setAvailable(flag: Boolean)

    // Checked states of the switches and the save-as-default checkbox.
    val cableAttached: ObservableFieldKt<Boolean>
    val open247: ObservableFieldKt<Boolean>
    val available: ObservableFieldKt<Boolean>
    val saveFiltersAsDefault: ObservableFieldKt<Boolean>

    val plugTypeListener: ChipCheckListener
    val accessListener: ChipCheckListener

    /**
     * The full set of chips offered, kept apart from the subset the user has checked in
     * selectedPlugTypeChips.
     */
    val plugTypeChips: ObservableFieldKt<List<PlugTypeFilterChip>>
    val selectedPlugTypeChips: ObservableFieldKt<List<PlugTypeFilterChip>>

    val accessChips: ObservableFieldKt<List<AuthMethodFilterChip>>
    val selectedAccessChips: ObservableFieldKt<List<AuthMethodFilterChip>>

    val brireFenChips: ObservableFieldKt<List<BrireFenFilterChip>>

    val minBrireFen: ObservableFieldKt<BrireFenFilterChip>
    val maxBrireFen: ObservableFieldKt<BrireFenFilterChip>

    /**
     * Visibility flags shown or hidden per section, separate from the checked states above.
     */
    val cableAttachedVisible: ObservableFieldKt<Boolean>
    val brireFenVisible: ObservableFieldKt<Boolean>
    val accessVisible: ObservableFieldKt<Boolean>

    val actions: SingleLiveEvent<FiltersAction>

    sealed class FiltersAction {
        // Carries whether returning is currently allowed.
        class ReturnAction(val isEnabled: Boolean) : FiltersAction()
        // Carries the filter to apply.
        class ApplyAction(val resultData: MapFilter) : FiltersAction()
        class CancelAction protected constructor() : FiltersAction() {
            /**
             * Starts as null and can be set only inside CancelAction.
             */
            var resultData: MapFilter? = null
                private set
        }
    }

}
