/*
 * Shows vehicle capabilities, passed in the launch intent, in a divided RecyclerView under a
 * toolbar whose home button goes back. createIntent writes the list under the "CapabilityList" key
 * and onCreate reads it back from the same key.
 */
package com.melneren.oneapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melneren.oneapp.adapter.CapabilityAdapter;
import com.melneren.oneapp.domainoneapp.vehicle.CapabilityItem;

import app.locale3.LocaleProvider;
import app.resources.ColorIds;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;

import oneapp.design.widgets.recyclerview.HorizontalDividerItemDecoration;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class VehicleCapabilityActivity extends MVPBaseActivity {

    private CapabilityAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Resolved through Koin when the activity is constructed, before onCreate, and then given to
     * the adapter.
     */
    private final LocaleProvider localeProvider =
        (LocaleProvider) KoinJavaComponent.inject(LocaleProvider.class).getValue();

    /**
     * The "CapabilityList" key must match the one read in onCreate.
     */
    public static Intent createIntent(Context context, ArrayList<CapabilityItem> itemList) {
        Intent intent = new Intent(context, VehicleCapabilityActivity.class);
        intent.putExtra("CapabilityList", itemList);
        return intent;
    }

    @NonNull
    @Override
    public EXMVPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutIds.activity_vehicle_capability);

        this.recyclerView = (RecyclerView) this.findViewById(ViewIds.vehicle_capability_recyclerview);

        Toolbar toolbar = this.findViewById(ViewIds.toolbar);
        this.setSupportActionBar(toolbar);

        // Read as a raw ArrayList; if the extra is absent this is null, and that value goes to
        // setItems as is.
        ArrayList itemList = this.getIntent().getParcelableArrayListExtra("CapabilityList");
        this.adapter = new CapabilityAdapter(this.localeProvider);
        this.adapter.setItems(itemList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by silver dividers of separator_height pixels.
        this.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
            .size(this.getResources().getDimensionPixelSize(DimenIds.separator_height))
            .color(ColorIds.silver).build());
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        }

        return true;
    }
}
