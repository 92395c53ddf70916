/*
 * Loads the guest profiles from the remote service, stores each response in preferences and gives
 * the view a list of GuestSettingsModel built from it. Toggling a profile sends an activate or
 * deactivate request and remembers the profile id in profileId, which the state saver keeps across
 * recreation. onCreate loads the list and registers ProfileReceiver for the guest driver silence
 * action. When a broadcast for the stored vehicle reports a final status, the receiver reports the
 * last profile as not updated and reloads the list. destroy unregisters the receiver, so each
 * onCreate needs a matching destroy.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.network.BaseCallback;

import com.evernote.android.state.State;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsProfile;
import com.melneren.oneapp.domainoneapp.remote.GuestProfileSettingsResponse;
import com.melneren.oneapp.domainoneapp.remote.GuestSettingsModel;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;
import com.melneren.oneapp.network.api.manager.RemoteServiceAPIManager;
import com.melneren.oneapp.ui.BasePresenter;

import events.EventHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import oneapp.framework.sources.preferences.old.PreferenceHolder;
import oneapp.utilsnative.api.errors.OneAppNetworkError;

public class GuestSettingsPresenter extends BasePresenter<GuestSettingsPresenter.GuestSettingsView> {
    private final RemoteServiceAPIManager remoteServiceManager;
    private final PreferenceHolder preferences;
    private final EventHandler broadcastManager;
    @VisibleForTesting final ProfileReceiver receiver;
    /**
     * This is the last profile an update was sent for; it stays null until sendProfileUpdate runs.
     */
    @Nullable @State String profileId;

    public GuestSettingsPresenter(RemoteServiceAPIManager remoteServiceManager, PreferenceHolder preferences, EventHandler broadcastManager) {
        this.remoteServiceManager = remoteServiceManager;
        this.broadcastManager = broadcastManager;
        this.preferences = preferences;
        receiver = new ProfileReceiver();
    }

    private static GuestSettingsModel toSettingsModel(GuestProfileSettingsProfile profile) {
        // A profile counts as enabled unless its active value is "0", compared case-insensitively,
        // so null, "1" or any other value all map to enabled.
        return new GuestSettingsModel(profile.getName(), !"0".equalsIgnoreCase(profile.getActive()), profile);
    }

    private void handleResponse(final GuestProfileSettingsResponse response) {
        // The response is stored before the checks below, so it is saved even when no view is
        // attached. The server-error path in sendProfileUpdate later reads it back.
        preferences.getGuestProfileData2().setResponse(response);
        // A missing view, response, payload or profile list skips drawing without any message.
        if(getView() == null || response == null || response.getPayload() == null || response.getPayload().getProfiles() == null) return;

        final List<GuestSettingsModel> settings = response.getPayload().getProfiles().stream()
                .map(GuestSettingsPresenter::toSettingsModel).collect(Collectors.toList());

        getView().showProfiles(settings);
    }

    @Override
    public void destroy() {
        super.destroy();
        broadcastManager.unregister(receiver);
    }

    @Override
    public void onCreate(){
        super.onCreate();
        loadProfiles();
        final ArrayList<String> actions = new ArrayList<>();
        actions.add("com.melneren.oneapp.GUEST_DRIVER_SILENCE_ACTION");
        final ArrayList<String> categories = new ArrayList<>();
        broadcastManager.register(receiver, new EventHandler.ReceiverFilter(actions, categories));
    }

    void sendProfileUpdate(final String profileId, final String enabled){
        final VehicleInfo info = preferences.getVehicleInfo();
        if(info == null) return;
        // The id is stored before the request, so ProfileReceiver can report this profile if a
        // final-status broadcast arrives later.
        this.profileId = profileId;
        if(getView() != null) getView().showDialog2();
        // This callback does not override onComplete, so each handler dismisses the dialog itself.
        remoteServiceManager.sendActivateDeactivateRequest(info.getVin(), profileId, enabled, new BaseCallback<BaseResponse>(){

            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error) {
                if(getView() == null) return;
                getView().dismissDialog();
                getView().onProfileUpdated(profileId, false);
                // On failure the list is drawn again from the stored response rather than a new
                // request.
                handleResponse(preferences.getGuestProfileData2().getResponse());
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if(getView() == null) return;
                getView().dismissDialog();
                getView().onProfileUpdated(profileId, true);
            }
        });
    }

    void setProfileEnabled(final String profileId, boolean enable){
        // The flag is encoded as "1" or "0", the same strings toSettingsModel reads back through
        // its "0" test.
        sendProfileUpdate(profileId, enable? "1" : "0");
    }

    void loadProfiles(){
        final VehicleInfo info = preferences.getVehicleInfo();
        // The vehicle info is not sent with this request; it only serves as a guard. Without it
        // nothing is requested and no dialog appears.
        if(info == null) return;
        if(getView() != null) getView().showDialog2();
        remoteServiceManager.sendGetGuestProfileSettingsRequest(new BaseCallback<GuestProfileSettingsResponse>(){

            @Override
            public void onComplete() {
                if(getView() == null) return;
                getView().dismissDialog();
            }

            @Override
            public void onServerError(int code, @NonNull OneAppNetworkError.ErrorResponse error) {
                if(getView() == null) return;
                getView().hideErrors();
            }

            @Override
            public void onSuccess(GuestProfileSettingsResponse data) {
                handleResponse(data);
            }
        });
    }

    interface GuestSettingsView extends BasePresenter.BaseView{
        void showProfiles(@NonNull List<GuestSettingsModel> profiles);
        void onProfileUpdated(@NonNull String profileId, boolean success);
    }

    @VisibleForTesting final class ProfileReceiver extends BroadcastReceiver implements EventHandler.Receiver {
        /**
         * Statuses are compared case-insensitively; null or any other value is treated as not
         * final, so no reload happens.
         */
        private boolean isTerminalStatus(@Nullable String status) {
            return "completed".equalsIgnoreCase(status) ||
                    "interrupted".equalsIgnoreCase(status) ||
                    "error".equalsIgnoreCase(status);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && "com.melneren.oneapp.GUEST_DRIVER_SILENCE_ACTION".equals(intent.getAction())) {
                final String vin = intent.getStringExtra("vin");
                final String status = intent.getStringExtra("status");
                final VehicleInfo info = preferences.getVehicleInfo();
                // The VIN check stops broadcasts about other vehicles from causing a reload; a
                // missing vin extra never matches.
                if(info != null && info.getVin().equalsIgnoreCase(vin) && isTerminalStatus(status)) {
                    if(getView() != null && profileId != null) {
                        // Every final status, including "completed", is reported with success
                        // false for the last profile id, and the reload that follows refreshes the
                        // list.
                        getView().onProfileUpdated(profileId, false);
                    }
                    loadProfiles();
                }
            }
        }
    }
}
