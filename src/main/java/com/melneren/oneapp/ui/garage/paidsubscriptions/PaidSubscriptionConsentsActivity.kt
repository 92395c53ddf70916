package com.melneren.oneapp.ui.garage.paidsubscriptions

import androidx.activity.ComponentActivity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import aggregators.TermsAggregatorProvider
import com.melneren.oneapp.R
import com.melneren.oneapp.domainoneapp.combineddataconsent.ConsentRequestItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.io.Serializable

/**
 * The consent step of a paid purchase: shows the chosen services and the terms their products ask consent to (the
 * terms-of-use product mapping). Agreeing returns those consents, accepted, under "CONSENTS"; declining returns none,
 * which sends the user back to the garage; back cancels the purchase.
 */
class PaidSubscriptionConsentsActivity : ComponentActivity() {

    private val terms: TermsAggregatorProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paid_subscription_consents)
        val chosen = PaidSubscriptionData.fromIntent(intent).purchaseList
        val codes = chosen.mapNotNull { it.previewItem?.productCode }
        findViewById<TextView>(R.id.paid_consents_services).text = chosen.joinToString("\n") { it.name }
        findViewById<TextView>(R.id.paid_consents_decline).setOnClickListener { finishWith(emptyList()) }
        lifecycleScope.launch {
            val mapping = terms.getTermsOfUse().source.data?.getProductConsents().orEmpty()
            val consents = mapping.filter { it.productCode in codes }.flatMap { it.consents }
                .map { ConsentRequestItem(it.consentId, "ACCEPTED", "v1", it.category) }
            findViewById<TextView>(R.id.paid_consents_terms).text = consents.joinToString("\n") { it.consentId }
            findViewById<TextView>(R.id.paid_consents_agree).setOnClickListener { finishWith(consents) }
        }
    }

    private fun finishWith(consents: List<ConsentRequestItem>) {
        setResult(RESULT_OK, Intent().putExtra("CONSENTS", ArrayList(consents) as Serializable))
        finish()
    }
}
