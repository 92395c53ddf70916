/*
 * Binds a RegisterMobileItem to a row with a country code field and a mobile number field, for a
 * multitype RecyclerView adapter. onCreateViewHolder inflates the layout binding and wraps it in
 * the inner holder, and onBindViewHolder hands each item to that holder's bind. bind pushes the
 * item into the binding and fills the country code. It then makes that field a read-only trigger
 * for a popup of prefixes with country names. Both fields report focus changes through
 * CommonMobileOnFocusChangeListener, using the optional focusChanged callback.
 */
package org.forgerock.android.auth.ui.page.register

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.tallevik.CountryNames
import com.drakeet.multitype.ItemViewBinder
import oneapp.utils.bases.getStringProvider
import org.forgerock.android.auth.ui.R
import org.forgerock.android.auth.ui.databinding.ItemRegisterMobileTypeBinding
import org.forgerock.android.auth.ui.extension.getPhonePrefixWithCountryName
import org.forgerock.android.auth.ui.extension.getPrefix

class RegisterMobileViewBinder(
    private val focusChanged: ((View, Boolean, hasFocus: String?) -> Unit)? = null,
    private val context: Context?,
) : ItemViewBinder<RegisterMobileItem, RegisterMobileViewBinder.RegisterMobileViewBinderHolder>() {

    override fun onBindViewHolder(holder: RegisterMobileViewBinderHolder, item: RegisterMobileItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RegisterMobileViewBinderHolder {
        // Inflates with the parent's context rather than the supplied inflater; attachToRoot is
        // false because the RecyclerView attaches the row itself.
        val dataBinding = ItemRegisterMobileTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RegisterMobileViewBinderHolder(dataBinding)
    }


    /**
     * Inner so that bind can read the binder's context and focusChanged.
     */
    inner class RegisterMobileViewBinderHolder(private val dataBinding: ItemRegisterMobileTypeBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {

        /**
         * Puts the down-arrow icon at the end of the country code field; it is applied on every
         * bind and again after each popup choice.
         */
        private fun appendChevron() {
            dataBinding.etCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_down,
                0
            )
        }

        fun bind(item: RegisterMobileItem) {
            dataBinding.setFilter(item)
            // Runs the binding expressions now, so the text and listeners set below are applied
            // after them.
            dataBinding.executePendingBindings()
            dataBinding.etCountryCode.setText(
                when {
                    // An item flagged for a placeholder shows "-"; otherwise the prefix derived
                    // from context is shown, and context may be null here.
                    item.showInitialCountryPlaceholder -> "-"
                    else -> CountryNames.getPrefix(context)
                }
            )
            // A new PopupMenu is built on each click, anchored to the whole row, and its entries
            // are rebuilt from getPhonePrefixWithCountryName each time.
            dataBinding.etCountryCode.setOnClickListener { view ->
                val popup = PopupMenu(context, itemView)
                CountryNames.getPhonePrefixWithCountryName(
                    context?.getStringProvider()
                ).forEach { item -> popup.menu.add(item) }

                popup.setOnMenuItemClickListener {
                    // Only the text extractDialCode returns for the chosen entry's title is
                    // written back; returning true marks the click as handled.
                    dataBinding.etCountryCode.setText(
                        CountryNames.extractDialCode(
                            it.title.toString()
                        )
                    )
                    appendChevron()
                    true
                }
                popup.show()
            }

            appendChevron()
            // With no input type and a hidden cursor the keyboard cannot edit the field, so its
            // text changes only through bind or the popup.
            dataBinding.etCountryCode.inputType = InputType.TYPE_NULL
            dataBinding.etCountryCode.isCursorVisible = false
            // Each field gets its own listener built with that field's view id and the bound item.
            dataBinding.etCountryCode.onFocusChangeListener =
                CommonMobileOnFocusChangeListener(
                    dataBinding.etCountryCode.id,
                    item,
                    focusChanged
                )

            dataBinding.etMobileNumber.onFocusChangeListener =
                CommonMobileOnFocusChangeListener(
                    dataBinding.etMobileNumber.id,
                    item,
                    focusChanged
                )
        }

    }

}
