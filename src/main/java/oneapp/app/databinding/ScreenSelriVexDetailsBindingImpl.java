/*
 * Binds the dealer details screen to a DealerDetailsView presenter by switching between two view
 * stubs. The presenter's loading-visible observable decides which stub is shown. The presenter
 * itself is handed to whichever stub has already been inflated. Each executeBindings pass also
 * runs the pending bindings of any inflated child layout.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import oneapp.app.ViewIds;
import oneapp.app.ui.selrivex.details.DealerDetailsView;

public class ScreenSelriVexDetailsBindingImpl extends ScreenSelriVexDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both stubs are found by view id and land in slots 1 and 2. The constructor wraps slot 2
        // as openedStub and slot 1 as closedStub.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OA_Preferred_Dealer_Details_Opened_Stub, 1);
        sViewsWithIds.put(ViewIds.OA_Preferred_Dealer_Details_Closed_Stub, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ScreenSelriVexDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame layout and the two stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScreenSelriVexDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the loading-visible flag.
        super(bindingComponent, root, 1
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        // Linking each proxy to this binding lets it build its child binding when the stub
        // inflates.
        this.openedStub.setContainingBinding(this);
        this.closedStub.setContainingBinding(this);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings, 0x7 and 0x6. It therefore
                // refreshes stub visibility and re-sends the presenter to inflated stubs.
                mDirtyFlags = 0x4L;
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
        if (66 == variableId) {
            setPresenter((DealerDetailsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable DealerDetailsView Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x2 marks a new presenter: the observable is re-read and the new presenter is passed
            // to inflated stubs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIsOpen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterIsOpen(ObservableBoolean PresenterIsOpen, int fieldId) {
        // Only id 0 sets 0x1, which affects visibility but not the presenter hand-off guarded by
        // mask 0x6.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DealerDetailsView presenter = this.presenter;
        long visibilityFlags = dirtyFlags & 0x7L;
        int openedStubVisibility = View.VISIBLE;
        int closedStubVisibility;

        if (visibilityFlags != 0L) {
            // read presenter != null ? presenter.getLoadingVisible() : null
            ObservableBoolean presenterIsOpen = ((presenter != null) ? (presenter.getLoadingVisible()) : (null));
            // The registration is refreshed on each pass so the listener follows the current
            // presenter's observable; a null presenter or field counts as false.
            updateRegistration(0, presenterIsOpen);
            boolean presenterIsOpenGet = ((presenterIsOpen != null) ? (presenterIsOpen.get()) : (false));
            if (visibilityFlags != 0L) {
                dirtyFlags |= presenterIsOpenGet ? 80L : 40L;
            }
            // For example, true shows the closed stub and hides the opened one; false gives GONE
            // for closed and VISIBLE for opened.
            closedStubVisibility = presenterIsOpenGet ? View.VISIBLE : View.GONE;
            if (presenterIsOpenGet) {
                openedStubVisibility = View.GONE;
            }
        } else {
            closedStubVisibility = View.VISIBLE;
        }
        // stubs that are not inflated yet only get their visibility
        if ((dirtyFlags & 0x7L) != 0L) {
            // Once inflated, a ViewStub is no longer in the hierarchy, so setting its visibility
            // would not affect the shown layout.
            if (!this.openedStub.isInflated()) {
                this.openedStub.getViewStub().setVisibility(openedStubVisibility);
            }
            if (!this.closedStub.isInflated()) {
                this.closedStub.getViewStub().setVisibility(closedStubVisibility);
            }
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            if (this.openedStub.isInflated()) {
                // Variable id 66 is the same id this class accepts in setVariable; the child
                // binding receives the same presenter object.
                this.openedStub.getBinding().setVariable(66, presenter);
            }
            if (this.closedStub.isInflated()) {
                this.closedStub.getBinding().setVariable(66, presenter);
            }
        }
        // These run on every pass, whatever flags were set, so pending changes in an inflated
        // child are applied together with this binding.
        if (openedStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(openedStub.getBinding());
        }
        if (closedStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(closedStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
