/*
 * Sends a nickname change for one VIN to the vehicle API on behalf of the current user and relays
 * the outcome to the attached view. The view shows a progress dialog when the request starts and
 * the no-connection state on a server error. On success it receives the new nickname. Every
 * callback checks that a view is still attached, because the response can arrive after the screen
 * has gone.
 */
package com.melneren.oneapp.ui.garage;

import androidx.annotation.NonNull;

import app.network.BaseCallback;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.network.api.manager.VehicleAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import oneapp.utilsnative.api.errors.OneAppNetworkError;

public class VehicleNicknameEditPresenter extends BasePresenter<VehicleNicknameEditPresenter.View2> {

    private final VehicleAPIManager apiManager;

    /**
     * Contract the activity implements; the base view supplies dialog and connection-error
     * handling.
     */
    interface View2 extends BasePresenter.BaseView {
        void onNicknameUpdated(String nickname);
    }

    public VehicleNicknameEditPresenter(VehicleAPIManager apiManager) {
        this.apiManager = apiManager;
    }

    public void updateNickname(String vin, String newNickname) {
        // Any dialog already showing is dismissed before a new request starts; onStart then shows
        // a fresh progress dialog.
        if (getView() != null) {
            getView().dismissDialog();
        }
        apiManager.sendUpdateVehicleNicknameRequest(getUserGuid(), vin, newNickname, new BaseCallback<BaseResponse>() {
            @Override
            public void onStart() {
                if (getView() != null) {
                    getView().showDialog2();
                }
            }

            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error) {
                if (getView() != null) {
                    getView().showNoConnection();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // Reports the nickname that was requested, not anything read from the
                    // response.
                    getView().onNicknameUpdated(newNickname);
                }
            }
        });
    }
}
