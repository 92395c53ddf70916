/*
 * Binds the charger-firmware screen to an IChargerFirmwareVM. Five observables (getCurrentVersion,
 * getStatusMessage, isUpdating, getLatestVersion, getProgressLabel) are registered in slots 0 to
 * 4, and each change sets its bit in mDirtyFlags and schedules a rebind. executeBindings takes and
 * clears the bits, re-reads only the observables whose masks match, and writes their values into
 * the title, the mini button, the Group's visibility, the installed-version button and the
 * description text. Fixed labels and both click callbacks are applied only on full invalidation.
 * handleClick routes the two clicks to startUpdate and checkForUpdates.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import app.binding2.ViewBindings2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;


import oneapp.app.ViewIds;

import app.binding4.TextBindingAdapters;

import app.resources3.StringResourceIds;

public class FragmentChargerFirmwareBindingImpl extends FragmentChargerFirmwareBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views carry ids but have no expressions. Mapping them to indices 9 and 10 lets the
     * constructor pass them on as updateContainer and updateDivider.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.update_available, 9);
        sViewsWithIds.put(ViewIds.update_available_divider, 10);
    }
    /**
     * Bits: 0x1 getCurrentVersion, 0x2 getStatusMessage, 0x4 isUpdating, 0x8 getLatestVersion,
     * 0x10 getProgressLabel, 0x20 view model replaced, 0x40 full invalidation. All bits stay set
     * until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final oneapp.design.widgets.scroll.OAScrollView mboundView0;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    @NonNull
    private final oneapp.design.widgets.button.OAMiniButton mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentChargerFirmwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: indices 0 to 8 hold the bound views, and 9 and 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentChargerFirmwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five registration slots used in executeBindings and the five cases in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (oneapp.design.widgets.button.OALargeListButton) bindings[1]
                , (oneapp.design.widgets.text.OATextView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (android.view.View) bindings[10]
                , (oneapp.design.widgets.text.OATextView) bindings[5]
                , (oneapp.design.widgets.text.OATextView) bindings[6]
                , (oneapp.design.widgets.text.OATextView) bindings[7]
        );
        this.installedVersionButton.setTag(null);
        this.mboundView0 = (oneapp.design.widgets.scroll.OAScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.button.OAMiniButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.titleText.setTag(null);
        this.disclaimerText.setTag(null);
        this.durationDisclaimerText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // handleClick switches on source ids 1 and 2. In executeBindings, id 1 is attached to
        // mboundView3 and id 2 to descriptionText, so swapping them would swap startUpdate and
        // checkForUpdates.
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every block in executeBindings uses a mask that
            // includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is routed to setViewModel; any other id returns false.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every per-observable mask (0x61, 0x62, 0x64, 0x68, 0x70). A new
            // view model, or null, therefore re-reads all five observables and moves each
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration: 0 getCurrentVersion, 1
        // getStatusMessage, 2 isUpdating, 3 getLatestVersion, 4 getProgressLabel. Each handler
        // below is named after the local that the slot fills in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelActionText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelVersionText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelDescription((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-object change id, sets a bit. Any other id returns false, so
        // nothing is rebound.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelActionText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelActionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVersionText(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelVersionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDescription(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change reported while the views below
        // are being updated then sets new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM viewModel = this.viewModel;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelTitle = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelActionText = null;
        androidx.databinding.ObservableBoolean ViewModelVisible = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelVersionText = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.CharSequence> ViewModelDescription = null;
        java.lang.String ViewModelTitleGet = null;
        java.lang.String ViewModelActionTextGet = null;
        java.lang.String ViewModelVersionTextGet = null;
        java.lang.CharSequence ViewModelDescriptionGet = null;
        boolean viewModelVisibleGet = false;
        int calmelioUpdateAvailable = 0;
        int calmelioFirmwareUpdateDisclaimer = 0;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        int calmelioVersionInstalled = 0;
        int calmelioFirmwareUpdateDurationDisclaimer = 0;

        // The string resource ids are constants, so they are read only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            calmelioUpdateAvailable = StringResourceIds.calmelio_update_available;
            calmelioFirmwareUpdateDisclaimer = StringResourceIds.calmelio_firmware_update_disclaimer;
            calmelioVersionInstalled = StringResourceIds.calmelio_version_installed;
            calmelioFirmwareUpdateDurationDisclaimer = StringResourceIds.calmelio_firmware_update_duration_disclaimer;
        }
        // 0x7f covers every bit. With a null view model all reads are skipped, so texts end up
        // null and the Group ends up GONE.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                // This reads getCurrentVersion(); the value is written to titleText under mask
                // 0x61.
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    ViewModelTitle = viewModel.getCurrentVersion();
                }
                // The slot-0 listener moves to the observable just read, or is dropped when it is
                // null. A view model that hands back a different observable is therefore still
                // followed.
                updateRegistration(0, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.getTitle().get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // This reads getStatusMessage(); the value becomes the text of mboundView3.
                if (viewModel != null) {
                    // read viewModel.getActionText()
                    ViewModelActionText = viewModel.getStatusMessage();
                }
                updateRegistration(1, ViewModelActionText);


                if (ViewModelActionText != null) {
                    // read viewModel.getActionText().get()
                    ViewModelActionTextGet = ViewModelActionText.get();
                }
            }
            // Example: when isUpdating becomes true, dirtyFlags is 0x4, and 0x4 & 0x64 is
            // non-zero. The value is read and turned into View.VISIBLE, while false or a missing
            // observable gives View.GONE. Only the Group's visibility is then updated below.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUpdateVisible()
                    ViewModelVisible = viewModel.isUpdating();
                }
                updateRegistration(2, ViewModelVisible);


                if (ViewModelVisible != null) {
                    // read viewModel.getUpdateVisible().get()
                    viewModelVisibleGet = ViewModelVisible.get();
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.getUpdateVisible().get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                // This reads getLatestVersion(), which is shown as the end text of
                // installedVersionButton.
                if (viewModel != null) {
                    // read viewModel.getVersionText()
                    ViewModelVersionText = viewModel.getLatestVersion();
                }
                updateRegistration(3, ViewModelVersionText);


                if (ViewModelVersionText != null) {
                    // read viewModel.getVersionText().get()
                    ViewModelVersionTextGet = ViewModelVersionText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                // This reads getProgressLabel(), a CharSequence observable, which is shown in
                // descriptionText.
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    ViewModelDescription = viewModel.getProgressLabel();
                }
                updateRegistration(4, ViewModelDescription);


                if (ViewModelDescription != null) {
                    // read viewModel.getDescription().get()
                    ViewModelDescriptionGet = ViewModelDescription.get();
                }
            }
        }
        // Fixed labels and both click callbacks are set once, because neither depends on the view
        // model. The callbacks read this.viewModel at click time instead.
        if ((dirtyFlags & 0x40L) != 0) {

            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.installedVersionButton, calmelioVersionInstalled);
            TextBindingAdapters.setTextViewText(this.mboundView2, calmelioUpdateAvailable);
            // mCallback2 (source id 1) goes to the mini button, so its click reaches startUpdate.
            ViewBindings2.bindThrottledClick(this.mboundView3, mCallback2);
            TextBindingAdapters.setTextViewText(this.disclaimerText, calmelioFirmwareUpdateDisclaimer);
            TextBindingAdapters.setTextViewText(this.durationDisclaimerText, calmelioFirmwareUpdateDurationDisclaimer);
            // mCallback3 (source id 2) goes to descriptionText, so a click on that text reaches
            // checkForUpdates.
            ViewBindings2.bindThrottledClick(this.descriptionText, mCallback3);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.installedVersionButton.setEndText(ViewModelVersionTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setText(ViewModelActionTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A ConstraintLayout Group applies this visibility to every view it references, so the
            // whole referenced set shows or hides together.
            this.mboundView8.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, ViewModelDescriptionGet);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickListener in the constructor: 1 for the mini
        // button, 2 for descriptionText. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local, so the check and the call use the same
                // reference. A click with no view model set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startUpdate();
                }
                break;
            }
            case 2: {
                oneapp.app.ui.privorio.settings.chargerfirmware.IChargerFirmwareVM viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkForUpdates();
                }
                break;
            }
        }
    }
}
