/*
 * Shows a read-only summary of the appointment being booked and books it when the user continues.
 * The summary covers the vehicle, dealer, repairs and time, plus the advisor and transport when
 * set. onCreate fills the views once, from the stored vehicle info and the shared
 * ScheduleMaintenanceManager. Continue calls the presenter's bookAppointment, which answers
 * through onAppointmentBooked. That method starts the confirmation screen with the new id under
 * "AppointmentID", the extra the confirmation screen reads.
 */
package com.melneren.oneapp.ui.scheduledmaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.datetime.DateFormatter;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

import app.util.ActivityHelper;

import com.melneren.oneapp.app.ScheduleMaintenanceManager;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;
import com.melneren.oneapp.ui.MVPBaseActivity;
import com.melneren.oneapp.util.ImageLoadUtils;

import kotlin.Lazy;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPresenter;

public class ScheduledAppointmentSummaryActivity extends MVPBaseActivity
    implements ScheduledAppointmentSummaryPresenter.SummaryView {
  ScheduledAppointmentSummaryPresenter presenter =
      KoinJavaComponent.<ScheduledAppointmentSummaryPresenter>inject(
              ScheduledAppointmentSummaryPresenter.class)
          .getValue();

  /**
   * Each dependency is resolved on its first getValue instead of at construction.
   */
  private final Lazy<PreferenceHolder> lazyPreferences = KoinJavaComponent.inject(PreferenceHolder.class);
  private final Lazy<ScheduleMaintenanceManager> lazyScheduleManager = KoinJavaComponent.inject(ScheduleMaintenanceManager.class);
  private final Lazy<DateFormatter> lazyHelper = KoinJavaComponent.inject(DateFormatter.class);

  /**
   * Dials the selected dealer's phone, and does nothing when no dealer is selected.
   */
  private void callDealer(View view) {
    if (lazyScheduleManager.getValue().getSelectedDealer() == null) {
      return;
    }
    ActivityHelper.dialPhoneNumber(
            ScheduledAppointmentSummaryActivity.this,
            lazyScheduleManager.getValue().getSelectedDealer().getPhone());
  }

  /**
   * Only starts booking; moving on waits for the presenter to call onAppointmentBooked.
   */
  public void continueToSummary(View view) {
    presenter.bookAppointment();
  }

  @NonNull
  @Override
  public EXMVPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onAppointmentBooked(String appointmentId) {
    // This screen is not finished here, so it stays in the back stack beneath the confirmation
    // screen.
    Intent intent = new Intent(ScheduledAppointmentSummaryActivity.this, ScheduledAppointmentConfirmationActivity.class);

    intent.putExtra("AppointmentID", appointmentId);
    startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.scheduled_appointment_summary_layout);

    TextView clickableTitle = findViewById(ViewIds.tv_title);
    EditText etTitle = findViewById(ViewIds.et_title);
    ImageView call = findViewById(ViewIds.iv_search);
    Button btnContinue = findViewById(ViewIds.btn_continue);
    ImageView myCarImage = findViewById(ViewIds.iv_my_car);
    TextView nickNameTextView = findViewById(ViewIds.tv_nickname);
    TextView yearModelTextView = findViewById(ViewIds.tv_yearModel);
    TextView locationValue = findViewById(ViewIds.tv_location_val);
    TextView repairsValue = findViewById(ViewIds.tv_repair_svc_val);
    TextView scheduleValue = findViewById(ViewIds.tv_date_val);
    TextView advisorLabel = findViewById(ViewIds.tv_advisor);
    TextView advisorValue = findViewById(ViewIds.tv_advisor_val);
    TextView transportLabel = findViewById(ViewIds.tv_transportation);
    TextView transportValue = findViewById(ViewIds.tv_transportation_val);

    btnContinue.setOnClickListener(this::continueToSummary);

    clickableTitle.setText(
            StringResourceIds.Appointment_schedule_maintenance);
    // The header's search icon becomes a button that calls the selected dealer.
    call.setImageDrawable(getDrawable(DrawableIds.call));
    call.setOnClickListener(this::callDealer);

    VehicleInfo vehicleInfo = lazyPreferences.getValue().getVehicleInfo();

    // Without stored vehicle info, the nickname, year/model text and car image keep their layout
    // defaults.
    if (vehicleInfo != null) {
      nickNameTextView.setText(vehicleInfo.getNickName());

      // Joins year and description with one space, e.g. "2021" and "Sedan" give "2021 Sedan".
      yearModelTextView.setText(
          String.format("%s %s", vehicleInfo.getModelYear(), vehicleInfo.getModelDescription()));

      ImageLoadUtils
          .loadWithPlaceholder(ScheduledAppointmentSummaryActivity.this,
                  vehicleInfo.getImage(),
                  DrawableIds.camry,
              myCarImage);
    }

    // Falls back to an empty string when there is no selected dealer or it has no name.
    locationValue.setText(lazyScheduleManager.getValue().getSelectedDealer() != null
            && lazyScheduleManager.getValue().getSelectedDealer().getDealerName() != null
            ? lazyScheduleManager.getValue().getSelectedDealer().getDealerName() : "");
    // The repairs text and schedule time are set without a null check on the manager's values.
    repairsValue.setText(lazyScheduleManager.getValue().getMservicesRepairsList().getRepairsAndServicesString());
    scheduleValue.setText(lazyScheduleManager.getValue().getScheduleTime(lazyHelper.getValue()));
    // The advisor row is made visible only when an advisor with an id exists. The name is shown
    // even though only the id is checked.
    if(lazyScheduleManager.getValue().getAdvisor() != null && lazyScheduleManager.getValue().getAdvisor().getAdvisorId() !=null){
      advisorLabel.setVisibility(View.VISIBLE);
      advisorValue.setVisibility(View.VISIBLE);
      advisorValue.setText(lazyScheduleManager.getValue().getAdvisor().getName());
    }
    // The transport row is made visible only when an option with a description exists.
    if(lazyScheduleManager.getValue().getTransportOption()!=null && lazyScheduleManager.getValue().getTransportOption().getDescription()!=null){
      transportLabel.setVisibility(View.VISIBLE);
      transportValue.setVisibility(View.VISIBLE);
      transportValue.setText(lazyScheduleManager.getValue().getTransportOption().getDescription());
    }
    // The editable header title is hidden and the fixed title shown, as on the confirmation
    // screen.
    etTitle.setVisibility(View.GONE);
    clickableTitle.setVisibility(View.VISIBLE);
  }
}
