/*
 * Keeps a tree of option buttons, text views, a ViewPager2, a state view and an included binding
 * in step with a VehicleSwitcherViewModel, and sends taps on those views back to it. A new view
 * model, an invalidation, or a change in one of eight observed LiveData or ObservableFieldKt
 * sources sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock. It rereads only the sources whose bits are set, registers them again
 * under local field ids 0 to 8, and writes only the views that depend on them. Each button holds a
 * ClickHandler with a fixed id, and onClick maps that id to one view model method, reading the
 * view state at tap time where the call needs it.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.melneren.oneapp.domainoneapp.vehicle.PersonalSettingsModel;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo;
import com.melneren.oneapp.ui.garage.GarageVehicleListAdapter;
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherViewModel;
import com.melneren.oneapp.util.databinding.DataBindingAdapters;

import app.resources.AppDefaults;
import app.resources.BR2;
import app.resources.LayoutIds;

import app.resources3.StringResourceIds;

import java.util.List;

import app.binding2.ButtonContainerBindings;
import app.binding2.ViewBindings2;

import app.binding4.TextBindingAdapters;

import app.resources2.DimenResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.views.OAStateView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

import app.vehicle.headunit.HeadUnitInfo;

/**
 * Binds the vehicle details layout to a VehicleSwitcherViewModel. This covers the option texts,
 * their visibility, the vehicle pager and an included merge_tess_layout. Every option click
 * arrives through ClickHandler.ClickCallback as a numbered id.
 */
public class FragmentVehicleDetailsBindingImpl extends FragmentVehicleDetailsBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the one include: slot 1, the ConstraintLayout, hosts a merge_tess_layout whose
     * binding lands at index 31. The count 32 given here and to mapBindings must cover the highest
     * index cast in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; every view this class touches is reached
     * through the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds one bit per reason to rebind. Bits 0x1 to 0x100 mirror local field ids 0 to 8, with
     * 0x4 for the included binding; 0x200 marks a new view model and 0x400 a full invalidation.
     * Higher bits appear only in the local copy inside executeBindings. It starts with every bit
     * set, but invalidateAll in the constructor overwrites it with 0x400. It is read and written
     * only inside synchronized(this), so a bit set while a pass runs is not lost when the pass
     * clears the field.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root LinearLayoutCompat at binding index 0; it is kept so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Each mCallbackN is a ClickHandler built with id N in the constructor, and onClick receives N
     * back. Most are attached in the full-invalidation block of executeBindings; id 1 is attached
     * in the view state block and id 22 through the button container call.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback21;
    /**
     * Never set on a view directly; it is handed to ButtonContainerBindings.bindTextResources for
     * buttonContainer each time the 0x700 mask is dirty.
     */
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;

    /**
     * ConstraintLayout at index 1, the parent into which merge_tess_layout is included; its tag is
     * cleared like those of the other bound views.
     */
    @NonNull
    private final ConstraintLayout constraintLayout;

    static {
        // Sized for 32 bound objects, indices 0 to 31.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, new String[] {"merge_tess_layout"}, new int[] {31}, new int[] {LayoutIds.merge_tess_layout});
        sViewsWithIds = null;
    }

    /**
     * Public entry for an inflated root. mapBindings walks the tree and fills a 32-slot array
     * whose entries the private constructor casts by index.
     */
    public FragmentVehicleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable field ids, 0 to 8, shared by onFieldChange and
        // the registration calls in executeBindings. The casts must follow the layout's index
        // order; for example index 31 is the MergeTessLayoutBinding and index 29 the OAStateView.
        super(bindingComponent, root, 9
                , (OAButtonContainer) bindings[30]
                , (OASmallListButton) bindings[28]
                , (ViewPager2) bindings[2]
                , (OATextView) bindings[3]
                , (OASmallListButton) bindings[26]
                , (OASmallListButton) bindings[6]
                , (OASmallListButton) bindings[23]
                , (OASmallListButton) bindings[24]
                , (OATextView) bindings[21]
                , (OASmallListButton) bindings[22]
                , (OASmallListButton) bindings[13]
                , (OATextView) bindings[14]
                , (OASmallListButton) bindings[12]
                , (OALargeListButton) bindings[7]
                , (OASmallListButton) bindings[19]
                , (OASmallListButton) bindings[27]
                , (OASmallListButton) bindings[18]
                , (OASmallListButton) bindings[11]
                , (OASmallListButton) bindings[20]
                , (OASmallListButton) bindings[15]
                , (OASmallListButton) bindings[17]
                , (OALargeListButton) bindings[8]
                , (MergeTessLayoutBinding) bindings[31]
                , (OALargeListButton) bindings[16]
                , (OASmallListButton) bindings[9]
                , (OASmallListButton) bindings[10]
                , (OASmallListButton) bindings[25]
                , (OATextView) bindings[4]
                , (OAStateView) bindings[29]
                , (OATextView) bindings[5]
                );
        // Clears the binding tags that the data binding inflation put on each bound view, once
        // they have served mapBindings.
        this.buttonContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.viewPager.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.quaternaryButton.setTag(null);
        this.quinaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.senaryButton.setTag(null);
        this.septenaryButton.setTag(null);
        this.detailText.setTag(null);
        this.octonaryButton.setTag(null);
        this.largePrimaryButton.setTag(null);
        this.nonaryButton.setTag(null);
        this.denaryButton.setTag(null);
        this.undenaryButton.setTag(null);
        this.duodenaryButton.setTag(null);
        this.tredenaryButton.setTag(null);
        this.quattuordenaryButton.setTag(null);
        this.quindenaryButton.setTag(null);
        this.largeSecondaryButton.setTag(null);
        // Instead of clearing a tag, the included binding is tied to this one so it is treated as
        // part of this binding.
        setContainedBinding(this.tessLayout);
        this.largeTertiaryButton.setTag(null);
        this.sexdenaryButton.setTag(null);
        this.septendenaryButton.setTag(null);
        this.octodenaryButton.setTag(null);
        this.statusText.setTag(null);
        this.stateView.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be found again from the view; this comes
        // after mapBindings has read the tags.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 7);
        mCallback19 = new ClickHandler(this, 19);
        mCallback20 = new ClickHandler(this, 20);
        mCallback8 = new ClickHandler(this, 8);
        mCallback12 = new ClickHandler(this, 12);
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback17 = new ClickHandler(this, 17);
        mCallback18 = new ClickHandler(this, 18);
        mCallback6 = new ClickHandler(this, 6);
        mCallback22 = new ClickHandler(this, 22);
        mCallback11 = new ClickHandler(this, 11);
        mCallback3 = new ClickHandler(this, 3);
        mCallback15 = new ClickHandler(this, 15);
        mCallback16 = new ClickHandler(this, 16);
        mCallback4 = new ClickHandler(this, 4);
        mCallback9 = new ClickHandler(this, 9);
        mCallback21 = new ClickHandler(this, 21);
        mCallback13 = new ClickHandler(this, 13);
        mCallback10 = new ClickHandler(this, 10);
        mCallback14 = new ClickHandler(this, 14);
        mCallback2 = new ClickHandler(this, 2);
        // Marks a full pass, so the first executeBindings applies the constant texts, the
        // listeners and every observed source; the included binding is invalidated too.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work on either this binding or the included one, so a caller waiting for
        // bindings also waits for the merge_tess_layout part. Only the flag read is locked; the
        // included check runs outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tessLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x400 instead of every bit. Every mask in executeBindings includes 0x400, so
        // this one bit still forces every block, and replacing other pending bits loses nothing.
        synchronized (this) {
                mDirtyFlags = 1024L;
        }
        tessLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((VehicleSwitcherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VehicleSwitcherViewModel ViewModel) {
        // Stores the new model, null included, and sets 0x200. On the next pass every source is
        // read from this model and registered again, which also moves the observers off the
        // previous model's sources. notifyPropertyChanged runs before the rebind request so
        // observers of this binding see the variable change.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding. LiveData registrations are observed
        // through this owner, so both parts need it.
        super.setLifecycleOwner(lifecycleOwner);
        tessLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered source changes. localFieldId is the id given to
        // updateRegistration or updateLiveDataRegistration in executeBindings: 0 view state, 1
        // state view field, 3 vehicle position, 4 owned cars url, 5 vehicle list, 6 empty state, 7
        // selected vehicle, 8 vehicle count below limit; 2 is the included binding. Go by the id,
        // not the handler name: field 4, passed to onChangeNicknameField, carries the owned cars
        // url. A true return makes the framework schedule a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((MutableLiveData<VehicleSwitcherViewModel.ViewState>) object, fieldId);
            case 1 :
                return onChangeStateField((ObservableFieldKt<OAStateView.IconState>) object, fieldId);
            case 2 :
                return onChangeIncludedBinding((MergeTessLayoutBinding) object, fieldId);
            case 3 :
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeNicknameField((ObservableFieldKt<String>) object, fieldId);
            case 5 :
                return onChangeVehicleList((MutableLiveData<List<VehicleInfo>>) object, fieldId);
            case 6 :
                return onChangeToggleField((ObservableFieldKt<Boolean>) object, fieldId);
            case 7 :
                return onChangeVehicleInfo((MutableLiveData<VehicleInfo>) object, fieldId);
            case 8 :
                return onChangeAddVehicleState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(MutableLiveData<VehicleSwitcherViewModel.ViewState> ViewModelState, int fieldId) {
        // Each handler reacts only to BR2._all, the id for a change of the whole observed value,
        // and sets that source's bit. Any other property id returns false. Here field 0, the view
        // state LiveData, sets 0x1.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateField(ObservableFieldKt<OAStateView.IconState> StateField, int fieldId) {
        // Field 1, the OAStateView icon state field; its bit 0x2 feeds only the stateView.setState
        // call.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(MergeTessLayoutBinding IncludedBinding, int fieldId) {
        // Bit 0x4 is left out of every mask in executeBindings. When it is the only bit set, a
        // pass does just the included binding's executeBindingsOn at its end.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(MutableLiveData<Integer> Count, int fieldId) {
        // Receives field 3, the vehicle position LiveData, and sets 0x8, which drives
        // setCurrentItem on the pager.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNicknameField(ObservableFieldKt<String> NicknameField, int fieldId) {
        // Receives field 4, the owned cars url field. Its bit 0x10 reruns the link multimedia
        // visibility check under mask 0x690.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleList(MutableLiveData<List<VehicleInfo>> VehicleList, int fieldId) {
        // Field 5, the vehicle list LiveData; bit 0x20 reloads the pager data.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleField(ObservableFieldKt<Boolean> ToggleField, int fieldId) {
        // Field 6, the empty-state field; bit 0x40 recomputes the state view visibility.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehicleInfo(MutableLiveData<VehicleInfo> VehicleInfo, int fieldId) {
        // Field 7, the selected vehicle LiveData. Bit 0x80 refreshes the header, nickname and VIN
        // texts under 0x680, and the link multimedia check under 0x690.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddVehicleState(LiveData<Boolean> AddVehicleState, int fieldId) {
        // Field 8, the vehicle count below limit LiveData; bit 0x100 rebinds buttonContainer under
        // 0x700.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots the bits and clears them in one locked step. A change that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost. The bits the
        // pass adds later go only into this local copy.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every block of this pass works with the same model even if mViewModel is
        // replaced meanwhile.
        VehicleSwitcherViewModel viewModel = mViewModel;
        int vehicleSpecsText;
        int ownersManualsText;
        int privacyModeText;
        int howToVideosText;
        int loginToMultimediaText;
        int noOwnedCarText;
        int defaultVehicleText;
        int addCarText;
        int vehicleCapabilitiesText;
        int removeVehicleText;
        int faqText;
        int linkMultimediaText;
        int draveRiaGuideText;
        int shopGenuinePartsText;
        int vehicleNicknameText;
        int gloveBoxSectionText;
        int selriVexText;
        int serviceScheduleText;
        int illustrationOnlyText;
        int manageSubscriptionsText;
        int serviceHistoryText;
        int maintenanceSectionText;
        // Bit 0x400 comes only from invalidateAll, so these resource ids are fetched only on a
        // full pass. Otherwise they stay 0 and are never used, because the block that applies them
        // has the same mask.
        if ((dirtyFlags & 0x400L) != 0L) {
            vehicleSpecsText = StringResourceIds.Garage_VehicleSpecs_Option;
            ownersManualsText = StringResourceIds.garage_owners_manuals_option;
            privacyModeText = StringResourceIds.privacymode_title;
            howToVideosText = StringResourceIds.Garage_HowToVideos_Option;
            loginToMultimediaText = StringResourceIds.Garage_Login_To_Multimedia_Option;
            noOwnedCarText = StringResourceIds.vot_no_owned_car_text;
            defaultVehicleText = StringResourceIds.Garage_DefaultVehicle_Option;
            vehicleCapabilitiesText = StringResourceIds.Garage_VehicleCapabilities_Option;
            removeVehicleText = StringResourceIds.Garage_RemoveVehicle_Button;
            faqText = StringResourceIds.Garage_FAQ_Option;
            linkMultimediaText = StringResourceIds.Garage_Link_Multimedia;
            draveRiaGuideText = StringResourceIds.Garage_DashboardDraveRiaGuide_Option;
            shopGenuinePartsText = StringResourceIds.Garage_ShopGenuineParts_Option;
            vehicleNicknameText = StringResourceIds.vehicleDetails_vehicleNickname_option;
            gloveBoxSectionText = StringResourceIds.Garage_GloveBoxSection_Label;
            addCarText = StringResourceIds.vot_addcar_text;
            selriVexText = StringResourceIds.prefdealer_title;
            serviceScheduleText = StringResourceIds.service_schedule_title;
            illustrationOnlyText = StringResourceIds.vehicleDetails_imageIsForIllustrationOnly_text;
            manageSubscriptionsText = StringResourceIds.Garage_ManageSubscriptions_Option;
            serviceHistoryText = StringResourceIds.Garage_ServiceHistory_Option;
            maintenanceSectionText = StringResourceIds.Garage_MaintenanceSection_Label;
        } else {
            vehicleSpecsText = 0;
            ownersManualsText = 0;
            privacyModeText = 0;
            howToVideosText = 0;
            loginToMultimediaText = 0;
            noOwnedCarText = 0;
            defaultVehicleText = 0;
            addCarText = 0;
            vehicleCapabilitiesText = 0;
            removeVehicleText = 0;
            faqText = 0;
            linkMultimediaText = 0;
            draveRiaGuideText = 0;
            shopGenuinePartsText = 0;
            vehicleNicknameText = 0;
            gloveBoxSectionText = 0;
            selriVexText = 0;
            serviceScheduleText = 0;
            illustrationOnlyText = 0;
            manageSubscriptionsText = 0;
            serviceHistoryText = 0;
            maintenanceSectionText = 0;
        }
        // The brand display name is needed only for vehicleName, which is built under the same
        // 0x680 mask. The add vehicle text is needed only for the 0x700 container call.
        String brandName = (dirtyFlags & 0x680L) != 0L ? AppDefaults.DEFAULT_BRAND.getDisplayName() : null;
        int addVehicleText = (dirtyFlags & 0x700L) != 0L ? StringResourceIds.Garage_AddVehicle_Option : 0;
        Boolean showPrivacySettings;
        Boolean showVehicleSpecs;
        Boolean showDefaultVehicle;
        String manageSubscriptionsCaption;
        Boolean showPersonalSettings;
        Boolean showHowToVideos;
        Boolean showOwnersManuals;
        Boolean showShopGenuineParts;
        Boolean showDraveRiaGuide;
        int selectedPosition;
        GarageVehicleListAdapter adapter;
        List vehicleList;
        String personalSettingsName;
        String vin;
        String nickName;
        String vehicleName;
        Boolean showTredenaryButton;
        String privacySettingsCaption;
        int manageSubscriptionsVisibility;
        String selriVexName;
        int loginToMultimediaVisibility;
        Boolean showFaq;
        boolean showPrivacyMode;
        boolean hasOwnedCarsUrl;
        LiveData selectedVehicleData;
        boolean showServiceSchedule;
        Boolean showServiceHistory;
        Boolean showSecondaryButton;
        int stateViewVisibility;
        Boolean vehicleCountBelowLimit;
        String secondaryButtonText;
        Boolean showVehicleCapabilities;
        VehicleInfo selectedVehicle;
        Boolean showRemoveVehicle;
        Function2<ViewPager2, Integer, Unit> onPageChanged;
        Boolean showGloveBoxHeading;
        OAStateView.IconState state;
        boolean defaultVehicleClickable;
        boolean isDefaultVehicle;
        // 0x7fb covers every bit except 0x4. When only the included binding changed, all
        // observable reads are skipped and the final else fills placeholders.
        if ((dirtyFlags & 0x7fbL) != 0L) {
            // The adapter and page-change callback come from getters that are not observed. They
            // are refreshed only when a model is set or on a full pass.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                adapter = viewModel.getVehicleListAdapter();
                onPageChanged = viewModel.getOnPageChanged();
            } else {
                adapter = null;
                onPageChanged = null;
            }
            // Mask 0x601 covers a view state change, a new model or a full pass.
            long viewStateDirty = dirtyFlags & 0x601L;
            if (viewStateDirty != 0L) {
                LiveData viewStateData;
                if (viewModel != null) {
                    viewStateData = viewModel.getViewStateLiveData();
                } else {
                    viewStateData = null;
                }
                // Registering under id 0 replaces whatever LiveData that id watched before. A null
                // argument removes the watch, which happens when the model is null.
                updateLiveDataRegistration(0, viewStateData);
                VehicleSwitcherViewModel.ViewState viewState;
                if (viewStateData != null) {
                    viewState = (VehicleSwitcherViewModel.ViewState) viewStateData.getValue();
                } else {
                    viewState = null;
                }
                Boolean showManageSubscriptions;
                boolean showLoginToMultimedia;
                Boolean defaultVehicle;
                // All visibilities and captions applied under 0x601 come from this one view state
                // value. Getter names and the views they drive differ: for example
                // getCtsVisibility drives secondaryButton and getTirePressureVisibility drives
                // largeTertiaryButton.
                if (viewState != null) {
                    showTredenaryButton = viewState.getMaintenanceTimeLineVisibility();
                    privacySettingsCaption = viewState.getTirePressureWaringText();
                    showServiceSchedule = viewState.isMaintenanceScheduleVisible();
                    selriVexName = viewState.getSelriVexName();
                    showManageSubscriptions = viewState.getManageSubscription();
                    showVehicleCapabilities = viewState.isCV();
                    showLoginToMultimedia = viewState.getShowLoginToMMOption();
                    showServiceHistory = viewState.getServiceHistoryVisibility();
                    showGloveBoxHeading = viewState.getShowGloveBoxHeading();
                    showSecondaryButton = viewState.getCtsVisibility();
                    showPrivacySettings = viewState.getTirePressureVisibility();
                    showVehicleSpecs = viewState.getVehicleSpecsVisibility();
                    showDefaultVehicle = viewState.getSwitchVehicleVisibility();
                    showFaq = viewState.getFaqVisibility();
                    showRemoveVehicle = viewState.getRemoveVehicleVisibility();
                    defaultVehicle = viewState.isPreferred();
                    manageSubscriptionsCaption = viewState.getActiveSubscriptionCount();
                    secondaryButtonText = viewState.getCtsTitle();
                    showPersonalSettings = viewState.getPersonalSettingsVisibility();
                    showHowToVideos = viewState.getHowToVideosVisibility();
                    showPrivacyMode = viewState.isPrivacyModeVisible();
                    showOwnersManuals = viewState.getOwnersManualsVisibility();
                    showShopGenuineParts = viewState.getShopGenuinePartsVisibility();
                    showDraveRiaGuide = viewState.getDraveRiaVisibility();
                } else {
                    // With no view state, the Boolean flags become null and the plain booleans
                    // false, and these are still written to the views under 0x601.
                    showServiceSchedule = false;
                    showLoginToMultimedia = false;
                    showPrivacyMode = false;
                    showDraveRiaGuide = null;
                    showTredenaryButton = null;
                    privacySettingsCaption = null;
                    selriVexName = null;
                    showManageSubscriptions = null;
                    showVehicleCapabilities = null;
                    showServiceHistory = null;
                    showGloveBoxHeading = null;
                    showSecondaryButton = null;
                    showPrivacySettings = null;
                    showVehicleSpecs = null;
                    showDefaultVehicle = null;
                    showFaq = null;
                    showRemoveVehicle = null;
                    defaultVehicle = null;
                    manageSubscriptionsCaption = null;
                    secondaryButtonText = null;
                    showPersonalSettings = null;
                    showHowToVideos = null;
                    showOwnersManuals = null;
                    showShopGenuineParts = null;
                }
                if (viewStateDirty != 0L) {
                    // Records the branch only in the local copy; mDirtyFlags is not touched.
                    dirtyFlags |= showLoginToMultimedia ? 0x10000L : 0x8000L;
                }
                // safeUnbox turns null into false, so a missing subscription flag hides the
                // option. Null or false gives 8 (View.GONE), and true gives 0 (View.VISIBLE).
                boolean manageSubscriptionsVisible = ViewDataBinding.safeUnbox(showManageSubscriptions);
                if (showLoginToMultimedia) {
                    loginToMultimediaVisibility = 0;
                } else {
                    loginToMultimediaVisibility = 8;
                }
                // isPreferred goes through the same unboxing: null counts as not preferred, so the
                // default vehicle switch shows unchecked.
                isDefaultVehicle = ViewDataBinding.safeUnbox(defaultVehicle);
                if ((dirtyFlags & 0x601L) != 0L) {
                    dirtyFlags |= manageSubscriptionsVisible ? 0x1000L : 0x800L;
                }
                if (manageSubscriptionsVisible) {
                    manageSubscriptionsVisibility = 0;
                } else {
                    manageSubscriptionsVisibility = 8;
                }
                // the default vehicle option can only be clicked while it is not already the default
                defaultVehicleClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!isDefaultVehicle));
            } else {
                // These placeholders never reach a view. The block that writes them uses the same
                // 0x601 mask, which is clear whenever this branch runs.
                manageSubscriptionsVisibility = 0;
                showServiceSchedule = false;
                loginToMultimediaVisibility = 0;
                isDefaultVehicle = false;
                defaultVehicleClickable = false;
                showPrivacyMode = false;
                showDraveRiaGuide = null;
                showTredenaryButton = null;
                privacySettingsCaption = null;
                selriVexName = null;
                showVehicleCapabilities = null;
                showServiceHistory = null;
                showGloveBoxHeading = null;
                showSecondaryButton = null;
                showPrivacySettings = null;
                showVehicleSpecs = null;
                showDefaultVehicle = null;
                showFaq = null;
                showRemoveVehicle = null;
                manageSubscriptionsCaption = null;
                secondaryButtonText = null;
                showPersonalSettings = null;
                showHowToVideos = null;
                showOwnersManuals = null;
                showShopGenuineParts = null;
            }
            // Mask 0x602 covers a state field change, a new model or a full pass; the state read
            // here is written only under the same mask.
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableFieldKt<OAStateView.IconState> stateField;
                if (viewModel != null) {
                    stateField = viewModel.getStateView();
                } else {
                    stateField = null;
                }
                updateRegistration(1, stateField);
                if (stateField != null) {
                    state = stateField.get();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData selectedPositionData;
                if (viewModel != null) {
                    selectedPositionData = viewModel.getVehiclePositionLiveData();
                } else {
                    selectedPositionData = null;
                }
                updateLiveDataRegistration(3, selectedPositionData);
                // A missing model, LiveData or value unboxes to 0, and the pager then moves to the
                // first page.
                selectedPosition = ViewDataBinding.safeUnbox(selectedPositionData != null ? (Integer) selectedPositionData.getValue() : null);
            } else {
                selectedPosition = 0;
            }
            // 0x690 includes 0x80, so a change of selected vehicle also reruns this url check,
            // because the link option's visibility depends on both.
            long ownedCarsUrlDirty = dirtyFlags & 0x690L;
            if (ownedCarsUrlDirty != 0L) {
                ObservableFieldKt<String> ownedCarsUrlField;
                if (viewModel != null) {
                    ownedCarsUrlField = viewModel.getOwnedCarsUrl();
                } else {
                    ownedCarsUrlField = null;
                }
                updateRegistration(4, ownedCarsUrlField);
                String ownedCarsUrl;
                if (ownedCarsUrlField != null) {
                    ownedCarsUrl = ownedCarsUrlField.get();
                } else {
                    ownedCarsUrl = null;
                }
                // An empty url gives false and a non-empty url gives true.
                hasOwnedCarsUrl = !(ownedCarsUrl != null ? ownedCarsUrl.isEmpty() : false);
                // Of the branch bits, only 0x40000 is read again later: it gates the head unit
                // lookup. For example, an empty url sets 0x20000, the lookup is skipped and the
                // link option ends up hidden.
                if (ownedCarsUrlDirty != 0L) {
                    if (hasOwnedCarsUrl) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                hasOwnedCarsUrl = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData vehicleListData;
                if (viewModel != null) {
                    vehicleListData = viewModel.getVehicleListLiveData();
                } else {
                    vehicleListData = null;
                }
                // Field 5; a null model unregisters it and leaves the list null.
                updateLiveDataRegistration(5, vehicleListData);
                if (vehicleListData != null) {
                    vehicleList = (List) vehicleListData.getValue();
                } else {
                    vehicleList = null;
                }
            } else {
                vehicleList = null;
            }
            long emptyStateDirty = dirtyFlags & 0x640L;
            if (emptyStateDirty != 0L) {
                ObservableFieldKt<Boolean> emptyState;
                if (viewModel != null) {
                    emptyState = viewModel.getEmptyState();
                } else {
                    emptyState = null;
                }
                updateRegistration(6, emptyState);
                // A null field or a null value counts as false.
                boolean emptyStateVisible = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.get() : null);
                if (emptyStateDirty != 0L) {
                    dirtyFlags |= emptyStateVisible ? 0x100000L : 0x80000L;
                }
                // The state view is shown only while the empty-state flag is true. True gives 0
                // (VISIBLE), and false or null gives 8 (GONE).
                if (!emptyStateVisible) {
                    stateViewVisibility = 8;
                } else {
                    stateViewVisibility = 0;
                }
            } else {
                stateViewVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (viewModel != null) {
                    selectedVehicleData = viewModel.getSelectedVehicleLiveData();
                } else {
                    selectedVehicleData = null;
                }
                // Field 7 is registered here and may be registered again under the same id by the
                // head unit check later in this pass.
                updateLiveDataRegistration(7, selectedVehicleData);
                if (selectedVehicleData != null) {
                    selectedVehicle = (VehicleInfo) selectedVehicleData.getValue();
                } else {
                    selectedVehicle = null;
                }
                PersonalSettingsModel personalSettingsModel;
                String carlineName;
                if (selectedVehicle != null) {
                    personalSettingsModel = selectedVehicle.getPersonalSettingsModel();
                    vin = selectedVehicle.getVin();
                    carlineName = selectedVehicle.getCarlineName();
                    nickName = selectedVehicle.getNickName();
                } else {
                    carlineName = null;
                    personalSettingsModel = null;
                    vin = null;
                    nickName = null;
                }
                // A vehicle without a personal settings model leaves the personal settings text
                // null.
                if (personalSettingsModel != null) {
                    personalSettingsName = personalSettingsModel.getName();
                } else {
                    personalSettingsName = null;
                }
                // Builds the header text from the brand name and carline name with
                // Common_vehicle_name_format, resolved through statusText's resources.
                vehicleName = statusText.getResources().getString(StringResourceIds.Common_vehicle_name_format, brandName, carlineName);
            } else {
                vehicleName = null;
                selectedVehicleData = null;
                selectedVehicle = null;
                personalSettingsName = null;
                vin = null;
                nickName = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                LiveData<Boolean> vehicleCountBelowLimitData;
                if (viewModel != null) {
                    vehicleCountBelowLimitData = viewModel.getVehicleCountBelowLimit();
                } else {
                    vehicleCountBelowLimitData = null;
                }
                // Field 8; its value may stay null, and that null is passed on to the button
                // container call.
                updateLiveDataRegistration(8, vehicleCountBelowLimitData);
                if (vehicleCountBelowLimitData != null) {
                    vehicleCountBelowLimit = vehicleCountBelowLimitData.getValue();
                } else {
                    vehicleCountBelowLimit = null;
                }
            } else {
                vehicleCountBelowLimit = null;
            }
        } else {
            secondaryButtonText = null;
            showSecondaryButton = null;
            showDefaultVehicle = null;
            showRemoveVehicle = null;
            selectedVehicleData = null;
            selectedVehicle = null;
            vehicleCountBelowLimit = null;
            state = null;
            vehicleName = null;
            vehicleList = null;
            onPageChanged = null;
            adapter = null;
            showDraveRiaGuide = null;
            showVehicleCapabilities = null;
            privacySettingsCaption = null;
            showServiceHistory = null;
            showTredenaryButton = null;
            selriVexName = null;
            showGloveBoxHeading = null;
            showFaq = null;
            showPrivacySettings = null;
            showVehicleSpecs = null;
            manageSubscriptionsCaption = null;
            showPersonalSettings = null;
            showHowToVideos = null;
            showOwnersManuals = null;
            showShopGenuineParts = null;
            personalSettingsName = null;
            vin = null;
            nickName = null;
            defaultVehicleClickable = false;
            hasOwnedCarsUrl = false;
            isDefaultVehicle = false;
            stateViewVisibility = 0;
            selectedPosition = 0;
            showServiceSchedule = false;
            manageSubscriptionsVisibility = 0;
            loginToMultimediaVisibility = 0;
            showPrivacyMode = false;
        }
        int multimediaNotLinked;
        // The head unit is inspected only when the url check in this pass found a non-empty url.
        // The selected vehicle LiveData is fetched and registered again under id 7, falling back
        // to the one read above when the model is null. If it is null, selectedVehicle keeps what
        // the 0x680 block found.
        if ((dirtyFlags & 0x40000L) != 0L) {
            LiveData vehicleData = viewModel != null ? viewModel.getSelectedVehicleLiveData() : selectedVehicleData;
            updateLiveDataRegistration(7, vehicleData);
            if (vehicleData != null) {
                selectedVehicle = (VehicleInfo) vehicleData.getValue();
            }
            HeadUnitInfo headUnit;
            if (selectedVehicle != null) {
                headUnit = selectedVehicle.getHeadUnit();
            } else {
                headUnit = null;
            }
            // Gives 1 when there is no vehicle, no head unit or no multimedia type. For example, a
            // head unit whose multimedia type is null gives 1.
            if ((headUnit != null ? headUnit.getMultimediaType() : null) == null) {
                multimediaNotLinked = 1;
            } else {
                multimediaNotLinked = 0;
            }
        } else {
            multimediaNotLinked = 0;
        }
        long linkMultimediaDirty = dirtyFlags & 0x690L;
        int linkMultimediaVisibility;
        if (linkMultimediaDirty != 0L) {
            // the link option needs an owned cars url and a head unit without a multimedia type
            if (!hasOwnedCarsUrl) {
                multimediaNotLinked = 0;
            }
            if (linkMultimediaDirty != 0L) {
                // Only the local copy changes here.
                dirtyFlags |= multimediaNotLinked != 0 ? 0x4000L : 0x2000L;
            }
            // 1 gives 0 (VISIBLE) and 0 gives 8 (GONE). Traced: a non-empty url and a null
            // multimedia type make the option visible, while an empty url forces 0 and hides it.
            linkMultimediaVisibility = multimediaNotLinked != 0 ? 0 : 8;
        } else {
            linkMultimediaVisibility = 0;
        }
        // Full pass only. This applies the fixed texts by resource id, the container padding and
        // shadow, the pager side spacing and every listener except ids 1 and 22. A new model needs
        // no rewiring, because onClick reads mViewModel at tap time.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            this.primaryButton.setOnClickListener(mCallback21);
            ListButtonBindings.bindText(this.primaryButton, removeVehicleText);
            ViewPager2 pager = this.viewPager;
            // Both spacings are read with getDimension from dimen_0 and oa_margin, so they arrive
            // as pixel floats.
            DataBindingAdapters.bindSideItems(pager, pager.getResources().getDimension(DimenResources.dimen_0),
                    this.viewPager.getResources().getDimension(DimenResources.oa_margin));
            TextBindingAdapters.setTextViewText(this.titleText, illustrationOnlyText);
            this.secondaryButton.setOnClickListener(mCallback19);
            ListButtonBindings.bindText(this.tertiaryButton, defaultVehicleText);
            this.quaternaryButton.setOnClickListener(mCallback16);
            ListButtonBindings.bindText(this.quaternaryButton, faqText);
            this.quinaryButton.setOnClickListener(mCallback17);
            ListButtonBindings.bindText(this.quinaryButton, shopGenuinePartsText);
            TextBindingAdapters.setTextViewText(this.subtitleText, gloveBoxSectionText);
            this.senaryButton.setOnClickListener(mCallback15);
            ListButtonBindings.bindText(this.senaryButton, howToVideosText);
            ListButtonBindings.bindText(this.septenaryButton, linkMultimediaText);
            this.septenaryButton.setOnClickListener(mCallback8);
            TextBindingAdapters.setTextViewText(this.detailText, maintenanceSectionText);
            ListButtonBindings.bindText(this.octonaryButton, loginToMultimediaText);
            this.octonaryButton.setOnClickListener(mCallback7);
            this.largePrimaryButton.setOnClickListener(mCallback2);
            ListButtonBindings.bindText(this.largePrimaryButton, vehicleNicknameText);
            this.nonaryButton.setOnClickListener(mCallback13);
            ListButtonBindings.bindText(this.nonaryButton, ownersManualsText);
            this.denaryButton.setOnClickListener(mCallback20);
            this.undenaryButton.setOnClickListener(mCallback12);
            ListButtonBindings.bindText(this.undenaryButton, selriVexText);
            this.duodenaryButton.setOnClickListener(mCallback6);
            ListButtonBindings.bindText(this.duodenaryButton, privacyModeText);
            this.tredenaryButton.setOnClickListener(mCallback14);
            this.quattuordenaryButton.setOnClickListener(mCallback9);
            ListButtonBindings.bindText(this.quattuordenaryButton, serviceScheduleText);
            this.quindenaryButton.setOnClickListener(mCallback11);
            ListButtonBindings.bindText(this.quindenaryButton, serviceHistoryText);
            ListButtonBindings.bindText(this.largeSecondaryButton, manageSubscriptionsText);
            this.largeSecondaryButton.setOnClickListener(mCallback3);
            this.largeTertiaryButton.setOnClickListener(mCallback10);
            ListButtonBindings.bindText(this.largeTertiaryButton, privacyModeText);
            this.sexdenaryButton.setOnClickListener(mCallback4);
            ListButtonBindings.bindText(this.sexdenaryButton, vehicleCapabilitiesText);
            this.septendenaryButton.setOnClickListener(mCallback5);
            ListButtonBindings.bindText(this.septendenaryButton, vehicleSpecsText);
            this.octodenaryButton.setOnClickListener(mCallback18);
            ListButtonBindings.bindText(this.octodenaryButton, draveRiaGuideText);
            // The description is boxed to Integer while the title is passed as a plain int id;
            // both come from the constant block.
            this.stateView.setDescription(Integer.valueOf(addCarText));
            this.stateView.setTitle(noOwnedCarText);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // Rebinds the container with the add vehicle text, callback 22 and
            // vehicleCountBelowLimit, which may be null. The other arguments are null and the 1 is
            // passed as it stands.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, addVehicleText, null, 1, mCallback22, null,
                    vehicleCountBelowLimit, null, null, null, null, null);
        }
        // Writes everything derived from the view state. Because the mask includes 0x200 and
        // 0x400, a new model with no view state writes the null and false placeholders from above.
        if ((dirtyFlags & 0x601L) != 0L) {
            ViewBindings2.bindVisibility(this.primaryButton, showRemoveVehicle);
            this.secondaryButton.setText(secondaryButtonText);
            ViewBindings2.bindVisibility(this.secondaryButton, showSecondaryButton);
            ViewBindings2.bindVisibility(this.tertiaryButton, showDefaultVehicle);
            this.tertiaryButton.setChecked(isDefaultVehicle);
            // setOnClick attaches mCallback1 and then sets clickable from defaultVehicleClickable,
            // so the switch stops taking taps while the vehicle is already the default. The
            // checked state set just before comes from the same view state value.
            ViewBindingAdapter.setOnClick(this.tertiaryButton, mCallback1, defaultVehicleClickable);
            ViewBindings2.bindVisibility(this.quaternaryButton, showFaq);
            ViewBindings2.bindVisibility(this.quinaryButton, showShopGenuineParts);
            ViewBindings2.bindVisibility(this.subtitleText, showGloveBoxHeading);
            ViewBindings2.bindVisibility(this.senaryButton, showHowToVideos);
            // octonaryButton and largeSecondaryButton take int visibilities computed above rather
            // than a Boolean through bindVisibility.
            this.octonaryButton.setVisibility(loginToMultimediaVisibility);
            ViewBindings2.bindVisibility(this.nonaryButton, showOwnersManuals);
            ViewBindings2.bindVisibility(this.denaryButton, showPersonalSettings);
            this.undenaryButton.setCaptionText(selriVexName);
            ViewBindings2.bindVisibility(this.duodenaryButton, showPrivacyMode);
            ViewBindings2.bindVisibility(this.tredenaryButton, showTredenaryButton);
            ViewBindings2.bindVisibility(this.quattuordenaryButton, showServiceSchedule);
            ViewBindings2.bindVisibility(this.quindenaryButton, showServiceHistory);
            this.largeSecondaryButton.setVisibility(manageSubscriptionsVisibility);
            this.largeSecondaryButton.setCaptionText(manageSubscriptionsCaption);
            ViewBindings2.bindVisibility(this.largeTertiaryButton, showPrivacySettings);
            this.largeTertiaryButton.setCaptionText(privacySettingsCaption);
            ViewBindings2.bindVisibility(this.sexdenaryButton, showVehicleCapabilities);
            ViewBindings2.bindVisibility(this.septendenaryButton, showVehicleSpecs);
            ViewBindings2.bindVisibility(this.octodenaryButton, showDraveRiaGuide);
        }
        // The adapter, the page callback and the included binding's model are refreshed together,
        // so the included binding always gets the same model as this one.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.viewPager.setAdapter(adapter);
            DataBindingAdapters.bindOnPageChanged(this.viewPager, onPageChanged);
            this.tessLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // The item list is applied under 0x620, after setAdapter in the same pass.
            DataBindingAdapters.setViewPagerAdapterData(this.viewPager, vehicleList);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Runs after the adapter and data blocks, so on a full pass the position is applied
            // once the new adapter and list are in place.
            this.viewPager.setCurrentItem(selectedPosition);
        }
        if ((dirtyFlags & 0x690L) != 0L) {
            // Mask 0x690 matches the one under which the visibility was computed, so the value
            // written here is always the fresh one.
            this.septenaryButton.setVisibility(linkMultimediaVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Nickname, personal settings name, header and VIN all come from the selected vehicle;
            // each is null when no vehicle is selected.
            this.largePrimaryButton.setCaptionText(nickName);
            this.denaryButton.setText(personalSettingsName);
            TextViewBindingAdapter.setText(this.statusText, vehicleName);
            TextViewBindingAdapter.setText(this.footerText, vin);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.stateView.setVisibility(stateViewVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.stateView.setState(state);
        }
        // Runs the included binding's pending work at the end of every pass, including passes
        // where only 0x4 was set.
        executeBindingsOn(tessLayout);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each ClickHandler calls this with the id it was built with; the view argument is not
        // used. Every case first reads mViewModel and does nothing if it is null, so taps before
        // setViewModel, or after it is set to null, are dropped.
        switch (sourceId) {
            // Tap on tertiaryButton, the default vehicle switch. The view state is read at tap
            // time, not taken from the last bind, and the negation of isPreferred is passed, so
            // false gives true. No call is made without a view state LiveData or value.
            case 1: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData viewStateData = viewModel.getViewStateLiveData();
                    if (viewStateData != null) {
                        VehicleSwitcherViewModel.ViewState viewState = (VehicleSwitcherViewModel.ViewState) viewStateData.getValue();
                        if (viewState != null) {
                            viewModel.onPreferredSwitchChanged(!viewState.isPreferred());
                        }
                    }
                }
                break;
            }
            // Tap on largePrimaryButton, whose caption is the selected vehicle's nickname.
            case 2: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onEditNicknameClicked();
                }
                break;
            }
            // Tap on largeSecondaryButton, shown by getManageSubscription with the active
            // subscription count as its caption.
            case 3: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onManageSubscriptionClicked();
                }
                break;
            }
            // Tap on sexdenaryButton, whose visibility follows isCV.
            case 4: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCapabilityItemsClicked();
                }
                break;
            }
            // Tap on septendenaryButton, shown by getVehicleSpecsVisibility.
            case 5: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onVehicleSpecsClicked();
                }
                break;
            }
            // Tap on duodenaryButton. It passes the view state's per-VIN privacy mode visibility
            // read at tap time, and is skipped without a view state.
            case 6: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData viewStateData = viewModel.getViewStateLiveData();
                    if (viewStateData != null) {
                        VehicleSwitcherViewModel.ViewState viewState = (VehicleSwitcherViewModel.ViewState) viewStateData.getValue();
                        if (viewState != null) {
                            viewModel.onPrivacyModeClicked(viewState.getPrivacyModeVisibilityForVin());
                        }
                    }
                }
                break;
            }
            // Tap on octonaryButton, visible only while getShowLoginToMMOption is true.
            case 7: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLoginToMMClicked();
                }
                break;
            }
            // Tap on septenaryButton, the link multimedia option. It is shown only with a
            // non-empty owned cars url and a head unit lacking a multimedia type.
            case 8: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.fetchLegacyUrlForMMLogin();
                }
                break;
            }
            // Tap on quattuordenaryButton. It passes the per-VIN maintenance schedule visibility
            // read at tap time, and is skipped without a view state.
            case 9: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    LiveData viewStateData = viewModel.getViewStateLiveData();
                    if (viewStateData != null) {
                        VehicleSwitcherViewModel.ViewState viewState = (VehicleSwitcherViewModel.ViewState) viewStateData.getValue();
                        if (viewState != null) {
                            viewModel.onScheduleVisible(viewState.getMaintenanceScheduleVisibilityForVin());
                        }
                    }
                }
                break;
            }
            // Tap on largeTertiaryButton, shown by getTirePressureVisibility with
            // getTirePressureWaringText as its caption.
            case 10: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onTirePressureDetails();
                }
                break;
            }
            // Tap on quindenaryButton, shown by getServiceHistoryVisibility.
            case 11: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onServiceHistoryClicked();
                }
                break;
            }
            // Tap on undenaryButton, captioned with getSelriVexName.
            case 12: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSelriVexClicked();
                }
                break;
            }
            // Tap on nonaryButton, shown by getOwnersManualsVisibility.
            case 13: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOwnersManualClicked();
                }
                break;
            }
            // Tap on tredenaryButton, shown by getMaintenanceTimeLineVisibility.
            case 14: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onMaintenanceClicked();
                }
                break;
            }
            // Tap on senaryButton, shown by getHowToVideosVisibility.
            case 15: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onHowToVideosClicked();
                }
                break;
            }
            // Tap on quaternaryButton, shown by getFaqVisibility.
            case 16: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onFaqClicked();
                }
                break;
            }
            // Tap on quinaryButton, shown by getShopGenuinePartsVisibility.
            case 17: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShopGenuinePartsClicked();
                }
                break;
            }
            // Tap on octodenaryButton, shown by getDraveRiaVisibility.
            case 18: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDraveRiaDetails();
                }
                break;
            }
            // Tap on secondaryButton, whose text comes from getCtsTitle and whose visibility
            // follows getCtsVisibility.
            case 19: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onConnectedSupportClicked();
                }
                break;
            }
            // Tap on denaryButton, whose text is the selected vehicle's personal settings name.
            case 20: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPersonalSettingsClicked();
                }
                break;
            }
            // Tap on primaryButton, shown by getRemoveVehicleVisibility.
            case 21: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRemoveVehicleClicked();
                }
                break;
            }
            // Tap reported by the callback handed to the button container.
            case 22: {
                VehicleSwitcherViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAddVehicleClicked();
                }
                break;
            }
            // Any id without a case is ignored.
            default:
                break;
        }
    }
}
