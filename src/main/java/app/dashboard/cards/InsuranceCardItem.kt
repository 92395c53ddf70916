/*
 * Dashboard entry for the INSURANCE card. The contract type, contract details and trips page may
 * each be null, independently of the isLoading flag.
 */
package app.dashboard.cards

import app.ubi.trips.ContractDetails
import app.ubi.trips.UbiTripsPagination
import com.melneren.oneapp.ui.olddashboard.adapter.DashboardItem
import oneapp.domain.dto.insurance.ContractType
import oneapp.domain.internal.dashboard.DashboardCard

data class InsuranceCardItem(
    val isLoading: Boolean,
    val insuranceType: ContractType?,
    val insuranceDetails: ContractDetails?,
    val insuranceTrips: UbiTripsPagination?
) : DashboardItem(DashboardCard.INSURANCE)
