/*
 * Books the appointment built up in ScheduleMaintenanceManager and reports the outcome to the
 * summary view. bookAppointment shows a progress dialog and sends the request with the manager's
 * dealer id, mileage and built request. The callback then either shows the no-connection state or
 * passes the new appointment id to onAppointmentBooked.
 */
package com.melneren.oneapp.ui.scheduledmaint;

import androidx.annotation.NonNull;

import com.melneren.oneapp.app.ScheduleMaintenanceManager;
import com.melneren.oneapp.domainoneapp.dealer.BookAppointmentResponse;
import com.melneren.oneapp.network.api.manager.DealerScheduleAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import app.network.BaseCallback;

import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

public class ScheduledAppointmentSummaryPresenter
    extends BasePresenter<ScheduledAppointmentSummaryPresenter.SummaryView> {
  private final DealerScheduleAPIManager dealerScheduleApi;
  private final PreferenceHolder preferences;
  private final ScheduleMaintenanceManager scheduleManager;

  public ScheduledAppointmentSummaryPresenter(DealerScheduleAPIManager dealerScheduleApi,
      PreferenceHolder preferences, ScheduleMaintenanceManager scheduleManager) {
    this.dealerScheduleApi = dealerScheduleApi;
    this.preferences = preferences;
    this.scheduleManager = scheduleManager;
  }

  public void bookAppointment() {
    // getView() is checked for null before each use, here and in both callbacks.
    if (getView() != null) {
      getView().showDialog2();
    }
    dealerScheduleApi.sendBookAppointmentRequest(this.scheduleManager.getDealerId(),
        this.scheduleManager.getMileage(), this.scheduleManager.buildBookAppointmentRequest(),
        new BaseCallback<BookAppointmentResponse>() {
          @Override
          public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error) {
            if (getView() != null) {
              getView().dismissDialog();
              getView().showNoConnection();
            }
          }

          @Override
          public void onSuccess(BookAppointmentResponse bookApptResponse) {
            // The appointment id is read from the response payload and handed on to the view.
            if (bookApptResponse != null && getView() != null) {
              getView().dismissDialog();
              getView().onAppointmentBooked(bookApptResponse.getPayload().getAppointmentId());
            }
          }
        });
  }

  /**
   * Redeclares dismissDialog and showDialog2 from BaseView and adds onAppointmentBooked.
   * showNoConnection is inherited unchanged.
   */
  interface SummaryView extends BasePresenter.BaseView {
    @Override
    void dismissDialog();

    @Override
    void showDialog2();

    void onAppointmentBooked(String apptId);
  }
}
