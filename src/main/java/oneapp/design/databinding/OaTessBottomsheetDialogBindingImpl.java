/*
 * Data binding for the bottom-sheet dialog, which owns two included bindings, content and buttons,
 * and passes its view model down to both. executeBindings reads the model's isLoading flag,
 * listens to it as observable field 0 and shows or hides the buttons root from it. When the model
 * changed or invalidateAll ran, it hands the model to the children, then runs their pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both children, so
 * the three bindings stay in step.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.BindingConstants;
import app.res.LayoutIds;
import app.res.ViewIds;

import oneapp.design.widgets.dialogs.bottomsheet.tess.TessBottomSheetDialogContract;

public class OaTessBottomsheetDialogBindingImpl extends OaTessBottomsheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        // Eight binding slots. The container at index 1 includes the content layout into slot 3,
        // and the sheet's column at index 7 (inside touchOutsideLayout, under the content)
        // includes the buttons layout into slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[]{"oa_bottomsheet_tess_dialog_content"}, new int[]{3}, new int[]{LayoutIds.oa_bottomsheet_tess_dialog_content});
        includedLayouts.setIncludes(7, new String[]{"oa_bottomsheet_dialog_buttons"}, new int[]{4}, new int[]{LayoutIds.oa_bottomsheet_dialog_buttons});
        // The coordinator and the touch-outside view are located by id into slots 5 and 6.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(ViewIds.OA_BottomSheet_Dialog_Coordinator, 5);
        sparseViewIds.put(ViewIds.OA_BottomSheet_Dialog_Touch_Outside, 6);
    }

    /**
     * Bits: 0x1 means the isLoading flag changed, 0x2 a new view model and 0x4 invalidateAll. All
     * bits start set until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final OaBottomsheetDialogButtonsBinding buttonsBinding;
    @Nullable
    private final OaBottomsheetTessDialogContentBinding contentBinding;

    public OaTessBottomsheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds));
    }

    private OaTessBottomsheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, used for isLoading. Slot 0
        // is the root RelativeLayout, bound as contentLayout.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (RelativeLayout) bindings[0], (CoordinatorLayout) bindings[5],
                (FrameLayout) bindings[2], (View) bindings[6]);
        this.bottomSheetContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.touchOutsideLayout.setTag(null);
        ((View) bindings[7]).setTag(null);
        this.contentBinding = (OaBottomsheetTessDialogContentBinding) bindings[3];
        // Marks the included binding as contained by this one. invalidateAll below calls into both
        // children, so both must be assigned before it runs.
        this.setContainedBinding(this.contentBinding);
        this.buttonsBinding = (OaBottomsheetDialogButtonsBinding) bindings[4];
        this.setContainedBinding(this.buttonsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        // Bits are taken and cleared under the lock, so a change arriving mid-pass stays flagged
        // for the next pass.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }
        final TessBottomSheetDialogContract viewModel = this.viewModel;

        int touchOutsideLayoutVisibility = 0;
        androidx.databinding.ObservableBoolean visibility = null;
        boolean visibilityGet = false;
        long dirtyFlagsValues = dirtyFlagsSnapshot;

        // Any of the three bits recomputes visibility, since a flag change, a new model or
        // invalidation can each alter it.
        if ((dirtyFlagsValues & 7L) != 0) {
            if (viewModel != null) {
                visibility = viewModel.isLoading();
            }
            // Registers the current flag as observable field 0, or clears the registration when
            // there is none; a new model moves the listener to that model's flag.
            updateRegistration(0, visibility);
            if (visibility != null) {
                visibilityGet = visibility.get();
            }
            if ((dirtyFlagsValues & 7L) != 0) {
                if (visibilityGet) {
                    dirtyFlagsValues |= 16L;
                } else {
                    dirtyFlagsValues |= 8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. A null view model or flag counts as false, so
            // the buttons are gone.
            touchOutsideLayoutVisibility = visibilityGet ? 0 : 8;
        }

        if ((dirtyFlagsValues & 7L) != 0) {
            // The computed value sets the visibility of the included buttons layout's root.
            this.buttonsBinding.getRoot().setVisibility(touchOutsideLayoutVisibility);
        }

        // Only a new model or invalidateAll passes the model down; a flag change alone (bit 0x1)
        // skips this, since the children already hold that model.
        if ((dirtyFlagsValues & 6L) != 0) {
            contentBinding.setViewModel(viewModel);
            buttonsBinding.setViewModel(viewModel);
        }

        // Runs after the model is handed down, so the children bind the new model in this same
        // pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
        ViewDataBinding.executeBindingsOn(buttonsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock, then asks each child, so pending work in either
        // included layout counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks (7 and 6), so a full pass recomputes visibility and
            // re-sends the model; the children are invalidated before the rebind is requested.
            dirtyFlags = 4L;
        }
        contentBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the isLoading flag, is registered; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableBoolean visibility, int fieldId) {
        // Only the whole-object change id marks bit 0x1 and returns true to ask for a rebind; any
        // other property id is ignored.
        if (fieldId == BindingConstants._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TessBottomSheetDialogContract viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingConstants.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BindingConstants.viewModel == variableId) {
            setViewModel((TessBottomSheetDialogContract) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
