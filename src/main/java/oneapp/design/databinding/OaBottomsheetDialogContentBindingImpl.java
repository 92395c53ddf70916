/*
 * Binds the dialog content views (header, title, message, checkbox row and close button) to an
 * OABottomSheetDialogContract. Six observables from the view model sit in local slots 0–5, and
 * each change sets one dirty bit. A new view model sets 0x40 and invalidateAll sets 0x80.
 * executeBindings re-reads only the groups whose mask meets the dirty bits, shows each text view
 * only when its source has content, and sets the checkbox row's visibility and the checkbox's
 * checked state and label. Close clicks and checkbox changes reach the view model that is current
 * at event time, through handleClick and _internalCallbackOnCheckedChanged.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import listeners.CheckedChangeListener;
import listeners.ClickListener;

import res.BR;

import app.res.ViewIds;

import app.binding2.TextViewBindings;
import app.binding2.CheckableBindings;
import app.binding2.ViewBindings2;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

public class OaBottomsheetDialogContentBindingImpl extends OaBottomsheetDialogContentBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The content container has no binding tag and is found by its id into slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.Dialog_ContentContainer, 7);
    }
    // views
    @NonNull
    private final OACheckbox mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * mCallback7 (id 1) serves the close button and this listener (id 2) the checkbox.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback9;

    public OaBottomsheetDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 scroll view, 1 close button, 2 title, 3 header, 4 message, 5 checkbox
        // container, 6 checkbox, 7 content container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OaBottomsheetDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields match registration slots 0–5 in executeBindings.
        super(bindingComponent, root, 6
                , (LinearLayoutCompat) bindings[7]
                , (OAScrollView) bindings[0]
                , (LinearLayoutCompat) bindings[5]
                , (OAImageButton) bindings[1]
                , (OATextView) bindings[4]
                , (OATextView) bindings[2]
                , (OATextView) bindings[3]
        );
        // Tags on the tagged views are cleared after mapping; the content container, found by id,
        // is not in this list.
        this.checkboxContainer.setTag(null);
        this.closeButton.setTag(null);
        this.headerView.setTag(null);
        this.messageView.setTag(null);
        this.mboundView6 = (OACheckbox) bindings[6];
        this.mboundView6.setTag(null);
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new CheckedChangeListener(this, 2);
        // Both listeners must exist before invalidateAll below, because the first full bind (0x80)
        // attaches them.
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask executeBindings tests, so a full invalidate recomputes all
            // views and reattaches the listeners.
            mDirtyFlags = 0x80L;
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
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((OABottomSheetDialogContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OABottomSheetDialogContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every group mask but not the listener-only one, so a new view model
            // re-reads all six observables without reattaching listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 message, 1 checkbox visibility, 2 checkbox checked, 3 header, 4 checkbox
        // text, 5 title; they set bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 in that order.
        switch (localFieldId) {
            case 0:
                return onChangeMessageField((androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource>) object, fieldId);
            case 1:
                return onChangeCheckedField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeSelectedField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeHeaderField((androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource>) object, fieldId);
            case 4:
                return onChangeFooterField((androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource>) object, fieldId);
            case 5:
                return onChangeTitleField((androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageField(androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource> MessageField, int fieldId) {
        // Only BR.all sets the bit and returns true; other property ids are ignored. The other
        // five handlers use the same rule.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedField(androidx.databinding.ObservableField<java.lang.Boolean> CheckedField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedField(androidx.databinding.ObservableBoolean SelectedField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderField(androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource> HeaderField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterField(androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource> FooterField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleField(androidx.databinding.ObservableField<oneapp.design.helpers.BindingTextSource> TitleField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so bits set while bindings run lead to a later pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every group in this pass uses the same
        // instance even if setViewModel runs meanwhile; that call sets 0x40 for another pass.
        OABottomSheetDialogContract viewModel = mViewModel;
        BindingTextSource viewModelMessageFieldGet = null;
        int viewModelMessageFieldGetHasTextViewVISIBLEViewGONE = 0;
        int viewModelCheckedFieldViewVISIBLEViewGONE = 0;
        boolean viewModelSelectedFieldGet = false;
        BindingTextSource viewModelHeaderFieldGet = null;
        int viewModelHeaderFieldGetHasTextViewVISIBLEViewGONE = 0;
        BindingTextSource viewModelFooterFieldGet = null;
        BindingTextSource viewModelTitleFieldGet = null;
        int viewModelTitleFieldGetHasTextViewVISIBLEViewGONE = 0;
        // Each group's mask is 0xc0 plus its own bit. Example: a title change sets 0x20, which
        // meets only 0xe0, so just the title is re-read and rebound while message, header and
        // checkbox stay untouched.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<BindingTextSource> viewModelMessageField = null;
                boolean viewModelMessageFieldGetHasText = false;

                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessageField = viewModel.getMessage();
                }
                // Registering with null when there is no view model drops the previous message
                // observable, so it no longer triggers rebinds.
                updateRegistration(0, viewModelMessageField);


                if (viewModelMessageField != null) {
                    // read viewModel.getMessage().get()
                    viewModelMessageFieldGet = viewModelMessageField.get();
                }
                // A text view is shown only when its source is non-null and hasContent() is true;
                // otherwise it is GONE.
                if (viewModelMessageFieldGet != null) {
                    // read viewModel.getMessage().get().hasContent()
                    viewModelMessageFieldGetHasText = viewModelMessageFieldGet.hasContent();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelMessageFieldGetHasText) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.getMessage().get().hasContent() ? View.VISIBLE : View.GONE
                viewModelMessageFieldGetHasTextViewVISIBLEViewGONE = ((viewModelMessageFieldGetHasText) ? (View.VISIBLE) : (View.GONE));
            }

            // Checkbox visibility comes from getCheckboxVisible(), a nullable Boolean field,
            // unlike the ObservableBoolean behind the checked state.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Boolean> viewModelCheckedField = null;
                boolean viewModelCheckedFieldGetBooleanUnbox = false;

                if (viewModel != null) {
                    // read viewModel.getCheckboxVisible()
                    viewModelCheckedField = viewModel.getCheckboxVisible();
                }
                // The unbox call below turns a null observable or null value into false, so the
                // checkbox row is GONE unless the value is true.
                updateRegistration(1, viewModelCheckedField);


                // read viewModel.getCheckboxVisible().get().booleanValue()
                viewModelCheckedFieldGetBooleanUnbox = ViewDataBinding.safeUnbox(viewModelCheckedField != null ? viewModelCheckedField.get() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelCheckedFieldGetBooleanUnbox) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.getCheckboxVisible().get().booleanValue() ? View.VISIBLE : View.GONE
                viewModelCheckedFieldViewVISIBLEViewGONE = ((viewModelCheckedFieldGetBooleanUnbox) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean viewModelSelectedField = null;

                if (viewModel != null) {
                    // read viewModel.getCheckboxChecked()
                    viewModelSelectedField = viewModel.getCheckboxChecked();
                }
                updateRegistration(2, viewModelSelectedField);


                // Without a view model or observable, the checked state stays false.
                if (viewModelSelectedField != null) {
                    // read viewModel.getCheckboxChecked().get()
                    viewModelSelectedFieldGet = viewModelSelectedField.get();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<BindingTextSource> viewModelHeaderField = null;
                boolean viewModelHeaderFieldGetHasText = false;

                if (viewModel != null) {
                    // read viewModel.getHeader()
                    viewModelHeaderField = viewModel.getHeader();
                }
                updateRegistration(3, viewModelHeaderField);


                if (viewModelHeaderField != null) {
                    // read viewModel.getHeader().get()
                    viewModelHeaderFieldGet = viewModelHeaderField.get();
                }
                if (viewModelHeaderFieldGet != null) {
                    // read viewModel.getHeader().get().hasContent()
                    viewModelHeaderFieldGetHasText = viewModelHeaderFieldGet.hasContent();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelHeaderFieldGetHasText) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.getHeader().get().hasContent() ? View.VISIBLE : View.GONE
                viewModelHeaderFieldGetHasTextViewVISIBLEViewGONE = ((viewModelHeaderFieldGetHasText) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<BindingTextSource> viewModelFooterField = null;

                // The footer slot reads getCheckboxText(); its value becomes the checkbox label,
                // applied with no content check.
                if (viewModel != null) {
                    // read viewModel.getCheckboxText()
                    viewModelFooterField = viewModel.getCheckboxText();
                }
                updateRegistration(4, viewModelFooterField);


                if (viewModelFooterField != null) {
                    // read viewModel.getCheckboxText().get()
                    viewModelFooterFieldGet = viewModelFooterField.get();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<BindingTextSource> viewModelTitleField = null;
                boolean viewModelTitleFieldGetHasText = false;

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitleField = viewModel.getTitle();
                }
                updateRegistration(5, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.getTitle().get()
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
                if (viewModelTitleFieldGet != null) {
                    // read viewModel.getTitle().get().hasContent()
                    viewModelTitleFieldGetHasText = viewModelTitleFieldGet.hasContent();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelTitleFieldGetHasText) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.getTitle().get().hasContent() ? View.VISIBLE : View.GONE
                viewModelTitleFieldGetHasTextViewVISIBLEViewGONE = ((viewModelTitleFieldGetHasText) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The checkbox row container is shown or hidden, not the checkbox itself.
            this.checkboxContainer.setVisibility(viewModelCheckedFieldViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate (0x80); a new view model needs no
        // reattach because both handlers read mViewModel when an event arrives.
        if ((dirtyFlags & 0x80L) != 0) {

            this.closeButton.setOnClickListener(mCallback7);
            CheckableBindings.onCheckedWithUserInteraction(this.mboundView6, mCallback9, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // One source drives both visibility and text; a null source gives GONE and passes null
            // to bindSourceText.
            this.messageView.setVisibility(viewModelMessageFieldGetHasTextViewVISIBLEViewGONE);
            TextViewBindings.bindSourceText(this.messageView, viewModelMessageFieldGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.titleView.setVisibility(viewModelTitleFieldGetHasTextViewVISIBLEViewGONE);
            TextViewBindings.bindSourceText(this.titleView, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.headerView.setVisibility(viewModelHeaderFieldGetHasTextViewVISIBLEViewGONE);
            TextViewBindings.bindSourceText(this.headerView, viewModelHeaderFieldGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // setChecked runs whenever 0xc4 matches, so after such a pass the checkbox shows the
            // model's value.
            this.mboundView6.setChecked(viewModelSelectedFieldGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null label source is passed on as is when no view model or observable is set.
            this.mboundView6.setSourceText(viewModelFooterFieldGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int what, CompoundButton buttonView, boolean isChecked) {
        // The id is not checked; the new state goes to onCheckboxChanged on the view model current
        // at event time, and nothing happens when none is set.
        OABottomSheetDialogContract callback2 = mViewModel;
        // callback2 != null
        boolean callback2JavaLangObjectNull = false;

        callback2JavaLangObjectNull = (callback2) != (null);
        if (callback2JavaLangObjectNull) {
            callback2.onCheckboxChanged(isChecked);
        }
    }

    @Override
    public final void handleClick(int what, @Nullable android.view.View view) {
        // Every click routed here, whatever its id, calls onCancelClick; with no view model the
        // click does nothing.
        OABottomSheetDialogContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCancelClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
