/*
 * Binds a map screen's bottom sheet of dealer details to three variables: a map presenter that
 * supplies observable name, distance, address, phone, website and focus state; a map view model
 * that drives the sheet's state, drag flag and callbacks; and a state object whose search flag
 * enables the select button. Setters and observable changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the sources whose bits
 * are set, re-registers their observables, pushes values to the views and then runs the included
 * map layout's bindings. Clicks on four views arrive in handleClick through ClickListener ids 1 to
 * 4 and are routed to the presenter.
 */
package oneapp.app.databinding;

import android.text.TextUtils;
import app.binding2.ViewBindings2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.databinding.LayoutMapViewBinding;

import app.binding2.BottomSheetBindings;
import app.binding2.ButtonBindings;

import app.bottomsheet.controller.BottomSheetController;
import app.bottomsheet.controller.BottomSheetDataListener;

import bottomSheet.BottomSheetMeasuredInfo;

import listeners.ClickListener;

import app.res.DrawableIds;
import app.resources.LayoutIds;
import app.resources3.StringResourceIds;

import oneapp.app.ui.selrivex.select.SelectSelriVexState;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetEvents;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapEvents;
import oneapp.design.widgets.bottomsheets.AnchorBottomSheetBehavior;
import oneapp.design.widgets.bottomsheets.BottomSheetState;
import oneapp.design.widgets.bottomsheets.OABottomSheetScrollableContainer;
import oneapp.design.widgets.bottomsheets.OABottomSheetView;
import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;
import oneapp.utils.bases.binding.ObservableFieldNullSafeKt;

/**
 * Holds the bound views, the three variables and the click callbacks. It receives view clicks
 * itself through ClickCallback, so each ClickListener created in the constructor reports back to
 * handleClick with its own id.
 */
public class SelectSelriVexMapBindingImpl extends SelectSelriVexMapBinding implements ClickListener.ClickCallback {

    /**
     * Describes the one included layout: the root at index 0 includes layout_map_view, and that
     * layout's binding ends up at index 10 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so no view is looked up by id and every bound view comes from the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the 11 view slots that the public constructor passes to mapBindings,
        // indices 0 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_map_view"},
            new int[] {10},
            new int[] {LayoutIds.layout_map_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Scrollable sheet container; its scroll callback and draggable flag come from the map view
     * model.
     */
    @NonNull
    private final OABottomSheetScrollableContainer mboundView1;
    /**
     * Sheet view; it receives the sheet state, the offset callback and the top bar view model.
     */
    @NonNull
    private final OABottomSheetView mboundView2;
    /**
     * Title text, set from the presenter's name even when that is empty.
     */
    @NonNull
    private final OATextView mboundView3;
    /**
     * Distance text, hidden when the distance is empty.
     */
    @NonNull
    private final OATextView mboundView4;
    /**
     * Address text, set as it is.
     */
    @NonNull
    private final OATextView mboundView5;
    /**
     * Phone button. Its label and visibility come from the phone text, and it is enabled by
     * hasPhone.
     */
    @NonNull
    private final OASmallListButton mboundView6;
    /**
     * Website button. It has a fixed label, its visibility comes from the website text, and it is
     * enabled by hasWebsite.
     */
    @NonNull
    private final OASmallListButton mboundView7;
    /**
     * Select button, enabled by the state's search flag.
     */
    @NonNull
    private final OAPrimaryButton mboundView8;
    /**
     * Overlay frame, shown only while the presenter reports focus. Clicking it triggers
     * showLoading.
     */
    @NonNull
    private final FrameLayout mboundView9;
    // variables
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback41;
    /**
     * Reused SheetEventDelegate, created on the first rebind that finds a data listener.
     */
    private SheetEventDelegate mSheetEventDelegate;

    public SelectSelriVexMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array from the inflated root. Indices 0 to 9 are this
        // layout's views, and index 10 is the included map binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SelectSelriVexMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots this binding registers, matching localFieldId 0 to
        // 11 in onFieldChange. The included map binding is handed to the superclass, which exposes
        // it as mapBinding.
        super(bindingComponent, root, 12
            , (LayoutMapViewBinding) bindings[10]
            );
        // Links the included binding to this one so it is treated as part of this binding.
        setContainedBinding(this.mapBinding);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag the view carried while mapBindings located it. The same is done for every
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (OABottomSheetScrollableContainer) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OABottomSheetView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (OATextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (OATextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (OATextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (OASmallListButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (OASmallListButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (OAPrimaryButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback38 = new ClickListener(this, 1);
        // Each ClickListener carries the id that handleClick switches on: 1 for the phone button,
        // 2 for the website button, 3 for the select button and 4 for the overlay frame. This
        // matches where executeBindings attaches mCallback38 to mCallback41.
        mCallback39 = new ClickListener(this, 2);
        mCallback40 = new ClickListener(this, 3);
        mCallback41 = new ClickListener(this, 4);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces it
        // with 0x8000, so the first executeBindings does a full bind that includes the
        // resource-only values.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x8000, which every mask in executeBindings contains, so all
     * views are refreshed. The included map binding is invalidated too, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        mapBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit set, or when the included map
     * binding has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. An unknown id leaves everything unchanged and
     * returns false. A value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setMapPresenter((SelectSelriVexMapEvents) variable);
        }
        else if (6 == variableId) {
            setMapViewModel((SelectSelriVexBottomSheetEvents) variable);
        }
        else if (66 == variableId) {
            setViewModel((SelectSelriVexState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The three setters share one pattern: store the variable, OR its bit under the lock (0x4000
     * for the state, 0x2000 for the map view model, 0x1000 for the presenter), notify the property
     * id and request a rebind. The new variable's observables are read and registered later, in
     * executeBindings.
     */
    @Override
    public void setViewModel(@Nullable SelectSelriVexState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setMapViewModel(@Nullable SelectSelriVexBottomSheetEvents MapViewModel) {
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMapPresenter(@Nullable SelectSelriVexMapEvents MapPresenter) {
        this.mMapPresenter = MapPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included map binding as well, so both layouts observe with the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mapBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches an observable change by the slot it was registered under through
     * updateRegistration in executeBindings. Slots 0 to 11 map to dirty bits 0x1 to 0x800.
     * Returning true tells the caller a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSheetStateChanged((ObservableFieldNullSafeKt<BottomSheetState>) object, fieldId);
            case 1 :
                return onMapBindingChanged((LayoutMapViewBinding) object, fieldId);
            case 2 :
                return onCallTextChanged((ObservableFieldKt<String>) object, fieldId);
            case 3 :
                return onWebsiteEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onSelectEnabledChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onCallEnabledChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onDraggableChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onDescriptionTextChanged((ObservableFieldKt<String>) object, fieldId);
            case 8 :
                return onSubtitleTextChanged((ObservableFieldKt<String>) object, fieldId);
            case 9 :
                return onWebsiteTextChanged((ObservableFieldKt<String>) object, fieldId);
            case 10 :
                return onTitleTextChanged((ObservableFieldKt<String>) object, fieldId);
            case 11 :
                return onMapVisibilityChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its own bit only when fieldId is 0, meaning the observable as a
     * whole changed. Any other fieldId is ignored and returns false, so no rebind follows.
     */
    private boolean onSheetStateChanged(ObservableFieldNullSafeKt<BottomSheetState> mapViewModelBottomSheetState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included layout's own views are refreshed by executeBindingsOn at the end of
     * executeBindings.
     */
    private boolean onMapBindingChanged(LayoutMapViewBinding MapBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCallTextChanged(ObservableFieldKt<String> mapPresenterPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onWebsiteEnabledChanged(ObservableBoolean mapPresenterHasWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectEnabledChanged(ObservableBoolean ViewModelCanSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCallEnabledChanged(ObservableBoolean mapPresenterHasPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDraggableChanged(ObservableBoolean mapViewModelDraggableState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionTextChanged(ObservableFieldKt<String> mapPresenterAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleTextChanged(ObservableFieldKt<String> mapPresenterDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onWebsiteTextChanged(ObservableFieldKt<String> mapPresenterWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(ObservableFieldKt<String> mapPresenterName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onMapVisibilityChanged(ObservableBoolean mapPresenterIsFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the bind set
     * fresh bits and cause another pass. Each group below is guarded by a mask made of its
     * observable's bit, its owning variable's bit and the full-rebind bit 0x8000. For example, a
     * phone change alone gives 0x4, which matches only 0x9004, so only the phone button's text and
     * visibility are updated. Replacing the presenter gives 0x1000 and refreshes every
     * presenter-driven view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every group below uses the same instances
        // for this pass.
        SelectSelriVexMapEvents mapPresenter = mMapPresenter;
        BottomSheetController mapViewModel = mMapViewModel;
        SelectSelriVexState viewModel = mViewModel;
        // These defaults hold when a group is skipped or a source is null: null text, false flags,
        // and visibility 0, which is View.VISIBLE. Each value is only applied under the same mask
        // that computed it, so a skipped group's default is never written.
        String mapPresenterPhoneGet = null;
        int mapPresenterPhoneVisibility = 0;
        String mapPresenterAddressGet = null;
        String mapPresenterDistanceGet = null;
        int mapPresenterDistanceVisibility = 0;
        String mapPresenterNameGet = null;
        int mapPresenterWebsiteVisibility = 0;
        int mapPresenterIsFocusedVisibility = 0;
        boolean mapPresenterHasWebsiteGet = false;
        boolean mapPresenterHasPhoneGet = false;

        // 0x9fac combines the presenter bit 0x1000, the full-rebind bit and the bits of the
        // presenter's observables (phone, hasWebsite, hasPhone, address, distance, website, name,
        // isFocused). Presenter values are therefore re-read only when one of them could have
        // changed.
        if ((dirtyFlags & 0x9facL) != 0) {

            if ((dirtyFlags & 0x9004L) != 0) {

                    // read mapPresenter != null ? mapPresenter.phone : null
                    ObservableFieldKt<String> mapPresenterPhone = ((mapPresenter) != null) ? mapPresenter.getPhone() : null;

                    // Registering in slot 2 makes later phone changes arrive in onFieldChange as
                    // localFieldId 2, which sets 0x4. When the presenter is null, the observable
                    // passed here is null as well.
                    updateRegistration(2, mapPresenterPhone);

                    mapPresenterPhoneGet = ((mapPresenterPhone) != null) ? mapPresenterPhone.get() : null;

                    // TextUtils.isEmpty treats null and "" alike, so a missing presenter, a
                    // missing observable or an empty phone all hide the phone button.
                    boolean mapPresenterPhoneIsEmpty = TextUtils.isEmpty(mapPresenterPhoneGet);
                    if((dirtyFlags & 0x9004L) != 0) {
                        if(mapPresenterPhoneIsEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    mapPresenterPhoneVisibility = ((mapPresenterPhoneIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x9008L) != 0) {

                    // read mapPresenter != null ? mapPresenter.hasWebsite : null
                    ObservableBoolean mapPresenterHasWebsite = ((mapPresenter) != null) ? mapPresenter.getHasWebsite() : null;

                    updateRegistration(3, mapPresenterHasWebsite);

                    // hasWebsite only drives the website button's enabled state; its visibility
                    // comes from the website text below.
                    mapPresenterHasWebsiteGet = ((mapPresenterHasWebsite) != null) ? (mapPresenterHasWebsite.get()) : false;
            }
            if ((dirtyFlags & 0x9020L) != 0) {

                    // read mapPresenter != null ? mapPresenter.hasPhone : null
                    ObservableBoolean mapPresenterHasPhone = ((mapPresenter) != null) ? mapPresenter.getHasPhone() : null;

                    updateRegistration(5, mapPresenterHasPhone);

                    // hasPhone likewise only enables or disables the phone button; the phone text
                    // decides whether it is shown.
                    mapPresenterHasPhoneGet = ((mapPresenterHasPhone) != null) ? (mapPresenterHasPhone.get()) : false;
            }
            if ((dirtyFlags & 0x9080L) != 0) {

                    // read mapPresenter != null ? mapPresenter.address : null
                    ObservableFieldKt<String> mapPresenterAddress = ((mapPresenter) != null) ? mapPresenter.getAddress() : null;

                    updateRegistration(7, mapPresenterAddress);

                    mapPresenterAddressGet = ((mapPresenterAddress) != null) ? mapPresenterAddress.get() : null;
            }
            if ((dirtyFlags & 0x9100L) != 0) {

                    // read mapPresenter != null ? mapPresenter.distance : null
                    ObservableFieldKt<String> mapPresenterDistance = ((mapPresenter) != null) ? mapPresenter.getDistance() : null;

                    updateRegistration(8, mapPresenterDistance);

                    // An empty distance hides the distance line, while name and address are set as
                    // they are even when empty.
                    mapPresenterDistanceGet = ((mapPresenterDistance) != null) ? mapPresenterDistance.get() : null;

                    boolean mapPresenterDistanceIsEmpty = TextUtils.isEmpty(mapPresenterDistanceGet);
                    if((dirtyFlags & 0x9100L) != 0) {
                        if(mapPresenterDistanceIsEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    mapPresenterDistanceVisibility = ((mapPresenterDistanceIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x9200L) != 0) {

                    // read mapPresenter != null ? mapPresenter.website : null
                    ObservableFieldKt<String> mapPresenterWebsite = ((mapPresenter) != null) ? mapPresenter.getWebsite() : null;

                    updateRegistration(9, mapPresenterWebsite);

                    // The website text is read only for its emptiness, which sets the website
                    // button's visibility. The button's label is a fixed string resource set on
                    // full rebind.
                    boolean mapPresenterWebsiteIsEmpty = TextUtils.isEmpty(((mapPresenterWebsite) != null) ? mapPresenterWebsite.get() : null);
                    if((dirtyFlags & 0x9200L) != 0) {
                        if(mapPresenterWebsiteIsEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    mapPresenterWebsiteVisibility = ((mapPresenterWebsiteIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x9400L) != 0) {

                    // read mapPresenter != null ? mapPresenter.name : null
                    ObservableFieldKt<String> mapPresenterName = ((mapPresenter) != null) ? mapPresenter.getName() : null;

                    updateRegistration(10, mapPresenterName);

                    mapPresenterNameGet = ((mapPresenterName) != null) ? mapPresenterName.get() : null;
            }
            if ((dirtyFlags & 0x9800L) != 0) {

                    // read mapPresenter != null ? mapPresenter.isFocused : null
                    ObservableBoolean mapPresenterIsFocused = ((mapPresenter) != null) ? mapPresenter.isFocused() : null;

                    updateRegistration(11, mapPresenterIsFocused);

                    // Unlike the text-based visibilities, this one is inverted: the overlay frame
                    // is VISIBLE only while the presenter reports focus, and GONE when focus is
                    // false or missing.
                    boolean mapPresenterIsFocusedGet = ((mapPresenterIsFocused) != null) ? (mapPresenterIsFocused.get()) : false;

                if((dirtyFlags & 0x9800L) != 0) {
                    if(mapPresenterIsFocusedGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    mapPresenterIsFocusedVisibility = ((mapPresenterIsFocusedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // resources set only on full rebind
        int selectDealerCtaText = 0;
        int phoneIcon = 0;
        int websiteDescriptionText = 0;
        // Resource ids never change, so they are assigned and applied only when 0x8000 is set.
        // Outside a full rebind they keep 0, and the block that would use them is skipped as well.
        if ((dirtyFlags & 0x8000L) != 0) {
                selectDealerCtaText = StringResourceIds.prefdealer_select_dealer_cta;
                phoneIcon = DrawableIds.oa_ic_phone;
                websiteDescriptionText = StringResourceIds.prefdealer_website_description;
        }
        BottomSheetState mapViewModelBottomSheetStateGet = null;
        boolean mapViewModelDraggableStateGet = false;
        AnchorBottomSheetBehavior.BottomSheetCallback mapViewModelBottomSheetCallback = null;
        SheetEventDelegate mapViewModelDataListenerDelegate = null;
        // 0xa041 combines the map view model bit 0x2000, the full-rebind bit, the sheet-state bit
        // 0x1 and the draggable bit 0x40.
        if ((dirtyFlags & 0xa041L) != 0) {

            if ((dirtyFlags & 0xa001L) != 0) {

                    // read mapViewModel != null ? mapViewModel.bottomSheetState : null
                    ObservableFieldNullSafeKt<BottomSheetState> mapViewModelBottomSheetState = ((mapViewModel) != null) ? mapViewModel.getBottomSheetState() : null;

                    updateRegistration(0, mapViewModelBottomSheetState);

                    // A null view model or observable yields a null state, which is still passed
                    // to bindBehaviorState.
                    mapViewModelBottomSheetStateGet = ((mapViewModelBottomSheetState) != null) ? mapViewModelBottomSheetState.get() : null;
            }
            if ((dirtyFlags & 0xa040L) != 0) {

                    // read mapViewModel != null ? mapViewModel.draggableState : null
                    ObservableBoolean mapViewModelDraggableState = ((mapViewModel) != null) ? mapViewModel.getDraggableState() : null;

                    updateRegistration(6, mapViewModelDraggableState);

                    mapViewModelDraggableStateGet = ((mapViewModelDraggableState) != null) ? (mapViewModelDraggableState.get()) : false;
            }
            // The data listener and scroll callback are plain values read from the view model, not
            // observables. They are refreshed only when the view model is replaced or on a full
            // rebind.
            if ((dirtyFlags & 0xa000L) != 0) {

                    BottomSheetDataListener mapViewModelDataListener = null;
                    if (mapViewModel != null) {
                        mapViewModelDataListener = mapViewModel.getDataListener();
                        mapViewModelBottomSheetCallback = mapViewModel.getBottomSheetCallback();
                    }

                    // One SheetEventDelegate is created lazily and reused, so the sheet view keeps
                    // receiving the same callback object while its target listener is swapped.
                    // With no listener, null is bound instead.
                    if (mapViewModelDataListener != null) {
                        SheetEventDelegate sheetEventDelegate = mSheetEventDelegate;
                        if (sheetEventDelegate == null) {
                            sheetEventDelegate = new SheetEventDelegate();
                            mSheetEventDelegate = sheetEventDelegate;
                        }
                        mapViewModelDataListenerDelegate = sheetEventDelegate.setDelegate(mapViewModelDataListener);
                    }
            }
        }
        boolean viewModelCanSelectGet = false;
        if ((dirtyFlags & 0xc010L) != 0) {

                // read viewModel != null ? viewModel.canSelect : null
                ObservableBoolean viewModelCanSelect = ((viewModel) != null) ? viewModel.isSearchEnabled() : null;

                updateRegistration(4, viewModelCanSelect);

                viewModelCanSelectGet = ((viewModelCanSelect) != null) ? (viewModelCanSelect.get()) : false;
        }
        // From here on, views receive values only under the mask that produced them, so defaults
        // from skipped groups are never written.
        if ((dirtyFlags & 0xa000L) != 0) {

                BottomSheetBindings.bindScrollableCallback(this.mboundView1, mapViewModelBottomSheetCallback);
                BottomSheetBindings.bindOffsetChangeCallback(this.mboundView2, mapViewModelDataListenerDelegate);
                BottomSheetBindings.bindTopBarViewModel(this.mboundView2, mapViewModel);
        }
        if ((dirtyFlags & 0xa040L) != 0) {

                this.mboundView1.setDraggable(mapViewModelDraggableStateGet);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

                BottomSheetBindings.bindBehaviorState(this.mboundView2, mapViewModelBottomSheetStateGet);
        }
        if ((dirtyFlags & 0x9400L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView3, mapPresenterNameGet);
        }
        if ((dirtyFlags & 0x9100L) != 0) {

            this.mboundView4.setVisibility(mapPresenterDistanceVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, mapPresenterDistanceGet);
        }
        if ((dirtyFlags & 0x9080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, mapPresenterAddressGet);
        }
        if ((dirtyFlags & 0x9004L) != 0) {

            this.mboundView6.setVisibility(mapPresenterPhoneVisibility);
            // The phone button shows the phone string itself as its label.
            this.mboundView6.setText(mapPresenterPhoneGet);
        }
        if ((dirtyFlags & 0x9020L) != 0) {

            this.mboundView6.setEnabled(mapPresenterHasPhoneGet);
        }
        // Click handlers, the phone icon and the fixed labels are attached only on a full rebind,
        // since they depend on no variable. The phone, website and select buttons use throttled
        // clicks, while the overlay frame gets a plain listener.
        if ((dirtyFlags & 0x8000L) != 0) {

            ViewBindings2.bindThrottledClick(this.mboundView6, mCallback38);
            ButtonBindings.bindStartSmallImage(this.mboundView6, phoneIcon);
            ListButtonBindings.bindText(this.mboundView7, websiteDescriptionText);
            ViewBindings2.bindThrottledClick(this.mboundView7, mCallback39);
            // The select label is passed as a boxed resource id, not as text.
            this.mboundView8.setText(Integer.valueOf(selectDealerCtaText));
            ViewBindings2.bindThrottledClick(this.mboundView8, mCallback40);
            this.mboundView9.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x9008L) != 0) {

            this.mboundView7.setEnabled(mapPresenterHasWebsiteGet);
        }
        if ((dirtyFlags & 0x9200L) != 0) {

            this.mboundView7.setVisibility(mapPresenterWebsiteVisibility);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.mboundView8.setEnabled(viewModelCanSelectGet);
        }
        if ((dirtyFlags & 0x9800L) != 0) {

            this.mboundView9.setVisibility(mapPresenterIsFocusedVisibility);
        }
        // Runs the included map layout's pending bindings after this layout's, as part of the same
        // pass.
        executeBindingsOn(mapBinding);
    }
    // callbacks
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Routes a click by its ClickListener id. Each case re-reads the presenter at click time
        // and does nothing when it is null. The phone and website cases pass the observable's
        // current value, which may be null or empty. The select case calls selectCurrentDealer,
        // and a click on the overlay frame calls showLoading.
        switch(sourceId) {
            case 1: {
                SelectSelriVexMapEvents mapPresenter = mMapPresenter;
                if (mapPresenter != null) {
                    ObservableFieldKt<String> mapPresenterPhone = mapPresenter.getPhone();
                    if (mapPresenterPhone != null) {
                        mapPresenter.callPhone(mapPresenterPhone.get());
                    }
                }
                break;
            }
            case 2: {
                SelectSelriVexMapEvents mapPresenter = mMapPresenter;
                if (mapPresenter != null) {
                    ObservableFieldKt<String> mapPresenterWebsite = mapPresenter.getWebsite();
                    if (mapPresenterWebsite != null) {
                        mapPresenter.openWebsite(mapPresenterWebsite.get());
                    }
                }
                break;
            }
            case 3: {
                SelectSelriVexMapEvents mapPresenter = mMapPresenter;
                if (mapPresenter != null) {
                    mapPresenter.selectCurrentDealer();
                }
                break;
            }
            case 4: {
                SelectSelriVexMapEvents mapPresenter = mMapPresenter;
                if (mapPresenter != null) {
                    mapPresenter.showLoading();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // Forwards bottom sheet data to the listener currently supplied by the map view model.
    public static class SheetEventDelegate implements BottomSheetDataListener {
        /**
         * The listener that onDataChanged forwards to. It is replaced on each rebind that reads a
         * non-null data listener.
         */
        private BottomSheetDataListener delegate;

        @Override
        public void onDataChanged(BottomSheetMeasuredInfo info) {
            delegate.onDataChanged(info);
        }

        /**
         * Returns this so the binding can pass the delegate straight to the view, or null when
         * value is null so no callback is bound. executeBindings calls it only with a non-null
         * listener.
         */
        public SheetEventDelegate setDelegate(BottomSheetDataListener value) {
            delegate = value;
            return value == null ? null : this;
        }
    }
}
