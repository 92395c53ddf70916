/*
 * Exception whose message embeds the rule name, e.g. "abs" gives "missing abs rule -> …".
 */
package oneapp.domain.internal.exceptions

class MissingVehicleAggregatorRulesException(val ruleName: String) : Exception("missing $ruleName rule -> please check your implementation")
