/*
 * Drives the activation screen. On create it picks showResendCode or showSosState from the
 * vehicle's brand check, and does nothing when there is no view or stored vehicle.
 * sendActivationCode submits the typed code. requestActivationCode asks the server to send a new
 * one, unless the vehicle isCY17, in which case the view is told that resending is not supported.
 * Both server calls show a progress dialog and dismiss it in onComplete, and every view call first
 * checks that a view is attached.
 */
package com.melneren.oneapp.ui.olddashboard;

import androidx.annotation.NonNull;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import app.network.BaseCallback;

import app.resources3.StringResourceIds;

import oneapp.domain.dto.vehicle.Vehicle2;
import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.framework.network.HttpCode;
import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

public class RemoteActivatePresenter extends BasePresenter<RemoteActivatePresenter.RemoteActivateView> {
    private final SubscriptionAPIManager subscriptionManager;
    private final PreferenceHolder preferences15;

    public RemoteActivatePresenter(SubscriptionAPIManager subscriptionManager, PreferenceHolder preferenceHolder) {
        this.subscriptionManager = subscriptionManager;
        this.preferences15 = preferenceHolder;
    }

    public void sendActivationCode(String code){
        if(getView() != null) getView().showDialog2();
        subscriptionManager.sendSetActivateCodeRequest(code, new BaseCallback<BaseResponse>(){
            @Override
            public void onComplete() {
                if(getView() != null) getView().dismissDialog();
            }

            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error){
                if(getView() == null) return;
                // A 400 is shown as the activation-failed message; every other server error code,
                // such as 500, goes to showNoConnection.
                if(code == HttpCode.BAD_REQUEST.getCode()) {
                    getView().showErrorDialog(new DialogTextModel(StringResourceIds.Remote_Activation_Failed_Message));
                } else {
                    getView().showNoConnection();
                }
            }
            @Override
            public void onSuccess(BaseResponse data){
                if(getView() != null) getView().onActivationSuccess();
            }
        });
    }

    public void requestActivationCode() {
        Vehicle2 vehicle = preferences15.getVehicleInfo();
        // With no stored vehicle nothing happens, not even a dialog or a message.
        if(vehicle == null) return;
        if(vehicle.isCY17()) {
            if(getView() != null) getView().showResendNotSupported();
        } else {
            if(getView() != null) getView().showDialog2();
            subscriptionManager.sendGetActivateCodeRequest(new BaseCallback<BaseResponse>(){
                @Override
                public void onComplete() {
                    if(getView() != null) getView().dismissDialog();
                }

                @Override
                public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error){
                    if(getView() == null) return;
                    // A failed request only calls hideErrors; no failure message is shown from
                    // here.
                    getView().hideErrors();
                }
                @Override
                public void onSuccess(BaseResponse data){
                    if(getView() == null) return;
                    getView().showResendSuccess();
                }
            });
        }
    }

    @Override public void onCreate(){
        super.onCreate();
        // Both a view and a stored vehicle are required; otherwise neither layout method runs and
        // the screen keeps its inflated defaults.
        if(getView() == null || preferences15.getVehicleInfo() == null) return;
        if(preferences15.getVehicleInfo().isToyotaBrand()){
            getView().showResendCode();
        }else{
            getView().showSosState();
        }
    }

    /**
     * The vehicle named in the activation note; empty when no vehicle is stored.
     */
    public String getNoteArgument() {
        Vehicle2 vehicle = preferences15.getVehicleInfo();
        return vehicle == null ? "" : vehicle.getValidNickname();
    }

    interface RemoteActivateView extends BasePresenter.BaseView{
        void showResendCode();
        void showResendNotSupported();
        void onActivationSuccess();
        void showSosState();
        void showResendSuccess();
    }
}
