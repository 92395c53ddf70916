/*
 * Maps each dashboard card to the short uppercase code stored in gaName.
 */
package oneapp.analytics.utils

enum class DashboardCardName(val gaName: String) {
    RemoteControl("RC"),
    /**
     * The codes are not always initials of the constant names; for example, DraveRia gives WL.
     */
    DraveRia("WL"),
    ServiceAndMaintenance("SM"),
    AccidentAssist("AA"),
    EvreZaSetup("DK"),
    HomeCharge("HCH"),
    ChargingNetwork("CN"),
    AlbeLio("MD"),
    HybridCoaching("HC"),
    EvCoaching("EC"),
    TallaTra("DA"),
    Insurance("IN"),
    WeHybrid("WH")
}
