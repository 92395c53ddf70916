/*
 * Base view model for a user row: bind stores the incoming wrapper in item, and subclasses supply
 * the row key and must call super when they override bind.
 */
package oneapp.app.ui.privorio.access.mytuseraccess.adapter

import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import privorio.MyTUserItemWrapper

@StabilityInferred(parameters = 0)
abstract class MyTUserBaseItemVM : BaseRecyclerViewModelWithPayload<MyTUserItemWrapper, MyTUsersAdapter.Payload, ViewDataBinding>() {

    /**
     * This is lateinit, so reading it before the first bind throws.
     */
    lateinit var item: MyTUserItemWrapper

    abstract fun getItemKey(): String?

    @CallSuper
    override fun bind(data: MyTUserItemWrapper) {
        item = data
    }
}
