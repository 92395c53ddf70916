/*
 * Converts a dashboard card into the analytics name reported for it. The vehicle's DA type is
 * consulted only for the driving analytics card. Every other card maps to one fixed name, and the
 * mapping keeps no state.
 */
package app.screen

import oneapp.analytics.utils.DashboardCardName
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType

/**
 * daType matters only for DRIVING_ANALYTICS, so a HYBRID vehicle gets HybridCoaching and an EV
 * gets EvCoaching for that card.
 */
fun DashboardCard.toDashboardCardName(daType: DAType?): DashboardCardName {
    // The when has no else branch, so it compiles only while it covers every DashboardCard value.
    // A new card therefore needs a matching name here.
    return when (this) {
        // Only DRIVING_ANALYTICS depends on daType; a null or any other value falls back to
        // TallaTra.
        DashboardCard.DRIVING_ANALYTICS -> when (daType) {
            DAType.HYBRID -> DashboardCardName.HybridCoaching
            DAType.EV -> DashboardCardName.EvCoaching
            else -> DashboardCardName.TallaTra
        }
        DashboardCard.REMOTE_CONTROL -> DashboardCardName.RemoteControl
        DashboardCard.WARNING_LIGHTS -> DashboardCardName.DraveRia
        DashboardCard.OSB -> DashboardCardName.ServiceAndMaintenance
        DashboardCard.ACCIDENT_ASSIST -> DashboardCardName.AccidentAssist
        DashboardCard.RALTATO_SETUP -> DashboardCardName.EvreZaSetup
        DashboardCard.HOME_CHARGING -> DashboardCardName.HomeCharge
        DashboardCard.CHARGING_NETWORK -> DashboardCardName.ChargingNetwork
        DashboardCard.MY_DESTINATIONS -> DashboardCardName.AlbeLio
        DashboardCard.INSURANCE -> DashboardCardName.Insurance
        DashboardCard.WE_HYBRID -> DashboardCardName.WeHybrid
    }
}
