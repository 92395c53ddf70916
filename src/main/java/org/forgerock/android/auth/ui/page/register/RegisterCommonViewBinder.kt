/*
 * Binds each RegisterCommonItem in a multitype RecyclerView list to an inflated
 * ItemRegisterCommonTypeBinding row. Each bind hands the item to the row's data binding, applies
 * it at once, then puts a focus listener on the etName field that carries the item and the
 * optional focusChanged callback.
 */
package org.forgerock.android.auth.ui.page.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import org.forgerock.android.auth.ui.databinding.ItemRegisterCommonTypeBinding

class RegisterCommonViewBinder(
    private val focusChanged: ((View, Boolean, String?) -> Unit)? = null
) :
    ItemViewBinder<RegisterCommonItem, RegisterCommonViewBinder.RegisterBaseViewBinderHolder>() {

    override fun onBindViewHolder(
        holder: RegisterBaseViewBinderHolder,
        item: RegisterCommonItem
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RegisterBaseViewBinderHolder {
        // Uses the parent's context rather than the given inflater, with attachToRoot false
        // because RecyclerView attaches the row itself.
        val dataBinding = ItemRegisterCommonTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RegisterBaseViewBinderHolder(dataBinding)
    }

    inner class RegisterBaseViewBinderHolder(private val dataBinding: ItemRegisterCommonTypeBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: RegisterCommonItem) {
            with(dataBinding) {
                filter = item
                // Applies the item's values now rather than on the next frame, so a recycled row
                // never briefly shows its previous item.
                executePendingBindings()
                with(etName) {
                    // Set again on every bind so that focus events report the row's current item.
                    onFocusChangeListener =
                        CommonOnFocusChangeListener(this.id, item, focusChanged)
                }
            }
        }
    }
}
