/*
 * Wraps one mutable status string as a data class.
 */
package com.melneren.oneapp.domainoneapp.remote

data class RefreshStatusResponse(
    var status: String
)
