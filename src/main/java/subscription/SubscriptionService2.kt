/*
 * Holds one subscription record whose fields are all nullable Strings defaulting to null, so
 * callers may supply any subset by name.
 */
package subscription

/**
 * Dates, terms and status are kept as raw strings, and nothing here parses or validates them.
 */
data class SubscriptionService2(val subscriptionID: String? = null,
								val productID: String? = null,
								val ratePlanID: String? = null,
								val packageID: String? = null,
								val subscriptionStartDate: String? = null,
								val subscriptionEndDate: String? = null,
								val term: String? = null,
								val termUnit: String? = null,
								val status: String? = null,
								val type: String? = null,
								val zuoraSubscriptionNumber: String? = null,
								val zuoraAccountNumber: String? = null,
								val displayTerm: String? = null,
								val productName: String? = null,
								val code: String? = null,
								val description: String? = null)
{

	/**
	 * Replaces the generated toString with the label DSubscriptionService in place of the class
	 * name. It lists all sixteen fields in declaration order.
	 */
	override fun toString(): String {
		return "DSubscriptionService(subscriptionID=$subscriptionID, " +
				"productID=$productID, ratePlanID=$ratePlanID, " +
				"packageID=$packageID, subscriptionStartDate=$subscriptionStartDate, " +
				"subscriptionEndDate=$subscriptionEndDate, " +
				"term=$term, termUnit=$termUnit, status=$status, " +
				"type=$type, zuoraSubscriptionNumber=$zuoraSubscriptionNumber, " +
				"zuoraAccountNumber=$zuoraAccountNumber, displayTerm=$displayTerm, " +
				"productName=$productName, code=$code, description=$description)"
	}
}
