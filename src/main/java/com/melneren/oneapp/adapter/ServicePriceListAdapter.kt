/*
 * Shows a list of subscription services, each with its name, a price-and-term line and, for
 * renewable previews, an auto-renew checkbox. The adapter reads rows from a nullable list, and a
 * null list counts as empty. Each ViewHolder caches its views and resolves a LocaleProvider once,
 * when it is built. bind formats the first price entry using that provider's system locale and
 * writes checkbox changes back to the item's previewItem.
 */
package com.melneren.oneapp.adapter

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.resources.LayoutIds
import resources.ViewIds
import app.resources3.StringResourceIds
import app.util.TextFormatter
import app.locale3.LocaleProvider
import app.koin2.getScope

import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices

import formatting.TermFormatter

@StabilityInferred(parameters = 0)
class ServicePriceListAdapter(private val services: ArrayList<SubscriptionPrices>?) :
    RecyclerView.Adapter<ServicePriceListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list gives zero rows, so RecyclerView never asks for a binding.
        return services?.size ?: 0
    }

    fun getItem(position: Int): SubscriptionPrices? {
        // Returns null only when the list itself is null; onBindViewHolder asks only for positions
        // below getItemCount.
        return services?.get(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_service_price, parent, false)
        return ViewHolder(view)
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(ViewIds.service_name)
        private val priceView: TextView = itemView.findViewById(ViewIds.service_price)
        private val autoRenewCheckBox: CheckBox =
            itemView.findViewById(ViewIds.service_autorenew_checkbox)
        private val autoRenewTextView: TextView =
            itemView.findViewById(ViewIds.service_autorenew_textview)
        /**
         * Takes the context itself if it is ComponentCallbacks; otherwise it casts a wrapper's
         * base context, and that cast throws if the base is not ComponentCallbacks.
         */
        private val dependency: LocaleProvider = run {
            // Resolve the ComponentCallbacks behind the view's context for the dependency lookup
            val context = itemView.context
            val callbacks: ComponentCallbacks = when (context) {
                is ComponentCallbacks -> context
                is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException(
                    "Context ${context.javaClass} cannot be cast to ComponentCallbacks"
                )
            }
            callbacks.getScope().get(LocaleProvider::class, null, null)
        }

        fun bind(item: SubscriptionPrices) {
            nameView.text = item.name
            // Needs item.prices to hold at least one entry; only the first entry's price, term and
            // termUnit are shown.
            priceView.text = String.format(
                priceView.context.getString(StringResourceIds.ManagePaidSubscription_service_price_mask),
                TextFormatter.formatCurrency(dependency.systemLocale, item.prices[0].price),
                TermFormatter(
                    StringResourceIds.month,
                    StringResourceIds.year
                ).format(
                    item.prices[0].term,
                    item.prices[0].termUnit,
                    priceView.context
                )
            )
            // A null previewItem counts as not renewable.
            if (item.previewItem?.isRenewable == true) {
                autoRenewCheckBox.visibility = View.VISIBLE
                autoRenewTextView.visibility = View.VISIBLE
                // Every bind resets both the checkbox and the item's autoRenew to true, so a row
                // that is rebound after scrolling shows it checked again.
                autoRenewCheckBox.isChecked = true
                item.previewItem?.autoRenew = true
                // The listener is replaced on each bind, so a recycled holder writes only to the
                // item it currently shows.
                autoRenewCheckBox.setOnClickListener {
                    item.previewItem?.autoRenew = autoRenewCheckBox.isChecked
                }
            } else {
                autoRenewCheckBox.visibility = View.GONE
                autoRenewTextView.visibility = View.GONE
            }
        }
    }

}
