/*
 * Shows one EV charging schedule as a list row. bind copies a ListItem's schedule into observable
 * fields for the title, the day subtitle, enabled and loading, and inflateLayout gives the
 * inflated binding this object so the layout reads those fields. Taps and refreshes go out as
 * named action strings through dispatchAction, and partial updates rebind only for ITEM payloads.
 */
package oneapp.app.ui.brilelix.ui.schedule.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.datetime.DateFormatter
import app.ui.evschedule.EvScheduleItemWrapper
import app.ui.evschedule.ScheduleItemState
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEvScheduleListItemBinding
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus.ChargingScheduleType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.strings.StringResolver

class EvScheduleListItemVM(
    private val stringProvider: StringResolver,
    private val dateTimeManager: DateFormatter,
) : EvScheduleItemBaseVM(), ScheduleItemState {

    override val layoutId: Int = LayoutIds.item_ev_schedule_list_item
    /**
     * A constant true, read by EvScheduleVH.isClickable, so rows built with this model always
     * report clickable.
     */
    override val isEnabled2 = true

    /**
     * Set only in inflateLayout; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemEvScheduleListItemBinding

    override val text: ObservableFieldKt<String> = ObservableFieldKt()
    override val subtitle: ObservableFieldKt<String> = ObservableFieldKt()
    override val isEnabled = ObservableBoolean()
    override val isLoading = ObservableBoolean()

    /**
     * Holds the bound schedule's dataValue, which EvScheduleVH.payload reads through the view
     * holder.
     */
    override var payload: Any? = null

    /**
     * Only ListItem entries update the fields; any other entry keeps the previous values, which
     * matters when a recycled row is rebound.
     */
    override fun bind(pModel: EvScheduleItemWrapper) {
        super.bind(pModel)

        val item = pModel.item
        if (item is ScheduleListItem.ListItem) {
            val data = item.wrapper
            isEnabled.set(data.isDataEnabled)
            isLoading.set(data.isLoading)
            // Can set null when the schedule type has no format.
            text.set(formatSchedule(data.data))
            payload = data.dataValue
            val days = data.data.days
            subtitle.set(formatDays(days))

            isEnabled.set(data.isDataEnabled)
        }
    }

    /**
     * A tap sends the action toggle and refresh sends item, both through dispatchAction.
     */
    override fun onClick() {
        dispatchAction("toggle")
    }

    override fun refresh() {
        dispatchAction("item")
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val layoutInflater = LayoutInflater.from(pParent.context)
        // Inflated without attaching to pParent, leaving that to the caller, then kept and given
        // this object as its list item view model.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, pParent, false)
        binding.setListItemViewModel(this)

        return binding
    }

    /**
     * Rebinds in place and returns true only for payloads typed ITEM; any other payload returns
     * false.
     */
    override fun shouldUpdate(pModel: EvScheduleItemWrapper, pPayload: EvScheduleAdapter.Payload): Boolean? {
        return if (pPayload?.type == EvScheduleItemType.ITEM) {
            bind(pModel)
            true
        } else {
            false
        }
    }

    /**
     * START_ONLY gives the short start time, START_END passes both times through safeLet into
     * formatTimeRange, and any other type gives null.
     */
    private fun formatSchedule(schedule: EvPhevStatus.ChargingSchedule): String? {
        return when (schedule.type) {
            ChargingScheduleType.START_ONLY -> {
                schedule.startTime?.let {
                    dateTimeManager.getShortTime(it)
                }
            }
            ChargingScheduleType.START_END -> {
                safeLet(schedule.startTime, schedule.endTime) { start, end ->
                    formatTimeRange(start, end)
                }
            }
            else -> null
        }
    }

    private fun formatTimeRange(start: DateTime, end: DateTime): String {
        // Joins the two short times with a bare hyphen, so times A and B give A-B.
        return dateTimeManager.getShortTime(start) + "-" + dateTimeManager.getShortTime(end)
    }

    // Joins runs of three or more consecutive days into a range, e.g. "Mon-Wed, Fri".
    private fun formatDays(days: List<Day>) : String {
        var result = String.empty
        // Days are collected in fixed Monday-to-Sunday order with indices 0 to 6, whatever the
        // input order; contains ignores duplicates, and Sunday and Monday are never adjacent.
        val dayList = mutableListOf<Pair<Int, String>>()

        if(days.contains(Day.MONDAY)) dayList.add(Pair(0, stringProvider.getLabel(StringResourceIds.calendar_monday_short)))
        if(days.contains(Day.TUESDAY)) dayList.add(Pair(1, stringProvider.getLabel(StringResourceIds.calendar_tuesday_short)))
        if(days.contains(Day.WEDNESDAY)) dayList.add(Pair(2, stringProvider.getLabel(StringResourceIds.calendar_wednesday_short)))
        if(days.contains(Day.THURSDAY)) dayList.add(Pair(3, stringProvider.getLabel(StringResourceIds.calendar_thursday_short)))
        if(days.contains(Day.FRIDAY)) dayList.add(Pair(4, stringProvider.getLabel(StringResourceIds.calendar_friday_short)))
        if(days.contains(Day.SATURDAY)) dayList.add(Pair(5, stringProvider.getLabel(StringResourceIds.calendar_saturday_short)))
        if(days.contains(Day.SUNDAY)) dayList.add(Pair(6, stringProvider.getLabel(StringResourceIds.calendar_sunday_short)))

        // True inside a run whose first day and hyphen are already written; the middle days of
        // that run write nothing.
        var firstOccurence = false
        // For Mon, Tue, Wed, Fri: Mon opens a run as Mon-, Tue matches neither branch, Wed closes
        // it with a comma, and Fri comes last without one, giving Mon-Wed, Fri.
        dayList.forEachIndexed { index, day ->
            val nextDayIndex = dayList.getOrNull(index + 1)?.first
            val nextNextDayIndex = dayList.getOrNull(index + 2)?.first
            val currentDayIndex = day.first
            if((nextDayIndex != null && nextDayIndex == currentDayIndex + 1) && (nextNextDayIndex != null && nextNextDayIndex == currentDayIndex + 2) && !firstOccurence) {
                firstOccurence = true
                result += day.second + "-"
            } else if((nextDayIndex == null || nextDayIndex != currentDayIndex + 1) || !firstOccurence) {
                var resultAdditive = day.second
                if ((nextDayIndex == null || nextDayIndex != currentDayIndex + 1) && firstOccurence) {
                    firstOccurence = false
                    // A comma follows each written day except the last one in the list.
                    if (nextDayIndex != null) resultAdditive += ", "

                    result += resultAdditive
                } else {
                    if (nextDayIndex != null) resultAdditive += ", "

                    result += resultAdditive
                }
            }
        }

        // With no days, the result stays String.empty.
        return result
    }

    // ================================================ DISPATCH ACTIONS ================================================

    private fun dispatchAction(action: String) {
        // Passes holder and actionCallback through safeLet, then hands actionCallback a RowItem
        // built from holder's getSize, the wrapper and the action name.
        safeLet(holder, actionCallback) { counter, actionBinder ->
            actionBinder.bind(RowItem(counter.getSize(), wrapper, action))
        }
    }
}
