/*
 * Declares the abstract binding for a charging-price layout. It exposes the recycler, two
 * LinearLayoutCompat containers, four OATextViews and two OAImageViews as public final fields,
 * plus the bound ChargingPriceContract. The concrete class supplies the views through the
 * constructor and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.price.ChargingPriceContract;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentChargingPriceBinding extends ViewDataBinding {
    @NonNull
    public final UniversalRecycler recycler;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final OATextView priceText;
    @NonNull
    public final OATextView unitText;
    @NonNull
    public final OAImageView iconImage;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final OATextView totalText;
    @NonNull
    public final OAImageView infoIcon;
    @NonNull
    public final OATextView noteText;
    /**
     * Unlike the other bindings here, this bindable field is named viewModel rather than
     * mViewModel, so subclasses must refer to it by that name.
     */
    @Bindable
    protected ChargingPriceContract viewModel;

    /**
     * Views are stored in parameter order without checks. Several parameters share a type (four
     * OATextViews, two OAImageViews, two LinearLayoutCompats), so a swapped argument would still
     * compile.
     */
    protected FragmentChargingPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UniversalRecycler recycler, LinearLayoutCompat contentLayout, OATextView priceText, OATextView unitText,
        OAImageView iconImage, LinearLayoutCompat footerLayout, OATextView totalText, OAImageView infoIcon,
        OATextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.unitText = unitText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.totalText = totalText;
        this.infoIcon = infoIcon;
        this.noteText = noteText;
    }

    public abstract void setViewModel(@Nullable ChargingPriceContract viewModel);
}
