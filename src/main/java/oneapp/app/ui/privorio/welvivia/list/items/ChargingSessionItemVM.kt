/*
 * Presents one charging session as a list row. bind unwraps a ChargingSessionItem and fills four
 * observable fields: a date range, a formatted consumption, a mode label and an optional mode
 * description. The layout built by inflateLayout reads these fields through the view model set on
 * its binding. shouldUpdate reruns bind only for CHARGING_SESSION_ENTRY payloads, so a payload
 * update refreshes the same fields a full bind would.
 */
package oneapp.app.ui.privorio.welvivia.list.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.datetime.DateFormatter
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter

import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemPrivorioChargingSessionBinding
import oneapp.app.ui.privorio.welvivia.list.WelviViaItemType
import oneapp.app.ui.privorio.welvivia.list.PrivorioWelviViaAdapter
import oneapp.chargehistory.ChargingSession
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.comma
import oneapp.utilsnative.extensions.dash
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isSameDay
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.orDefault
import oneapp.utilsnative.extensions.space

import welviVia.WelviViaItemWrapper

class ChargingSessionItemVM(
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver,
    private val valuesBasedOnUnitTypeManager: UnitFormatter
) : WelviViaItemBaseVM(), ModeDescriptionHolder {
    private val layoutResource = LayoutIds.item_privorio_charging_session

    /**
     * The layout observes these fields. bind replaces each value, not the field objects
     * themselves.
     */
    override val details: ObservableFieldKt<String> = ObservableFieldKt()
    override val title: ObservableFieldKt<String> = ObservableFieldKt()
    override val label: ObservableFieldKt<String> = ObservableFieldKt()
    override val modeDescription: ObservableFieldKt<ModeDescriptionHolder.ModeDescription> = ObservableFieldKt()

    override val layoutId: Int get() {
        return layoutResource
    }

    override fun bind(data: WelviViaItemWrapper) {
        super.bind(data)
        // super.bind runs first, so data is stored even when the item is of another kind. In that
        // case the fields keep their previous values.
        val itemData = data.getItem() as? WelviViaItem.ChargingSessionItem ?: return

        details.set(formatDateRange(itemData.data.duration))
        title.set(valuesBasedOnUnitTypeManager.getPowerConsumption(itemData.data.consumption, 2))
        label.set(itemData.data.mode.modeLabel())
        modeDescription.set(buildUserInfo(itemData.data))
    }

    /**
     * The when is exhaustive over ChargingSession.Mode, so a new mode needs a branch here and in
     * buildUserInfo.
     */
    private fun ChargingSession.Mode.modeLabel() = when (this) {
        ChargingSession.Mode.APP -> {
            stringProvider.getLabel(StringResourceIds.calmelio_app)
        }
        ChargingSession.Mode.QUICK_ACCESS -> {
            stringProvider.getLabel(StringResourceIds.calmelio_free_vending_title)
        }
        ChargingSession.Mode.RFID -> {
            stringProvider.getLabel(StringResourceIds.calmelio_rfid)
        }
        ChargingSession.Mode.SMART_CHARGING -> {
            stringProvider.getLabel(StringResourceIds.calmelio_smart_charging)
        }
        ChargingSession.Mode.UNKNOWN -> {
            stringProvider.getLabel(StringResourceIds.general_not_known)
        }
    }

    /**
     * attachToRoot is false, so the view is returned without being attached to pParent. The
     * binding gets this instance as its view model.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemPrivorioChargingSessionBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        binding.setViewModel(this)

        return binding
    }

    /**
     * Gives String.empty() when safeLet yields null, as for a missing start or end. On one day the
     * text is start date, comma, space, start time, separator, end time. Across days it is start
     * date and time, separator, end date and time, with each date and its time split by a space.
     */
    private fun formatDateRange(duration: ChargingSession.Duration) = safeLet(
        duration.startedAt,
        duration.endedAt
    ) { startDateTime, endDateTime ->
        val separator = String.space() + String.dash() + String.space()
        val startDateText = dateTimeManager.getMediumDate(startDateTime)
        val startTimeText = dateTimeManager.getShortTime(startDateTime)
        val endTimeText = dateTimeManager.getShortTime(endDateTime)
        if (startDateTime.isSameDay(endDateTime)) {
            startDateText + String.comma + String.space() + startTimeText + separator + endTimeText
        } else {
            val endDateText = dateTimeManager.getMediumDate(endDateTime)
            startDateText + String.space() + startTimeText + separator + endDateText + String.space() + endTimeText
        }
    } ?: String.empty()

    /**
     * QUICK_ACCESS and UNKNOWN return null from the whole function and skip let, so the
     * description field is cleared. Other modes pair their label with session.description, or with
     * the not-known text when orDefault falls back.
     */
    private fun buildUserInfo(session: ChargingSession): ModeDescriptionHolder.ModeDescription? {
        return when (session.mode) {
            ChargingSession.Mode.APP -> {
                stringProvider.getLabel(StringResourceIds.calmelio_user)
            }
            ChargingSession.Mode.RFID -> {
                stringProvider.getLabel(StringResourceIds.calmelio_rfid_card)
            }
            ChargingSession.Mode.SMART_CHARGING -> {
                stringProvider.getLabel(StringResourceIds.calmelio_vehicle)
            }
            ChargingSession.Mode.QUICK_ACCESS,
            ChargingSession.Mode.UNKNOWN -> {
                return null
            }
        }.let {
            ModeDescriptionHolder.ModeDescription(
                label = it,
                details = session.description.orDefault { getUnknownText() }
            )
        }
    }

    private fun getUnknownText() = stringProvider.getLabel(StringResourceIds.general_not_known)

    /**
     * Only a CHARGING_SESSION_ENTRY payload rebinds and reports true. Any other type leaves the
     * fields untouched and reports false.
     */
    override fun shouldUpdate(data: WelviViaItemWrapper, payload: PrivorioWelviViaAdapter.WelviViaItemPayload): Boolean {
        when (payload?.type) {
            WelviViaItemType.CHARGING_SESSION_ENTRY -> {
                bind(data)
                return true
            }
            else -> { return false }
        }
    }
}
