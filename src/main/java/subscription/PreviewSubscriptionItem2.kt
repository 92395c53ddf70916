/*
 * Holds a subscription preview as thirty values, almost all private and optional, and gives it
 * value semantics by hand. equals and hashCode walk the same fields in the same order, so two
 * instances that compare equal also hash alike. toString writes every field, private ones
 * included, under the label DPreviewSubscriptionItem. Only productCode can be read from outside
 * the class.
 */
package subscription

/**
 * Every parameter has a default, so an instance can be built with no arguments: strings and
 * doubles start null, term at 0, the three flags false, subscriptionRemainingDate at -1 and both
 * ID lists empty. The two lists are kept as passed in, so changing them later changes what equals
 * and hashCode see.
 */
class PreviewSubscriptionItem2(
    private val currency: String? = null,
    private val packageID: String? = null,
    private val packageName: String? = null,
    private val productID: String? = null,
    private val productName: String? = null,
    private val subscriptionTerm: String? = null,
    val productCode: String? = null,
    private val productLine: String? = null,
    private val ratePlanID: String? = null,
    private val termUnit: String? = null,
    private val description: String? = null,
    private val subscriptionStartDate: String? = null,
    private val subscriptionEndDate: String? = null,
    private val type: String? = null,
    private val displayTerm: String? = null,
    private val displayProductName: String? = null,
    private val productDescription: String? = null,
    private val subscriptionNextBillingDate: String? = null,
    private val availabilityCode: String? = null,
    private val futureCancel: String? = null,
    private val term: Int = 0,
    private val isRenewable: Boolean = false,
    private val isAutoRenew: Boolean = false,
    private val available: Boolean = false,
    private val price: Double? = null,
    private val discount: Double? = null,
    private val productPrice: Double? = null,
    private val subscriptionRemainingDate: Int = -1,
    private val consolidatedProductIds: ArrayList<String> = arrayListOf(),
    private val consolidatedGoodwillIds: ArrayList<String> = arrayListOf()
) {
    /**
     * Compares field by field and returns false at the first difference; the identity check first
     * lets an object match itself without walking all thirty fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewSubscriptionItem2) return false

        if (currency != other.currency) return false
        if (packageID != other.packageID) return false
        if (packageName != other.packageName) return false
        if (productID != other.productID) return false
        if (productName != other.productName) return false
        if (subscriptionTerm != other.subscriptionTerm) return false
        if (productCode != other.productCode) return false
        if (productLine != other.productLine) return false
        if (ratePlanID != other.ratePlanID) return false
        if (termUnit != other.termUnit) return false
        if (description != other.description) return false
        if (subscriptionStartDate != other.subscriptionStartDate) return false
        if (subscriptionEndDate != other.subscriptionEndDate) return false
        if (type != other.type) return false
        if (displayTerm != other.displayTerm) return false
        if (displayProductName != other.displayProductName) return false
        if (productDescription != other.productDescription) return false
        if (subscriptionNextBillingDate != other.subscriptionNextBillingDate) return false
        if (availabilityCode != other.availabilityCode) return false
        if (futureCancel != other.futureCancel) return false
        if (term != other.term) return false
        if (isRenewable != other.isRenewable) return false
        if (isAutoRenew != other.isAutoRenew) return false
        if (available != other.available) return false
        // The three prices compare as nullable numbers: two nulls match, and a null never matches
        // a value.
        if (price != other.price) return false
        if (discount != other.discount) return false
        if (productPrice != other.productPrice) return false
        if (subscriptionRemainingDate != other.subscriptionRemainingDate) return false
        // List equality is element by element in order, so the same IDs in a different order make
        // two items unequal.
        if (consolidatedProductIds != other.consolidatedProductIds) return false
        if (consolidatedGoodwillIds != other.consolidatedGoodwillIds) return false

        return true
    }

    /**
     * Folds each field into result as result = 31 * result + hash, with null counting as 0, so
     * both the values and their order matter; for example a first hash of 2 followed by 5 gives 31
     * * 2 + 5 = 67. Overflow simply wraps around in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = currency?.hashCode() ?: 0
        result = 31 * result + (packageID?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (productID?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (subscriptionTerm?.hashCode() ?: 0)
        result = 31 * result + (productCode?.hashCode() ?: 0)
        result = 31 * result + (productLine?.hashCode() ?: 0)
        result = 31 * result + (ratePlanID?.hashCode() ?: 0)
        result = 31 * result + (termUnit?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (subscriptionStartDate?.hashCode() ?: 0)
        result = 31 * result + (subscriptionEndDate?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (displayTerm?.hashCode() ?: 0)
        result = 31 * result + (displayProductName?.hashCode() ?: 0)
        result = 31 * result + (productDescription?.hashCode() ?: 0)
        result = 31 * result + (subscriptionNextBillingDate?.hashCode() ?: 0)
        result = 31 * result + (availabilityCode?.hashCode() ?: 0)
        result = 31 * result + (futureCancel?.hashCode() ?: 0)
        result = 31 * result + term.hashCode()
        // A Boolean hashes to 1231 when true and 1237 when false, so each flag changes the result
        // even when false.
        result = 31 * result + isRenewable.hashCode()
        result = 31 * result + isAutoRenew.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (productPrice?.hashCode() ?: 0)
        // With the default of -1 this field adds -1, since an Int hashes to its own value.
        result = 31 * result + subscriptionRemainingDate.hashCode()
        // An empty list hashes to 1, so two items built with default lists still get the same
        // result here.
        result = 31 * result + consolidatedProductIds.hashCode()
        result = 31 * result + consolidatedGoodwillIds.hashCode()
        return result
    }

    /**
     * The output lists every field in declaration order, so logging it also shows the private
     * values.
     */
    override fun toString(): String {
        return "DPreviewSubscriptionItem(" +
                "currency=$currency, " +
                "packageID=$packageID, " +
                "packageName=$packageName, " +
                "productID=$productID, " +
                "productName=$productName, " +
                "subscriptionTerm=$subscriptionTerm, " +
                "productCode=$productCode, " +
                "productLine=$productLine, " +
                "ratePlanID=$ratePlanID, " +
                "termUnit=$termUnit, " +
                "description=$description, " +
                "subscriptionStartDate=$subscriptionStartDate, " +
                "subscriptionEndDate=$subscriptionEndDate, " +
                "type=$type, " +
                "displayTerm=$displayTerm, " +
                "displayProductName=$displayProductName, " +
                "productDescription=$productDescription, " +
                "subscriptionNextBillingDate=$subscriptionNextBillingDate, " +
                "availabilityCode=$availabilityCode, " +
                "futureCancel=$futureCancel, " +
                "term=$term, " +
                "isRenewable=$isRenewable, " +
                "isAutoRenew=$isAutoRenew, " +
                "available=$available, " +
                "price=$price, " +
                "discount=$discount, " +
                "productPrice=$productPrice, " +
                "subscriptionRemainingDate=$subscriptionRemainingDate, " +
                "consolidatedProductIds=$consolidatedProductIds, " +
                "consolidatedGoodwillIds=$consolidatedGoodwillIds" +
                ")"
    }
}
