package com.melneren.oneapp.domainoneapp.subscription

/**
 * The update that makes a payment method the default one: only defaultPaymentMethod is set.
 */
class SetDefaultPaymentRequest : UpdatePaymentRequest(defaultPaymentMethod = true)
