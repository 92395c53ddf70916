/*
 * Binds the energy contract layout to an IEnergyContractVM. The items adapter feeds the recycler.
 * The loading flag and a save label go to the button container, and the screen state shows the
 * root view only for DATA. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and rereads just the parts they cover.
 * Bits: 0x1 items, 0x2 loading flag, 0x4 screen state, 0x8 view model replaced, 0x10 full rebind.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;
import listeners.ClickListener;
import app.resources3.StringResourceIds;
import app.result.DataAdapter;

import oneapp.app.ui.privorio.settings.energycontract.IEnergyContractVM;
import oneapp.app.ui.privorio.settings.energycontract.adapter.EnergyContractItemWrapper;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class LayoutEnergyContractBindingImpl extends LayoutEnergyContractBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final UniversalRecycler recycler;
    @Nullable
    private final View.OnClickListener mSaveCallback;
    /**
     * Starts as -1, but the constructor's invalidateAll overwrites it with 0x10. Any nonzero value
     * means a bind is still pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutEnergyContractBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the mapped views by index: 0 is the root ConstraintLayout, 1 the recycler and
     * 2 the button container. The 3 passed to super is the number of observable slots.
     */
    private LayoutEnergyContractBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 3
            , (OAButtonContainer) bindings[2]
            );
        this.buttonContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (UniversalRecycler) bindings[1];
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mSaveCallback = new ClickListener(this, 1);
        // Runs last so that the first bind already has the save callback and takes the full 0x10
        // path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: 0x10 is part of every read mask, so it covers any
                // partial bits it replaces.
                mDirtyFlags = 0x10L;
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
            setViewModel((IEnergyContractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IEnergyContractVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every read mask, so a new view model rereads items, flag and screen state
            // on the next bind and re-registers their observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. An unknown
        // slot, or any fieldId other than 0 in the handlers below, returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableFieldKt) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelScreenState((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableFieldKt<DataAdapter<EnergyContractItemWrapper>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenState(ObservableField<IEnergyContractVM.ScreenState> ViewModelScreenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The field is read into a local once, so the null check and the call see the same view
        // model. With no view model the click does nothing, and sourceId is not checked.
        IEnergyContractVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets new bits and schedules another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IEnergyContractVM viewModel = mViewModel;
        // saveText is used only under the same 0x1a mask, so its 0 fallback is never passed on.
        int saveText = (dirtyFlags & 0x1aL) != 0 ? StringResourceIds.general_save : 0;
        DataAdapter<EnergyContractItemWrapper> viewModelItemsGet = null;
        boolean viewModelFlag = false;
        // 0 equals View.VISIBLE, so only the non-DATA case needs an assignment.
        int contentVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.items
                        ObservableFieldKt<DataAdapter<EnergyContractItemWrapper>> viewModelItems = ((viewModel != null) ? viewModel.getItems() : null);

                        // Points slot 0 at the current observable. With a null one the old
                        // registration is dropped, so a replaced view model's items stop
                        // triggering rebinds.
                        updateRegistration(0, viewModelItems);

                        if (viewModelItems != null) {
                            // read viewModel.items.get()
                            viewModelItemsGet = viewModelItems.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.flag
                        ObservableBoolean viewModelLoading = ((viewModel != null) ? viewModel.isLoading() : null);

                        updateRegistration(1, viewModelLoading);

                        if (viewModelLoading != null) {
                            viewModelFlag = viewModelLoading.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.screenState
                        ObservableField<IEnergyContractVM.ScreenState> viewModelScreenState = ((viewModel != null) ? viewModel.getScreenState() : null);

                        updateRegistration(2, viewModelScreenState);

                        // A null view model or a null state counts as not DATA. Example: with no
                        // view model, contentVisibility becomes GONE and the whole root is hidden.
                        boolean screenStateIsData = ((viewModelScreenState != null) ? viewModelScreenState.get() : null) == IEnergyContractVM.ScreenState.DATA;

                        if(screenStateIsData) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }

                        // screenState == ScreenState.DATA ? View.VISIBLE : View.GONE
                        if (!screenStateIsData) {
                            contentVisibility = View.GONE;
                        }
                }
        }
        // Padding and shadow depend on no view model value, so they are set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: when only the loading flag changed, dirtyFlags is 0x2. 0x1a matches, so
            // this call reruns with the new flag, while the visibility and recycler blocks are
            // skipped.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, saveText, null, 1, mSaveCallback, null, viewModelFlag, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView0.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // viewModelItemsGet stays null when there is no view model or no items observable, and
            // that null reaches the recycler.
            RecyclerViewBindings.bindTestableAdapter(this.recycler, viewModelItemsGet);
        }
    }
}
