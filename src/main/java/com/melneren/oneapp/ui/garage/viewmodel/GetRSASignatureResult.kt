/*
 * Sealed outcome of a payment signature request: either the finished payment page URL, or a
 * failure message that may be null.
 */
package com.melneren.oneapp.ui.garage.viewmodel

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class GetRSASignatureResult {
    data class GetRSASignatureSuccess(val url:String): GetRSASignatureResult()
    data class GetRSASignatureFailed(val message: String?): GetRSASignatureResult()
}
