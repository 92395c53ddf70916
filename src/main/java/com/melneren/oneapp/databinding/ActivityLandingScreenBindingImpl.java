/*
 * Binds the landing screen layout to typed view fields. A static table maps view ids to slots in
 * the array that mapBindings fills, and the private constructor casts each slot to the base
 * class's view parameters, binding the two included layouts when their views exist. The only
 * data-driven work sets the sign-in string on take_a_repair_btn, gated by bit 0x2 of mDirtyFlags.
 * invalidateAll sets that bit and requests a rebind; executeBindings copies and clears the flags
 * under the object lock, then applies the text. executeBindings reads no view model state.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

public class ActivityLandingScreenBindingImpl extends ActivityLandingScreenBinding  {

    /**
     * Stays null, so no include is resolved through IncludedLayouts; the two included bindings are
     * built in the constructor from the views at slots 4 and 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array: slots 4 through 28 come
        // from this table and slots 0 to 3 do not appear in it. Changing a slot number here
        // requires changing the matching bindings[] index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.common_sign_in_layout, 4);
        sViewsWithIds.put(ViewIds.common_sign_in_bottom_sheet_layout, 5);
        sViewsWithIds.put(ViewIds.login_main, 6);
        sViewsWithIds.put(ViewIds.landing_video_view, 7);
        sViewsWithIds.put(ViewIds.country_lang, 8);
        sViewsWithIds.put(ViewIds.img_country_symbol, 9);
        sViewsWithIds.put(ViewIds.tv_country_lang_name, 10);
        sViewsWithIds.put(ViewIds.comma, 11);
        sViewsWithIds.put(ViewIds.language_text, 12);
        sViewsWithIds.put(ViewIds.layout_toyota_logo, 13);
        sViewsWithIds.put(ViewIds.app_version_text, 14);
        sViewsWithIds.put(ViewIds.biometric_button, 15);
        sViewsWithIds.put(ViewIds.take_a_tour_layout, 16);
        sViewsWithIds.put(ViewIds.take_tour_up_arrow, 17);
        sViewsWithIds.put(ViewIds.take_a_tour_txt, 18);
        sViewsWithIds.put(ViewIds.bottom_sheet_view, 19);
        sViewsWithIds.put(ViewIds.existing_user_view, 20);
        sViewsWithIds.put(ViewIds.existinguser_logo_ll, 21);
        sViewsWithIds.put(ViewIds.back_arrow_img, 22);
        sViewsWithIds.put(ViewIds.existinguser_logo_img, 23);
        sViewsWithIds.put(ViewIds.have_account_title_txt, 24);
        sViewsWithIds.put(ViewIds.have_account_details_txt, 25);
        sViewsWithIds.put(ViewIds.continue_register_btn, 26);
        sViewsWithIds.put(ViewIds.loadingView, 27);
        sViewsWithIds.put(ViewIds.tv_loading, 28);
    }
    /**
     * View at slot 0, held only here because the base constructor takes no parameter for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLandingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, one more than the highest slot 28 in the table, so slots 0 through
        // 28 are all addressable; a view mapped to slot 29 or above would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityLandingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, not slot order. A local
        // field count of 0 means no observable is tracked. Slots 5 and 4 are passed to their bind
        // methods only when non-null, so a layout without those views yields null included-binding
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , bindings[5] != null ? com.melneren.oneapp.databinding.LandingBottomSheetButtonLayoutBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? com.melneren.oneapp.databinding.CommonSigninRegisterBtnBinding.bind((android.view.View) bindings[4]) : null
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.VideoView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the view tags on these views and the slot-0 view once mapping is done; setRootTag
        // then tags the root with this binding.
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.take_a_repair_btn.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because the pass it schedules reads
        // take_a_repair_btn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the only bit executeBindings tests, so any
                // earlier value, including the all-ones initial one, collapses to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock executeBindings uses, so right after a pass clears the flags
        // this reports nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type fails the cast.
        if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.loginauth.LandingScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.loginauth.LandingScreenViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so this call
        // alone schedules no view update.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever marks a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then zeroes the flags inside the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so the string
        // is fetched from the button's own resources and set on it; with flags 0 nothing is
        // touched.
        if ((dirtyFlags & 0x2L) != 0) {
            // read take_a_repair_btn.getResources().getString(StringResourceIds.homeScreen_signIn_button)
            java.lang.String takeARepairBtnGetResourcesGetStringStringResourceIdsHomeScreenSignInButton = take_a_repair_btn.getResources().getString(StringResourceIds.homeScreen_signIn_button);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.take_a_repair_btn, takeARepairBtnGetResourcesGetStringStringResourceIdsHomeScreenSignInButton);
        }
    }
    // bit mask of the bindings that still have to be refreshed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
