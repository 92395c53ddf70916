/*
 * Drives the wallboxes screen from an IWallboxesVM. The view model's loading, empty-visible and
 * screen-state observables are registered in local slots 0 to 2, and a change in any of them, or a
 * new view model, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits and re-reads only the affected values. It updates the spinner, stub, button
 * container and refresh-indicator state, then runs the bindings of any stubs that have inflated.
 * Clicks and swipe refreshes come back through onClick and onRefresh2, which forward to the view
 * model when one is set.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.ButtonContainerBindings;

import callback.ClickHandler;

import com.melneren.oneapp.generated.callback.OnRefreshListener;
import com.melneren.oneapp.ui.privorio.IWallboxesVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.resources.BR2;
import app.resources.ViewIds;

import app.resources3.StringResourceIds;

/**
 * Shows one of four views from the view model's screen state: the loading spinner, the privorio
 * list, the empty view or the error view. It also routes the refresh gesture and the button click
 * back to the view model.
 */
public class FragmentWallboxesBindingImpl extends FragmentWallboxesBinding implements OnRefreshListener.RefreshHandler, ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three stubs need mapping by id, and each value is the slot the constructor
        // wraps in a ViewStubProxy; slots 0, 1 and 5 hold the root, the spinner and the button
        // container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.no_wallboxes_view_stub, 2);
        sViewsWithIds.put(ViewIds.wallboxes_view_stub, 3);
        sViewsWithIds.put(ViewIds.error_wallboxes_view_stub, 4);
    }
    /**
     * The loading spinner, visible only while the screen state is LOADING.
     */
    @NonNull
    private final oneapp.design.widgets.progress.OASmallSpinner mboundView1;

    /**
     * Pending work as bits: 0x1, 0x2 and 0x4 for the loading, empty and screen-state observables,
     * 0x10 for a new view model and 0x20 for a full invalidation. It starts at -1 until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public FragmentWallboxesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once into a six-slot array, using sViewsWithIds to
        // place the stubs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWallboxesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that onFieldChange handles, and each stub slot
        // is wrapped in a ViewStubProxy before it reaches the base constructor.
        super(bindingComponent, root, 3
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[5]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.buttonContainer.setTag(null);
        // Gives the proxy this binding as its container, which the proxy uses when the stub's
        // layout is inflated later.
        this.errorWallboxesStub.setContainingBinding(this);
        this.noWallboxesStub.setContainingBinding(this);
        this.mboundView1 = (oneapp.design.widgets.progress.OASmallSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.wallboxesStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback10 = new OnRefreshListener(this, 1);
        mCallback9 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20 alone. Every mask tested in executeBindings includes
     * 0x20, so the next pass recomputes every value and also runs the one-time setup of the button
     * container and refresh listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from construction, and after any change, until executeBindings takes the bits and
     * resets them to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by BR2 ids; it returns false for any id other than retryAction and
     * viewModel, so the caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR2.retryAction == variableId) {
            setRetryAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR2.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.privorio.IWallboxesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the callback only; it sets no dirty bit and requests no rebind.
     */
    public void setRetryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> RetryAction) {
        this.retryAction = RetryAction;
    }
    /**
     * Nothing is registered here. Bit 0x10 makes executeBindings run the loading, empty, retry and
     * screen-state branches, which read and register the new view model's observables.
     */
    public void setViewModel(@Nullable com.melneren.oneapp.ui.privorio.IWallboxesVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable in slot 0, 1 or 2 reports a change; a true
     * result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeScreenState((androidx.databinding.ObservableField<com.melneren.oneapp.ui.privorio.IWallboxesVM.ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only whole-object notifications count, which is what an ObservableBoolean sends from
        // set; any other field id is ignored and returns false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenState(androidx.databinding.ObservableField<com.melneren.oneapp.ui.privorio.IWallboxesVM.ScreenState> ScreenState, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IWallboxesVM viewModel = this.viewModel;
        // The text resource is needed only by the one-time container setup below, which also runs
        // only under 0x20.
        int addPrivorioTextRes = ((dirtyFlags & 0x20L) != 0) ? StringResourceIds.calmelio_add_privorio : 0;
        int buttonContainerVisibility;
        int loadingVisibility;
        boolean screenStateError;
        int errorStubVisibility;
        Function0<Unit> retryAction;
        boolean viewModelLoadingGet;
        int wallboxesStubVisibility;
        int noWallboxesStubVisibility;

        // 0x37 covers every bit that feeds a computed value; when none is set, the locals fall
        // back to defaults that the guarded writes below never use.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                }
                // Registering the current observable, or null, in slot 0 replaces whatever was
                // watched before, so a replaced view model stops driving this binding.
                updateRegistration(0, viewModelLoading);
                viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            } else {
                viewModelLoadingGet = false;
            }
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.getRetryAction()
                retryAction = viewModel.getRetryAction();
            } else {
                retryAction = null;
            }
            long emptyDirtyFlags = dirtyFlags & 0x32L;
            if (emptyDirtyFlags != 0) {
                ObservableBoolean viewModelEmpty = null;
                if (viewModel != null) {
                    // read viewModel.getEmpty()
                    viewModelEmpty = viewModel.isEmptyVisible();
                }
                updateRegistration(1, viewModelEmpty);
                boolean viewModelEmptyGet = false;
                if (viewModelEmpty != null) {
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                if (emptyDirtyFlags != 0) {
                    dirtyFlags |= viewModelEmptyGet ? 0x800L : 0x400L;
                }
                // For example, isEmptyVisible holding true shows the button container, while false
                // or a missing view model hides it with GONE.
                buttonContainerVisibility = viewModelEmptyGet ? View.VISIBLE : View.GONE;
            } else {
                buttonContainerVisibility = 0;
            }
            long screenStateDirtyFlags = dirtyFlags & 0x34L;
            if (screenStateDirtyFlags != 0) {
                ObservableField<IWallboxesVM.ScreenState> viewModelScreenState = null;
                if (viewModel != null) {
                    // read viewModel.getScreenState()
                    viewModelScreenState = viewModel.getScreenState();
                }
                updateRegistration(2, viewModelScreenState);
                IWallboxesVM.ScreenState screenState = null;
                if (viewModelScreenState != null) {
                    screenState = viewModelScreenState.get();
                }
                // Each flag compares against a single enum constant, so at most one is true, and a
                // null state leaves all four false. For DATA, only the list stub becomes VISIBLE,
                // while the spinner, empty view and error view are GONE.
                screenStateError = screenState == IWallboxesVM.ScreenState.ERROR;
                boolean screenStateEmpty = screenState == IWallboxesVM.ScreenState.EMPTY;
                boolean screenStateLoading = screenState == IWallboxesVM.ScreenState.LOADING;
                boolean screenStateData = screenState == IWallboxesVM.ScreenState.DATA;
                if (screenStateDirtyFlags != 0) {
                    dirtyFlags |= screenStateError ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= screenStateEmpty ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= screenStateLoading ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    dirtyFlags |= screenStateData ? 0x80L : 0x40L;
                }
                loadingVisibility = screenStateLoading ? View.VISIBLE : View.GONE;
                wallboxesStubVisibility = screenStateData ? View.VISIBLE : View.GONE;
                noWallboxesStubVisibility = screenStateEmpty ? View.VISIBLE : View.GONE;
                errorStubVisibility = screenStateError ? View.VISIBLE : View.GONE;
            } else {
                errorStubVisibility = 0;
                screenStateError = false;
                wallboxesStubVisibility = 0;
                noWallboxesStubVisibility = 0;
                loadingVisibility = 0;
            }
        } else {
            errorStubVisibility = 0;
            screenStateError = false;
            loadingVisibility = 0;
            buttonContainerVisibility = 0;
            retryAction = null;
            viewModelLoadingGet = false;
            wallboxesStubVisibility = 0;
            noWallboxesStubVisibility = 0;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.buttonContainer.setVisibility(buttonContainerVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            ButtonContainerBindings.bindTextResources(this.buttonContainer, addPrivorioTextRes, null, 1, mCallback9, null, null, null, null, null, null, null);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback10);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Setting a ViewStub that has not yet inflated to VISIBLE inflates it; once a stub has
            // inflated, its ViewStub is no longer touched here.
            if (!errorWallboxesStub.isInflated()) {
                this.errorWallboxesStub.getViewStub().setVisibility(errorStubVisibility);
            }
            if (errorWallboxesStub.isInflated()) {
                // The inflated error layout gets the error flag as a variable instead of a
                // visibility change.
                this.errorWallboxesStub.getBinding().setVariable(BR2.isError, screenStateError);
            }
            this.mboundView1.setVisibility(loadingVisibility);
            if (!noWallboxesStub.isInflated()) {
                this.noWallboxesStub.getViewStub().setVisibility(noWallboxesStubVisibility);
            }
            if (!wallboxesStub.isInflated()) {
                this.wallboxesStub.getViewStub().setVisibility(wallboxesStubVisibility);
            }
        }
        // A new or reset view model reaches only stubs that have already inflated.
        if ((dirtyFlags & 0x30L) != 0) {
            if (errorWallboxesStub.isInflated()) {
                this.errorWallboxesStub.getBinding().setVariable(BR2.onRetry, retryAction);
            }
            if (noWallboxesStub.isInflated()) {
                this.noWallboxesStub.getBinding().setVariable(BR2.viewModel, viewModel);
            }
            if (wallboxesStub.isInflated()) {
                this.wallboxesStub.getBinding().setVariable(BR2.viewModel, viewModel);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Mirrors the view model's loading flag onto the pull-to-refresh indicator, so the
            // indicator stops once loading turns false.
            this.swipeRefreshLayout.setRefreshing(viewModelLoadingGet);
        }
        // Runs each inflated child binding in the same pass, so values just set on it show up
        // together with this layout's own changes.
        if (errorWallboxesStub.getBinding() != null) {
            executeBindingsOn(errorWallboxesStub.getBinding());
        }
        if (noWallboxesStub.getBinding() != null) {
            executeBindingsOn(noWallboxesStub.getBinding());
        }
        if (wallboxesStub.getBinding() != null) {
            executeBindingsOn(wallboxesStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Handles the button container click set up under 0x20. sourceId and the clicked view are
        // ignored, and with no view model set the click does nothing.
        com.melneren.oneapp.ui.privorio.IWallboxesVM viewModel = this.viewModel;
        boolean viewModelIsNotNull = false;
        viewModelIsNotNull = (viewModel != null);
        if (viewModelIsNotNull) {

            viewModel.onDismissDialog();
        }
    }
    @Override
    public final void onRefresh2(int sourceId ) {
        // The swipe gesture lands here and calls the view model's onResume; with no view model
        // set, it is a no-op.
        com.melneren.oneapp.ui.privorio.IWallboxesVM viewModel = this.viewModel;
        boolean viewModelIsNotNull = false;
        viewModelIsNotNull = (viewModel != null);
        if (viewModelIsNotNull) {

            viewModel.onResume();
        }
    }
    /**
     * Created once in the constructor with id 2 and handed to
     * ButtonContainerBindings.bindTextResources only during the full-invalidation pass.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Created once with id 1 and set as the SwipeRefreshLayout listener only under bit 0x20.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback10;
}
