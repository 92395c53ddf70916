/*
 * Saves and restores the presenter's resetTime field through an Android Bundle, so the chosen
 * reset time survives recreation of the presenter's state.
 */
package com.melneren.oneapp.ui.olddashboard;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import org.joda.time.DateTime;

public class TotalTimeLimitPresenter$$StateSaver<T extends TotalTimeLimitPresenter> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private final static InjectionHelper HELPER = new InjectionHelper("com.melneren.oneapp.ui.olddashboard.TotalTimeLimitPresenter$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle source) {
        // The key must match the one used in save, and the cast assumes save wrote a DateTime
        // there.
        target.resetTime = (DateTime) HELPER.getSerializable(source, "resetTime");
    }

    @Override
    public void save(T target, Bundle outState) {
        HELPER.putSerializable(outState, "resetTime", target.resetTime);
    }
}
