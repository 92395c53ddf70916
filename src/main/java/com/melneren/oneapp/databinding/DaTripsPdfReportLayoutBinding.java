/*
 * Exposes the two LinearLayoutCompat views of the trip PDF report page, the main container and the
 * footer container, as public final fields that a subclass fills through the protected
 * constructor.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DaTripsPdfReportLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat footerContainer;

    protected DaTripsPdfReportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat container, androidx.appcompat.widget.LinearLayoutCompat footerContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.footerContainer = footerContainer;
    }

}
