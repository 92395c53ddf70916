/*
 * Holds one non-null status code string; unlike the other types here, it is not Parcelable.
 */
package com.melneren.oneapp.domainoneapp.subscription

data class PostPaymentResponse(
    val statusCode: String
)
