/*
 * Binds one remote-action button inside a FrameLayout to AdvancedControlsButtonVM. Five observable
 * fields drive the button's clickable and focusable state, action state, visibility, icon and
 * description, and click and long-click go back to the view model. A field change or a new view
 * model sets bits in dirtyFlags and leads to a rebind request. executeBindings takes and clears
 * those bits, reads and registers again only the fields whose masks they hit, then writes the
 * matching properties. Listeners are wired once, on the full-rebind pass, and fetch the view model
 * when the event fires.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.RemoteActionButtonBindings;
import app.binding2.ViewBindings2;
import app.resources.BR2;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.button.OARemoteActionButton;
import oneapp.design.widgets.button.base.OABaseRemoteActionButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;
import listeners.LongClickHandler;

import advancedcontrols.AdvancedControlsButtonVM;

public class ItemAdvancedControlsButtonBindingImpl extends ItemAdvancedControlsButtonBinding implements ClickHandler.ClickCallback,
        LongClickHandler.OnLongClickCallback {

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
    private final FrameLayout rootView;
    @NonNull
    private final OARemoteActionButton actionButton;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;
    @Nullable
    private final View.OnLongClickListener longClickCallback;

    // requirement flags: bits 0x1-0x10 track the observed fields, 0x20 the view model, 0x40 forces a full rebind
    private long dirtyFlags = -1;

    public ItemAdvancedControlsButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two tagged views: index 0 is the FrameLayout root and index 1 is
        // the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAdvancedControlsButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, 0 to 4, one for each view model field; the view model itself takes
        // no slot, as setViewModel never registers it.
        super(bindingComponent, root, 5
        );
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.actionButton = (OARemoteActionButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickHandler(this, 2);
        // The click handler is built with id 2 and the long-click handler with id 1. Neither
        // callback below looks at the id, since each has a single action.
        this.longClickCallback = new LongClickHandler(this, 1);
        // dirtyFlags starts at -1. This call sets it to 0x40 and requests the first pass, which
        // also wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every write mask, so a full pass refreshes every property and
                // attaches the listeners.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each handler sets its slot's bit (slot 0 gives 0x1, up to slot 4 giving 0x10) only for a
     * BR2.all change, then returns true so the base class schedules a rebind; other field ids are
     * ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((ObservableFieldKt<Boolean>) object, fieldId);
            case 1 :
                return onChangeState((ObservableFieldKt<OABaseRemoteActionButton.State>) object, fieldId);
            case 2 :
                return onChangeVisibility((ObservableFieldKt<Boolean>) object, fieldId);
            case 3 :
                return onChangeIcon((ObservableFieldKt<Integer>) object, fieldId);
            case 4 :
                return onChangeDescription((ObservableFieldKt<BindingTextSource>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableFieldKt<Boolean> Enabled, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(ObservableFieldKt<OABaseRemoteActionButton.State> State, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableFieldKt<Boolean> Visibility, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableFieldKt<Integer> Icon, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableFieldKt<BindingTextSource> Description, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The accepted id here is BR2.buttonViewModel, not BR2.viewModel; any other id returns
        // false.
        if (BR2.buttonViewModel == variableId) {
            setViewModel((AdvancedControlsButtonVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdvancedControlsButtonVM ViewModel) {
        // The view model is not passed to updateRegistration, so it gets no listener and
        // onFieldChange has no slot for it. 0x20 is set only here, and every field mask includes
        // it, so all five fields are read again and registered against the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.buttonViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabledGet = false;
        OABaseRemoteActionButton.State stateGet = null;
        int actionButtonVisibility = 0;
        int iconGet = 0;
        BindingTextSource descriptionGet = null;
        AdvancedControlsButtonVM viewModel = this.viewModel;

        // 0x7f is every tracked bit; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask combines 0x40, 0x20 and one field bit. A lone icon change (0x8) hits only
            // 0x68, so only the icon is read again and setIcon called, while a new view model
            // (0x20) hits every field mask.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableFieldKt<Boolean> enabled = null;
                if (viewModel != null) {
                    // read viewModel.getEnabled()
                    enabled = viewModel.getEnabled();
                }
                // Registering again on each pass points slot 0 at the current view model's
                // observable, or drops the slot's listener when there is no view model.
                updateRegistration(0, enabled);
                // safeUnbox maps a missing observable or a null value to false, which leaves the
                // button neither clickable nor focusable.
                enabledGet = safeUnbox(enabled != null ? enabled.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableFieldKt<OABaseRemoteActionButton.State> state = null;
                if (viewModel != null) {
                    // read viewModel.getState()
                    state = viewModel.getState();
                }
                updateRegistration(1, state);
                if (state != null) {
                    // read state.get()
                    stateGet = state.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableFieldKt<Boolean> visibility = null;
                if (viewModel != null) {
                    // read viewModel.getVisibility()
                    visibility = viewModel.getVisibility();
                }
                updateRegistration(2, visibility);
                // A missing observable or null value unboxes to false, which maps to View.GONE
                // below, not View.INVISIBLE.
                boolean visibilityGet = safeUnbox(visibility != null ? visibility.get() : null);
                // remember which visibility branch was taken
                if ((dirtyFlags & 0x64L) != 0) {
                    if (visibilityGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                actionButtonVisibility = visibilityGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableFieldKt<Integer> icon = null;
                if (viewModel != null) {
                    // read viewModel.getIcon()
                    icon = viewModel.getIcon();
                }
                updateRegistration(3, icon);
                iconGet = safeUnbox(icon != null ? icon.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableFieldKt<BindingTextSource> description = null;
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    description = viewModel.getDescription();
                }
                updateRegistration(4, description);
                if (description != null) {
                    // read description.get()
                    descriptionGet = description.get();
                }
            }
        }
        // Clickable and focusable always follow the same enabled value.
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionButton.setClickable(enabledGet);
            this.actionButton.setFocusable(enabledGet);
        }
        // Only the full pass attaches the listeners. The long-click listener is set directly,
        // while the click listener goes through ViewBindings2.bindThrottledClick.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnLongClickListener(this.longClickCallback);
            ViewBindings2.bindThrottledClick(this.actionButton, this.clickCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.actionButton.setIcon(iconGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.actionButton.setState(stateGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // descriptionGet stays null when the view model or its observable is missing, and that
            // null is passed on.
            RemoteActionButtonBindings.bindSourceText(this.actionButton, descriptionGet, null);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // viewModel
        AdvancedControlsButtonVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onButtonClick();
        }
    }
    /**
     * Returns the view model's onButtonLongClick result, or false when no view model is set.
     */
    @Override
    public final boolean onLongClick(int callbackId, View callbackArg_0) {
        // viewModel
        AdvancedControlsButtonVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            return viewModel.onButtonLongClick();
        }
        return false;
    }
}
