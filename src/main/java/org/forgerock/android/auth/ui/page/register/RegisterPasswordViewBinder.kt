/*
 * Binds a RegisterPasswordItem to the password row. onCreateViewHolder inflates the layout
 * binding, and onBindViewHolder runs the holder's bind and then wires the show/hide icon. The icon
 * only flips the item's visible flag; nothing in this code changes the field directly. bind sets
 * the item and translation helper on the binding, forwards focus changes with the item's
 * inputType, and limits typing through PasswordInputFilter.
 */
package org.forgerock.android.auth.ui.page.register

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import org.forgerock.android.auth.ui.FRNative
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.component.materialedit.filter.PasswordInputFilter
import org.forgerock.android.auth.ui.databinding.ItemRegisterPasswordTypeBinding

/**
 * Binder for the password field on the Register page.
 *
 * Layout: [ItemRegisterPasswordTypeBinding] defined in `item_register_password_type.xml`.
 * Uses [PasswordInputFilter] on the password field.
 * Showing or hiding the password is driven by the `R.id.ivVisible` click listener.
 *
 * @param focusChanged Callback fired when the password field gains or loses focus.
 */
class RegisterPasswordViewBinder(
    private val focusChanged: ((View, Boolean, hasFocus: String?) -> Unit)? = null,
) :
    ItemViewBinder<RegisterPasswordItem, RegisterPasswordViewBinder.RegisterPasswordViewBinderHolder>() {

    override fun onBindViewHolder(
        holder: RegisterPasswordViewBinderHolder,
        item: RegisterPasswordItem
    ) {
        holder.bind(item)
        // Set on every bind, replacing the old listener, so a recycled row always toggles the item
        // it currently shows.
        holder.itemView.findViewById<View>(R.id.ivVisible).setOnClickListener {
            // Flips the flag, e.g. false becomes true and a second tap returns it to false.
            item.visible.set(!item.visible.get())
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RegisterPasswordViewBinderHolder {
        val dataBinding = ItemRegisterPasswordTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RegisterPasswordViewBinderHolder(dataBinding)
    }


    inner class RegisterPasswordViewBinderHolder(private val dataBinding: ItemRegisterPasswordTypeBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        fun bind(item: RegisterPasswordItem) {

            dataBinding.setFilter(item)
            dataBinding.executePendingBindings()

            // The callback receives the item's inputType as its third argument; if no callback was
            // given, focus changes do nothing here.
            dataBinding.etPassword.onFocusChangeListener =
                View.OnFocusChangeListener { view, hasFocus ->
                    this@RegisterPasswordViewBinder.focusChanged?.invoke(view, hasFocus, item.inputType)
                }

            // Assigning the array replaces any filters set earlier, including any from the layout,
            // leaving PasswordInputFilter as the only one.
            dataBinding.etPassword.filters = arrayOf<PasswordInputFilter>(
                PasswordInputFilter()
            )

            // Set after executePendingBindings, so this variable reaches the views on the next
            // binding pass rather than at once.
            dataBinding.translation = FRNative.translationHelper
        }

    }

}
