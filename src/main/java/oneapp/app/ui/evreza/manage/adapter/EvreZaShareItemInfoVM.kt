/*
 * View model for the info row: it inflates the info layout bound to itself and records the wrapper
 * on bind through the base class. It handles a partial update in place only when the payload's
 * type is INFO.
 */
package oneapp.app.ui.evreza.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import evreza.share.EvreZaShareInfoBinder
import evreza.share.EvreZaShareItemWrapper
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEvreZaShareInfoBinding

class EvreZaShareItemInfoVM : EvreZaShareItemBaseVM(), EvreZaShareInfoBinder {

    /*------------------------------------------ Properties ------------------------------------*/

    override val layoutId: Int get() = LayoutIds.item_raltato_share_info

    /*------------------------------------------ State properties ------------------------------*/

    private var selected = false
    override val isSelected: Boolean
        get() = selected
    private var pendingEvent: EvreZaShareItemModel.RowItem? = null
    override fun getPendingEvent(): EvreZaShareItemModel.RowItem? = pendingEvent

    /*------------------------------------------ Public methods --------------------------------*/

    override fun bind(data: EvreZaShareItemWrapper) {
        super.bind(data)
        (data.item as? EvreZaShareItemModel.InfoItem)?.let {

        } ?: {

        }.invoke()
    }

    /*------------------------------------------ Creation of binding/ui card -------------------*/

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        // The view is inflated detached (attachToRoot false); the RecyclerView adds it to the
        // parent.
        return DataBindingUtil.inflate<ItemEvreZaShareInfoBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        ).apply {
            // Sets this instance as the layout's view model so its expressions read from it.
            setViewModel(this@EvreZaShareItemInfoVM)
        }
    }

    /*------------------------------------------ Handle payloads -------------------------------*/

    override fun shouldUpdate(data: EvreZaShareItemWrapper,
        payload: EvreZaShareAdapter.Payload): Boolean {
        // A matching INFO payload rebinds here and returns true, so the adapter skips the full
        // bind; for example, Payload(EMPTY) returns false and the adapter calls bindItem instead.
        return when (payload?.type) {
            EvreZaShareItemType.INFO -> {
                bind(data)
                true
            }

            else -> false
        }
    }

}
