/*
 * Drives one RFID card row: bind copies a card wrapper into observable fields, and the
 * ItemRfidCardBinding created by inflateLayout reads them through setViewModel. A factory card
 * shows a fixed title, no subtitle and no trailing item, and is disabled; any other card shows its
 * label as subtitle with an arrow. inflateLayout has to run before binding is read, and bind has
 * to run before onItemClick reads wrapper.
 */
package oneapp.app.ui.wallbox.access.rfidcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.listitems.ButtonListItem
import app.listitems.RfidCardItemWrapper
import app.resources3.StringResourceIds
import app.result.ItemCounter
import app.rowlist.RowItem
import oneapp.utilsnative.extensions.safeLet
import app.strings.StringResolver
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemRfidCardBinding
import oneapp.design.widgets.button.base.OABaseListButton
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.isTrue

class RfidCardItemVM(private val stringProvider: StringResolver) : RfidCardItemBaseVM(),
    ButtonListItem {


    /**
     * The id shown to the row is the formatted card-number text, not the raw card id.
     */
    override fun getId(): ObservableFieldKt<String> = cardNumber
    private val arrowVisible = ObservableFieldKt<Boolean>()
    /**
     * Enabled state shares the arrowVisible field, so bind turns it off for factory cards.
     */
    override fun isEnabled(): ObservableFieldKt<Boolean> = arrowVisible
    private val cardNumber = ObservableFieldKt<String>()
    private val subtitle = ObservableFieldKt<String>()
    override fun getSubtitle(): ObservableFieldKt<String> = subtitle
    private val title = ObservableFieldKt<String>()
    override fun getTitle(): ObservableFieldKt<String> = title

    private val factory = ObservableFieldKt<Boolean>()
    fun getFactory(): ObservableFieldKt<Boolean> = factory
    private var payload: Any? = null

    /**
     * True only when factory holds false: a factory card gives false, and a user card gives true.
     */
    override fun isEditable(): Boolean = getFactory().get()?.not().isTrue()

    override fun getPayload(): Any? = payload
    override fun bind(data: RfidCardItemWrapper) {
        // Must come first, since it sets wrapper, which onItemClick later reads.
        super.bind(data)
        // The card id becomes the payload that the view holder reports.
        setPayload(data.item.id)
        cardNumber.set(
            stringProvider.getFormattedString(
                StringResourceIds.calmelio_rfid_card_number,
                data.item.id
            )
        )
        val isFactory = data.item.isFactory
        // Both branches set every field, because the same view model is rebound as rows are
        // recycled, and a field left untouched would keep the previous card's value.
        if (isFactory) {
            isEnabled().set(false)
            factory.set(true)
            title.set(stringProvider.getLabel(StringResourceIds.calmelio_factory_rfid))
            subtitle.set(null)
            // NONE hides the trailing arrow; the other branch restores ARROW.
            trailingItem.set(OABaseListButton.TrailingItemType.NONE)
        } else {
            isEnabled().set(true)
            factory.set(false)
            title.set(null)
            subtitle.set(data.item.label)
            trailingItem.set(OABaseListButton.TrailingItemType.ARROW)
        }
    }

    /**
     * This is declared after bind but initialised at construction, so it already exists before
     * the first bind, with ARROW as the default.
     */
    private val trailingItem =
        ObservableFieldKt<OABaseListButton.TrailingItemType>(OABaseListButton.TrailingItemType.ARROW)

    override fun getTrailingItem(): ObservableFieldKt<OABaseListButton.TrailingItemType> =
        trailingItem
    // ----------------------------------------------------------------
    // Mandatory methods
    // ----------------------------------------------------------------

    override val layoutId: Int get() = LayoutIds.item_rfid_card

    /**
     * @param pParent A ViewGroup is needed to get Context.
     * @return An itemBinding ViewDataBinding. ie: raw ViewDataBinding but non observable.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        //Inflate the databinding object to be returned.
        binding =
            DataBindingUtil.inflate<ItemRfidCardBinding>(
                LayoutInflater.from(pParent.context),
                layoutId, pParent, false
            )
        // Without this the layout's binding expressions have no view model to read the observable
        // fields from.
        binding.setViewModel(this)
        return binding
    }

    /**
     * Set only by inflateLayout; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemRfidCardBinding

    override fun onItemClick() {
        // The action receives a RowItem built from the holder's current position and the bound
        // wrapper, so this must run after bind.
        actionCallback.safeLet(holder) { action, holder: ItemCounter ->
            action.bind(
                RowItem(
                    holder.getSize(),
                    wrapper,
                    null
                )
            )
        }

    }

    fun setPayload(payload: Any?) {
        this.payload = payload
    }

}
