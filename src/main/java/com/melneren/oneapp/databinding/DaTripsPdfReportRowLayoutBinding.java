/*
 * Holds the views of one row of the trip PDF report as public final fields: the departure and
 * destination texts with their times, distance driven, fuel consumption, the category icon with
 * its container, and the row's inner LinearLayoutCompat. A subclass supplies every view through
 * the protected constructor, which copies them in parameter order.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DaTripsPdfReportRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.image.OAImageView categoryIcon;
    @NonNull
    public final android.widget.FrameLayout categoryContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView departure;
    @NonNull
    public final oneapp.design.widgets.text.OATextView departureTime;
    @NonNull
    public final oneapp.design.widgets.text.OATextView destination;
    @NonNull
    public final oneapp.design.widgets.text.OATextView destinationTime;
    @NonNull
    public final oneapp.design.widgets.text.OATextView distanceDriven;
    @NonNull
    public final oneapp.design.widgets.text.OATextView fuelConsumption;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rowLayout;

    /**
     * The parameter order, not the layout order, decides which view lands in which field; the Impl
     * subclass passes slots 9, 8, 2 through 7 and then 1 in this order, so a change here must be
     * matched there.
     */
    protected DaTripsPdfReportRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.image.OAImageView categoryIcon, android.widget.FrameLayout categoryContainer, oneapp.design.widgets.text.OATextView departure
        , oneapp.design.widgets.text.OATextView departureTime, oneapp.design.widgets.text.OATextView destination, oneapp.design.widgets.text.OATextView destinationTime
        , oneapp.design.widgets.text.OATextView distanceDriven, oneapp.design.widgets.text.OATextView fuelConsumption, androidx.appcompat.widget.LinearLayoutCompat rowLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIcon = categoryIcon;
        this.categoryContainer = categoryContainer;
        this.departure = departure;
        this.departureTime = departureTime;
        this.destination = destination;
        this.destinationTime = destinationTime;
        this.distanceDriven = distanceDriven;
        this.fuelConsumption = fuelConsumption;
        this.rowLayout = rowLayout;
    }

}
