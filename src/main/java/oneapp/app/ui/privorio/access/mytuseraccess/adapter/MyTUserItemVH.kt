/*
 * View holder for one user row that gives the ItemViews contract the row's container, its
 * swipe-delete root and its key. The key is read from the row view model on every access, so it
 * follows the latest bind.
 */
package oneapp.app.ui.privorio.access.mytuseraccess.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import app.result.ItemViews
import oneapp.app.databinding.ItemMytUserBinding
import oneapp.design.widgets.universalrecycler.BindingViewHolderWithPayload
import privorio.MyTUserItemWrapper

@StabilityInferred(parameters = 0)
class MyTUserItemVH(binding: ViewDataBinding, private val userItemViewModel: MyTUserBaseItemVM) :
        BindingViewHolderWithPayload<MyTUserItemWrapper, MyTUsersAdapter.Payload, ViewDataBinding>(binding, userItemViewModel), ItemViews {

    override var contentView: View? = null
    /**
     * This is null unless the binding is an ItemMytUserBinding, so actionView is then null too.
     */
    private val rootView = if (binding is ItemMytUserBinding) binding.swipeDelete.root else null
    override val payload: Any?
        get() = userItemViewModel.getItemKey()
    val isEnabled: Boolean = true
    /**
     * Like rootView, this yields null for any other binding type.
     */
    override val itemView: FrameLayout?
        get() = (binding as? ItemMytUserBinding)?.container

    override val actionView: View?
        get() = rootView

}
