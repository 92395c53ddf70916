/*
 * Copies the five @State fields of an AreaLimitPresenter into a Bundle and back, keyed by field
 * name, so the chosen centre, address, radius and unit survive state saving. save and restore must
 * use matching keys and typed calls. Both MapLatLng fields go through the Serializable path, and
 * one helper with an empty bundler map is shared by all instances.
 */
package com.melneren.oneapp.ui.olddashboard.arealimit;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import oneapp.domain.dto.map.MapLatLng;

public class AreaLimitPresenter$$StateSaver<T extends AreaLimitPresenter> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.melneren.oneapp.ui.olddashboard.arealimit.AreaLimitPresenter$$StateSaver", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        target.mCurrentLocation = (MapLatLng) HELPER.getSerializable(state, "mCurrentLocation");
        target.mGeoAddress = HELPER.getString(state, "mGeoAddress");
        target.mGeoLocation = (MapLatLng) HELPER.getSerializable(state, "mGeoLocation");
        // radius is read as a double and unit as a float; a type change in the presenter needs
        // matching calls here and in save.
        target.radius = HELPER.getDouble(state, "radius");
        target.unit = HELPER.getFloat(state, "unit");
    }

    @Override
    public void save(T target, Bundle state) {
        HELPER.putSerializable(state, "mCurrentLocation", target.mCurrentLocation);
        HELPER.putString(state, "mGeoAddress", target.mGeoAddress);
        HELPER.putSerializable(state, "mGeoLocation", target.mGeoLocation);
        HELPER.putDouble(state, "radius", target.radius);
        HELPER.putFloat(state, "unit", target.unit);
    }
}
