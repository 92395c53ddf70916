/*
 * Backs one dealer row: bind copies the wrapped dealer's name, a distance line and address, and
 * its selectable flag into observables the inflated layout reads. select hands the stored wrapper
 * back through the action callback as a RowItem.
 */
package oneapp.app.ui.selrivex.select.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import bravarel.BravaRelItemViewModel
import bravarel.SearchDealerResultItemWrapper
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemSelectSelriVexBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.domain.dto.dealer.Dealer
import oneapp.domain.dto.units.DistanceUnit
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.safeLet
import app.rowlist.RowItem
import app.units.UnitFormatter

class SelectSelriVexItemVM(
    private val valuesBasedOnUnitTypeManager: UnitFormatter
) : BaseRecyclerViewModelWithPayload<SearchDealerResultItemWrapper, SelectSelriVexAdapter.DealerChangedPayload, ViewDataBinding>(), BravaRelItemViewModel
{
    private val primaryText = ObservableFieldKt<String>()
    private val secondaryText = ObservableFieldKt<String>()
    private val enabled = ObservableBoolean(false)

    private lateinit var wrapper: SearchDealerResultItemWrapper

    override val isEnabled: ObservableBoolean
        get() = enabled
    // title exposes secondaryText (distance and address) and subtitle exposes primaryText (dealer
    // name).
    override val title: ObservableFieldKt<String>
        get() = secondaryText
    override val subtitle: ObservableFieldKt<String>
        get() = primaryText

    override val layoutId: Int = LayoutIds.item_select_preferred_dealer

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemSelectSelriVexBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding!!
    }

    override fun bind(data: SearchDealerResultItemWrapper) {
        subtitle.set(data.getDealer().dealerName.orEmpty())
        // Joins the distance and the address with a newline, dropping blank or missing parts; with
        // no distance only the address remains.
        title.set(listOf(buildDealerSubtitle(data.getDealer()), data.getDealer().fullAddress).filter { it.isNotBlank() }
            .joinToString("\n"))
        isEnabled.set(data.getCanSetSelriVex())
        // Kept for select(); calling select before any bind throws, as wrapper is lateinit.
        wrapper = data
    }

    @VisibleForTesting
    fun buildDealerSubtitle(dealer: Dealer): String? {
        val distance = dealer.distance
        // A blank unit string is treated as missing, so no distance is shown.
        val units = dealer.distanceUnit.let {
            when (it.isNotBlank()) {
                true -> it
                false -> null
            }
        }

        // Null when the distance or a known distance unit is missing
        return safeLet(distance, units) { value, unitValue ->
            val unit = DistanceUnit.fromValue(unitValue)
            // An unknown unit value also yields null; otherwise the formatter converts the
            // distance to a major-unit distance string.
            if (unit != null) valuesBasedOnUnitTypeManager.getDistanceInMajorUnit(value.toDouble(), sourceUnit = unit) else null
        }
    }

    override fun select() {
        // Runs only when both the action callback and the holder are set; the RowItem carries the
        // holder's size and the stored wrapper.
        safeLet(actionCallback, holder) { action, h ->
            action.bind(RowItem(h.getSize(), wrapper, null))
        }
    }
}
