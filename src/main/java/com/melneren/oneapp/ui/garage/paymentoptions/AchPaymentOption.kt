/*
 * Supplies the display data for a bank-account (ACH) payment option: the label is the record's ACH
 * account-number mask, and the icon is always the bank-account logo.
 */
package com.melneren.oneapp.ui.garage.paymentoptions

import androidx.annotation.DrawableRes
import app.resources.DrawableIds
import com.melneren.oneapp.domainoneapp.subscription.PaymentRecord

/**
 * ACH payment option display data
 */
class AchPaymentOption(paymentRecord: PaymentRecord) : PaymentOption(paymentRecord) {

    private val accountNumberMask = paymentRecord.achAccountNumberMask

    @DrawableRes
    private val logoRes: Int = DrawableIds.ic_bank_account_logo

    override fun getLabel(): String? = accountNumberMask

    @DrawableRes
    override fun getIconResId() = logoRes
}
