/*
 * Holds typed references to the landing screen's views and its two included sign-in layouts, plus
 * a protected LandingScreenViewModel slot for subclasses. The constructor receives every view by
 * position and assigns each to a public final field, so an implementing class must pass them in
 * exactly this parameter order. Swapping two arguments of the same type, such as two
 * ConstraintLayouts, would still compile but point fields at the wrong views. setViewModel is
 * abstract, which leaves storing mViewModel and any rebind to the implementing class.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melneren.oneapp.ui.loginauth.LandingScreenViewModel;

/**
 * View references for the landing screen (layout activity_landing_screen), in the order
 * ActivityLandingScreenBindingImpl passes them. The two included layouts are null when their
 * views are absent.
 */
public abstract class ActivityLandingScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatImageView biometricButton;

    @NonNull
    public final ConstraintLayout collapsingToolbar;

    /**
     * Typed as plain View, so any widget at this position fits, and callers get only View methods
     * without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final AppCompatTextView comma;

    /**
     * This is the binding of an included layout, not a view. It may be null when its views are
     * absent, so reach its views only after a null check.
     */
    @Nullable
    public final LandingBottomSheetButtonLayoutBinding commonSignInBottomSheetLayout;

    /**
     * Like the bottom-sheet include, this may be null, and callers must check it before touching
     * the nested views.
     */
    @Nullable
    public final CommonSigninRegisterBtnBinding commonSignInLayout;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * topLayout, middleLayout, collapsingToolbar, firstPanel, contentLayout and bottomPanel all
     * share the ConstraintLayout type, so only argument position tells them apart.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ImageView existinguserLogoImg;

    @NonNull
    public final LinearLayout existinguserLogoLl;

    @NonNull
    public final TextView haveAccountDetailsTxt;

    @NonNull
    public final TextView haveAccountTitleTxt;

    /**
     * biometricButton, imgCountrySymbol and bottomIcon are all AppCompatImageView, and they are
     * likewise fixed only by their position in the constructor.
     */
    @NonNull
    public final AppCompatImageView imgCountrySymbol;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final AppCompatImageView layoutToyotaLogo;

    @NonNull
    public final ConstraintLayout firstPanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MaterialButton take_a_repair_btn;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final AppCompatTextView bottomText;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final TextView tvLoading;

    protected LandingScreenViewModel mViewModel;

    protected ActivityLandingScreenBinding(Object bindingComponent, View root, int localFieldCount,
            TextView appVersionText,
            ImageView logoImage,
            AppCompatImageView biometricButton,
            ConstraintLayout collapsingToolbar,
            View overlayView,
            AppCompatTextView comma,
            LandingBottomSheetButtonLayoutBinding commonSignInBottomSheetLayout,
            CommonSigninRegisterBtnBinding commonSignInLayout,
            MaterialButton primaryButton,
            ConstraintLayout topLayout,
            ConstraintLayout middleLayout,
            ImageView existinguserLogoImg,
            LinearLayout existinguserLogoLl,
            TextView haveAccountDetailsTxt,
            TextView haveAccountTitleTxt,
            AppCompatImageView imgCountrySymbol,
            VideoView videoView,
            TextView thirdText,
            AppCompatImageView layoutToyotaLogo,
            ConstraintLayout firstPanel,
            ConstraintLayout contentLayout,
            CoordinatorLayout coordinatorLayout,
            MaterialButton take_a_repair_btn,
            ConstraintLayout bottomPanel,
            AppCompatTextView bottomText,
            AppCompatImageView bottomIcon,
            AppCompatTextView footerText,
            TextView tvLoading
    ) {
        // localFieldCount tells the base class how many observer slots the implementing class will
        // register for observable data.
        super(bindingComponent, root, localFieldCount);
        this.appVersionText = appVersionText;
        this.logoImage = logoImage;
        this.biometricButton = biometricButton;
        this.collapsingToolbar = collapsingToolbar;
        this.overlayView = overlayView;
        this.comma = comma;
        // The two include bindings are stored as received, including null.
        this.commonSignInBottomSheetLayout = commonSignInBottomSheetLayout;
        this.commonSignInLayout = commonSignInLayout;
        this.primaryButton = primaryButton;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.existinguserLogoImg = existinguserLogoImg;
        this.existinguserLogoLl = existinguserLogoLl;
        this.haveAccountDetailsTxt = haveAccountDetailsTxt;
        this.haveAccountTitleTxt = haveAccountTitleTxt;
        this.imgCountrySymbol = imgCountrySymbol;
        this.videoView = videoView;
        this.thirdText = thirdText;
        this.layoutToyotaLogo = layoutToyotaLogo;
        this.firstPanel = firstPanel;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.take_a_repair_btn = take_a_repair_btn;
        this.bottomPanel = bottomPanel;
        this.bottomText = bottomText;
        this.bottomIcon = bottomIcon;
        this.footerText = footerText;
        this.tvLoading = tvLoading;
    }

    /**
     * The implementing class decides whether storing the model also sets dirty flags and requests
     * a rebind; this class only declares the entry point.
     */
    public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);
}
