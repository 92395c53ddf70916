/*
 * Declares the view fields and two bindable variables of the share-POI screen: a SharePOIBindings
 * model and a MapStateFlows model. The constructor receives each view already resolved and stores
 * it as a final field. That includes the nested LayoutMapViewBinding for the map section. An
 * implementing subclass supplies both setters and the binding work.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.base.vm.map.MapStateFlows;
import com.melneren.oneapp.ui.destinations.sharepoi.SharePOIBindings;

import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

public abstract class ScreenSharePoiBinding extends ViewDataBinding {

    @Bindable
    protected SharePOIBindings sharePoiViewModel;
    @Bindable
    protected MapStateFlows mapViewModel;

    /**
     * Views arrive in a fixed parameter order. Swapping two arguments of the same type, such as
     * any of the five OATextViews, would compile but store the wrong view.
     */
    protected ScreenSharePoiBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutMapViewBinding mapLayout, RelativeLayout rootLayout, LinearLayoutCompat contentLayout, LinearLayoutCompat actionLayout, OATextView titleText, OATextView addressText, OATextView detailText, OAScrollView scrollView, OATextView primaryText, OATextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapLayout = mapLayout;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.addressText = addressText;
        this.detailText = detailText;
        this.scrollView = scrollView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Nested binding for the map section; its views are reached through it rather than through
     * fields of this class.
     */
    @NonNull
    public final LayoutMapViewBinding mapLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final LinearLayoutCompat actionLayout;
    @NonNull
    public final OATextView titleText;
    @NonNull
    public final OATextView addressText;
    @NonNull
    public final OATextView detailText;
    @NonNull
    public final OAScrollView scrollView;
    @NonNull
    public final OATextView primaryText;
    @NonNull
    public final OATextView secondaryText;

    public abstract void setSharePoiViewModel(@Nullable SharePOIBindings sharePoiViewModel);
    public abstract void setMapViewModel(@Nullable MapStateFlows mapViewModel);
}
