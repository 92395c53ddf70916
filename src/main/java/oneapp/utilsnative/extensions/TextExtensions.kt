/*
 * Null-aware isNotBlank whose contract smart-casts the receiver to non-null after it returns true.
 */
package oneapp.utilsnative.extensions

@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun CharSequence?.isNotBlank(): Boolean {
    kotlin.contracts.contract { returns(true) implies (this@isNotBlank != null) }
    return !isNullOrBlank()
}
