/*
 * Lists the row kinds; ordinals feed EnergyContractItemWrapper.count, so reordering constants
 * changes those values.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

enum class EnergyContractItemType {
    TITLE,
    TARIFF_TYPE,
    BIDDING_ZONE,
    OFF_PEAK_PERIOD,
    ADD_OFF_PEAK_PERIOD,
    LINK,
}
