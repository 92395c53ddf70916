/*
 * Copies the two @State booleans of a LoginPresenter into a Bundle on save and back onto the
 * presenter on restore, through the state library's InjectionHelper. Each field is stored under
 * its own name, so save and restore must use the same keys for a round trip to return the saved
 * values.
 */
package com.melneren.oneapp.ui;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class LoginPresenter$$StateSaver<T extends LoginPresenter> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.melneren.oneapp.ui.LoginPresenter$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.isBackPressed = HELPER.getBoolean(state, "isBackPressed");
        target.isSignUp = HELPER.getBoolean(state, "isSignUp");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putBoolean(state, "isBackPressed", target.isBackPressed);
        HELPER.putBoolean(state, "isSignUp", target.isSignUp);
    }
}
