/*
 * Writes the presenter's profileId into a Bundle under the key "profileId" and reads it back on
 * restore, using the state library's injection helper.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class GuestSettingsPresenter$$StateSaver<T extends GuestSettingsPresenter> extends Injector.Object<T> {
    /**
     * No custom bundlers are registered, because the only field is a String written with the
     * helper's putString.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper(
            "com.melneren.oneapp.ui.olddashboard.GuestSettingsPresenter$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.profileId = HELPER.getString(state, "profileId");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putString(state, "profileId", target.profileId);
    }
}
