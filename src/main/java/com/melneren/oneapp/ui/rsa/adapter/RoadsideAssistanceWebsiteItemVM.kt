/*
 * Shows a website row for roadside assistance. bind turns the payload url into a host label and
 * enables the row only when the app info source accepts the url. A click builds a RowItem from the
 * item counter size and the bound wrapper and hands it to the action callback. shouldUpdate
 * rebinds only for WEBSITE change payloads.
 */
package com.melneren.oneapp.ui.rsa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.info.AppInfoSource
import com.melneren.oneapp.databinding.ItemRsaWebsiteBinding
import app.crashlytics2.Logger2
import java.net.MalformedURLException
import java.net.URL
import listitems.LabeledToggleItem
import listitems.RoadsideAssistanceItemWrapper
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.withHttpPrefix
import app.resources.LayoutIds
import app.rowlist.RowBinder
import app.rowlist.RowItem
import app.result.ItemCounter

class RoadsideAssistanceWebsiteItemVM(
    private val applicationManager: AppInfoSource,
    private val crashlyticsManager: Logger2,
) : RoadsideAssistanceBaseItemVM(), LabeledToggleItem {

    override val layoutId = LayoutIds.item_rsa_website

    override val label = ObservableFieldKt<String?>()

    override val enabled = ObservableBoolean()

    override fun bind(data: RoadsideAssistanceItemWrapper) {
        super.bind(data)
        val payload = data.item as? RoadsideAssistanceItemPayload.Website ?: return

        label.set(
            try {
                URL(payload.url).host
            } catch (e: MalformedURLException) {
                // The logging happens even when the retry later succeeds, so every url without a
                // valid scheme reaches the crash log.
                crashlyticsManager.logException(error = Exception("Invalid RSA url: ${payload.url}"))
                // Retry with a scheme prefix before falling back to the raw url
                try {
                    URL(payload.url.withHttpPrefix()).host
                } catch (e: Exception) {
                    null
                }
            } ?: payload.url
        )

        // enabled is checked against the raw url, not the label, so a row can show a host and
        // still be disabled.
        enabled.set(applicationManager.isValidUrl(payload.url))
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemRsaWebsiteBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply {
            this.setViewModel(this@RoadsideAssistanceWebsiteItemVM)
        }

    override fun onClick() {
        // Clicks are ignored until both actionCallback and holder are set.
        safeLet(actionCallback, holder) { action, holder ->
            sendWebsiteAction(this, action, holder)
        }
    }

    override fun shouldUpdate(
        data: RoadsideAssistanceItemWrapper,
        payload: RoadsideAssistanceAdapter.RoadsideAssistancePayload,
    ): Boolean =
        if (payload?.type == RoadsideAssistanceItemType.WEBSITE) {
            bind(data)
            true
        } else false

    private fun sendWebsiteAction(vm: RoadsideAssistanceWebsiteItemVM, action: RowBinder<in RoadsideAssistanceItemWrapper>, holder: ItemCounter) {
        // The first RowItem argument is the counter's current size, and the third is left null;
        // the callback gets the wrapper stored by the base bind.
        action.bind(RowItem(holder.getSize(), vm.wrapper, null))
    }
}
