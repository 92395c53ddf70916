/*
 * Provides a presenter base that reads the signed-in user's GUID and email from the
 * PreferenceHolder that Koin supplies.
 */
package com.melneren.oneapp.ui;

import android.os.Bundle;

import mvp.MvpView;

import kotlin.Lazy;

import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

import elbenex.commonlib.mvpcore.EXMVPBasePresenter;

@Deprecated
public class BaseAuthenticatedPresenter<T extends MvpView> extends EXMVPBasePresenter<T> {
    /**
     * Koin resolves the holder on the first getValue call, not when the presenter is built.
     */
    private Lazy<PreferenceHolder> userPreferences = KoinJavaComponent.inject(PreferenceHolder.class);

    @Override
    public void attachView(T view, Bundle viewState) {
        super.attachView(view, viewState);
    }
    @Deprecated
    public String getUserGuid() {
        // Reads the preferences on each call, so the result follows the latest stored GUID.
        return userPreferences.getValue().getIdsPreferenceModel().getGuid();
    }
    public String getUserEmail2() {
        return userPreferences.getValue().getIDPData2().getUserEmail();
    }
}
