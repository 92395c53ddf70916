/*
 * Shows the order summary for a subscription purchase and starts the purchase when asked. onCreate
 * reads the tax calculation and the price list from the launching intent, fills the subtotal, tax
 * and total fields and the price list, and hands the prices and the optional subscription payload
 * to the presenter. The purchase button gets its listener only when those extras exist; it gathers
 * the tokens, tax result and consents from the same intent and calls createSubscription. The
 * presenter answers through showSuccess or showError, and each opens the matching result screen.
 */
package com.melneren.oneapp.ui.garage

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale3.LocaleProvider
import app.resources.LayoutIds
import app.resources.ViewIds
import com.melneren.oneapp.adapter.ServicePriceAdapter
import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem
import com.melneren.oneapp.domainoneapp.subscription.CY17CalculateTaxResponse
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionPrices
import com.melneren.oneapp.ui.MVPBaseActivity
import java.text.NumberFormat
import oneapp.utilsnative.extensions.logMessage
import org.koin.android.ext.android.inject

class ReviewOrderCY17Activity : MVPBaseActivity<ReviewOrderCY17Presenter>(), ReviewOrderCY17Presenter.ReviewOrderCY17View {

    /**
     * Koin creates this presenter and createPresenter returns it, so the base activity and this
     * class share one instance.
     */
    val presenter: ReviewOrderCY17Presenter by inject()
    private val localeManager: LocaleProvider by inject()
    private val numberFormat: NumberFormat by inject()
    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val subtotalView: TextView get() = findViewById(ViewIds.ro_subtotal)
    private val taxView: TextView get() = findViewById(ViewIds.ro_tax)
    private val totalView: TextView get() = findViewById(ViewIds.ro_total)
    private val paidServicesView: RecyclerView get() = findViewById(ViewIds.rv_paid_services)

    private val findCompletePurchaseButton: View get() = findViewById(ViewIds.complete_purchase)
    private fun onCompletePurchaseClicked(it: View) {
        // Extras are read at click time, so a missing token or tax result throws here. This is
        // outside the try in onCreate, so nothing in this class catches it.
        val accessToken = this.intent.getStringExtra("accessToken") ?: throw IllegalArgumentException("AccessToken is mandatory")
        val calculateTaxResponse = this.intent.getParcelableExtra<CY17CalculateTaxResponse>("calculateTaxResponse")
            ?: throw IllegalArgumentException("CalculateTaxResponse is mandatory")
        val paymentToken = this.intent.getStringExtra("paymentToken") ?: throw IllegalArgumentException("PaymentToken is mandatory")
        // Consents are optional and are cast without a check; a null value is passed on unchanged.
        val consents: List<ConsentRequestItem>? =
            this.intent.getSerializableExtra("CONSENTS") as List<ConsentRequestItem>?
        presenter.createSubscription(accessToken, calculateTaxResponse, paymentToken, consents)
    }

    override fun createPresenter(): ReviewOrderCY17Presenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_review_order_cy_17)

        val toolbar: Toolbar? = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        // A missing tax result or price list is only logged: the rest of the setup is skipped, so
        // the purchase button never gets a listener. The totals are shown before the list check,
        // so they can appear even when the list is missing.
        try {
            val calculateTaxResponse = this.intent.getParcelableExtra<CY17CalculateTaxResponse>("calculateTaxResponse")
                ?: throw IllegalArgumentException("CalculateTaxResponse is mandatory")
            showTaxAmounts(calculateTaxResponse)

            val nfList = this.intent.getParcelableArrayListExtra<SubscriptionPrices>("purchaseList")
                ?: throw IllegalArgumentException("PurchaseList is mandatory")
            presenter.loadPreviews(nfList)
            // A missing payload extra gives null, which is passed on without a check.
            presenter.setSubscriptionPayload(this.intent.getParcelableExtra("subscriptionPayload"))
            val list = this.intent.getParcelableArrayListExtra<SubscriptionPrices>("purchaseList")
            val adapter = ServicePriceAdapter(this, list, false, localeManager)
            paidServicesView.layoutManager = LinearLayoutManager(this)
            paidServicesView.adapter = adapter
            findCompletePurchaseButton.setOnClickListener { onCompletePurchaseClicked(it) }
        } catch (exception: IllegalArgumentException) {
            logMessage(
                ReviewOrderCY17Activity::class.java,
                exception.message.toString()
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported as handled, but only the home button acts, by going back.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return true
        }
    }

    private fun showTaxAmounts(calculateTaxResponse: CY17CalculateTaxResponse) {
        subtotalView.text = numberFormat.format(calculateTaxResponse.payload.taxResponse.productTotalAmount.amount)
        taxView.text = numberFormat.format(calculateTaxResponse.payload.taxResponse.taxTotalAmount.amount)
        totalView.text = numberFormat.format(calculateTaxResponse.payload.taxResponse.totalPurchaseAmount.amount)

    }

    override fun showError() {
        val paymentFailedIntent = Intent(this, PaymentFailedActivity::class.java)
        startActivity(paymentFailedIntent)
    }

    override fun showSuccess() {
        val paymentSuccessIntent = Intent(this, PaymentSuccessActivity::class.java)
        startActivity(paymentSuccessIntent)
    }
}
