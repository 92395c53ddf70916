/*
 * Runs the maintenance-appointment details screen, where the user picks repair services, a time
 * slot, an advisor and a transport option, then moves on to the summary. onCreate clears the
 * advisor, transport and repair list on the shared ScheduleMaintenanceManager, wires the click
 * handlers and asks the presenter for repair services; results come back through the View2
 * callbacks (showRepairServices, showTimeSlots, showAdvisors, showTransports, showSlotsError).
 * Choices made on child screens return in onActivityResult under request codes 1001 to 1004 and
 * are pushed into the view model. Its result LiveData drives showAvailability, which reloads
 * slots, advisors and transports, and its enabled LiveData drives the continue button.
 */
package com.melneren.oneapp.ui.scheduledmaint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locale3.LocaleProvider;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.resources3.StringResourceIds;
import app.util.ActivityHelper;

import com.melneren.oneapp.adapter.ServiceRepairAdapter;
import com.melneren.oneapp.adapter.ServiceTimeAdapter;
import com.melneren.oneapp.app.ScheduleMaintenanceManager;
import com.melneren.oneapp.domainoneapp.ServiceRepair;
import com.melneren.oneapp.model.ServiceTime;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.viewmodel.ScheduledMaintDetailViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;

import org.koin.android.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class ScheduledMaintDetailsActivity extends MVPBaseActivity implements ScheduledMaintDetailsPresenter.View2, ServiceRepairAdapter.OnRepairSelectedListener, ServiceTimeAdapter.OnTimeSelectedListener {
    /**
     * Resolved from Koin when the activity is constructed; getPresenter hands the same instance to
     * the base class.
     */
    ScheduledMaintDetailsPresenter presenter = KoinJavaComponent.<ScheduledMaintDetailsPresenter>inject(ScheduledMaintDetailsPresenter.class).getValue();
    /**
     * Created on the first getValue call and scoped to this activity by Koin's ViewModelCompat, so
     * every getValue in this class reaches the same view model.
     */
    private final Lazy<ScheduledMaintDetailViewModel> viewModel = ViewModelCompat.viewModel(this, ScheduledMaintDetailViewModel.class);

    private RecyclerView repairsRecyclerView;
	private RecyclerView timesRecyclerView;
	private TextView advisorLabel;
	private Button advisorButton;
	private TextView transportLabel;
	private Button transportButton;
	private TextView availTimesLabel;
	private TextView viewAllTimesLink;
	private TextView viewServicesLink;
	private TextView repairServicesLabel;
	private TextView noAvailTimesText;
    private ServiceRepairAdapter repairAdapter;
    private ServiceTimeAdapter timeAdapter;
    /**
     * Date that slot loading and the calendar screen start from: set to now in onCreate, then
     * moved to the chosen slot's calendar by selectServiceTime.
     */
    private Calendar selectedDate;

    private final Lazy<LocaleProvider> localeProvider = KoinJavaComponent.inject(LocaleProvider.class);
    private final Lazy<ScheduleMaintenanceManager> scheduleManager = KoinJavaComponent.inject(ScheduleMaintenanceManager.class);

    /**
     * Only consumed by ServiceRepairAdapter, to format repair entries.
     */
    NumberFormat numberFormat = KoinJavaComponent.<NumberFormat>inject(NumberFormat.class).getValue();
    
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.scheduled_maint_details_layout);
        
		TextView tv = findViewById(ViewIds.tv_title);
		EditText et = findViewById(ViewIds.et_title);
		ImageView ivSearch = findViewById(ViewIds.iv_search);
        repairsRecyclerView = findViewById(ViewIds.rv_repairs);
        timesRecyclerView = findViewById(ViewIds.rv_times);
        Button button = findViewById(ViewIds.btn_continue);
        advisorLabel = findViewById(ViewIds.tv_svc_advisor);
        advisorButton = findViewById(ViewIds.btn_advisor);
        transportLabel = findViewById(ViewIds.tv_transportation);
        transportButton = findViewById(ViewIds.btn_transportation);
        availTimesLabel = findViewById(ViewIds.tv_avail_times);
        viewAllTimesLink = findViewById(ViewIds.tv_view_all_times);
        viewServicesLink = findViewById(ViewIds.tv_view_svc);
        repairServicesLabel = findViewById(ViewIds.tv_repair_svc);
        noAvailTimesText = findViewById(ViewIds.tv_no_avail_times);
        
        viewServicesLink.setOnClickListener(this::viewAllServices);
        viewAllTimesLink.setOnClickListener(this::viewAvailableTimes);
        advisorButton.setOnClickListener(this::selectAdvisor);
        transportButton.setOnClickListener(this::selectTransport);
        button.setOnClickListener(this::continueToSummary);

        // Clears selections held by the shared manager, so this screen starts with no advisor,
        // transport or repair list left over from an earlier pass.
        scheduleManager.getValue().setAdvisor(null);
        scheduleManager.getValue().setTransportOption(null);
        scheduleManager.getValue().setMservicesRepairsList(null);
        selectedDate = Calendar.getInstance();

        // The continue button is enabled only as the view model reports; observing with this
        // activity ties the updates to its lifecycle.
        viewModel.getValue().getEnabledLiveData().observe(this, buttonIsEnabled -> {
            button.setEnabled(buttonIsEnabled);
        });

		tv.setText(StringResourceIds.Appointment_schedule_maintenance);
		// The search icon in the header is reused as a call button with a phone drawable.
		ivSearch.setImageDrawable(ContextCompat.getDrawable(this, DrawableIds.call));
		ivSearch.setOnClickListener(v -> callDealer(v));

    	// The header's editable title is hidden and the plain title shown instead.
    	et.setVisibility(View.GONE);
		tv.setVisibility(View.VISIBLE);

	    presenter.loadRepairServices();

		// Every new result from the view model reruns showAvailability.
		viewModel.getValue().getResultLiveData().observe(this, result -> {
			showAvailability(result);
		});
	}

	/**
	 * Does nothing until the data carries a service id. Advisor and transport are optional: when
	 * either is unset, null goes to the presenter in place of the advisor id or transport
	 * description.
	 */
	private void showAvailability(ScheduledMaintDetailViewModel.Data serviceData) {
        if (serviceData.getServiceId() != null) {
            availTimesLabel.setVisibility(View.VISIBLE);
            viewAllTimesLink.setVisibility(View.VISIBLE);
            // The old slot choice is cleared before new slots are requested, since it may not
            // exist in the reloaded list.
            viewModel.getValue().setServiceTime(null);
            presenter.loadTimeSlots(
                    selectedDate,
                    serviceData.getServiceId(),
                    serviceData.getAdvisor() != null ? serviceData.getAdvisor().getAdvisorId() : null,
                    serviceData.getTransport() != null? serviceData.getTransport().getDescription() : null
            );
            presenter.loadAdvisors(serviceData.getServiceId());
            presenter.loadTransports(serviceData.getServiceId());
        }
    }

	/**
	 * Sends the presenter's full repair payload and, once the adapter exists, the current
	 * selection; the picker answers under request code 1004.
	 */
	public void viewAllServices(View view) {
        Intent intent = new Intent(this, RepairServiceActivity.class)
        		.putExtra("KEY_SERVICE_REPAIRS", presenter.getRepairServicesPayload());
        if (repairAdapter != null) {
            intent.putExtra("KEY_SELECTED_SERVICE_REPAIRS", repairAdapter.getSelectedRepairs());
        }
		startActivityForResult(intent, 1004);
	}

    /**
     * Sends the slots on screen (none when the adapter was dropped for an empty or failed load)
     * plus selectedDate; the answer returns under 1003.
     */
    public void viewAvailableTimes(View view) {
        Intent intent = new Intent(this, ScheduleCalendarActivity.class);
        if (timeAdapter != null) {
            intent.putParcelableArrayListExtra("KEY_AVAILABLE_TIMES", timeAdapter.getTimes());
        }
        intent.putExtra("KEY_APPT_SELECTED_DATE", selectedDate);
		startActivityForResult(intent, 1003);
	}
    
	@Override
	@NonNull
	public EXMVPresenter getPresenter() {
		return presenter;
	}

	private void callDealer(View view) {
		// Without a selected dealer there is no number to dial, so the tap is ignored.
		if (scheduleManager.getValue().getSelectedDealer() == null) {
			return;
		}
		ActivityHelper.dialPhoneNumber(this, scheduleManager.getValue().getSelectedDealer().getPhone());
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check if the request code is same as what is passed
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                advisorButton.setText(data.getStringExtra("KEY_ADVISOR_NAME"));
                viewModel.getValue().setAdvisor(scheduleManager.getValue().getAdvisor());
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                transportButton.setText(data.getStringExtra("KEY_TRANSPORT"));
                viewModel.getValue().setTransport(scheduleManager.getValue().getTransportOption());
            }
        } else if (requestCode == 1003) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<ServiceTime> serviceTimes = data.getParcelableArrayListExtra("KEY_AVAILABLE_TIMES");
                showTimeSlots(serviceTimes);
            }
        } else if (requestCode == 1004) {
        	if (resultCode == RESULT_OK && data != null) {
        		ArrayList<ServiceRepair> serviceRepairs = new ArrayList<>();
        		// The three picked groups are joined in a fixed order: general, then dealer, then
        		// factory services.
        		serviceRepairs.addAll(data.getParcelableArrayListExtra("SelectedGeneralServices"));
        		serviceRepairs.addAll(data.getParcelableArrayListExtra("SelectedDealerServices"));
				serviceRepairs.addAll(data.getParcelableArrayListExtra("SelectedFactoryServices"));
    			showRepairServices(serviceRepairs);
				viewModel.getValue().setServiceRepairs(serviceRepairs);
            }
        	// else we will show the previous RepairService
        }
    }
    
    /**
     * Null is ignored. Otherwise the slot goes to the view model and the manager, and selectedDate
     * moves to the slot's day, so later calendar and slot requests start there. Any exception is
     * only printed, so steps after the failing call are skipped, leaving selectedDate at its
     * previous value.
     */
    private void selectServiceTime(ServiceTime serviceTime) {
		if (serviceTime == null) return;
		try {
			viewModel.getValue().setServiceTime(serviceTime);
			scheduleManager.getValue().setMserviceTime(serviceTime);
			selectedDate = serviceTime.getCalendar();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    public void onTimeSelected(ServiceTime serviceTime) {
        selectServiceTime(serviceTime);
    }

    @Override
    public void showRepairServices(ArrayList<ServiceRepair> repairServiceList) {
        // The link and label are only ever shown here, never hidden, so an empty list keeps
        // whatever visibility they already had.
        if (!repairServiceList.isEmpty()) {
            viewServicesLink.setVisibility(View.VISIBLE);
            repairServicesLabel.setVisibility(View.VISIBLE);
        }
        repairsRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on every call, which drops any selection the previous adapter
        // held.
        repairAdapter = new ServiceRepairAdapter(repairServiceList, this, numberFormat);
        repairsRecyclerView.setAdapter(repairAdapter);
        repairAdapter.notifyDataSetChanged();
    }

	@Override
    public void showTimeSlots(ArrayList<ServiceTime> serviceTimes) {
		// Null and empty get the same treatment; nulling the adapter means viewAvailableTimes then
		// sends no times.
		if (serviceTimes == null || serviceTimes.isEmpty()) {
			timesRecyclerView.setVisibility(View.GONE);
			noAvailTimesText.setVisibility(View.VISIBLE);
			timeAdapter = null;
		} else {
			noAvailTimesText.setVisibility(View.GONE);
			timesRecyclerView.setVisibility(View.VISIBLE);
			timesRecyclerView.setLayoutManager(
					new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			timeAdapter = new ServiceTimeAdapter(this, serviceTimes, this);
			timesRecyclerView.setAdapter(timeAdapter);
			// Whatever slot the new adapter reports as selected becomes the current choice; null
			// leaves the choice unchanged.
			selectServiceTime(timeAdapter.findSelectedTime());
		}
    }

    @Override
    public void showSlotsError() {
        timesRecyclerView.setVisibility(View.GONE);
        noAvailTimesText.setVisibility(View.VISIBLE);
        timeAdapter = null;
    }

    @Override
    public void showAdvisors(boolean isAdvisorAvailable) {
        // Label and button always show or hide together.
        advisorLabel.setVisibility(isAdvisorAvailable ? View.VISIBLE : View.GONE);
        advisorButton.setVisibility(isAdvisorAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTransports(boolean isTransportAvailable) {
        transportLabel.setVisibility(isTransportAvailable ? View.VISIBLE : View.GONE);
        transportButton.setVisibility(isTransportAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRepairSelected(ServiceRepair repair) {
        // The presenter toggles the repair in the manager's shared list, and the view model then
        // gets the whole updated list, not just the tapped item.
        presenter.toggleService(repair);
        viewModel.getValue().setServiceRepairs(scheduleManager.getValue().getMservicesRepairsList().getAllServiceRepairs());
    }

	public void selectAdvisor(View view) {
		startActivityForResult(new Intent(this, SelectAdvisorActivity.class)
						.putParcelableArrayListExtra("ADVISORS", (ArrayList<? extends Parcelable>) presenter.getAdvisors()),
				1001);
	}

	public void selectTransport(View view) {
		startActivityForResult(new Intent(this, SelectTransportActivity.class)
						.putParcelableArrayListExtra("TRANSPORTATION", (ArrayList<? extends Parcelable>) presenter.getTransports()),
				1002);
	}

    public void continueToSummary(View view) {
        // Goes on only when at least one repair is in the shared list; otherwise the tap has no
        // effect.
        if (!scheduleManager.getValue().getMservicesRepairsList().isEmpty()) {
        	startActivity(new Intent(this, ScheduledAppointmentSummaryActivity.class));
    	}
    }
}
