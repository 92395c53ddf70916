/*
 * Pairs a contract's active flag with an activation date kept private.
 */
package app.contract

import org.joda.time.DateTime

data class ContractState(
    val active: Boolean,
    private val activationDate: DateTime
)
