/*
 * Final screen of a subscription purchase: it lists the services from the intent's "Services"
 * extra through SelectServicesAdapter and shows their subtotal, tax and total as currency.
 * onDataChanged computes the totals once right after setup and again each time the adapter reports
 * a change. The All done button and the toolbar home button both go to VehicleSwitcherActivity
 * with a refresh extra and close this screen.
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

import app.locale3.LocaleProvider;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.domainoneapp.garage.SubscriptionService;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity;

import java.text.NumberFormat;
import java.util.ArrayList;

import kotlin.Lazy;

import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class SubscriptionCompleteActivity extends MVPBaseActivity implements SelectServicesAdapter.SelectServicesListener {

    private final Lazy<LocaleProvider> localeProviderLazy = KoinJavaComponent.inject(LocaleProvider.class);

    private TextView subtotalText;
    private TextView taxText;
    private TextView totalText;

    private SelectServicesAdapter adapter;

    private void navigateToGarage() {
        Intent intent = new Intent(this, VehicleSwitcherActivity.class);
        intent.putExtra("MyGarageRefresh", true);

        // CLEAR_TOP closes any activities above an existing VehicleSwitcherActivity in the task
        // instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
        // finish removes this screen even when no garage instance was below it for CLEAR_TOP to
        // clear.
        finish();
    }

    private void onAllDoneClicked(View view) {
        navigateToGarage();
    }

    @NonNull
    @Override
    public EXMVPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_renew_subscription_complete);

        RecyclerView recyclerView = findViewById(ViewIds.subscription_complete_recyclerview);
        subtotalText = findViewById(ViewIds.subscription_complete_subtotal_txt);
        taxText = findViewById(ViewIds.subscription_complete_tax_txt);
        totalText = findViewById(ViewIds.subscription_complete_total_txt);

        findViewById(ViewIds.subscription_complete_alldone_btn).setOnClickListener(v -> onAllDoneClicked(v));

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .setHeight(getResources().getDimensionPixelSize(DimenIds.separator_height)).setColor(ColorIds.silver).build());


        ArrayList<SubscriptionService> serviceList = getIntent().getParcelableArrayListExtra("Services");
        // The adapter holds this same list object from the intent rather than a copy of it.
        adapter = new SelectServicesAdapter(serviceList);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The adapter's observer fires only on later notify calls, so the first totals have to be
        // computed here by hand.
        onDataChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Item clicks are ignored on this screen
    }

    @Override
    public void onDataChanged() {
        // The currency symbol and format come from LocaleProvider's fallback locale.
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(localeProviderLazy.getValue().getFallbackLocale());

        subtotalText.setText(currencyFormat.format(adapter.getSubtotal()));
        taxText.setText(currencyFormat.format(adapter.getTaxTotal()));
        // The getters walk the list again, and the two are added before formatting: a subtotal of
        // 35 and tax of 3.5 give 38.5.
        totalText.setText(currencyFormat.format(adapter.getSubtotal() + adapter.getTaxTotal()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home leads to the garage, the same as All done, rather than back to the previous
            // screen.
            navigateToGarage();
        }
        return true;
    }
}
