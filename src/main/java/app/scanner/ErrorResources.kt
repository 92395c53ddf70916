/*
 * Pairs a string resource message with the duration it is shown for.
 */
package app.scanner

import androidx.annotation.StringRes

data class ErrorResources(
    @StringRes val message: Int,
    val duration: Long
)
