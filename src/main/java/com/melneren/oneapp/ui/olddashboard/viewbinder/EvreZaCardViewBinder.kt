/*
 * Renders the EvreZa setup card. While the item is loading it shows a shimmer; otherwise it fills
 * in fixed title and description strings and a setup button. The holder looks up its views by id
 * on every getter call and does not cache them. A tap reads the binder's listener field at the
 * moment of the tap, so setCallback also takes effect on holders that already exist.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.setTextViewText
import app.dashboard.cards.EvreZaCardItem
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import oneapp.design.widgets.button.OACardButton
import oneapp.design.widgets.shimmer.OACardShimmer
import oneapp.design.widgets.text.OATextView

class EvreZaCardViewBinder() : ItemViewBinder<EvreZaCardItem, EvreZaCardViewBinder.ViewHolder>() {

    interface EvreZaCardClickListener {
        fun onStartClicked()
        fun onContinueClicked()
    }

    class ViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        fun getShimmerView(): OACardShimmer = itemView.findViewById(ViewIds.OA_EvreZa_Shimmer)

        fun getTitleView(): OATextView = itemView.findViewById(ViewIds.OA_EvreZa_Title)

        fun getDescriptionView(): OATextView = itemView.findViewById(ViewIds.OA_EvreZa_Description)

        fun getSetupButton(): OACardButton = itemView.findViewById(ViewIds.OA_EvreZa_Setup)
    }

    private var listener: EvreZaCardClickListener? = null

    fun setCallback(callback: EvreZaCardClickListener) {
        this.listener = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, item: EvreZaCardItem) {
        // In the loading state only the shimmer is switched on; the title, description and button
        // keep whatever an earlier bind gave them.
        if (item.isLoading) {
            holder.getShimmerView().setShimmerVisibility(true)
        } else {
            holder.getTitleView().setTextViewText(
                StringResourceIds.evreza_setup_title)
            holder.getDescriptionView().setTextViewText(
                StringResourceIds.evreza_card_description)

            val button = holder.getSetupButton()
            // The label uses the continue string once setup has started and the start string
            // otherwise.
            button.setText(if (item.isSetupStarted) {
                StringResourceIds.evreza_setup_key_continue_button
            } else {
                StringResourceIds.evreza_setup_key_start_button
            })
            button.setOnClickListener {
                // The tap target depends on hasHardware, not on the label: true calls
                // onContinueClicked and false calls onStartClicked.
                when (item.hasHardware) {
                    true -> { listener?.onContinueClicked() }
                    false -> { listener?.onStartClicked() }
                }
            }
            // The shimmer is hidden only after the title, description and button have been filled
            // in.
            holder.getShimmerView().setShimmerVisibility(false)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(LayoutIds.item_raltato_card, parent, false)
        return ViewHolder(rootView)
    }
}
