/*
 * Lists the advisors passed in the "ADVISORS" intent extra and returns the one the user taps. The
 * choice is stored on the shared ScheduleMaintenanceManager, and only the advisor's name goes back
 * in the result intent under KEY_ADVISOR_NAME, so the caller reads the full object from the
 * manager. The toolbar's home button backs out without setting a result.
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

import com.melneren.oneapp.adapter.AdvisorAdapter;
import com.melneren.oneapp.app.ScheduleMaintenanceManager;
import com.melneren.oneapp.domainoneapp.Advisor;
import com.melneren.oneapp.ui.BasePresenter;
import com.melneren.oneapp.ui.MVPBaseActivity;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class SelectAdvisorActivity extends MVPBaseActivity implements BasePresenter.BaseView,
		AdvisorAdapter.OnAdvisorClickListener {

	private List<Advisor> advisors;
	private AdvisorAdapter advisorAdapter;
	private RecyclerView advisorsRecyclerView;
	SelectAdvisorPresenter presenter = KoinJavaComponent.<SelectAdvisorPresenter>inject(SelectAdvisorPresenter.class).getValue();
	private final Lazy<ScheduleMaintenanceManager> scheduleManager = KoinJavaComponent.inject(ScheduleMaintenanceManager.class);

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.select_advisor_layout);
		advisorsRecyclerView = findViewById(ViewIds.rv_advisors_list);
		Toolbar myToolbar = findViewById(ViewIds.toolbar);
		setSupportActionBar(myToolbar);
		advisorsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		Intent intent = getIntent();
		List<Advisor> advisors = intent.getParcelableArrayListExtra("ADVISORS");
		showAdvisors(advisors);
	}

	private void showAdvisors(List<Advisor> advisors) {
		// A missing extra leaves the list without an adapter, so the screen stays empty.
		if (advisors == null) return;
		this.advisors = advisors;
		advisorAdapter = new AdvisorAdapter(this, this.advisors, this);
		advisorsRecyclerView.setAdapter(advisorAdapter);
	}

	@Override
	public void onAdvisorSelected(Advisor advisor) {
		// Stored before finishing, so the manager already holds the advisor when the caller
		// handles the result.
		scheduleManager.getValue().setAdvisor(advisor);
		Intent data = new Intent()
				.putExtra("KEY_ADVISOR_NAME", advisor.getName());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home behaves like back; true is returned for every item, so all menu items count as
		// handled here.
		if (id == android.R.id.home) {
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
