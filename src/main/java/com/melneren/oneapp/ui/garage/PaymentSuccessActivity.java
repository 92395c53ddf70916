/*
 * Shows the result of a successful subscription change, or skips straight to the added-vehicles
 * list when saved vehicles exist. Both onCreate and openNextScreen branch on the same check of
 * getSavedVehicles(). A non-empty list leads to openAddedVehicles; otherwise the old dashboard
 * opens with a refresh flag. The success details come from an optional SubscriptionEditSuccess and
 * a customer email in the launching intent.
 */
package com.melneren.oneapp.ui.garage;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.ui.addedvehicle.AddedVehiclesActivity;
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class PaymentSuccessActivity extends MVPBaseActivity {

	/**
	 * Resolved eagerly from Koin when the activity is constructed, so it is ready before onCreate
	 * runs.
	 */
	PreferenceHolder preferences12 = (PreferenceHolder) KoinJavaComponent.inject(PreferenceHolder.class).getValue();

	public static final class PaymentSuccessArgs {

		private final SubscriptionEditSuccess subscriptionEdit;
		private final String customerEmail;

		public PaymentSuccessArgs(SubscriptionEditSuccess subscriptionEdit, String customerEmail) {
			this.subscriptionEdit = subscriptionEdit;
			this.customerEmail = customerEmail;
		}

		/**
		 * Missing extras give null for both fields. onCreate checks the success object for null
		 * and substitutes an empty string for a null email.
		 */
		public static PaymentSuccessArgs fromIntent(Intent intent) {
			SubscriptionEditSuccess subscriptionEditSuccess = (SubscriptionEditSuccess) intent.getSerializableExtra(
					"subscriptionEditSuccessKey");
			String email = intent.getStringExtra("customerEMail");

			return new PaymentSuccessArgs(subscriptionEditSuccess, email);
		}

		public String getCustomerEmail() {
			return customerEmail;
		}

		public SubscriptionEditSuccess getSubscriptionEdit() {
			return subscriptionEdit;
		}
	}

	/**
	 * Clears the collection returned by savedVehicles(), then starts the list with paidFlow set
	 * and finishes so this screen is not left behind. CLEAR_TOP removes activities above an
	 * existing AddedVehiclesActivity.
	 */
	private void openAddedVehicles() {
		preferences12.getAppData2().savedVehicles().clear();
		startActivity(
				new Intent(PaymentSuccessActivity.this, AddedVehiclesActivity.class).putExtra("paidFlow", true)
																					 .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}

	private void onBackToDashboardClick(View view) {
		openNextScreen();
	}

	public void openNextScreen() {
		if (preferences12.getAppData2().getSavedVehicles() != null
				&& !preferences12.getAppData2().getSavedVehicles().isEmpty()) {
			openAddedVehicles();
		} else {
			startActivity(new Intent(PaymentSuccessActivity.this, DashboardOldActivity.class).putExtra(
					"DashboardRefresh", true)
																							   .setFlags(
																									   Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
		}
	}

	@Override
	public EXMVPresenter createPresenter() {
		return null;
	}

	@Override
	public void onBackPressed() {
		// Back is routed through the same branching as the dashboard button instead of simply
		// closing the screen.
		openNextScreen();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_payment_success);

		Button backToDashboardButton = findViewById(ViewIds.back_to_dashboard);
		TextView purchaseSuccessDescription1Text = findViewById(ViewIds.purchase_success_description1);
		TextView purchaseSuccessDescription2Text = findViewById(ViewIds.purchase_success_description2);

		backToDashboardButton.setOnClickListener(this::onBackToDashboardClick);

		Toolbar toolbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(toolbar);

		// When saved vehicles exist, the screen leaves immediately, so the views found above are
		// never filled in that case.
		if (preferences12.getAppData2().getSavedVehicles() != null
				&& !preferences12.getAppData2().getSavedVehicles().isEmpty()) {
			openAddedVehicles();
		} else {
			PaymentSuccessArgs args = PaymentSuccessArgs.fromIntent(getIntent());

			if (args.getSubscriptionEdit() != null) {
				toolbar.setTitle(args.getSubscriptionEdit().getTitleResId());
				purchaseSuccessDescription1Text.setText(args.getSubscriptionEdit().getFirstLineResId());
				if (args.getSubscriptionEdit().getSecondLineResId() != null) {
					purchaseSuccessDescription2Text.setVisibility(View.VISIBLE);
					// The second-line resource is a format string with one argument, the customer
					// email. This line is made visible only when that resource id is present.
					purchaseSuccessDescription2Text.setText(String.format(
							getString(args.getSubscriptionEdit().getSecondLineResId()),
							args.getCustomerEmail() != null ? args.getCustomerEmail() : ""));
				}
			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}
}
