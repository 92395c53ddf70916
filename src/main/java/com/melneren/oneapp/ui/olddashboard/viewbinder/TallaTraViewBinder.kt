/*
 * Binds the trip-analytics dashboard card. It shows a loading shimmer, then either a title, a
 * formatted period, the last-trip map, a driver score and a statistics grid, or an empty state
 * when there is no last trip. The binder holds the number, date and string formatters and the
 * click listener, and passes them to each holder it creates. Each holder resolves its own
 * TripMapView in its init block, from the component that owns the view's context. bind gives the
 * last trip to that view model before attaching it to the layout. Details and share taps report
 * the card's DAType.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.binding2.TallaTraBindings
import app.dashboard.cards.TallaTraCardItem
import app.datetime.DateFormatter
import app.bratenia.getServicesTitleRes
import app.koin2.getScope
import app.resources.LayoutIds
import app.strings.StringResolver
import app.units.UnitValueFormatter
import app.vehicle.compat.orDefault
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.databinding.ItemTallaTraCardBinding
import com.melneren.oneapp.ui.tallatra.viewModel.TripMapView
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import jalnonia.TripsSummary
import kotlin.TypeCastException
import oneapp.design.widgets.tallatra.OATallaTraStatisticsGrid
import oneapp.design.widgets.extensions.fullScoreColor
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.vehicle.DAType
import oneapp.utils.extensions.formatValue
import oneapp.utils.extensions.getValueOrZero
import oneapp.utilsnative.extensions.dash

class TallaTraViewBinder(
    private val numberFormatter: UnitValueFormatter,
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver
) : ItemViewBinder<TallaTraCardItem, TallaTraViewBinder.TallaTraViewHolder>() {

    interface TallaTraClickListener {
        fun onDetailsClicked(daType: DAType)
        fun onShareClicked(daType: DAType)
    }

    class TallaTraViewHolder(
            private val binding: ItemTallaTraCardBinding,
            private val tallaTraClickListener: TallaTraClickListener?,
            private val numberFormatter: UnitValueFormatter,
            private val dateTimeManager: DateFormatter,
            private val stringProvider: StringResolver
    ) : BaseRecyclerViewHolder(binding.root) {

        private var tripItem: TripItem? = null

        private var daType: DAType? = null

        private fun formatSummary(summary: TripsSummary?): String {
            // Returns the dash string when either the summary or its date is null.
            return summary?.date?.format(dateTimeManager) ?: String.dash
        }

        fun bind(item: TallaTraCardItem) {

            val daType = item.daType
            val summary = item.tallaTraSummary?.summary
            val trip = item.tallaTraSummary?.lastTrip

            trip?.let {
                this.tripItem = it
            }

            this.daType = daType

            // The title comes from the resource for this DAType. The period label is set on both
            // branches but is hidden on the no-trip branch.
            binding.titleText.text = stringProvider.getString(daType.getServicesTitleRes())
            binding.timePeriod.setText(formatSummary(summary))

            // Holders are recycled, so each branch sets the visibility and enabled state of every
            // view it touches explicitly; if one were left out, a card could show state from a
            // previous item.
            if (trip != null) {
                // The trip, together with the DAType after orDefault, goes to the view model
                // before the view model is bound to the layout.
                viewModel.showTrip(trip, daType.orDefault())

                binding.setViewModel(viewModel)
                binding.noDataDescription.isVisible = false
                binding.noTripsImage.isVisible = false
                binding.mapviewRelative.isVisible = true
                binding.statisticsGrid.isVisible = true
                binding.tripSummaryTitle.isVisible = true
                binding.timePeriod.isVisible = true
                binding.overviewTabButton.isEnabled = true
                binding.tripsTabButton.isEnabled = true

                // Tab listeners, the score and the grid are filled only when the summary carries
                // tripSummary; otherwise the check below hides the grid and score and disables
                // both tab buttons.
                summary?.tripSummary?.let { data ->
                    binding.overviewTabButton.setOnClickListener {
                        tallaTraClickListener?.onDetailsClicked(daType)
                    }
                    binding.tripsTabButton.setOnClickListener {
                        tallaTraClickListener?.onShareClicked(daType)
                    }

                    // With no average score, the score block is hidden. With a score, the progress
                    // gets the value (or zero) and the ring takes the score's colour for the
                    // current context.
                    data.averageDriverScore?.let { score ->

                        binding.driverScore.text = data.averageDriverScore.formatValue(numberFormatter)
                        binding.scoreLayout.isVisible = true

                        binding.scoreProgress.progress = score.getValueOrZero()
                        score.fullScoreColor(binding.root.context).let { scoreColor ->
                            binding.scoreProgress.finishedStrokeColor = scoreColor
                        }
                    } ?: run {
                        binding.scoreLayout.isVisible = false
                    }
                    // TallaTraBindings is the run receiver, which puts its members in scope for
                    // the bindData call that receives the summary and DAType.
                    TallaTraBindings.run {
                        binding.statisticsGrid.bindData(OATallaTraStatisticsGrid.GridData.Summary(data, daType))
                    }
                }
                if (summary?.tripSummary == null) {
                    binding.statisticsGrid.isVisible = false
                    binding.scoreLayout.isVisible = false
                    binding.overviewTabButton.isEnabled = false
                    binding.tripsTabButton.isEnabled = false
                }
            } else {
                binding.noDataDescription.isVisible = true
                binding.noTripsImage.isVisible = true
                binding.mapviewRelative.isVisible = false
                binding.statisticsGrid.isVisible = false
                binding.overviewTabButton.isEnabled = false
                binding.tripsTabButton.isEnabled = false

                // The empty state resets the progress to 0 and the text to "--", so a recycled
                // holder does not show a previous score.
                binding.scoreProgress.progress = 0
                binding.driverScore.text = "--"
                binding.scoreLayout.isVisible = false
                binding.tripSummaryTitle.isVisible = false
                binding.timePeriod.isVisible = false
            }
            // Applies pending data-binding updates now rather than waiting for the scheduled
            // rebind, so the views match this item at once.
            binding.executePendingBindings()
        }


        fun setLoading(isLoading: Boolean) {
            binding.shimmer.setShimmerVisibility(isLoading)
        }

        private val viewModel: TripMapView

        init {
            // The view model comes from the scope of the component hosting this view.
            val context: Context = binding.root.context
            // Chooses the component whose scope supplies the view model. If the context is itself
            // a ComponentCallbacks, it is used directly. Otherwise the code takes the base context
            // one level down and casts it, which throws if that base is not a ComponentCallbacks.
            // Any other context type throws TypeCastException. For example, a ContextThemeWrapper
            // wrapping an Activity resolves to that Activity.
            val callbacks: ComponentCallbacks = when {
                context is ComponentCallbacks -> context
                context is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                context is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                context is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
            }
            viewModel = getScope(callbacks).get(TripMapView::class, null, null)
        }
    }

    private var callback: TallaTraClickListener? = null

    fun setCallback(callback: TallaTraClickListener?) {
        this.callback = callback
    }

    override fun onBindViewHolder(holder: TallaTraViewHolder, item: TallaTraCardItem) {
        // The shimmer follows isLoading on every bind. While loading, bind is skipped and the card
        // keeps its previous content.
        holder.setLoading(item.isLoading)
        if (!item.isLoading) {
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: TallaTraViewHolder,
        item: TallaTraCardItem,
        payloads: List<Any>
    ) {
        // Only an empty payload list or TallaTraPayload triggers a redraw; other partial
        // updates are ignored.
        if (payloads.isEmpty() || payloads.contains(DashboardOldAdapter.ChangePayload.TallaTra)) {
            this.onBindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TallaTraViewHolder {
        val binding = DataBindingUtil.inflate<ItemTallaTraCardBinding>(
                inflater,
                LayoutIds.item_driving_analytics_card,
                parent,
                false
        )
        // The holder gets the callback that is current at creation time, so setCallback must run
        // before holders are created.
        return TallaTraViewHolder(binding, callback, numberFormatter, dateTimeManager, stringProvider)
    }
}
