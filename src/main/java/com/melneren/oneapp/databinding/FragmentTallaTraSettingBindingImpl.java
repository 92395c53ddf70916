/*
 * Keeps the trip settings screen's fourteen views in step with a TallaTraSettings view model and
 * sends their clicks back to it. A call to setViewModel, or a change in one of the model's nine
 * ObservableBoolean fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, re-reads and re-registers only the fields whose bits are set, and
 * pushes the values into visibility, checked, enabled and loading states. String resource ids and
 * click listeners are applied only on a full rebind (bit 0x400). Seven ClickHandler listeners call
 * onClick, which maps each source id to a view-model method.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding2.InfoBannerBindings;
import callback.ClickHandler;
import app.resources.BR2;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

import com.melneren.oneapp.ui.tallatra.settings.TallaTraSettings;

import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.infobanner.OAContentInfoBanner;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;
import oneapp.domain.dto.tallatra.TripCategory;

/**
 * Binds the settings screen to a TallaTraSettings view model. Nine observable booleans
 * drive visibility, checked, enabled and loading states, and seven click sources forward to the
 * view model.
 */
public class FragmentTallaTraSettingBindingImpl extends FragmentTallaTraSettingBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables stay null, so mapBindings collects only the fourteen tagged views, with no
     * included layouts and no untagged views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final OAScrollView mboundView0;
    /**
     * mboundView1's visibility follows categoryFeatureEnabled, and mboundView10's follows
     * exportFeatureEnabled (VISIBLE when true, GONE when false).
     */
    @NonNull
    private final LinearLayoutCompat mboundView1;
    @NonNull
    private final LinearLayoutCompat mboundView10;
    @NonNull
    private final OATextView mboundView11;
    @NonNull
    private final OATextView mboundView12;
    @NonNull
    private final OASmallListButton mboundView13;
    @NonNull
    private final OATextView mboundView2;
    /**
     * Shown when errorState is false and hidden when it is true, the opposite of the banner
     * mboundView9.
     */
    @NonNull
    private final LinearLayoutCompat mboundView3;
    @NonNull
    private final OATextView mboundView4;
    /**
     * Its row click sends source id 1 and its switch click sends 2, and both reach onRetry; its
     * checked state follows analyticsEnabled.
     */
    @NonNull
    private final OASmallListButton mboundView5;
    /**
     * Its checked state follows personalCategory and its row and switch clicks (ids 3 and 4) pass
     * PERSONAL; loading, enabled and visibility are shared with mboundView7.
     */
    @NonNull
    private final OASmallListButton mboundView6;
    /**
     * Its checked state follows businessCategory and its row and switch clicks (ids 5 and 6) pass
     * BUSINESS.
     */
    @NonNull
    private final OASmallListButton mboundView7;
    @NonNull
    private final OATextView mboundView8;
    @NonNull
    private final OAContentInfoBanner mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback9;

    /**
     * mapBindings walks the inflated root and returns a 14-slot array indexed by each view's
     * binding tag, which the private constructor casts into the view fields.
     */
    public FragmentTallaTraSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTallaTraSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots and matches the registration ids 0 to 8 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (OAScrollView) bindings[0];
        // The tag was only needed by mapBindings to find the view, so it is cleared; every bound
        // view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (OATextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (OATextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (OASmallListButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (OATextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (OASmallListButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (OASmallListButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (OASmallListButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (OATextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (OAContentInfoBanner) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 7);
        // Each ClickHandler holds this binding and a source id that onClick switches on; the id
        // decides the action, not the field name, so mCallback6, for example, sends 5 and ends in
        // onTripCategoryChanged(BUSINESS).
        mCallback6 = new ClickHandler(this, 5);
        mCallback8 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 1);
        mCallback7 = new ClickHandler(this, 6);
        mCallback5 = new ClickHandler(this, 4);
        mCallback9 = new ClickHandler(this, 2);
        // This runs last because the full-rebind block installs the listeners created just above;
        // the first executeBindings therefore sets text, listeners and every state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so each block runs. It is
                // assigned rather than OR-ed because a full pass covers every other bit anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x200 from setViewModel, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. For any other id nothing changes, and false tells the
        // caller that the variable does not belong to this layout. A non-TallaTraSettings object
        // passed with this id makes the cast throw ClassCastException.
        if (BR2.viewModel == variableId) {
            setViewModel((TallaTraSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TallaTraSettings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every per-field mask (0x601 through 0x700) but is not tested alone, so a
            // new view model re-reads and re-registers all nine observables, while text and
            // listeners keep their existing bindings.
            mDirtyFlags |= 0x200L;
        }
        // Lets anything observing this binding's viewModel property see the new value before the
        // rebind runs.
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable, and each handler sets bit 1 << id; for example, id 8 (loading) sets 0x100.
        // Ids outside 0 to 8 return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTripsEnabledPending((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBusinessCategory((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTripsDisabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelErrorState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAnalyticsEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPersonalCategory((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelExportFeatureEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCategoryFeatureEnabled((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object id BR2._all marks bit 0x1 and returns true; any other field id returns
     * false and requests no rebind. The eight handlers below follow the same pattern, each with
     * its own bit.
     */
    private boolean onChangeViewModelTripsEnabledPending(ObservableBoolean ViewModelTripsEnabledPending, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessCategory(ObservableBoolean ViewModelBusinessCategory, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTripsDisabled(ObservableBoolean ViewModelTripsDisabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(ObservableBoolean ViewModelErrorState, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnalyticsEnabled(ObservableBoolean ViewModelAnalyticsEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalCategory(ObservableBoolean ViewModelPersonalCategory, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExportFeatureEnabled(ObservableBoolean ViewModelExportFeatureEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryFeatureEnabled(ObservableBoolean ViewModelCategoryFeatureEnabled, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock before anything is read, so a
        // change that arrives during binding sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: booleans stay false,
        // so each visibility below becomes GONE (VISIBLE only for mboundView3), and resource ids
        // stay zero.
        int drivepulseTripCategoryDescription = 0;
        int drivepulseTripCategoryPersonal = 0;
        int drivepulseTripCategoryDisclaimer = 0;
        int drivepulseTripCategory = 0;
        int drivepulsePreferencesError = 0;
        int drivepulseExport = 0;
        int drivepulseExportDescription = 0;
        int drivepulseTripCategoryBusiness = 0;
        ObservableBoolean viewModelTripsEnabledPending = null;
        boolean viewModelTripsEnabledPending_Get = false;
        ObservableBoolean viewModelBusinessCategory = null;
        boolean viewModelBusinessCategory_Get = false;
        ObservableBoolean viewModelTripsDisabled = null;
        boolean viewModelTripsDisabled_Get = false;
        ObservableBoolean viewModelErrorState = null;
        boolean viewModelErrorState_Get = false;
        ObservableBoolean viewModelAnalyticsEnabled = null;
        boolean viewModelAnalyticsEnabled_Get = false;
        ObservableBoolean viewModelPersonalCategory = null;
        boolean viewModelPersonalCategory_Get = false;
        ObservableBoolean viewModelExportFeatureEnabled = null;
        boolean viewModelExportFeatureEnabled_Get = false;
        ObservableBoolean viewModelCategoryFeatureEnabled = null;
        boolean viewModelCategoryFeatureEnabled_Get = false;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoading_Get = false;
        int viewModelErrorStateViewVisibleViewGone = 0;
        int viewModelErrorStateViewGoneViewVisible = 0;
        int viewModelExportFeatureEnabledViewVisibleViewGone = 0;
        int viewModelCategoryFeatureEnabledViewVisibleViewGone = 0;
        int viewModelLoadingViewVisibleViewGone = 0;
        TallaTraSettings viewModel = mViewModel;

        // 0x7ff covers bits 0x1 to 0x400, the eleven inputs this binding tracks; when none is set,
        // nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the field's own bit plus 0x200 (new view model) and 0x400 (full
            // rebind); here 0x601 = 0x1 | 0x200 | 0x400. If only loading changed, dirtyFlags is
            // 0x100 and only the 0x700 block runs.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tripsEnabledPending
                        viewModelTripsEnabledPending = viewModel.getTripsEnabledPending();
                    }
                    // Registering under id 0 routes later changes of this observable to
                    // onFieldChange case 0. The call also runs when the value is null, so a null
                    // result replaces the earlier registration.
                    updateRegistration(0, viewModelTripsEnabledPending);


                    if (viewModelTripsEnabledPending != null) {
                        // read viewModel.tripsEnabledPending.get()
                        viewModelTripsEnabledPending_Get = viewModelTripsEnabledPending.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.businessCategory
                        viewModelBusinessCategory = viewModel.getBusinessCategory();
                    }
                    updateRegistration(1, viewModelBusinessCategory);


                    if (viewModelBusinessCategory != null) {
                        // read viewModel.businessCategory.get()
                        viewModelBusinessCategory_Get = viewModelBusinessCategory.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tripsDisabled
                        viewModelTripsDisabled = viewModel.getTripsDisabled();
                    }
                    updateRegistration(2, viewModelTripsDisabled);


                    if (viewModelTripsDisabled != null) {
                        // read viewModel.tripsDisabled.get()
                        viewModelTripsDisabled_Get = viewModelTripsDisabled.get();
                    }
            }
            // errorState yields two opposite visibilities: true shows the banner mboundView9 and
            // hides mboundView3, and false does the reverse.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.getErrorState();
                    }
                    updateRegistration(3, viewModelErrorState);


                    if (viewModelErrorState != null) {
                        // read viewModel.errorState.get()
                        viewModelErrorState_Get = viewModelErrorState.get();
                    }
                // This test repeats the outer mask and so always holds here. The branch bits it
                // sets (0x800 and up) lie outside every mask tested later, so they affect no later
                // step.
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelErrorState_Get) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.errorState.get() ? View.VISIBLE : View.GONE
                    viewModelErrorStateViewVisibleViewGone = ((viewModelErrorState_Get) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.errorState.get() ? View.GONE : View.VISIBLE
                    viewModelErrorStateViewGoneViewVisible = ((viewModelErrorState_Get) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.analyticsEnabled
                        viewModelAnalyticsEnabled = viewModel.getAnalyticsEnabled();
                    }
                    updateRegistration(4, viewModelAnalyticsEnabled);


                    if (viewModelAnalyticsEnabled != null) {
                        // read viewModel.analyticsEnabled.get()
                        viewModelAnalyticsEnabled_Get = viewModelAnalyticsEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personalCategory
                        viewModelPersonalCategory = viewModel.getPersonalCategory();
                    }
                    updateRegistration(5, viewModelPersonalCategory);


                    if (viewModelPersonalCategory != null) {
                        // read viewModel.personalCategory.get()
                        viewModelPersonalCategory_Get = viewModelPersonalCategory.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exportFeatureEnabled
                        viewModelExportFeatureEnabled = viewModel.getExportFeatureEnabled();
                    }
                    updateRegistration(6, viewModelExportFeatureEnabled);


                    if (viewModelExportFeatureEnabled != null) {
                        // read viewModel.exportFeatureEnabled.get()
                        viewModelExportFeatureEnabled_Get = viewModelExportFeatureEnabled.get();
                    }
                // As with errorState, the branch bits 0x2000 and 0x4000 lie above 0x7ff and only
                // record which branch was taken in the local copy.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelExportFeatureEnabled_Get) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.exportFeatureEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelExportFeatureEnabledViewVisibleViewGone = ((viewModelExportFeatureEnabled_Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryFeatureEnabled
                        viewModelCategoryFeatureEnabled = viewModel.getCategoryFeatureEnabled();
                    }
                    updateRegistration(7, viewModelCategoryFeatureEnabled);


                    if (viewModelCategoryFeatureEnabled != null) {
                        // read viewModel.categoryFeatureEnabled.get()
                        viewModelCategoryFeatureEnabled_Get = viewModelCategoryFeatureEnabled.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelCategoryFeatureEnabled_Get) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.categoryFeatureEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelCategoryFeatureEnabledViewVisibleViewGone = ((viewModelCategoryFeatureEnabled_Get) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x700 is loading's bit 0x100 plus 0x200 and 0x400; true makes mboundView6,
            // mboundView7 and mboundView8 VISIBLE, and false makes them GONE.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(8, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoading_Get = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelLoading_Get) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVisibleViewGone = ((viewModelLoading_Get) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x400L) != 0) {

                    // string resources are fixed and only read on a full rebind
                    drivepulseTripCategoryDescription = StringResourceIds.drivepulse_trip_category_description;
                    drivepulseTripCategoryPersonal = StringResourceIds.drivepulse_trip_category_personal;
                    drivepulseTripCategoryDisclaimer = StringResourceIds.drivepulse_trip_category_disclaimer;
                    drivepulseTripCategory = StringResourceIds.drivepulse_trip_category;
                    drivepulsePreferencesError = StringResourceIds.drivepulse_preferences_error;
                    drivepulseExport = StringResourceIds.drivepulse_export;
                    drivepulseExportDescription = StringResourceIds.drivepulse_export_description;
                    drivepulseTripCategoryBusiness = StringResourceIds.drivepulse_trip_category_business;
            }
        }
        // Writes to the views come after all reads, and each uses the same mask as its read, so a
        // view is touched only when its input was re-read in this pass.
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView10.setVisibility(viewModelExportFeatureEnabledViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView1.setVisibility(viewModelCategoryFeatureEnabledViewVisibleViewGone);
        }
        // Listeners are set only here. They are final and created once in the constructor, and
        // onClick reads mViewModel at click time, so a new view model needs no listener update.
        if ((dirtyFlags & 0x400L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView11, drivepulseExport);
            TextBindingAdapters.setTextViewText(this.mboundView12, drivepulseExportDescription);
            this.mboundView13.setOnClickListener(mCallback10);
            ListButtonBindings.bindText(mboundView13, drivepulseExport);
            TextBindingAdapters.setTextViewText(this.mboundView2, drivepulseTripCategory);
            TextBindingAdapters.setTextViewText(this.mboundView4, drivepulseTripCategoryDescription);
            this.mboundView5.setOnClickListener(mCallback4);
            // Each list button gets two listeners with separate source ids, one for the row and
            // one for its switch.
            this.mboundView5.setOnSwitchClickListener(mCallback9);
            ListButtonBindings.bindText(mboundView5, drivepulseTripCategory);
            this.mboundView6.setOnClickListener(mCallback8);
            this.mboundView6.setOnSwitchClickListener(mCallback5);
            ListButtonBindings.bindText(mboundView6, drivepulseTripCategoryPersonal);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView7.setOnSwitchClickListener(mCallback7);
            ListButtonBindings.bindText(mboundView7, drivepulseTripCategoryBusiness);
            TextBindingAdapters.setTextViewText(this.mboundView8, drivepulseTripCategoryDisclaimer);
            InfoBannerBindings.bindTextResource(mboundView9, drivepulsePreferencesError);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView6.setVisibility(viewModelLoadingViewVisibleViewGone);
            this.mboundView7.setVisibility(viewModelLoadingViewVisibleViewGone);
            this.mboundView8.setVisibility(viewModelLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView6.setChecked(viewModelPersonalCategory_Get);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Both rows take their own enabled state and their switch's enabled state directly
            // from the tripsDisabled value as read.
            this.mboundView6.setEnabled(viewModelTripsDisabled_Get);
            ListButtonBindings.bindSwitchEnabled(mboundView6, viewModelTripsDisabled_Get);
            this.mboundView7.setEnabled(viewModelTripsDisabled_Get);
            ListButtonBindings.bindSwitchEnabled(mboundView7, viewModelTripsDisabled_Get);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView5.setChecked(viewModelAnalyticsEnabled_Get);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // One pending flag puts all three list buttons into their loading state together.
            this.mboundView5.setLoading(viewModelTripsEnabledPending_Get);
            this.mboundView6.setLoading(viewModelTripsEnabledPending_Get);
            this.mboundView7.setLoading(viewModelTripsEnabledPending_Get);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView7.setChecked(viewModelBusinessCategory_Get);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView3.setVisibility(viewModelErrorStateViewGoneViewVisible);
            this.mboundView9.setVisibility(viewModelErrorStateViewVisibleViewGone);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TallaTraSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Because mViewModel was copied once, the null check and the call use the same
                // reference even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Both the row click (1) and the switch click (2) of mboundView5 end in this
                    // retry.
                    viewModel.onRetry();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                TallaTraSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRetry();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                TallaTraSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Ids 3 and 4 (mboundView6) both pass PERSONAL; ids 5 and 6 below
                    // (mboundView7) pass BUSINESS.
                    viewModel.onTripCategoryChanged(TripCategory.PERSONAL);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                TallaTraSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTripCategoryChanged(TripCategory.PERSONAL);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                TallaTraSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTripCategoryChanged(TripCategory.BUSINESS);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                TallaTraSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTripCategoryChanged(TripCategory.BUSINESS);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                TallaTraSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Only mboundView13 carries id 7, and it shares the export string with the
                    // heading mboundView11.
                    viewModel.onExportClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
