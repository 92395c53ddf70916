/*
 * Concrete user row view model. inflateLayout creates the data binding and sets this model as its
 * item. Each later bind copies the wrapper's id into the key, and its email and status label into
 * observable fields that the layout reads.
 */
package oneapp.app.ui.privorio.access.mytuseraccess.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.strings.StringResolver
import oneapp.app.LayoutIds
import oneapp.app.databinding.ItemMytUserBinding
import oneapp.utils.bases.binding.ObservableFieldKt
import privorio.MyTUserItemWrapper
import privorio.UserFields
import privorio.labels.userStatusLabel

@StabilityInferred(parameters = 0)
class MyTUserItemVM(
        private val stringProvider: StringResolver
) : MyTUserBaseItemVM(), UserFields {

    override val layoutId: Int = LayoutIds.item_myt_user

    lateinit var binding: ItemMytUserBinding
    private var itemKey: String? = null
    override fun getItemKey(): String? = itemKey
    override val email: ObservableFieldKt<String> = ObservableFieldKt()
    override val status: ObservableFieldKt<String> = ObservableFieldKt()

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToParent is false because the recycler adds the row view to its parent itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setItem(this)
        return binding
    }

    override fun bind(data: MyTUserItemWrapper) {
        // super runs first so item is set before the fields below are filled.
        super.bind(data)
        // This key is what MyTUserItemVH reports as its payload.
        setItemKey(data.item.id)
        email.set(data.item.email)
        // The status text is built from the item by userStatusLabel, using the injected string
        // resolver.
        status.set(data.item.userStatusLabel(stringProvider))
    }

    fun setItemKey(itemKey: String?) {
        this.itemKey = itemKey
    }
}
