/*
 * Confirms a booked maintenance appointment by showing the selected dealer, the schedule time and
 * a map, and lets the user call the dealer, go to the dashboard or cancel. setupBinding does the
 * setup once the binding exists: it reads the appointment id from the "AppointmentID" extra and
 * takes dealer, repairs and time from the shared ScheduleMaintenanceManager. Cancelling runs
 * cancelClicked, then the dialog's confirm callback, confirmAppointment and requestConfirmation,
 * which asks the presenter to cancel. The presenter answers through onCancelSuccess, which closes
 * the screen. Location permission is requested, and the dealer put on the map, only when a dealer
 * is selected.
 */
package com.melneren.oneapp.ui.scheduledmaint;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.datetime.DateFormatter;

import app.resources.DrawableIds;
import app.resources.LayoutIds;

import app.resources3.StringResourceIds;

import app.screens.NavHostConfig;

import app.util.ActivityHelper;

import com.melneren.oneapp.app.ScheduleMaintenanceManager;
import com.melneren.oneapp.databinding.ScheduledAppointmentConfirmationLayoutBinding;
import com.melneren.oneapp.extensions.OAMapViewExtKt;
import com.melneren.oneapp.ui.BaseBindingActivity;
import com.melneren.oneapp.ui.olddashboard.DashboardOldActivity;
import com.melneren.oneapp.ui.scheduledmaint.viewmodel.ScheduleMaintenanceMapVM;

import dialogs.DialogHelper;
import dialogs.DialogActionListener;

import kotlin.Lazy;

import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.framework.network.models.old.DealerItemResponseOld;
import oneapp.utils.bases.ToolbarController;
import oneapp.utils.permissions.PermissionsWizard;

import org.koin.java.KoinJavaComponent;

public class ScheduledAppointmentConfirmationActivity
    extends BaseBindingActivity<ScheduledAppointmentConfirmationPresenter,
    ScheduledAppointmentConfirmationLayoutBinding>
    implements ScheduledAppointmentConfirmationPresenter.View {
  ScheduledAppointmentConfirmationPresenter presenter =
      KoinJavaComponent.<ScheduledAppointmentConfirmationPresenter>
      inject(ScheduledAppointmentConfirmationPresenter.class).getValue();

  /**
   * Given to the layout through binding.setViewModel and to the map view through bindMapView, then
   * told which dealer to show.
   */
  private ScheduleMaintenanceMapVM mapViewModel =
          KoinJavaComponent.<ScheduleMaintenanceMapVM>inject(ScheduleMaintenanceMapVM.class).getValue();

  private DateFormatter helper = KoinJavaComponent.<DateFormatter>inject(DateFormatter.class).getValue();

  /**
   * Resolved on first getValue. The same manager then supplies dealer, time and repairs to
   * setupBinding, callDealer and requestConfirmation.
   */
  private Lazy<ScheduleMaintenanceManager> lazyScheduleManager =
      KoinJavaComponent.inject(ScheduleMaintenanceManager.class);

  private String appointmentId;
  private PermissionsWizard permissionsWizard;

  public ScheduledAppointmentConfirmationActivity() {
    // Built in the constructor so the wizard exists from the start of the activity's life;
    // requestLocationPermission only launches it later.
    this.permissionsWizard = new PermissionsWizard(this);
  }

  @Override
  public void onCancelSuccess() {
    // Called through the presenter's view after a successful cancel. Unlike backToDashboard, it
    // closes only this screen.
    finish();
  }

  public void backToDashboard(View view) {
    // FLAG_ACTIVITY_CLEAR_TOP closes the activities stacked above a dashboard already in the task,
    // so no second dashboard is pushed on top. The "DashboardRefresh" extra is passed as true.
    startActivity(new Intent(this, DashboardOldActivity.class)
            .putExtra("DashboardRefresh", true)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    finish();
  }

  public void cancelClicked(View view) {
    // Asks before cancelling. Only the dialog's confirm action goes on to the cancel request; its
    // cancel action does nothing.
    DialogHelper.buildAlertDialog(
            this,
            null,
            new DialogTextModel(
                    StringResourceIds.Appointment_cancel_appointment_note),
            new DialogTextModel(
                    StringResourceIds.Appointment_cancel_appointment),
            new DialogTextModel(
                    StringResourceIds.Common_no),
            new DialogActionListener() {
              @Override
              public void onConfirmClick() {
                confirmAppointment(ScheduledAppointmentConfirmationActivity.this);
              }

              @Override
              public void onCancelClick() {
                /* No user action */
              }
            },
            false,
            null,
            true,
            null);
  }

  /**
   * Static bridge that lets the anonymous dialog listener reach the private requestConfirmation on
   * the outer activity instance.
   */
  static void confirmAppointment(ScheduledAppointmentConfirmationActivity scheduledAppointmentConfirmationActivity) {
    scheduledAppointmentConfirmationActivity.requestConfirmation();
  }

  /**
   * Cancels appointmentId at the manager's dealer, sending the full repair list. appointmentId
   * comes from the "AppointmentID" extra read in setupBinding and is null if that extra was not
   * supplied.
   */
  private void requestConfirmation() {
    presenter
        .cancelAppointment(lazyScheduleManager.getValue().getDealerId(), appointmentId,
            lazyScheduleManager.getValue().getMservicesRepairsList().getAllServiceRepairs());
  }

  private void requestLocationPermission() {
    // Fine and coarse location are asked for together in one request.
    permissionsWizard
            .requestPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .launch();
  }

  /**
   * Dials the selected dealer's phone, and does nothing when no dealer is selected.
   */
  private void callDealer(View view) {
    DealerItemResponseOld dealer = lazyScheduleManager.getValue().getSelectedDealer();
    if (dealer == null) {
      return;
    }
    ActivityHelper.dialPhoneNumber(
            this, dealer.getPhone());
  }

  @NonNull
  @Override
  public NavHostConfig getLayout() {
    // A new config object is built on each call. It supplies this screen's layout resource and
    // null for the toolbar configuration.
    return new NavHostConfig() {
      @Override
      public boolean isReady() {
        return false;
      }

      @Override
      public int getLayoutRes() {
        return LayoutIds.scheduled_appointment_confirmation_layout;
      }

      @Nullable
      @Override
      public ToolbarController.ToolbarConfig getUiState() {
        return null;
      }

      @Override
      public boolean isRedirectToLogin() {
        return false;
      }
    };
  }

  @Override
  public void setupBinding(@NonNull ScheduledAppointmentConfirmationLayoutBinding binding) {
    binding.setViewModel(mapViewModel);
    // Connects the layout's map view to this activity and the map view model before showDealer is
    // called below.
    OAMapViewExtKt.bindMapView(binding.layoutMapView.mapView, this,mapViewModel);

    TextView clickableTitle = binding.tvTitle;
    View etTitle = binding.headerLayout.etTitle;
    ImageView call = binding.headerLayout.ivSearch;
    View ivBack = binding.headerLayout.ivBack;
    TextView tvScheduleTime = binding.tvDateVal;
    TextView tvLocationVal = binding.tvLocationVal1;
    TextView tvLocationAddr = binding.tvLocationVal2;
    TextView tvLocationPhone = binding.tvDealerPhone;
    // The continue button and the header's back icon go to the dashboard rather than the previous
    // screen.
    binding.btnContinue.setOnClickListener(this::backToDashboard);
    binding.tvBtnCancel.setOnClickListener(this::cancelClicked);
    ivBack.setOnClickListener(this::backToDashboard);

    // Kept in a field because the cancel path runs later, from the dialog callback.
    appointmentId = getIntent().getStringExtra("AppointmentID");
    clickableTitle.setText(StringResourceIds.Appointment_schedule_maintenance);
    // The header's search icon is reused as a button that calls the dealer.
    call.setImageDrawable(ContextCompat.getDrawable(this,
        DrawableIds.call));
    call.setOnClickListener(this::callDealer);
    etTitle.setVisibility(View.GONE);
    clickableTitle.setVisibility(View.VISIBLE);
    // With no selected dealer, the time, location and phone fields keep their layout values, no
    // permission is requested and nothing is put on the map.
    DealerItemResponseOld dealer = lazyScheduleManager.getValue().getSelectedDealer();

    if (dealer != null) {
      tvScheduleTime.setText(lazyScheduleManager.getValue().getScheduleTime(helper));
      tvLocationVal.setText(dealer.getDealerName());
      tvLocationAddr.setText(dealer.getFullAddress());
      tvLocationPhone.setText(dealer.getPhone());

      // Location permission is requested only when there is a dealer to place on the map, once the screen is
      // created (the permission wizard registers its launchers then).
      binding.getRoot().post(this::requestLocationPermission);
      mapViewModel.showDealer(dealer);
    }
  }

  @NonNull
  @Override
  public ScheduledAppointmentConfirmationPresenter getPresenter() {
    return presenter;
  }
}
