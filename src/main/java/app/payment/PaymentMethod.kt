package app.payment

/**
 * This is true only when expireStatus equals the Expired instance; any other status gives false.
 */
val PaymentRecord2.matchesType: Boolean
    get() {
        return expireStatus == PaymentRecord2.ExpireStatus.Expired.instance
    }
