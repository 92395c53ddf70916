/*
 * Holds the views of the summary block of the trip PDF report as public final fields: a logo,
 * title and range text, a picture, the vehicle name and VIN, a total distance with its label, and
 * personal and business sub-containers, each with a label and a distance. A subclass passes every
 * view to the protected constructor, which only copies them into the fields.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DaTripsPdfReportSummaryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat businessContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView businessDistance;
    @NonNull
    public final oneapp.design.widgets.text.OATextView businessLabel;
    @NonNull
    public final oneapp.design.widgets.text.OATextView distance;
    @NonNull
    public final oneapp.design.widgets.text.OATextView distanceLabel;
    /**
     * image and logo have the same widget type, so a swapped slot in the subclass would pass the
     * cast and simply show each picture in the other place.
     */
    @NonNull
    public final oneapp.design.widgets.image.OAImageView image;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView logo;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat personalContainer;
    @NonNull
    public final oneapp.design.widgets.text.OATextView personalDistance;
    @NonNull
    public final oneapp.design.widgets.text.OATextView personalLabel;
    @NonNull
    public final oneapp.design.widgets.text.OATextView range;
    @NonNull
    public final oneapp.design.widgets.text.OATextView title;
    @NonNull
    public final oneapp.design.widgets.text.OATextView vehicleName;
    @NonNull
    public final oneapp.design.widgets.text.OATextView vin;

    /**
     * Parameter order decides each field's view; the subclass passes slots 12, 14, 13, 8, 7, 4, 1,
     * 9, 11, 10, 3, 2, 5 and 6 in this order, so both lists must change together.
     */
    protected DaTripsPdfReportSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat businessContainer, oneapp.design.widgets.text.OATextView businessDistance, oneapp.design.widgets.text.OATextView businessLabel
        , oneapp.design.widgets.text.OATextView distance, oneapp.design.widgets.text.OATextView distanceLabel, oneapp.design.widgets.image.OAImageView image
        , oneapp.design.widgets.image.OAImageView logo, androidx.appcompat.widget.LinearLayoutCompat personalContainer, oneapp.design.widgets.text.OATextView personalDistance
        , oneapp.design.widgets.text.OATextView personalLabel, oneapp.design.widgets.text.OATextView range, oneapp.design.widgets.text.OATextView title
        , oneapp.design.widgets.text.OATextView vehicleName, oneapp.design.widgets.text.OATextView vin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessContainer = businessContainer;
        this.businessDistance = businessDistance;
        this.businessLabel = businessLabel;
        this.distance = distance;
        this.distanceLabel = distanceLabel;
        this.image = image;
        this.logo = logo;
        this.personalContainer = personalContainer;
        this.personalDistance = personalDistance;
        this.personalLabel = personalLabel;
        this.range = range;
        this.title = title;
        this.vehicleName = vehicleName;
        this.vin = vin;
    }

}
