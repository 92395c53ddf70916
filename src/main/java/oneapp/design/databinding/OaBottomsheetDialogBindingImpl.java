/*
 * Binds the bottom-sheet dialog's outer layout to an OABottomSheetDialogContract and drives two
 * included bindings, one for the sheet content and one for the buttons row. Setting the view
 * model, or a change in the observed ObservableBoolean, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then shows or hides the buttons root and hands the view model to both
 * children when it changed. It also runs the children's pending bindings in the same pass, and the
 * children share this binding's lifecycle owner, invalidation and pending-work check.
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

import res.BR;
import app.res.LayoutIds;
import app.res.ViewIds;

public class OaBottomsheetDialogBindingImpl extends OaBottomsheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all: 0–2 and 7 are tagged views, 3–4 are the two included bindings, and 5–6
        // are views found by id. This count must match the 8 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] { "oa_bottomsheet_dialog_content" },
            new int[] { 3 },
            new int[] { LayoutIds.oa_bottomsheet_dialog_content });
        // The view in slot 7 (the sheet's column, under the content) hosts the buttons layout, and
        // its binding lands in slot 4.
        sIncludes.setIncludes(
            7, new String[] { "oa_bottomsheet_dialog_buttons" },
            new int[] { 4 },
            new int[] { LayoutIds.oa_bottomsheet_dialog_buttons });

        // Views that carry an id but no binding tag are looked up by id into slots 5 and 6, which
        // the constructor casts to the coordinator and the touch-outside view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_BottomSheet_Dialog_Coordinator, 5);
        sViewsWithIds.put(ViewIds.OA_BottomSheet_Dialog_Touch_Outside, 6);
    }
    /**
     * Child bindings taken from slots 3 and 4; the constructor fills both before any method below
     * uses them.
     */
    @Nullable
    private final OaBottomsheetDialogContentBinding mBindingOaBottomsheetDialogContent;
    @Nullable
    private final OaBottomsheetDialogButtonsBinding mBindingOaBottomsheetDialogButtons;

    /**
     * Dirty bits: 0x1 means the observed boolean fired, 0x2 a new view model, and 0x4 a full
     * rebind. The constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public OaBottomsheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 8-slot array laid out in the static
        // block, whose entries the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OaBottomsheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: local id 0 tracks isLoading() (the buttons-visible flag).
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (CoordinatorLayout) bindings[5]
                , (FrameLayout) bindings[2]
                , (View) bindings[6]
        );
        this.bottomSheet.setTag(null);
        this.container.setTag(null);
        this.content.setTag(null);
        ((View) bindings[7]).setTag(null);
        this.mBindingOaBottomsheetDialogContent = (OaBottomsheetDialogContentBinding) bindings[3];
        setContainedBinding(this.mBindingOaBottomsheetDialogContent);
        this.mBindingOaBottomsheetDialogButtons = (OaBottomsheetDialogButtonsBinding) bindings[4];
        setContainedBinding(this.mBindingOaBottomsheetDialogButtons);
        // The root is tagged with this binding, and invalidateAll then schedules the first full
        // bind with bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 lies inside both masks
                // executeBindings tests (0x7 and 0x6), so every output is recomputed.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, so a full rebind also redraws their own views.
        mBindingOaBottomsheetDialogContent.invalidateAll();
        mBindingOaBottomsheetDialogButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, since executeBindings runs the children's bindings
        // as well.
        if (mBindingOaBottomsheetDialogContent.hasPendingBindings()) {
            return true;
        }
        if (mBindingOaBottomsheetDialogButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setBottomSheetState((oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a replaced view model. Null is allowed and leaves the buttons GONE.
     */
    @Override
    public void setBottomSheetState(@Nullable oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract ViewModel) {
        this.bottomSheetState = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x1 from the observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mBindingOaBottomsheetDialogContent.setLifecycleOwner(lifecycleOwner);
        mBindingOaBottomsheetDialogButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the ObservableBoolean registered from isLoading() (the buttons-visible flag); other ids are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoolean((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoolean(ObservableBoolean Boolean, int fieldId) {
        // Only the BR.all notification sets 0x1 and returns true to request a rebind; other
        // property ids return false and change nothing.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while bindings run
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelButtonsVisible = null;
        oneapp.design.widgets.dialogs.bottomsheet.OABottomSheetDialogContract viewModel = bottomSheetState;
        boolean viewModelButtonsVisibleGet = false;
        int viewModelButtonsVisibleGetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelButtonsVisible = viewModel.isLoading();
                }
                // Re-registering slot 0 moves observation to the current view model's boolean and
                // drops the previous one; with no view model the slot is registered with null.
                updateRegistration(0, viewModelButtonsVisible);


                // Example: a null view model or null boolean leaves the value false, so the
                // buttons root becomes GONE; a boolean holding true makes it VISIBLE.
                if (viewModelButtonsVisible != null) {
                    // read viewModel.isLoading().get()
                    viewModelButtonsVisibleGet = viewModelButtonsVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelButtonsVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelButtonsVisibleGetViewVISIBLEViewGONE = ((viewModelButtonsVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingOaBottomsheetDialogButtons.getRoot().setVisibility(viewModelButtonsVisibleGetViewVISIBLEViewGONE);
        }
        // Mask 0x6 skips the hand-off when only the boolean fired (0x1), so children are not
        // re-marked for a view model that did not change.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mBindingOaBottomsheetDialogContent.setViewModel(viewModel);
                this.mBindingOaBottomsheetDialogButtons.setViewModel(viewModel);
        }
        // The children flush their pending bindings here, after they have received any new view
        // model.
        executeBindingsOn(mBindingOaBottomsheetDialogContent);
        executeBindingsOn(mBindingOaBottomsheetDialogButtons);
    }
}
