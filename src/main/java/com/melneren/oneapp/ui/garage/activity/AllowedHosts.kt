/*
 * Holds the exact host names the payment web view accepts as payment pages.
 */
package com.melneren.oneapp.ui.garage.activity

internal object AllowedHosts {
    private val ALLOWED_HOSTS = arrayListOf(
        "pay-stage.service.example",
        "pay.service.example"
    )

    fun getAllowedHosts(): ArrayList<String> {
        return ALLOWED_HOSTS
    }
}
