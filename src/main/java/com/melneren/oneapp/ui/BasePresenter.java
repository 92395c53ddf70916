/*
 * Extends the authenticated presenter with a view-state Bundle, string resource lookup and an
 * address comparison helper. It also declares BaseView, the set of dialog, error and button calls
 * that views must implement. The Bundle arrives through attachView or setViewState and is created
 * empty on first read if neither supplied one. Context and preferences come lazily from Koin, so
 * Koin must be able to supply them before they are first used. Views of this presenter are bound
 * by the nested BaseView interface.
 */
package com.melneren.oneapp.ui;

import android.content.Context;
import android.os.Bundle;

import com.melneren.oneapp.domainoneapp.account.CustomerAddress;

import mvp.MvpView;

import kotlin.Lazy;

import oneapp.domain.internal.dialogs.DialogTextModel;
import oneapp.framework.sources.preferences.old.PreferenceHolder;

import org.koin.java.KoinJavaComponent;

@Deprecated
public class BasePresenter<View extends BasePresenter.BaseView>
        extends BaseAuthenticatedPresenter<View> {

    /**
     * This may be null until attachView, setViewState or getViewState runs.
     */
    private Bundle viewState;

    private final Lazy<Context> context = KoinJavaComponent.inject(Context.class);

    private final Lazy<PreferenceHolder> preferences = KoinJavaComponent.inject(PreferenceHolder.class);

    @Override
    public void onDestroy() {

    }


    @Override
    public void attachView(View view, Bundle viewState) {
        super.attachView(view, viewState);
        // Keeping the Bundle passed to attachView lets later getViewState calls return the
        // caller's state instead of an empty one.
        this.viewState = viewState;
    }

    public Bundle getViewState() {
        // Lazy creation means callers never get null, and the new Bundle is kept so later writes
        // persist.
        if (viewState == null) {
            viewState = new Bundle();
        }
        return viewState;
    }

    protected String getStringRes(int resId) {
        // Needs Koin to supply a Context, and throws the platform's resource exception for an
        // unknown id.
        return context.getValue().getString(resId);
    }

    /**
     * Compares street, city, country and postal code ignoring case, for example "Main St" against
     * "MAIN ST". Each input string is the receiver of equalsIgnoreCase, so these must be non-null;
     * a null field on the address just makes that comparison false.
     */
    public boolean isAddressMatching(String streetAddress, String city, String country, String postalCode, String apartmentNumber,
                                      CustomerAddress address) {
        if (address == null) return false;
        return streetAddress.equalsIgnoreCase(address.getAddress()) &&
                city.equalsIgnoreCase(address.getCity()) &&
                country.equalsIgnoreCase(address.getCountry()) &&
                postalCode.equalsIgnoreCase(address.getZipCode());
    }

    public void setViewState(Bundle viewState) {
        this.viewState = viewState;
    }

    /**
     * These are the calls a presenter may make on its view; BaseFragment forwards most of them to
     * its host activity.
     */
    public interface BaseView extends MvpView {
        void showNoConnection();
        void dismissDialog();
        void showDialog2();
        void setButtonsEnabled(boolean enabled, boolean scheduleServices);
        void showInfoDialog(DialogTextModel model);
        void hideErrors();
        void showErrorDialog(DialogTextModel model);
    }
}
