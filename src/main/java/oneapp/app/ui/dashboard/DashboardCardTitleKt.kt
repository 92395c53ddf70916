/*
 * Maps each dashboard card to the string resource id shown as its title. Only the
 * driving-analytics card depends on the vehicle's DAType. Every other card has a fixed title.
 */
package oneapp.app.ui.dashboard

import app.bratenia.getServicesTitleRes
import app.resources3.StringResourceIds
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType

/**
 * The when has no else branch, so it must name every DashboardCard entry, and a new entry needs a
 * branch here.
 */
fun DashboardCard.getCardTitleRes(daType: DAType?): Int {
    return when (this) {
        DashboardCard.REMOTE_CONTROL -> StringResourceIds.remotecontrol_card_title
        DashboardCard.WARNING_LIGHTS -> StringResourceIds.vhr_warning_card_title
        DashboardCard.RALTATO_SETUP -> StringResourceIds.evreza_setup_title
        DashboardCard.HOME_CHARGING -> StringResourceIds.calmelio_card_title
        DashboardCard.CHARGING_NETWORK -> StringResourceIds.subscriptions_prod_charging_network_title
        DashboardCard.OSB -> StringResourceIds.service_schedule_card_title
        // The DAType-specific title is used unless the lookup returns 0, which counts as no title
        // and falls back to services_drive_pulse. A null daType is passed to the lookup as well.
        DashboardCard.DRIVING_ANALYTICS -> daType.getServicesTitleRes().takeIf { it != 0 } ?: StringResourceIds.services_drive_pulse
        DashboardCard.INSURANCE -> StringResourceIds.services_insurance
        DashboardCard.WE_HYBRID -> StringResourceIds.services_wehybrid
        DashboardCard.MY_DESTINATIONS -> StringResourceIds.services_my_destinations
        DashboardCard.ACCIDENT_ASSIST -> StringResourceIds.services_acn
    }
}
