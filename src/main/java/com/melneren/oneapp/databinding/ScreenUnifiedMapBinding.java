/*
 * Binds three required children of a coordinator-layout root: a map-view include wrapped in its
 * own binding, a map button and a search field. bind looks each one up by id inside one labeled
 * block, and the first lookup that finds nothing breaks out. The id it was seeking is then turned
 * into a resource name for the NullPointerException message.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

import oneapp.design.widgets.button.OAMapButton;
import oneapp.design.widgets.input.OASearchField;

public final class ScreenUnifiedMapBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LayoutMapViewBinding mapView;

    @NonNull
    public final OAMapButton searchAreaButton;

    @NonNull
    public final OASearchField searchField;

    private ScreenUnifiedMapBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LayoutMapViewBinding mapView, @NonNull OAMapButton searchAreaButton,
            @NonNull OASearchField searchField) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.searchAreaButton = searchAreaButton;
        this.searchField = searchField;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenUnifiedMapBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it still names the view that was
        // missing.
        missingId: {
            id = ViewIds.MapView;
            View MapView = ViewBindings.findChildViewById(rootView, id);
            if (MapView == null) {
                break missingId;
            }
            LayoutMapViewBinding mapView = LayoutMapViewBinding.bind(MapView);

            id = ViewIds.SearchAreaButton;
            OAMapButton searchAreaButton = ViewBindings.findChildViewById(rootView, id);
            if (searchAreaButton == null) {
                break missingId;
            }

            id = ViewIds.SearchField;
            OASearchField searchField = ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a CoordinatorLayout fails
            // with ClassCastException instead of the missing-view message.
            return new ScreenUnifiedMapBinding((CoordinatorLayout) rootView, mapView,
                    searchAreaButton, searchField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
