/*
 * Moves payment data among three shapes: network responses, the app's PaymentMethods and
 * PaymentRecord models, and the stored PaymentMethodsEntity. Records from the network or from
 * storage become PaymentRecord through two field-for-field mappers that differ only in source
 * type, and PaymentRecord is written back to an entity record, which gives a path from response to
 * entity and back. Card type and expire status are raw values in the entity and PaymentRecord
 * enums in the model: fromValue converts them on the way in and value on the way out. Iframe
 * metadata is a separate one-way mapping from a response payload.
 */
package oneapp.framework.transformations

import app.payment.IFrameMetadata
import app.payment.PaymentMethods
import app.payment.PaymentRecord
import app.payment.UpdatePaymentMethod
import oneapp.framework.db.entities.payments.PaymentMethodsEntity
import oneapp.framework.network.models.payments.IFrameMetadataResponse
import oneapp.framework.network.models.payments.PaymentsResponse
import oneapp.framework.network.models.payments.UpdatePaymentMethodRequest
import oneapp.utilsnative.extensions.orEmpty

/**
 * Copies each payload field into IFrameMetadata under the same name; the with block only makes the
 * payload the receiver, which it already is.
 */
internal fun IFrameMetadataResponse.Payload.toIFrameMetadata(): IFrameMetadata {
    return with(this) {
        IFrameMetadata(
            country = country,
            currencyCode = currencyCode,
            key = key,
            language = language,
            locale = locale,
            method = method,
            pageId = pageId,
            paymentGateway = paymentGateway,
            privacyLink = privacyLink,
            signature = signature,
            tenantId = tenantId,
            token = token,
            toyotaPayAccountId = toyotaPayAccountId,
            uri = uri
        )
    }
}

/**
 * Returns null when the response has no payload, rather than building empty metadata.
 */
internal fun IFrameMetadataResponse.toIFrameMetadataOrNull(): IFrameMetadata? {
    return payload?.toIFrameMetadata()
}

/**
 * Records are converted one by one in their stored order, and the id goes through the orEmpty
 * extension before it reaches the model.
 */
internal fun PaymentMethodsEntity.toPaymentMethods(): PaymentMethods {
    return PaymentMethods(records.map { it.toPaymentRecord() }, paymentMethodId.orEmpty())
}

/**
 * A missing payload or a missing record list gives PaymentMethods with no records. The id goes
 * through orEmpty, as in the entity mapping.
 */
internal fun PaymentsResponse.toPaymentMethodsFromResponse(): PaymentMethods {
    return PaymentMethods(
        (this.payload?.records ?: listOf()).map { it.toPaymentRecordFromResponse() },
        paymentMethodId = this.payload?.paymentMethodId.orEmpty()
    )
}

/**
 * Copies every stored field by name. creditCardType and expireStatus are kept as raw values and
 * become PaymentRecord enums through fromValue, so changing those enums' values changes how stored
 * rows read back.
 */
internal fun PaymentMethodsEntity.Record.toPaymentRecord(): PaymentRecord {
    return PaymentRecord(
        accountId = accountId,
        achAbaCode = achAbaCode,
        achAccountName = achAccountName,
        achAccountNumberMask = achAccountNumberMask,
        achAccountType = achAccountType,
        achAddress1 = achAddress1,
        achBankName = achBankName,
        active = active,
        bankIdentificationNumber = bankIdentificationNumber,
        createdById = createdById,
        createdDate = createdDate,
        creditCardAddress1 = creditCardAddress1,
        creditCardCity = creditCardCity,
        creditCardCountry = creditCardCountry,
        creditCardExpirationMonth = creditCardExpirationMonth,
        creditCardExpirationYear = creditCardExpirationYear,
        creditCardHolderName = creditCardHolderName,
        creditCardMaskNumber = creditCardMaskNumber,
        creditCardPostalCode = creditCardPostalCode,
        creditCardState = creditCardState,
        creditCardType = PaymentRecord.CardType.fromValue(creditCardType),
        defaultPaymentMethod = defaultPaymentMethod,
        email = email,
        id = id,
        lastTransactionDateTime = lastTransactionDateTime,
        lastTransactionStatus = lastTransactionStatus,
        nickname = nickname,
        numConsecutiveFailures = numConsecutiveFailures,
        paymentMethodStatus = paymentMethodStatus,
        phone = phone,
        totalNumberOfErrorPayments = totalNumberOfErrorPayments,
        totalNumberOfProcessedPayments = totalNumberOfProcessedPayments,
        type = type,
        updatedById = updatedById,
        updatedDate = updatedDate,
        useDefaultRetryRule = useDefaultRetryRule,
        expireStatus = PaymentRecord.ExpireStatus.fromValue(expireStatus)
    )
}


/**
 * Mirrors toPaymentRecord for network records. A field added to PaymentRecord has to be mapped
 * here, in toPaymentRecord and in toPaymentMethodsEntityRecord to survive a trip through storage.
 */
internal fun PaymentsResponse.Payload.Record.toPaymentRecordFromResponse(): PaymentRecord {
    return PaymentRecord(
        accountId = accountId,
        achAbaCode = achAbaCode,
        achAccountName = achAccountName,
        achAccountNumberMask = achAccountNumberMask,
        achAccountType = achAccountType,
        achAddress1 = achAddress1,
        achBankName = achBankName,
        active = active,
        bankIdentificationNumber = bankIdentificationNumber,
        createdById = createdById,
        createdDate = createdDate,
        creditCardAddress1 = creditCardAddress1,
        creditCardCity = creditCardCity,
        creditCardCountry = creditCardCountry,
        creditCardExpirationMonth = creditCardExpirationMonth,
        creditCardExpirationYear = creditCardExpirationYear,
        creditCardHolderName = creditCardHolderName,
        creditCardMaskNumber = creditCardMaskNumber,
        creditCardPostalCode = creditCardPostalCode,
        creditCardState = creditCardState,
        creditCardType = PaymentRecord.CardType.fromValue(creditCardType),
        defaultPaymentMethod = defaultPaymentMethod,
        email = email,
        id = id,
        lastTransactionDateTime = lastTransactionDateTime,
        lastTransactionStatus = lastTransactionStatus,
        nickname = nickname,
        numConsecutiveFailures = numConsecutiveFailures,
        paymentMethodStatus = paymentMethodStatus,
        phone = phone,
        totalNumberOfErrorPayments = totalNumberOfErrorPayments,
        totalNumberOfProcessedPayments = totalNumberOfProcessedPayments,
        type = type,
        updatedById = updatedById,
        updatedDate = updatedDate,
        useDefaultRetryRule = useDefaultRetryRule,
        expireStatus = PaymentRecord.ExpireStatus.fromValue(expireStatus)
    )
}

/**
 * Reverses toPaymentRecord: the card type and expire status enums are written back as their value,
 * or null when absent, and id goes through orEmpty before storage. The this. prefixes change
 * nothing about which fields are read.
 */
internal fun PaymentRecord.toPaymentMethodsEntityRecord(): PaymentMethodsEntity.Record {
    return PaymentMethodsEntity.Record(
        accountId = accountId,
        achAbaCode = achAbaCode,
        achAccountName = achAccountName,
        achAccountNumberMask = achAccountNumberMask,
        achAccountType = achAccountType,
        achAddress1 = achAddress1,
        achBankName = achBankName,
        active = active,
        bankIdentificationNumber = bankIdentificationNumber,
        createdById = createdById,
        createdDate = createdDate,
        creditCardAddress1 = creditCardAddress1,
        creditCardCity = creditCardCity,
        creditCardCountry = creditCardCountry,
        creditCardExpirationMonth = creditCardExpirationMonth,
        creditCardExpirationYear = creditCardExpirationYear,
        creditCardHolderName = creditCardHolderName,
        creditCardMaskNumber = creditCardMaskNumber,
        creditCardPostalCode = creditCardPostalCode,
        creditCardState = creditCardState,
        creditCardType = creditCardType?.value,
        defaultPaymentMethod = defaultPaymentMethod,
        email = email,
        id = id.orEmpty(),
        lastTransactionDateTime = this.lastTransactionDateTime,
        lastTransactionStatus = this.lastTransactionStatus,
        nickname = nickname,
        numConsecutiveFailures = this.numConsecutiveFailures,
        paymentMethodStatus = this.paymentMethodStatus,
        phone = this.phone,
        totalNumberOfErrorPayments = this.totalNumberOfErrorPayments,
        totalNumberOfProcessedPayments = this.totalNumberOfProcessedPayments,
        type = type,
        updatedById = updatedById,
        updatedDate = updatedDate,
        useDefaultRetryRule = useDefaultRetryRule,
        expireStatus = expireStatus?.value
    )
}

/**
 * Keeps paymentMethodId as is and converts each record in order, the inverse of toPaymentMethods.
 */
internal fun PaymentMethods.toPaymentMethodsEntity(): PaymentMethodsEntity {
    return PaymentMethodsEntity(
        paymentMethodId = paymentMethodId,
        records = records.map { it.toPaymentMethodsEntityRecord() }
    )
}

/**
 * The request carries only the defaultPaymentMethod value.
 */
internal fun UpdatePaymentMethod.toUpdatePaymentMethodRequest(): UpdatePaymentMethodRequest {
    return UpdatePaymentMethodRequest(
        defaultPaymentMethod = defaultPaymentMethod
    )
}
