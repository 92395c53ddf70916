/*
 * Shows one of two view stubs in a fragment's root frame, chosen by the access view model's screen
 * state. Setters and the observed screen state only raise bits in one dirty mask under this
 * object's lock. executeBindings takes and clears that mask, reads the view model, sets the stubs'
 * visibility and passes the view models and the retry callback into whichever stub layouts are
 * inflated. A stub's own binding exists only after it inflates, so variables reach a stub layout
 * only from then on.
 */
package oneapp.app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import kotlin.jvm.functions.Function0;

/**
 * Binds a frame layout that holds two view stubs, an error layout and a privorio layout, and
 * switches them by manageMyTUserAccessVM.screenState.
 */
public class FragmentManageMytUserAccessBindingImpl extends FragmentManageMytUserAccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two stub view ids to binding slots 1 and 2; mapBindings below sizes the array
        // at 3, so slot 0 is the root frame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oneapp.app.ViewIds.privorio_manage_myt_user_access_view_stub, 1);
        sViewsWithIds.put(oneapp.app.ViewIds.error_manage_myt_user_access_view_stub, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Collects the root and both stubs into a three-slot array and hands it to the private
     * constructor.
     */
    public FragmentManageMytUserAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentManageMytUserAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, for screenState. The error stub (slot 2) goes first and the
        // privorio stub (slot 1) second. executeBindings sends error variables to firstViewStub and
        // VM variables to secondViewStub, so swapping them sends each its wrong variables.
        super(bindingComponent, root, 1
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        // Gives the proxy this binding as its container; the proxy uses it when the stub inflates
        // to create the inflated layout's binding, which getBinding returns from then on.
        this.firstViewStub.setContainingBinding(this);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's data binding tag is only needed by mapBindings, so it is cleared here.
        this.rootLayout.setTag(null);
        this.secondViewStub.setContainingBinding(this);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; without it the stubs keep their layout visibility until a
        // setter or a screen state change runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone is enough, because each mask tested in
                // executeBindings (0xb, 0xa, 0xc) contains it, so every branch runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken; a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        // 66: manageMyTUserAccessVM, 56: privorioSharedVM
        if (66 == variableId) {
            setManageMyTUserAccessVM((oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM) variable);
        }
        else if (56 == variableId) {
            setPrivorioSharedVM((oneapp.app.ui.wallbox.access.IPrivorioSharedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManageMyTUserAccessVM(@Nullable oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM ManageMyTUserAccessVM) {
        // Sets 0x2, which falls in masks 0xb and 0xa but not 0xc: the screen state, the retry
        // callback and the view model pass-through are redone, but the shared view model is not.
        this.manageMyTUserAccessVM = ManageMyTUserAccessVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that bindable property 66 changed before the rebind
        // is requested.
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setPrivorioSharedVM(@Nullable oneapp.app.ui.wallbox.access.IPrivorioSharedVM PrivorioSharedVM) {
        // Sets 0x4, which only mask 0xc contains, so the next pass just hands the shared view
        // model to the privorio stub, if it is inflated, without re-reading the screen state.
        this.privorioSharedVM = PrivorioSharedVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, registered to the view model's screenState in
        // executeBindings; any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeScreenState((androidx.databinding.ObservableField<oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScreenState(androidx.databinding.ObservableField<oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.ScreenState> ManageMyTUserAccessVMScreenState, int fieldId) {
        // Field id 0 is the whole-value notification that ObservableField.set sends; returning
        // true makes the base class schedule a rebind. Bit 0x1 is only in mask 0xb, so a state
        // change refreshes visibility and the error flag but not the retry callback.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and clear under the lock so that a setter or state change arriving while
            // binding runs raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM manageMyTUserAccessVM = this.manageMyTUserAccessVM;
        oneapp.app.ui.wallbox.access.IPrivorioSharedVM privorioSharedVM = this.privorioSharedVM;
        int managemyt_userAccessVMScreenStateERRORViewVISIBLEViewGONE = 0;
        int managemyt_userAccessVMScreenStateDATAViewVISIBLEViewGONE1 = 0;
        boolean managemyt_userAccessVMScreenStateERROR = false;
        boolean managemyt_userAccessVMScreenStateDATA = false;
        Function0 manageMyTUserAccessVMOnRetry = null;
        androidx.databinding.ObservableField<oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.ScreenState> managemyt_userAccessVMScreenState = null;
        oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.ScreenState managemyt_userAccessVMScreenStateGetValue = null;

        if ((dirtyFlags & 0xbL) != 0) {

                // The retry callback is re-read only when the view model was replaced or
                // everything was invalidated (mask 0xa).
                if ((dirtyFlags & 0xaL) != 0 && manageMyTUserAccessVM != null) {
                    // read manageMyTUserAccessVM.onRetry
                    manageMyTUserAccessVMOnRetry = manageMyTUserAccessVM.getOnRetry();
                }

                if (manageMyTUserAccessVM != null) {
                    // read manageMyTUserAccessVM.screenState
                    managemyt_userAccessVMScreenState = manageMyTUserAccessVM.getScreenState();
                }
                // Moves the slot 0 listener to the current screenState field; with a null view
                // model it registers null, which drops the old listener so a detached view model
                // no longer triggers rebinds.
                updateRegistration(0, managemyt_userAccessVMScreenState);


                // A null view model or field leaves the value null, so both comparisons below are
                // false and both stubs get View.GONE.
                if (managemyt_userAccessVMScreenState != null) {
                    // read manageMyTUserAccessVM.screenState.get()
                    managemyt_userAccessVMScreenStateGetValue = managemyt_userAccessVMScreenState.get();
                }


                // read ManageMyTUserAccessVM.ScreenState.ERROR == manageMyTUserAccessVM.screenState.get()
                managemyt_userAccessVMScreenStateERROR = (managemyt_userAccessVMScreenStateGetValue) == (oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.ScreenState.ERROR);
                // read ManageMyTUserAccessVM.ScreenState.DATA == manageMyTUserAccessVM.screenState.get()
                managemyt_userAccessVMScreenStateDATA = (managemyt_userAccessVMScreenStateGetValue) == (oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM.ScreenState.DATA);
            if((dirtyFlags & 0xbL) != 0) {
                if(managemyt_userAccessVMScreenStateERROR) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(managemyt_userAccessVMScreenStateDATA) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ManageMyTUserAccessVM.ScreenState.ERROR == manageMyTUserAccessVM.screenState.get() ? View.VISIBLE : View.GONE
                managemyt_userAccessVMScreenStateERRORViewVISIBLEViewGONE = ((managemyt_userAccessVMScreenStateERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ManageMyTUserAccessVM.ScreenState.DATA == manageMyTUserAccessVM.screenState.get() ? View.VISIBLE : View.GONE
                managemyt_userAccessVMScreenStateDATAViewVISIBLEViewGONE1 = ((managemyt_userAccessVMScreenStateDATA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: state ERROR gives error true and DATA false, so the uninflated error stub is
        // set VISIBLE and the privorio stub GONE; setting a ViewStub VISIBLE inflates it, so the
        // error layout appears on the first ERROR.
        if ((dirtyFlags & 0xbL) != 0) {

                if (!this.firstViewStub.isInflated()) {
                        // read ManageMyTUserAccessVM.ScreenState.ERROR == manageMyTUserAccessVM.screenState.get() ? View.VISIBLE : View.GONE
                    this.firstViewStub.getViewStub().setVisibility(managemyt_userAccessVMScreenStateERRORViewVISIBLEViewGONE);
                }
            // After inflation the error stub's visibility is no longer set here; the inflated
            // error layout gets the error flag as variable 33 instead.
            if (this.firstViewStub.isInflated()) {
                    // isOnError
                    this.firstViewStub.getBinding().setVariable(33, managemyt_userAccessVMScreenStateERROR);
                }

                if (!this.secondViewStub.isInflated()) {
                        // read ManageMyTUserAccessVM.ScreenState.DATA == manageMyTUserAccessVM.screenState.get() ? View.VISIBLE : View.GONE
                    this.secondViewStub.getViewStub().setVisibility(managemyt_userAccessVMScreenStateDATAViewVISIBLEViewGONE1);
                }
        }
        // Mask 0xa: only a new view model or a full invalidate passes the retry callback (variable
        // 21) to the error layout and the view model (66) to the privorio layout.
        if ((dirtyFlags & 0xaL) != 0) {

            if (this.firstViewStub.isInflated()) {
                    // retryCallback
                    this.firstViewStub.getBinding().setVariable(21, manageMyTUserAccessVMOnRetry);
                }
            if (this.secondViewStub.isInflated()) {
                    this.secondViewStub.getBinding().setVariable(66, manageMyTUserAccessVM);
                }
        }
        // Mask 0xc: the shared view model goes to the privorio layout as variable 56; nothing is
        // sent while that stub is uninflated.
        if ((dirtyFlags & 0xcL) != 0) {

            if (this.secondViewStub.isInflated()) {
                    this.secondViewStub.getBinding().setVariable(56, privorioSharedVM);
                }
        }
        // Runs the inflated children's pending bindings within this pass so their views show the
        // variables set above at once; getBinding stays null before inflation.
        if (this.firstViewStub.getBinding() != null) {
            executeBindingsOn(this.firstViewStub.getBinding());
        }
        if (this.secondViewStub.getBinding() != null) {
            executeBindingsOn(this.secondViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: manageMyTUserAccessVM.screenState
        0x2L: manageMyTUserAccessVM
        0x4L: privorioSharedVM
        0x8L: invalidate all
    flag mapping end*/
}
