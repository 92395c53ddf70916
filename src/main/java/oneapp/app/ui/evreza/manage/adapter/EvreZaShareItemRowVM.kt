/*
 * View model for one persona row in the share list. bind takes a RowItem from the wrapper and puts
 * the name into the title, the phone into the subtitle and a status text resource id into count,
 * then keeps the item. getPendingEvent hands that item back, and the view holder exposes it as its
 * payload. inflateLayout builds the row binding and attaches this view model to it. shouldUpdate
 * rebinds only for payloads of type ROW.
 */
package oneapp.app.ui.evreza.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemEvreZaShareRowBinding
import oneapp.domain.dto.evreza.EvreZaPersonaGeneral
import oneapp.utils.bases.binding.ObservableFieldKt
import app.resources3.StringResourceIds
import evreza.share.EvreZaManageBindings
import evreza.share.EvreZaShareItemWrapper

class EvreZaShareItemRowVM : EvreZaShareItemBaseVM(), EvreZaManageBindings {
    private var item: EvreZaShareItemModel.RowItem? = null
    private val layoutResource = LayoutIds.item_raltato_share_row
    private val nameObservable: ObservableFieldKt<String> = ObservableFieldKt()
    private val phoneObservable: ObservableFieldKt<String> = ObservableFieldKt()
    private val statusObservable: ObservableInt = ObservableInt()
    private val selectable = true

    override val layoutId get() = layoutResource
    override fun getPendingEvent(): EvreZaShareItemModel.RowItem? = item
    /**
     * Holds a string resource id, not a number, and is 0 for statuses without text.
     */
    override val count: ObservableInt get() = statusObservable
    /**
     * Always true because selectable is a constant, so every row holder reports itself selectable.
     */
    override val isSelected: Boolean get() = selectable
    override val subtitle: ObservableFieldKt<String> get() = phoneObservable
    override val title: ObservableFieldKt<String> get() = nameObservable

    /**
     * The base bind runs first. If the wrapper holds anything other than a RowItem, the
     * observables and the stored item keep their previous values.
     */
    override fun bind(data: EvreZaShareItemWrapper) {
        super.bind(data)
        (data.item as? EvreZaShareItemModel.RowItem)?.apply {
            title.set(name)
            subtitle.set(phoneNumber)
            count.set(status.statusTextRes())
            setItem(this)
        }
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemEvreZaShareRowBinding>(
            LayoutInflater.from(pParent.context),
            layoutId, pParent, false
        ).apply { setViewModel(this@EvreZaShareItemRowVM) }

    override fun shouldUpdate(
        data: EvreZaShareItemWrapper,
        payload: EvreZaShareAdapter.Payload
    ): Boolean {
        // A ROW payload rebinds the whole row and returns true. Any other type returns false and
        // leaves the row untouched.
        if (payload?.type == EvreZaShareItemType.ROW) {
            bind(data)
            return true
        }
        return false
    }

    fun setItem(item: EvreZaShareItemModel.RowItem?) {
        this.item = item
    }

    // 0 means the status has no text
    private fun EvreZaPersonaGeneral.Status.statusTextRes() = when (this) {
        // INITIALIZED and PENDING both map to the pending text. Because the when is an exhaustive
        // expression over the enum, adding a Status value will not compile until it is mapped
        // here.
        EvreZaPersonaGeneral.Status.INITIALIZED,
        EvreZaPersonaGeneral.Status.PENDING -> StringResourceIds.evreza_status_page_shared_keys_pending
        EvreZaPersonaGeneral.Status.ACTIVE -> StringResourceIds.evreza_status_page_shared_keys_active
        EvreZaPersonaGeneral.Status.UNKNOWN,
        EvreZaPersonaGeneral.Status.REJECTED,
        EvreZaPersonaGeneral.Status.REVOKED -> 0
    }
}
