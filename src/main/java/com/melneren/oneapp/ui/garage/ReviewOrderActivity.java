/*
 * Handles the final order review before payment: it lists the purchased services, asks the
 * presenter for taxes and submits the subscription. onCreate hands the presenter the preview list
 * and subscription payload from the intent, then requests taxes for the given country, city and
 * state. The presenter replies through showTaxes, and after submitPurchase through showSuccess or
 * showError. The presenter is the same Koin instance that createPresenter returns.
 */
package com.melneren.oneapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.TextFormatter;

import com.melneren.oneapp.adapter.ServicePriceListAdapter;
import com.melneren.oneapp.domainoneapp.subscription.SubscriptionGetPayload;
import com.melneren.oneapp.ui.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.locale3.LocaleProvider;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class ReviewOrderActivity extends MVPBaseActivity implements ReviewOrderPresenter.ReviewOrderView {

	/**
	 * Resolved eagerly at construction, so it exists both for createPresenter and for the calls
	 * made in onCreate.
	 */
	ReviewOrderPresenter presenter = (ReviewOrderPresenter) KoinJavaComponent.inject(ReviewOrderPresenter.class).getValue();
	private TextView subtotalText;
	private TextView taxText;
	private TextView totalText;
	private final Lazy<LocaleProvider> settingsLazy = KoinJavaComponent.inject(LocaleProvider.class);

	private void onCompletePurchaseClick(View view) {
		submitPurchase();
	}

	@Override
	public void showTaxes(double subtotal, double tax, double total) {
		// All three amounts use the system locale's currency format. The total is whatever the
		// presenter passes; it is not recomputed here.
		subtotalText.setText(TextFormatter.formatCurrency(settingsLazy.getValue().getSystemLocale(), Double.valueOf(subtotal)));
		taxText.setText(TextFormatter.formatCurrency(settingsLazy.getValue().getSystemLocale(), Double.valueOf(tax)));
		totalText.setText(TextFormatter.formatCurrency(settingsLazy.getValue().getSystemLocale(), Double.valueOf(total)));
	}

	public void submitPurchase() {
		// The payment token, the default-payment flag (false when absent) and the consent list all
		// come from the intent that opened this screen.
		String token = getIntent().getStringExtra("paymentToken");
		boolean isDefault = getIntent().getBooleanExtra("defaultPayment", false);
		List serviceConsents = (List) getIntent().getSerializableExtra(
				"CONSENTS");
		presenter.createSubscription(token, isDefault, serviceConsents);
	}


	@NonNull
	@Override
	public EXMVPresenter createPresenter() {
		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_review_order);

		RecyclerView servicesList = findViewById(ViewIds.rv_paid_services);
		subtotalText = findViewById(ViewIds.ro_subtotal);
		taxText = findViewById(ViewIds.ro_tax);
		totalText = findViewById(ViewIds.ro_total);

		findViewById(ViewIds.complete_purchase).setOnClickListener(this::onCompletePurchaseClick);

		Toolbar toolbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);

		presenter.loadPreviews(getIntent().getParcelableArrayListExtra("purchaseList"));
		presenter.setSubscriptionPayload((SubscriptionGetPayload) getIntent().getParcelableExtra("subscriptionPayload"));

		// The purchase list is read from the intent again, and this one instance is shared by the
		// tax request and the price-list adapter.
		ArrayList purchaseList = getIntent().getParcelableArrayListExtra("purchaseList");
		// Taxes use the address fields passed in the intent. Totals arrive later through
		// showTaxes.
		presenter.requestTaxes(getIntent().getStringExtra("country"),
							   getIntent().getStringExtra("city"),
							   getIntent().getStringExtra("state"),
							   purchaseList);

		ServicePriceListAdapter priceList = new ServicePriceListAdapter(purchaseList);
		servicesList.setLayoutManager(new LinearLayoutManager(this));


		servicesList.setAdapter(priceList);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}

	@Override
	public void showError() {
		// The new intent carries no extras, so the failure screen finds no failure object and
		// keeps its layout defaults.
		startActivity(new Intent(ReviewOrderActivity.this, PaymentFailedActivity.class));
	}

	@Override
	public void showSuccess() {
		// This intent also has no extras, so the success screen either jumps to added vehicles or
		// keeps its layout defaults.
		startActivity(new Intent(ReviewOrderActivity.this, PaymentSuccessActivity.class));
	}
}
