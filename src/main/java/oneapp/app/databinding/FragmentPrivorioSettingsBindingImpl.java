/*
 * Drives two lazily inflated view stubs from a settings view model. setViewModel and changes to
 * the model's observable screen state set bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, re-reads the model, toggles stub visibility by screen
 * state and pushes values into any stub already inflated. Bit 0x1 is the screen-state field, 0x2 a
 * new view model and 0x4 a full invalidation.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import kotlin.jvm.functions.Function0;

import oneapp.app.ViewIds;
import oneapp.app.ui.privorio.settings.IPrivorioSettingsVM;

public class FragmentPrivorioSettingsBindingImpl extends FragmentPrivorioSettingsBinding {
    @Nullable
    private final static ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps each stub's view id to its slot in the bindings array that mapBindings fills; slot 0
     * holds the root FrameLayout.
     */
    @Nullable
    private final static SparseIntArray viewStubIds;

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final FrameLayout rootFrame;

    static {
        includedLayouts = null;
        viewStubIds = new SparseIntArray();
        viewStubIds.put(ViewIds.privorio_settings_view_stub, 1);
        viewStubIds.put(ViewIds.error_privorio_settings_view_stub, 2);
    }

    public FragmentPrivorioSettingsBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 is the number of view slots: the root plus the two stubs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewStubIds));
    }

    private FragmentPrivorioSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, which holds the screen-state field.
        // Following viewStubIds, the first proxy wraps the stub at slot 2 and the second wraps the
        // stub at slot 1.
        super(bindingComponent, root, 1, new ViewStubProxy((ViewStub) bindings[2]), new ViewStubProxy((ViewStub) bindings[1]));
        // setContainingBinding lets each proxy bind its inflated layout as a child of this
        // binding.
        this.privorioSettingsStub.setContainingBinding(this);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.errorSettingsStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 66 is handled, the same id that setViewModel announces. Any other id returns
        // false, so the caller knows the variable was not consumed.
        if (66 == variableId) {
            setViewModel((IPrivorioSettingsVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final IPrivorioSettingsVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onScreenStateChange((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onScreenStateChange(final ObservableField<IPrivorioSettingsVM.ScreenState> object, final int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Other ids leave
        // the flags unchanged and return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        IPrivorioSettingsVM viewModel = this.viewModel;
        ObservableField<IPrivorioSettingsVM.ScreenState> screenState = null;
        IPrivorioSettingsVM.ScreenState screenState1 = null;
        Function0 onDismiss = null;
        boolean viewModelScreenStateDATA = false;
        boolean viewModelScreenStateERROR = false;
        int stubVisibilityPrivorioSettings = 0;
        int stubVisibilityErrorSettings = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The dismiss callback is re-read only for a new model or a full invalidation, not for
            // a screen-state change alone.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    onDismiss = viewModel.getOnDismiss();
                }
            }
            {
                if (viewModel != null) {
                    screenState = viewModel.getScreenState();
                }
                // Re-subscribes slot 0 to the current model's field, dropping any old one. With a
                // null model it unsubscribes, both flags stay false, and both stubs get GONE.
                updateRegistration(0, screenState);
                if (screenState != null) {
                    screenState1 = screenState.get();
                }
                viewModelScreenStateDATA = screenState1 == IPrivorioSettingsVM.ScreenState.DATA;
                viewModelScreenStateERROR = screenState1 == IPrivorioSettingsVM.ScreenState.ERROR;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelScreenStateERROR ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelScreenStateDATA ? 0x10L : 0x8L;
            }
            // For example, state ERROR gives privorioSettingsStub VISIBLE and errorSettingsStub
            // GONE, and state DATA gives the reverse.
            stubVisibilityPrivorioSettings = viewModelScreenStateERROR ? View.VISIBLE : View.GONE;
            stubVisibilityErrorSettings = viewModelScreenStateDATA ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility goes to the ViewStub only before inflation. After inflation, this stub's
            // child binding receives the error flag as variable 33 instead.
            if (!this.privorioSettingsStub.isInflated()) {
                this.privorioSettingsStub.getViewStub().setVisibility(stubVisibilityPrivorioSettings);
            }
            if (this.privorioSettingsStub.isInflated()) {
                this.privorioSettingsStub.getBinding().setVariable(33, viewModelScreenStateERROR);
            }
            if (!this.errorSettingsStub.isInflated()) {
                this.errorSettingsStub.getViewStub().setVisibility(stubVisibilityErrorSettings);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (this.privorioSettingsStub.isInflated()) {
                this.privorioSettingsStub.getBinding().setVariable(21, onDismiss);
            }
            if (this.errorSettingsStub.isInflated()) {
                this.errorSettingsStub.getBinding().setVariable(66, viewModel);
            }
        }

        // Flushes each inflated child binding in the same pass, so the values set above reach its
        // views now.
        if (this.privorioSettingsStub.getBinding() != null) {
            executeBindingsOn(this.privorioSettingsStub.getBinding());
        }
        if (this.errorSettingsStub.getBinding() != null) {
            executeBindingsOn(this.errorSettingsStub.getBinding());
        }
    }
}
