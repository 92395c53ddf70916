/*
 * Lists the transport options passed in the "TRANSPORTATION" intent extra and returns the one the
 * user taps. Only the option's description goes back in the result intent under KEY_TRANSPORT,
 * while the full object is stored on the shared ScheduleMaintenanceManager for the caller to read.
 * If an OK result with request code 2001 comes back, the screen finishes with the last tapped
 * option. The toolbar's home button backs out without a result.
 */
package com.melneren.oneapp.ui.scheduledmaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.adapter.TransportationAdapter;
import com.melneren.oneapp.app.ScheduleMaintenanceManager;
import com.melneren.oneapp.domainoneapp.Transport;
import com.melneren.oneapp.ui.BasePresenter;
import com.melneren.oneapp.ui.MVPBaseActivity;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class SelectTransportActivity extends MVPBaseActivity
		implements BasePresenter.BaseView, TransportationAdapter.OnTransportSelectedListener {

	private List<Transport> transports;
	private TransportationAdapter transportAdapter;
	private RecyclerView transportRecyclerView;
	SelectTransportPresenter presenter = KoinJavaComponent.<SelectTransportPresenter>inject(SelectTransportPresenter.class).getValue();
	private final Lazy<ScheduleMaintenanceManager> scheduleManager = KoinJavaComponent.inject(ScheduleMaintenanceManager.class);

	/**
	 * Last tapped option, kept for the 2001 result path; null until the user taps one.
	 */
	private Transport selectedTransport;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.select_transport_layout);
		transportRecyclerView = findViewById(ViewIds.rv_transport_list);
		transportRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		Toolbar myToolbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(myToolbar);
		Intent intent = getIntent();
		List<Transport> transports = intent.getParcelableArrayListExtra("TRANSPORTATION");
		showTransports(transports);
	}

	private void showTransports(List<Transport> transports) {
		// The field is assigned even when the extra is missing; an adapter is attached only for a
		// non-null list.
		this.transports = transports;
		if (transports != null) {
			transportAdapter = new TransportationAdapter(this, transports, this);
			transportRecyclerView.setAdapter(transportAdapter);
		}
	}

	/**
	 * Only the description travels back; the caller gets the object itself from the manager.
	 */
	private void finishWithTransport(Transport transport) {
		Intent data = new Intent()
				.putExtra("KEY_TRANSPORT", transport.getDescription());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onTransportSelected(Transport transport) {
		selectedTransport = transport;
		// finish only schedules closing, so the manager update on the next line still runs in this
		// call, before the caller's onActivityResult.
		finishWithTransport(transport);
		scheduleManager.getValue().setTransportOption(transport);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reuses the stored option, so it relies on a prior tap having set selectedTransport.
		if (requestCode == 2001 && resultCode == RESULT_OK) {
			finishWithTransport(selectedTransport);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// Home behaves like back; true is returned for every item.
			onBackPressed();
		}
		return true;
	}

	@Override
	@NonNull
	public EXMVPresenter getPresenter() {
		return presenter;
	}
}
