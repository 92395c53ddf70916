/*
 * Single-method callback receiving an FRNativeResponse; usable as a Kotlin lambda.
 */
package org.forgerock.android.auth.ui

fun interface FRNativeResultListener {
    fun onResult(result: FRNativeResponse)
}
