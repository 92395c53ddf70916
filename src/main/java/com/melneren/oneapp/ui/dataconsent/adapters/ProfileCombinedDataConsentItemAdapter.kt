/*
 * Adapts a list of CombineDataConsent items into rows of the profile data-consent layout.
 * createBinding inflates each row, and bindItem fills it for a position. The adapter-wide
 * showButtons flag reaches the binding, the row's enabled state and, on click, the item itself
 * before clickListener receives it.
 */
package com.melneren.oneapp.ui.dataconsent.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.melneren.oneapp.adapter.DataBindingAdapter
import com.melneren.oneapp.databinding.ItemDataConsentProfileBinding
import com.melneren.oneapp.domainoneapp.combineddataconsent.CombineDataConsent
import app.resources.LayoutIds

@StabilityInferred(parameters = 0)
class ProfileCombinedDataConsentItemAdapter : DataBindingAdapter<CombineDataConsent,
        ItemDataConsentProfileBinding>() {
    /**
     * Shared by every row; as it stands it stays false, so all rows bind as enabled.
     */
    private var showButtons = false
    /**
     * Invoked when a row is clicked; does nothing until assigned.
     */
    private var clickListener: (consent: CombineDataConsent) -> Unit = {}

    override fun bindItem(binding: ItemDataConsentProfileBinding, position: Int) {
        binding.setConsentEnabled(showButtons)
        binding.setConsent(getItem(position))

        // Reduces to: always enabled when showButtons is false, otherwise only when the item is
        // editable and not a master consent (for example, editable=true and master=true gives
        // false).
        binding.root.isEnabled = !showButtons ||
                (getItem(position).consentEditable && (!getItem(position).masterConsent || !showButtons))
        // The lambda captures the position at bind time, not at click time.
        binding.root.setOnClickListener { view -> onItemClick(position, view) }

    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemDataConsentProfileBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), LayoutIds.item_data_consent_profile,
            parent, false
        )
    }

    private fun onItemClick(position: Int, view: View) {
        val item = getItem(position)
        // Mutates the item itself so the listener sees the flag that was in force at click time.
        item.showButtons = showButtons
        clickListener(item)
    }
}
