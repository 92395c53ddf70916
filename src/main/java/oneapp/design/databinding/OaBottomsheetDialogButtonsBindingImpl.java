/*
 * Binds the dialog's button row, an OAButtonContainer, to a ButtonViewBindings view model. Five
 * observables from the view model (two texts, two button types and a badge count) are registered
 * in local slots 0–4. A change in any of them, a new view model, or invalidateAll sets a dirty bit
 * and requests a rebind. executeBindings reads all five current values and hands them, with two
 * click listeners, to ButtonContainerBindings.bindTextSources in one call. The listeners come back
 * through handleClick, which calls the primary or secondary click method of the view model current
 * at click time.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import res.BR;

import app.binding2.ButtonContainerBindings;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.utils.bases.binding.ObservableFieldKt;

import app.ui.state2.ButtonViewBindings;

public class OaBottomsheetDialogButtonsBindingImpl extends OaBottomsheetDialogButtonsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so mapBindings fills a single slot: the root
        // container.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final oneapp.design.widgets.button.OAButtonContainer mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 is built with id 1 and this one with id 2; those ids are the cases handleClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public OaBottomsheetDialogButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private OaBottomsheetDialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches registration slots 0–4 used in executeBindings.
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (oneapp.design.widgets.button.OAButtonContainer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 2);
        // The listeners are created before this call, because the bind it schedules passes them to
        // the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies in both masks executeBindings tests, so a full invalidate re-reads
                // every value and reapplies the fixed padding and shadow settings.
                mDirtyFlags = 0x40L;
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
        // Only BR.buttonsViewModel is accepted; other ids return false.
        if (BR.buttonsViewModel == variableId) {
            setViewModel((ButtonViewBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ButtonViewBindings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks a replaced view model. Null is allowed and yields null texts and
            // types and a count of 0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 primary text, 1 secondary text, 2 secondary type, 3 badge count, 4 primary
        // type; they set bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstTextField((androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource>) object, fieldId);
            case 1 :
                return onChangeSecondTextField((androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource>) object, fieldId);
            case 2 :
                return onChangeSecondTypeField((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.OAButtonContainer.ButtonType>) object, fieldId);
            case 3 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeFirstTypeField((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.OAButtonContainer.ButtonType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstTextField(androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource> FirstText, int fieldId) {
        // Only BR.all counts as a change; other ids return false and leave the row as it is. The
        // four handlers below follow the same rule, each with its own bit.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTextField(androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource> SecondText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTypeField(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.OAButtonContainer.ButtonType> SecondType, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstTypeField(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.OAButtonContainer.ButtonType> FirstType, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps any bit set during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OAButtonContainer.ButtonType viewModelSecondTypeGet = null;
        BindingTextSource viewModelSecondTextGet = null;
        OAButtonContainer.ButtonType viewModelFirstTypeGet = null;
        ObservableFieldKt<OAButtonContainer.ButtonType> viewModelSecondType = null;
        BindingTextSource viewModelFirstTextGet = null;
        ObservableField<BindingTextSource> viewModelFirstText = null;
        ButtonViewBindings viewModel = mViewModel;
        ObservableField<BindingTextSource> viewModelSecondText = null;
        ObservableInt viewModelCount = null;
        ObservableFieldKt<OAButtonContainer.ButtonType> viewModelFirstType = null;
        int viewModelCountGet = 0;
        // Mask 0x7f covers every input bit, so any single change re-reads all five values, which
        // bindTextSources needs together.
        if ((dirtyFlags & 0x7fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.firstText
                    viewModelFirstText = viewModel.getPrimaryText();
                    // read viewModel.secondText
                    viewModelSecondText = viewModel.getSecondaryText();
                    // read viewModel.secondType
                    viewModelSecondType = viewModel.getSecondaryButtonType();
                    // read viewModel.count
                    viewModelCount = viewModel.getBadgeCount();
                    // read viewModel.firstType
                    viewModelFirstType = viewModel.getPrimaryButtonType();
                }
                // Each call points its slot at the current view model's observable and drops the
                // old one, or registers null when there is no view model.
                updateRegistration(0, viewModelFirstText);
                updateRegistration(1, viewModelSecondText);
                updateRegistration(2, viewModelSecondType);
                updateRegistration(3, viewModelCount);
                updateRegistration(4, viewModelFirstType);


                if (viewModelFirstText != null) {
                    // read viewModel.firstText.get()
                    viewModelFirstTextGet = viewModelFirstText.get();
                }


                if (viewModelSecondText != null) {
                    // read viewModel.secondText.get()
                    viewModelSecondTextGet = viewModelSecondText.get();
                }


                if (viewModelSecondType != null) {
                    // read viewModel.secondType.get()
                    viewModelSecondTypeGet = viewModelSecondType.get();
                }


                // Example: with no view model or a null count observable, the count passed on
                // stays 0.
                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }


                if (viewModelFirstType != null) {
                    // read viewModel.firstType.get()
                    viewModelFirstTypeGet = viewModelFirstType.get();
                }
        }
            // Padding and shadow are set only on a full invalidate (0x40), not when a single value
            // changes.
            if ((dirtyFlags & 0x40L) != 0) {

                this.mboundView0.setNeedDefaultPadding(true);
                this.mboundView0.setWithShadow(true);
            }
        if ((dirtyFlags & 0x7fL) != 0) {

            // The id-2 listener, which leads to onPrimaryClick, is passed before the id-1
            // listener, which leads to onSecondaryClick; the four nulls leave those parameters
            // empty.
            ButtonContainerBindings.bindTextSources(this.mboundView0, viewModelFirstTextGet, viewModelSecondTextGet, viewModelCountGet, mCallback4, mCallback3, null, null, null, null, viewModelFirstTypeGet, viewModelSecondTypeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int what, @Nullable android.view.View view){
        // The view model is read at click time, so clicks reach whatever was last set even before
        // the next rebind. With none set, the click does nothing.
        switch(what) {
            case 2: {
                 {
                    ButtonViewBindings viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onPrimaryClick();
                    }
                }
                break;
            }
            case 1: {
                 {
                    ButtonViewBindings viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onSecondaryClick();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
