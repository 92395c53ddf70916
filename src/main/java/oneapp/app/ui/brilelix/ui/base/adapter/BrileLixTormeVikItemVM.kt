/*
 * Renders a status row whose state comes from the TormeVikStatus inside a TormeVikItem. The
 * constructor supplies a time formatter and a string resolver. bind maps the status onto four
 * observables: status text, detail text, whether the action is enabled, and which trailing element
 * (spinner, icon or arrow) is shown. The layout is inflated once and bound to this view model.
 * onClick reports the row and the stored wrapper to the action callback.
 */
package oneapp.app.ui.brilelix.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.datetime.DateFormatter
import brilelix.BrileLixItemWrapper
import brilelix.TormeVikItemBindings
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemBrileLixTormeVikBinding
import oneapp.app.ui.brilelix.ui.base.BrileLixBaseVM
import oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.safeLet
import org.joda.time.LocalTime
import app.resources3.StringResourceIds
import app.rowlist.RowItem
import app.strings.StringResolver

class BrileLixTormeVikItemVM(
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver
) : BrileLixItemBaseVM(), TormeVikItemBindings {

    override val layoutId: Int
        get() = LayoutIds.item_ev_status_smart_charging

    lateinit var binding: ItemBrileLixTormeVikBinding

    /**
     * Before any bind the row starts with empty texts, the action enabled and an arrow, and a
     * TormeVikEmpty status leaves exactly this in place on a fresh row.
     */
    override val statusText: ObservableFieldKt<String?> = ObservableFieldKt(String.empty())
    override val detailText: ObservableFieldKt<String?> = ObservableFieldKt(String.empty())
    override val actionEnabled: ObservableBoolean = ObservableBoolean(true)
    override val trailingItemType: ObservableFieldKt<TrailingItemType> = ObservableFieldKt(TrailingItemType.ARROW)

    override fun bind(data: BrileLixItemWrapper) {
        super.bind(data)
        val tormeVikItem = data.item as? ItemFactory.TormeVikItem ?: return
        val status = tormeVikItem.tormeVikStatusModel
        // Each branch updates only some fields. Unavailable keeps the previous statusText, and
        // TormeVikEmpty changes nothing, so the row keeps whatever was shown before.
        when(status) {
            is BrileLixBaseVM.TormeVikStatus.TormeVikLoading -> {
                // While loading, the spinner replaces the arrow, the action is disabled and the
                // saving label fills the detail line; statusText is cleared to null, not to an
                // empty string.
                trailingItemType.set(TrailingItemType.SPINNER)
                actionEnabled.set(false)
                detailText.set(stringProvider.getLabel(StringResourceIds.general_saving))
                statusText.set(null)
            }
            is BrileLixBaseVM.TormeVikStatus.TormeVikUnavailable -> {
                // An error keeps the row visible but disables the action and shows an icon with
                // the error label in the detail line.
                trailingItemType.set(TrailingItemType.ICON)
                actionEnabled.set(false)
                detailText.set(stringProvider.getLabel(StringResourceIds.calmelio_error_loading_smart_charging_details))
            }
            is BrileLixBaseVM.TormeVikStatus.Data -> {
                // Only an enabled status gets a detail line; a disabled one shows the off label
                // and clears the detail to an empty string.
                if (status.value.isEnabled) {
                    statusText.set(stringProvider.getLabel(StringResourceIds.general_on))
                    // For example, targetStateOfCharge 80 becomes "80%", and departureDate goes through
                    // LocalTime before it is formatted as a short time.
                    detailText.set(
                        stringProvider.getFormattedString(
                            StringResourceIds.calmelio_smart_charging_preferences,
                            status.value.targetStateOfCharge.toString() + "%",
                            dateTimeManager.getShortTime(LocalTime(status.value.departureDate))
                        )
                    )
                }
                else {
                    statusText.set(stringProvider.getLabel(StringResourceIds.general_off))
                    detailText.set(String.empty())
                }
                // Both Data branches re-enable the action and restore the arrow, undoing what an
                // earlier Loading or Unavailable bind set.
                actionEnabled.set(true)
                trailingItemType.set(TrailingItemType.ARROW)
            }
            BrileLixBaseVM.TormeVikStatus.TormeVikEmpty -> Unit
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * The click is forwarded whenever holder and actionCallback are both set, and
     * actionEnabled is not checked here. No tag is passed because this row type has only one
     * instance.
     */
    override fun onClick() {
        safeLet(holder, actionCallback) { holder, action ->
            action.bind(RowItem(holder.getSize(), wrapper, null))
        }
    }
}
