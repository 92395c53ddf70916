/*
 * Binds a TrialSubscriptionViewModel to a single OALargeListButton that is the layout's root.
 * Title, description, checked state, indentation and the checkbox-change callback flow from the
 * view model into the button, and a button click calls the view model's onClick. Pending work is
 * kept as dirty-flag bits guarded by this object's monitor. Setters and observable-change handlers
 * set bits and request a rebind, and executeBindings later takes and clears the bits and pushes
 * only the affected values. Bits 0x1 to 0x8 stand for the four observed view-model fields, 0x10
 * for the view model itself and 0x20 for a full rebind.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.resources.BR2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

import managesubscription.TrialSubscriptionViewModel;

/**
 * Implements ClickHandler.ClickCallback so this binding can be handed as the callback to the
 * ClickHandler created in the constructor.
 */
public class ItemEnableTrialSubscriptionBindingImpl extends ItemEnableTrialSubscriptionBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final OALargeListButton button;
    /**
     * Built once per binding and attached to the button only on a full rebind (bit 0x20), so the
     * same listener instance is kept across view-model swaps; onClick reads mViewModel at click
     * time.
     */
    @Nullable
    private final View.OnClickListener mCallback5;

    public ItemEnableTrialSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEnableTrialSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observable slots, ids 0 to 3, matching the updateRegistration indexes used
        // in executeBindings for title, description, indentation and checked.
        super(bindingComponent, root, 4
            );
        this.button = (OALargeListButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        mCallback5 = new ClickHandler(this, 1);
        // Running invalidateAll here means the first executeBindings pushes every value and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by just the
                // full-rebind bit; every mask in executeBindings (0x31, 0x32, 0x34, 0x38, 0x30)
                // includes 0x20, so every section still runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or field change until the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id stores nothing and returns
        // false.
        if (BR2.viewModel == variableId) {
            setViewModel((TrialSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrialSubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 alone makes every section of executeBindings re-read from the new view
            // model, since each mask includes it; a null view model yields null title and caption,
            // unchecked, no indentation and a null checkbox callback.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration, so each cast relies on that
        // slot holding the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableFieldKt<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((ObservableFieldKt<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIndentation((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelChecked((ObservableFieldKt<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableFieldKt<String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR2._all) marks the title dirty; a change reported with any
        // other property id returns false and marks nothing.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableFieldKt<String> ViewModelDescription, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndentation(ObservableBoolean ViewModelIndentation, int fieldId) {
        // Indentation uses bit 0x4, so its change re-runs only the 0x34 section and
        // setIndentation.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableFieldKt<Boolean> ViewModelChecked, int fieldId) {
        // Checked uses bit 0x8, which drives both the re-read of the checked field and the
        // setChecked call.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so changes arriving while binding runs set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        boolean viewModelIndentationGet = false;
        String viewModelDescriptionGet = null;
        boolean viewModelCheckedGetBooleanUnbox = false;
        Function1<Boolean, Unit> viewModelOnCheckboxClickChanged = null;
        TrialSubscriptionViewModel viewModel = mViewModel;

        // 0x3f covers every bit, so nothing inside runs when no flag is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: a title change sets 0x1; 0x1 & 0x31 is nonzero, so only the title is
            // re-read and setText runs, while description, indentation and checked keep their
            // current button values because their masks miss 0x1.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableFieldKt<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // Registering slot 0 on the current title observable moves the listener off any
                // previous one; with a null view model, null is registered and nothing is
                // observed.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.getTitle().get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableFieldKt<String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.getDescription().get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelIndentation = null;
                if (viewModel != null) {
                    // read viewModel.getIndentation()
                    viewModelIndentation = viewModel.getVisible();
                }
                updateRegistration(2, viewModelIndentation);

                if (viewModelIndentation != null) {
                    // read viewModel.getIndentation().get()
                    viewModelIndentationGet = viewModelIndentation.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableFieldKt<Boolean> viewModelChecked = null;
                if (viewModel != null) {
                    // read viewModel.isChecked()
                    viewModelChecked = viewModel.isChecked();
                }
                // safeUnbox turns a missing observable or a null Boolean into false, so the button
                // shows unchecked in those cases.
                updateRegistration(3, viewModelChecked);

                // read ViewDataBinding.safeUnbox(viewModel.isChecked().get())
                viewModelCheckedGetBooleanUnbox = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            }
            // The checkbox callback is not observed, so it is fetched only when the view model is
            // replaced or on a full rebind (0x30); a later change to what getOnCheckedChanged
            // returns is not seen until then.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.getOnCheckedChanged()
                viewModelOnCheckboxClickChanged = viewModel.getOnCheckedChanged();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.button.setChecked(viewModelCheckedGetBooleanUnbox);
        }
        // The listener is attached only on a full rebind because mCallback5 never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.button.setText(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.button.setCaptionText(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.button.setOnCheckboxClickChanged(viewModelOnCheckboxClickChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.button.setIndentation(viewModelIndentationGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId,
        View callbackArg) {
        // localize variables for thread safety
        TrialSubscriptionViewModel viewModel = mViewModel;

        // With no view model set, the click is dropped.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
