/*
 * Renders the insurance card in a multi-type dashboard list, showing either an expected-savings
 * percentage or a driving-style score with a trip map, depending on the item's contract type. The
 * binder keeps the formatters and an optional click listener and passes them into each holder when
 * it is created. Each holder also fetches a trip-map host from the scope of its view's context. A
 * bind first sets the shimmer and fills the card only when the item is not loading, and partial
 * rebinds with payloads other than the insurance payload are ignored. Tapping the action button
 * reports a contract type derived from the item's details.
 */
package com.melneren.oneapp.ui.olddashboard.viewbinder

import android.content.ComponentCallbacks
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drakeet.multitype.ItemViewBinder
import com.melneren.oneapp.databinding.ItemInsuranceCardBinding
import com.melneren.oneapp.ui.insurance.ui.ubi.TripMapHost
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardOldAdapter
import com.melneren.oneapp.ui.olddashboard.viewholder.BaseRecyclerViewHolder
import app.dashboard.cards.InsuranceCardItem
import app.datetime.DateFormatter
import app.res.DrawableIds
import app.binding2.ImageViewBindings.bindSrcCompat as loadDrawableResource
import app.ubi.trips.ContractDetails
import kotlin.TypeCastException
import app.resources.LayoutIds
import oneapp.domain.dto.insurance.ContractType
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.letBoth
import org.joda.time.LocalDate
import app.koin2.getScope
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitValueFormatter

class InsuranceViewBinder(
    private val dateTimeManager: DateFormatter,
    private val valuesBasedOnUnitTypeManager: UnitValueFormatter,
    private val stringProvider: StringResolver,
) : ItemViewBinder<InsuranceCardItem, InsuranceViewBinder.InsuranceViewHolder>() {
    interface InsuranceClickListener {
        fun onContractSelected(type: ContractType)
    }

    /**
     * This is read only in onCreateViewHolder, so it must be set before holders are created if
     * they are to receive it.
     */
    private var callback : InsuranceClickListener? = null

    class InsuranceViewHolder(
        private val binding: ItemInsuranceCardBinding,
        private val dateTimeManager: DateFormatter,
        private val valuesBasedOnUnitTypeManager: UnitValueFormatter,
        private val stringProvider: StringResolver,
        private val insuranceClickListener: InsuranceClickListener?,
    ) : BaseRecyclerViewHolder(binding.root) {

        private val ubiViewModel: TripMapHost

        init {
            // Resolve the ComponentCallbacks behind the view's context to look up the scope
            val context = binding.root.context
            // A context that already implements ComponentCallbacks is used as it is. For the
            // wrapper types only the immediate base context is taken, and the cast requires it to
            // implement ComponentCallbacks. Any other context throws TypeCastException.
            val callbacks: ComponentCallbacks = when (context) {
                is ComponentCallbacks -> context
                is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
                is ContextWrapper -> context.baseContext as ComponentCallbacks
                else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
            }
            // This is resolved once per holder, and every later bind of this holder reuses the
            // same host.
            ubiViewModel = callbacks.getScope().get()
        }

        /**
         * Placeholder for the UBI branch: it shows the opt-in image instead of the map and the UBI
         * no-data label, and it disables the button. It leaves the subtitle and date range to the
         * caller, which sets them afterwards.
         */
        private fun showNoData() {
            binding.scoreProgress.progress = 0
            binding.scoreText.text = "--"
            binding.mapView.visibility = View.GONE
            binding.insuranceImage.visibility = View.VISIBLE

            binding.insuranceImage.loadDrawableResource(DrawableIds.oa_da_optin_img)

            binding.noDataText.visibility = View.VISIBLE
            binding.noDataText.text = stringProvider.getLabel(StringResourceIds.insurance_ubi_no_data_label)

            // Disable action button when no data is available
            binding.actionButton.isEnabled = false
        }

        /**
         * The formatter's range is returned only when both dates exist; otherwise the result is an
         * empty string. For example, a contract with a start date but no end date shows no period.
         */
        private fun formatDateRange(fromDate: LocalDate?, toDate: LocalDate?): String {
            return letBoth(fromDate, toDate) { from, to ->
                dateTimeManager.formatDateRange(from, to)
            } ?: String.empty()
        }

        fun bind(item: InsuranceCardItem) {
            // Set up click listener
            binding.actionButton.setOnClickListener {
                // The type is resolved at click time from the class of the details, not from
                // insuranceType. If the details are of neither kind, or the listener is null,
                // nothing is reported.
                val contractType = when (item.insuranceDetails) {
                    is ContractDetails.FhiDetails -> ContractType.FHI
                    is ContractDetails.UbiDetails -> ContractType.UBI
                    else -> null
                }

                contractType?.let { type ->
                    insuranceClickListener?.onContractSelected(type)
                }
            }

            // A branch fills the card only when the cast of the details matches the type.
            // Otherwise, and for a null type, no view is touched, so a recycled holder keeps what
            // its previous item showed.
            when (item.insuranceType) {
                ContractType.FHI -> {
                    val fhiDetails = item.insuranceDetails as? ContractDetails.FhiDetails
                    fhiDetails?.let { fhi ->
                        binding.mapView.visibility = View.GONE
                        binding.insuranceImage.visibility = View.VISIBLE

                        binding.subtitleText.text =
                            stringProvider.getLabel(StringResourceIds.insurance_fhi_expected_savings_title)

                        // Get score value
                        val percentageScore = fhi.summary?.savingsPercentage?.toInt()

                        if (percentageScore != null) {
                            // Clamping keeps the bar and the formatted text in agreement: a value
                            // of 130 becomes 100 and a value of -5 becomes 0.
                            val clampedScore = percentageScore.coerceIn(0, 100)
                            binding.scoreProgress.progress = clampedScore
                            binding.scoreText.text = valuesBasedOnUnitTypeManager.formatPercentage(clampedScore.toDouble())
                            binding.actionButton.isEnabled = true

                            // Hide the no data text view when data is available
                            binding.noDataText.visibility = View.GONE

                            binding.insuranceImage.loadDrawableResource(DrawableIds.oa_fhi_img)
                        } else {
                            // This mirrors showNoData but uses the FHI label, and it leaves the
                            // map alone because this branch has already hidden it.
                            binding.scoreProgress.progress = 0
                            binding.scoreText.text = "--"
                            binding.actionButton.isEnabled = false

                            binding.noDataText.visibility = View.VISIBLE
                            binding.noDataText.text =
                                stringProvider.getLabel(StringResourceIds.insurance_fhi_no_data_label)

                            binding.insuranceImage.loadDrawableResource(DrawableIds.oa_da_optin_img)
                        }

                        binding.timePeriodText.text = formatDateRange(fhi.from, fhi.to)
                    }
                }

                ContractType.UBI -> {
                    val ubiDetails = item.insuranceDetails as? ContractDetails.UbiDetails
                    ubiDetails?.let { ubi ->
                        val trip = item.insuranceTrips?.trips?.firstOrNull()

                        val summary = ubi.summary
                        if (summary != null) {
                            // Handle score and data availability
                            val score = summary.data?.drivingStyleScore?.score
                            // If the summary has no score, the bar shows 0 and the text shows
                            // dashes, but a trip still shows the map and enables the button.
                            binding.scoreProgress.progress = score ?: 0
                            binding.scoreText.text = score?.toString() ?: "--"

                            if (trip != null) {
                                binding.mapView.visibility = View.VISIBLE
                                binding.insuranceImage.visibility = View.GONE
                                binding.noDataText.visibility = View.GONE

                                // Set trip and update map
                                ubiViewModel.onTripSelected(trip)
                                // The trip is selected on the host before the host is set on the
                                // binding, so the layout reads the new trip when
                                // executePendingBindings runs at the end of bind.
                                binding.setViewModel(ubiViewModel)
                                binding.actionButton.isEnabled = true
                            } else {
                                // With no trip, showNoData overwrites the score just written: a
                                // score of 82 still ends up as dashes and an empty bar.
                                showNoData()
                            }
                        } else {
                            showNoData()
                        }

                        // These are set after either showNoData call, so the UBI title and period
                        // appear even when no data is shown.
                        binding.subtitleText.text =
                            stringProvider.getLabel(StringResourceIds.insurance_ubi_usage_score_title)
                        binding.timePeriodText.text = formatDateRange(ubi.from, ubi.to)
                    }
                }

                // For a null type nothing is rebound; only executePendingBindings runs.
                null -> Unit
            }

            binding.executePendingBindings()
        }

        fun setLoading(isLoading: Boolean) {
            binding.shimmer.setShimmerVisibility(isLoading)
        }
    }

    override fun onBindViewHolder(holder: InsuranceViewHolder, item: InsuranceCardItem) {
        holder.setLoading(item.isLoading)

        // While the item is loading, only the shimmer changes, and the card content keeps its
        // previous values until a bind that is not loading.
        if (!item.isLoading) {
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: InsuranceViewHolder,
        item: InsuranceCardItem,
        payloads: List<Any>
    ) {
        // Empty payloads, or a list containing the insurance payload, trigger a full bind. Any
        // other payload leaves the holder untouched, including its shimmer.
        if (payloads.isEmpty() || payloads.contains(DashboardOldAdapter.ChangePayload.Insurance)) {
            onBindViewHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InsuranceViewHolder {
        val binding = DataBindingUtil.inflate<ItemInsuranceCardBinding>(
            inflater,
            LayoutIds.item_insurance_card,
            parent,
            false
        )

        // The listener is read here, at creation time, and is fixed for the life of the holder.
        return InsuranceViewHolder(binding, dateTimeManager, valuesBasedOnUnitTypeManager, stringProvider, callback)
    }

    fun setClickListener(callback: InsuranceClickListener) {
        this.callback = callback
    }
}
