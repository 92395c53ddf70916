/*
 * Abstract data binding base for a bar chart item: it exposes the chart, two image buttons and a
 * text view as final fields, set once by the constructor, and holds a BarChartViewModel as its
 * bindable variable.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BarChartViewModel;

import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.charts.bar.OABarChart;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemCommonChartBinding extends ViewDataBinding {

    @NonNull
    public final OABarChart barChart;
    @NonNull
    public final OAImageButton primaryImageButton;
    @NonNull
    public final OAImageButton secondaryImageButton;
    @NonNull
    public final OATextView textView;

    /**
     * Changed only through setViewModel; the view fields above stay fixed after construction.
     */
    @Bindable
    protected BarChartViewModel mViewModel;

    /**
     * Subclasses pass in the views already found in the inflated layout; localFieldCount goes to
     * ViewDataBinding as the number of observables they track.
     */
    protected ItemCommonChartBinding(Object bindingComponent, View root, int localFieldCount,
                                     OABarChart barChart, OAImageButton primaryImageButton,
                                     OAImageButton secondaryImageButton, OATextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.barChart = barChart;
        this.primaryImageButton = primaryImageButton;
        this.secondaryImageButton = secondaryImageButton;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable BarChartViewModel viewModel);

}
