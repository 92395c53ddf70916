/*
 * Builds navigation screen paths. Some are fixed, and others embed a variation value given at
 * construction.
 */
package app.screen

import oneapp.analytics.utils.PriceVariation

sealed class NavigationRoute private constructor(val screen: String) {
    data class PriceList(private val variation: PriceVariation) : NavigationRoute("pricelist/${variation.type}")
    /**
     * The variation is placed between fixed segments, so UnlockFail("x") yields screen
     * "unlock/x/fail" and equals any other UnlockFail("x").
     */
    data class UnlockFail(private val variation: String) : NavigationRoute("unlock/$variation/fail")
    object UnlockScanQrCode : NavigationRoute("unlock/scan-qr-code")
    object UnlockStationId : NavigationRoute("unlock/station-id")
    data class UnlockSuccess(private val variation: String) : NavigationRoute("unlock/$variation/success")
    object MyReview : NavigationRoute("my-review")
}
