/*
 * Abstract data-binding base for an info screen that exposes a scroll view and title and
 * description text views, all supplied by the subclass constructor, plus a bindable FhiInfo field
 * set through setInfo.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fhi.FhiInfo;

import oneapp.design.widgets.text.OATextView;

public abstract class FragmentFhiInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NestedScrollView scrollView;
    // views
    @NonNull
    public final OATextView descriptionText;
    // views
    @NonNull
    public final OATextView titleText;
    // variables
    @Bindable
    protected FhiInfo mInfo;

    // constructors
    protected FragmentFhiInfoBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, NestedScrollView scrollView,
                                     OATextView descriptionTextView, OATextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);

        // Note the parameter order: description comes before title, so subclasses must pass the
        // views in that order or the fields are swapped.
        this.scrollView = scrollView;
        this.descriptionText = descriptionTextView;
        this.titleText = titleTextView;
    }

    // methods
    public abstract void setInfo(@Nullable FhiInfo info);
}
