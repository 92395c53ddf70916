package app.payment

/**
 * This is true only when expireStatus equals Expired; any other status gives false.
 */
val PaymentRecord.matchesType: Boolean
    get() {
        return expireStatus == PaymentRecord.ExpireStatus.Expired
    }
