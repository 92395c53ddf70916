/*
 * Declares the abstract binding for the analytics-consent layout. It holds ten view references as
 * public final fields: four text views, the accept and decline buttons, the title icon, two
 * dividers and the button wrapper. It also holds the bound AnalyticsConsentVM in mViewModel. The
 * implementation passes the views to the constructor in a fixed order and assigns mViewModel in
 * its setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.analyticsconsent.AnalyticsConsentVM;

import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASecondaryButton;

public abstract class FragmentAnalyticConsentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat buttonsWrapper;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView dismissText;
    @NonNull
    public final OAPrimaryButton acceptButton;
    @NonNull
    public final OASecondaryButton declineButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final ImageView topDivider;
    @NonNull
    public final ImageView bottomDivider;
    @Bindable
    protected AnalyticsConsentVM mViewModel;

    /**
     * Arguments are stored in parameter order with no checks. Several share a type, such as the
     * four TextViews and three ImageViews, so a swapped argument in a subclass would still
     * compile.
     */
    protected FragmentAnalyticConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat buttonsWrapper, TextView subtitleText, TextView bodyText, TextView dismissText,
        OAPrimaryButton acceptButton, OASecondaryButton declineButton, TextView titleText, ImageView titleIcon,
        ImageView topDivider, ImageView bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsWrapper = buttonsWrapper;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.dismissText = dismissText;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.titleText = titleText;
        this.titleIcon = titleIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setViewModel(@Nullable AnalyticsConsentVM viewModel);
}
