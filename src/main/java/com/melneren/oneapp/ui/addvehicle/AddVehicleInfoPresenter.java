/*
 * Deprecated presenter behind the vehicle-info screen. It builds the header title and sends an
 * ownership-change request built from a VehicleDetail, nickname and user GUID, reporting progress
 * and results to the view. A FRNative result listener stores a returned access token and tells the
 * view whether PIN creation is needed. In addVehicle, view callbacks check getView() for null
 * first.
 */
package com.melneren.oneapp.ui.addvehicle;

import androidx.annotation.NonNull;

import app.datetime2.DateFormatter;
import app.resources.AppDefaults;

import com.melneren.oneapp.account.AccountManager;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleRequest;
import com.melneren.oneapp.network.api.manager.AccountAPIManager;
import com.melneren.oneapp.network.api.manager.VehicleAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import app.network.BaseCallback;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

import org.forgerock.android.auth.ui.FRNativeResponse;
import org.forgerock.android.auth.ui.FRNativeResultListener;

@Deprecated
public class AddVehicleInfoPresenter extends BasePresenter<AddVehicleInfoPresenter.AddVehicleInfoView> {

    private final VehicleAPIManager vehicleApi;
    private final AccountManager accountManager;
    private final AccountAPIManager accountApi;
    private final PreferenceHolder preferences;

    public AddVehicleInfoPresenter(VehicleAPIManager vehicleApi, AccountManager accountManager, AccountAPIManager accountApi, PreferenceHolder preferences){

        this.vehicleApi = vehicleApi;
        this.accountManager = accountManager;
        this.accountApi = accountApi;
        this.preferences = preferences;
    }

    /**
     * Static accessor that the anonymous listener below uses to reach the preferences.
     */
    static PreferenceHolder getPreferences(AddVehicleInfoPresenter presenter) {
        return presenter.preferences;
    }

    @Override
    public void logout() {
        accountManager.logout(false);
    }

    /**
     * On success with a token, the token is stored against the ids model and the view is told to
     * run PIN creation; the "UserAuthenticationError" message makes the view navigate directly,
     * and any other response does nothing.
     */
    private final FRNativeResultListener authResultListener = new FRNativeResultListener() {
        @Override
        public void onResult(FRNativeResponse frNativeResponse) {
            if (frNativeResponse.getSuccess() && frNativeResponse.getAccessToken() != null) {
                getPreferences(AddVehicleInfoPresenter.this).getIDPData2().handleAccessToken(frNativeResponse.getAccessToken(), getPreferences(AddVehicleInfoPresenter.this).getIdsPreferenceModel());
                getView().onAuthRequired(true);
            } else if ("UserAuthenticationError".equals(frNativeResponse.getMessage())) {
                getView().onAuthRequired(false);
            }
        }
    };

    /**
     * Shows a dialog, builds an ACTIVE request with an empty code and source "ONEAPP", then sends
     * it as an ownership change for userGuid.
     */
    public void addVehicle(String nickName, String userGuid, VehicleDetail vehicle){

        if(getView() != null) {
            getView().showDialog2();
        }

        VehicleRequest request = new VehicleRequest();
        request.setVin(vehicle.getVin());
        request.setGeneration(vehicle.getGeneration());
        request.setRegion(vehicle.getRegion());
        request.setStatus("ACTIVE");
        request.setSelriVexCode("");
        request.setNickName(nickName);
        // '+0000' is a literal in the pattern, so it is correct only because the next line sets
        // UTC; for example, 14:05:09.123 UTC is written as "T14:05:09.123+0000".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0000'", Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        request.setCreateDate(DateFormatter.SafeFormatter.formatCurrent(formatter));
        request.setCreateSource("ONEAPP");

        vehicleApi.sendOwnerShipChangeRequest(userGuid, request, new BaseCallback<BaseResponse>(){

            @Override
            public void onStart() {
                if(getView() != null) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse errorResponse) {
                if(getView() != null) {
                    getView().showNoConnection();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Passing null sends the view down its null-subscriptions navigation path.
                if(getView() != null) {
                    getView().navigateAfterAdd(null);
                }
            }
        });

    }

    /**
     * Joins the default brand's display name, a space and the carline name; it returns "" when the
     * detail or its model is null.
     */
    public String getVehicleTitle(VehicleDetail vehicleDetail) {

        String vehicleTitle = "";
        if(vehicleDetail != null && vehicleDetail.getModel() != null) {
            vehicleTitle = AppDefaults.DEFAULT_BRAND.getDisplayName() + " " + vehicleDetail.getModel().getCarlineName();
        }

        return vehicleTitle;
    }

    /**
     * Callbacks this presenter makes on top of the base view; AddVehicleInfoActivity implements
     * them.
     */
    public interface AddVehicleInfoView extends BasePresenter.BaseView {
        void navigateAfterAdd(Boolean hasSubscriptions);

        void onAuthRequired(boolean isAuthRequired);
    }
}
