/*
 * Drives the add-vehicle options screen from an AddVehicleButtonsContract view model.
 * executeBindings reads three observable booleans (getShowProgress, getShowError and isValid) and
 * registers them as local fields 0, 1 and 2, so their changes set dirty bits through
 * onFieldChange. It turns them into visibilities: the default views show only while progress is
 * false, mboundView7 only while it is true, and mboundView6 and mboundView9 only when progress is
 * true together with getShowError or isValid respectively. String resources and click listeners
 * are applied only on a full invalidation, and clicks reach the view model through onClick by
 * source id.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.addvehicle.AddVehicleButtonsContract;

import resources.BR;

import app.resources3.StringResourceIds;


import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.extensions.ListButtonBindings;

import callback.ClickHandler;

public class ScreenAddVehicleLayoutBindingImpl extends ScreenAddVehicleLayoutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id map, so mapBindings finds all 11 views by their binding
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView10;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView6;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView7;
    @NonNull
    private final oneapp.design.widgets.button.OASmallListButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ScreenAddVehicleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScreenAddVehicleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, the observable booleans registered in
        // executeBindings. Slot 8 is optionRegPlateButton, 4 is scanQrButton, 3 is iconImage, and
        // 1, 2 and 5 are the three texts; slots 0, 6, 7, 9 and 10 are kept in fields below.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.button.OASmallListButton) bindings[8]
            , (oneapp.design.widgets.button.OAPrimaryButton) bindings[4]
            , (oneapp.design.widgets.image.OAImageView) bindings[3]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[5]
            );
        this.optionRegPlateButton.setTag(null);
        this.scanQrButton.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (oneapp.design.widgets.text.OATextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (oneapp.design.widgets.button.OASmallListButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (oneapp.design.widgets.button.OASmallListButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (oneapp.design.widgets.button.OASmallListButton) bindings[9];
        this.mboundView9.setTag(null);
        this.screenTitleText.setTag(null);
        this.explainQrText.setTag(null);
        this.enterVinLabelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        // Each listener carries the id that onClick switches on: 1 is scanQrButton, 2 is
        // mboundView6, 3 is mboundView7, 4 is optionRegPlateButton and 5 is mboundView9, matching
        // the assignments in executeBindings.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the static-content bit. It is part of every mask executeBindings tests
                // (0x19, 0x1b, 0x1d and 0x1f), so setting it alone recomputes strings, listeners
                // and every visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only BR.viewModel is accepted, and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((AddVehicleButtonsContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddVehicleButtonsContract ViewModel) {
        // Bit 0x8 is in the visibility masks but not in the 0x10 text block. A new view model
        // therefore refreshes registrations and visibilities while texts and listeners stay, since
        // the listeners read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the updateRegistration calls in executeBindings: 0 holds the
        // getShowProgress observable, 1 holds getShowError's and 2 holds isValid's, and their
        // handlers set bits 0x1, 0x2 and 0x4. Any notification other than BR._all is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRegPlate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnterVin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsScanning((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRegPlate(androidx.databinding.ObservableBoolean ViewModelIsRegPlate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnterVin(androidx.databinding.ObservableBoolean ViewModelIsEnterVin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScanning(androidx.databinding.ObservableBoolean ViewModelIsScanning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddVehicleButtonsContract viewModel = mViewModel;
        int addVehicleExplainQrDescription;
        int addVehicleOptionRegPlate;
        int addVehicleEnterVinOption;
        int addVehicleScreenTitle;
        int addVehicleOldVersionDescription;
        int addVehicleEnterVinLabel;
        int addVehicleScanQrButton;
        // String ids are loaded only on a full invalidation. The zeros in the else branch never
        // reach a view, because every read sits inside the same 0x10 block below.
        if ((dirtyFlags & 0x10L) != 0) {
            // read the string resources
            addVehicleExplainQrDescription = StringResourceIds.addVehicle_explainQR_description;
            addVehicleOptionRegPlate = StringResourceIds.add_vehicle_option_reg_plate;
            addVehicleEnterVinOption = StringResourceIds.addVehicle_enterVIN_option;
            addVehicleScreenTitle = StringResourceIds.addVehicle_screen_title;
            addVehicleOldVersionDescription = StringResourceIds.add_vehicle_old_version_description;
            addVehicleEnterVinLabel = StringResourceIds.addVehicle_enterVIN_label;
            addVehicleScanQrButton = StringResourceIds.addVehicle_scanQR_button;
        }
        else {
            addVehicleExplainQrDescription = 0;
            addVehicleOptionRegPlate = 0;
            addVehicleEnterVinOption = 0;
            addVehicleScreenTitle = 0;
            addVehicleOldVersionDescription = 0;
            addVehicleEnterVinLabel = 0;
            addVehicleScanQrButton = 0;
        }
        ObservableBoolean viewModelObservable = null;
        boolean viewModelIsEnterVinGet;
        boolean viewModelIsRegPlateGet;
        int defaultViewsVisibility;
        int mboundView7Visibility;
        boolean viewModelIsScanningGet;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers the progress observable's bit, a new view model and a full invalidation.
            // For example, progress true gives the default views GONE (8) and mboundView7 VISIBLE
            // (0), and false gives the reverse.
            long scanningDirty = dirtyFlags & 0x19L;
            ObservableBoolean viewModelIsScanning;
            if (scanningDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.isScanning
                    viewModelIsScanning = viewModel.getShowProgress();
                }
                else {
                    viewModelIsScanning = null;
                }
                // Registering replaces whatever field 0 held before, so after a view model change
                // only the new observable marks this binding dirty; a null argument leaves the
                // field unwatched.
                updateRegistration(0, viewModelIsScanning);
                if (viewModelIsScanning != null) {
                    // read viewModel.isScanning.get()
                    viewModelIsScanningGet = viewModelIsScanning.get();
                }
                else {
                    viewModelIsScanningGet = false;
                }
                if (scanningDirty != 0) {
                    if (viewModelIsScanningGet) {
                            dirtyFlags |= 0x5000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                    }
                }
                // read viewModel.isScanning.get() ? View.GONE : View.VISIBLE
                defaultViewsVisibility = ((viewModelIsScanningGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isScanning.get() ? View.VISIBLE : View.GONE
                mboundView7Visibility = ((viewModelIsScanningGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                viewModelIsScanningGet = false;
                defaultViewsVisibility = 0;
                mboundView7Visibility = 0;
                viewModelIsScanning = null;
            }
            // 0x1b adds getShowError's bit 0x2 to the progress triggers, because mboundView6
            // depends on both values.
            long enterVinDirty = dirtyFlags & 0x1bL;
            if (enterVinDirty != 0) {
                ObservableBoolean viewModelIsEnterVin;
                if (viewModel != null) {
                    // read viewModel.isEnterVin
                    viewModelIsEnterVin = viewModel.getShowError();
                }
                else {
                    viewModelIsEnterVin = null;
                }
                updateRegistration(1, viewModelIsEnterVin);
                if (viewModelIsEnterVin != null) {
                    // read viewModel.isEnterVin.get()
                    viewModelIsEnterVinGet = viewModelIsEnterVin.get();
                }
                else {
                    viewModelIsEnterVinGet = false;
                }
                if (enterVinDirty != 0) {
                    dirtyFlags |= viewModelIsEnterVinGet ? 0x400L : 0x200L;
                }
            }
            else {
                viewModelIsEnterVinGet = false;
            }
            // 0x1d adds isValid's bit 0x4 to the progress triggers, because mboundView9 depends on
            // both values.
            long regPlateDirty = dirtyFlags & 0x1dL;
            if (regPlateDirty != 0) {
                if (viewModel != null) {
                    // read viewModel.isRegPlate
                    viewModelObservable = viewModel.isValid();
                }
                updateRegistration(2, viewModelObservable);
                if (viewModelObservable != null) {
                    // read viewModel.isRegPlate.get()
                    viewModelIsRegPlateGet = viewModelObservable.get();
                }
                else {
                    viewModelIsRegPlateGet = false;
                }
                if (regPlateDirty != 0) {
                    dirtyFlags |= viewModelIsRegPlateGet ? 0x10000L : 0x8000L;
                }
                viewModelObservable = viewModelIsScanning;
            }
            else {
                viewModelObservable = viewModelIsScanning;
                viewModelIsRegPlateGet = false;
            }
        }
        else {
            viewModelIsEnterVinGet = false;
            viewModelIsRegPlateGet = false;
            defaultViewsVisibility = 0;
            viewModelIsScanningGet = false;
            mboundView7Visibility = 0;
        }
        int mboundView9Visibility;
        // Bits 0x400 and 0x10000 are set above when getShowError or isValid read true. They cover
        // a pass where only bit 0x2 or 0x4 changed, so progress was not read but the combined
        // conditions need it. For example, only 0x2 set with getShowError true gives 0x402,
        // progress is read here, and mboundView6 shows if it is true.
        if ((dirtyFlags & 0x10400L) != 0) {
            // isScanning is needed by the combined conditions below
            ObservableBoolean viewModelIsScanning = viewModel != null ? viewModel.getShowProgress() : viewModelObservable;
            mboundView9Visibility = 0;
            updateRegistration(0, viewModelIsScanning);
            if (viewModelIsScanning != null) {
                viewModelIsScanningGet = viewModelIsScanning.get();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelIsScanningGet) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
        }
        else {
            mboundView9Visibility = 0;
        }
        long mboundView6Dirty = dirtyFlags & 0x1bL;
        int mboundView6Visibility;
        if (mboundView6Dirty != 0) {
            boolean mboundView6Shown;
            // read viewModel.isEnterVin.get() && viewModel.isScanning.get()
            if (viewModelIsEnterVinGet) {
                mboundView6Shown = viewModelIsScanningGet;
            }
            else {
                mboundView6Shown = false;
            }
            if (mboundView6Dirty != 0) {
                dirtyFlags |= mboundView6Shown ? 0x100L : 0x80L;
            }
            if (!mboundView6Shown) {
                mboundView6Visibility = android.view.View.GONE;
            }
            else {
                mboundView6Visibility = android.view.View.VISIBLE;
            }
        }
        else {
            mboundView6Visibility = 0;
        }
        // Reuses viewModelIsScanningGet to hold isValid && progress. This must run after
        // mboundView6's visibility and defaultViewsVisibility, which need the plain progress
        // value.
        long mboundView9Dirty = dirtyFlags & 0x1dL;
        if (mboundView9Dirty != 0) {
            // read viewModel.isRegPlate.get() && viewModel.isScanning.get()
            if (!viewModelIsRegPlateGet) {
                viewModelIsScanningGet = false;
            }
            if (mboundView9Dirty != 0) {
                dirtyFlags |= viewModelIsScanningGet ? 0x40L : 0x20L;
            }
            if (!viewModelIsScanningGet) {
                // When both values are true, mboundView9Visibility stays 0, which is View.VISIBLE.
                mboundView9Visibility = android.view.View.GONE;
            }
        }
        // Texts and listeners are set only on a full invalidation; scanQrButton's setText receives
        // the string id as an Integer.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            ListButtonBindings.bindText(this.optionRegPlateButton, addVehicleEnterVinOption);
            this.optionRegPlateButton.setOnClickListener(mCallback4);
            this.scanQrButton.setText(Integer.valueOf(addVehicleScanQrButton));
            this.scanQrButton.setOnClickListener(mCallback1);
            TextBindingAdapters.setTextViewText(this.mboundView10, addVehicleOldVersionDescription);
            ListButtonBindings.bindText(this.mboundView6, addVehicleOptionRegPlate);
            this.mboundView6.setOnClickListener(mCallback2);
            ListButtonBindings.bindText(this.mboundView7, addVehicleScanQrButton);
            this.mboundView7.setOnClickListener(mCallback3);
            ListButtonBindings.bindText(this.mboundView9, addVehicleEnterVinOption);
            this.mboundView9.setOnClickListener(mCallback5);
            TextBindingAdapters.setTextViewText(this.screenTitleText, addVehicleScreenTitle);
            TextBindingAdapters.setTextViewText(this.explainQrText, addVehicleExplainQrDescription);
            TextBindingAdapters.setTextViewText(this.enterVinLabelText, addVehicleEnterVinLabel);
        }
        // Each visibility group is applied under the same mask used to compute it, so a view is
        // touched only when one of its inputs, the view model or a full invalidation changed.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.optionRegPlateButton.setVisibility(defaultViewsVisibility);
            this.scanQrButton.setVisibility(defaultViewsVisibility);
            this.iconImage.setVisibility(defaultViewsVisibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.explainQrText.setVisibility(defaultViewsVisibility);
            this.enterVinLabelText.setVisibility(defaultViewsVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            this.mboundView9.setVisibility(mboundView9Visibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AddVehicleButtonsContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click arriving while no view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Ids 1 and 3 call onConfirmClicked, 4 and 5 call onAddClicked, and 2 calls
            // onCancelClicked; an unknown id does nothing.
            switch(sourceId) {
                case 5: {
                    // viewModel.onEnterVinClicked()
                    viewModel.onAddClicked();
                    break;
                }
                case 3: {
                    // viewModel.onScanQrClicked()
                    viewModel.onConfirmClicked();
                    break;
                }
                case 1: {
                    // viewModel.onScanQrClicked()
                    viewModel.onConfirmClicked();
                    break;
                }
                case 4: {
                    // viewModel.onEnterVinClicked()
                    viewModel.onAddClicked();
                    break;
                }
                case 2: {
                    // viewModel.onCancelClicked()
                    viewModel.onCancelClicked();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isScanning
        flag 1 (0x2L): viewModel.isEnterVin
        flag 2 (0x4L): viewModel.isRegPlate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
