/*
 * Chooses which of two lazily inflated stubs to show for an IEnergyContractVM. The model's
 * screenState field is observed as local field 0. A change to it, or a new model, sets dirty bits,
 * and executeBindings maps DATA to the content stub and ERROR to the error stub. Before a stub is
 * inflated, only its visibility is set. Once inflated, values go to the stub's own binding through
 * setVariable, and that binding is executed in the same pass.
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
import oneapp.app.ui.privorio.settings.energycontract.IEnergyContractVM;

public class FragmentEnergyContractBindingImpl extends FragmentEnergyContractBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 of the mapBindings array are reserved for the two stubs by their view ids.
        // Slot 0 holds the root FrameLayout, which gives the three slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.energy_contract_view_stub, 1);
        sViewsWithIds.put(ViewIds.error_energy_contract_view_stub, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentEnergyContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEnergyContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only screenState. onAddClicked is read again only when
        // the model is set or everything is invalidated, not observed.
        super(bindingComponent, root, 1
            , new ViewStubProxy((ViewStub) bindings[1])
            , new ViewStubProxy((ViewStub) bindings[2])
            );
        // Linking each proxy to this binding is what lets the inflated stub content be bound and
        // reached later through getBinding.
        this.energyContractViewStub.setContainingBinding(this);
        this.errorEnergyContractViewStub.setContainingBinding(this);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is full invalidation, 0x1 marks a screenState change and 0x2 a new
                // model. Both masks used later, 0x7 and 0x6, include 0x4.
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
            setEnergyContractVM((IEnergyContractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnergyContractVM(@Nullable IEnergyContractVM EnergyContractVM) {
        this.energyContractVM = EnergyContractVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScreenStateChanged((ObservableField<IEnergyContractVM.ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onScreenStateChanged(ObservableField<IEnergyContractVM.ScreenState> ScreenState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // A screenState change alone sets 0x1, which passes the 0x7 test but not 0x6.
            // Visibilities and the error flag are refreshed, while the model and click handler are
            // not re-sent.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function0 energyContractVMOnAddClicked = null;
        int viewStubViewStubAndroidViewVISIBLEViewViewGONE = 0;
        IEnergyContractVM energyContractVM = this.energyContractVM;
        ObservableField<IEnergyContractVM.ScreenState> energyContractVMScreenState = null;
        boolean screenStateERROR = false;
        IEnergyContractVM.ScreenState screenState = null;
        int errorViewStubVisibility = 0;
        boolean screenStateDATA = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (energyContractVM != null) {
                    // read energyContractVM.screenState
                    energyContractVMScreenState = energyContractVM.getScreenState();
                }
                updateRegistration(0, energyContractVMScreenState);


                if (energyContractVMScreenState != null) {
                    // read energyContractVM.screenState.get()
                    screenState = energyContractVMScreenState.get();
                }


                // read energyContractVM.screenState == ScreenState.ERROR
                screenStateERROR = (screenState) == (IEnergyContractVM.ScreenState.ERROR);
                // read energyContractVM.screenState == ScreenState.DATA
                screenStateDATA = (screenState) == (IEnergyContractVM.ScreenState.DATA);
            if((dirtyFlags & 0x7L) != 0) {
                if(screenStateERROR) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(screenStateDATA) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read screenState == ScreenState.DATA ? View.VISIBLE : View.GONE
                viewStubViewStubAndroidViewVISIBLEViewViewGONE = ((screenStateDATA) ? (View.VISIBLE) : (View.GONE));
                // read screenState == ScreenState.ERROR ? View.VISIBLE : View.GONE
                errorViewStubVisibility = ((screenStateERROR) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (energyContractVM != null) {
                    // read energyContractVM.onAddClicked
                    energyContractVMOnAddClicked = energyContractVM.getOnAddClicked();
                }
        }
        // For example, DATA makes screenStateDATA true and screenStateERROR false, so the content
        // stub gets VISIBLE and the error stub GONE. A null model or null state makes both
        // comparisons false, so both stubs get GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // Setting the ViewStub itself to VISIBLE inflates it. After that, isInflated is true
            // and later passes go through the stub's binding instead of its visibility.
            if (!this.energyContractViewStub.isInflated()) {
                this.energyContractViewStub.getViewStub().setVisibility(viewStubViewStubAndroidViewVISIBLEViewViewGONE);
            }
            if (!this.errorEnergyContractViewStub.isInflated()) {
                this.errorEnergyContractViewStub.getViewStub().setVisibility(errorViewStubVisibility);
            }
            if (this.errorEnergyContractViewStub.isInflated()) {
                // Once inflated, the error layout receives the ERROR flag as variable 33.
                this.errorEnergyContractViewStub.getBinding().setVariable(33, screenStateERROR);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (this.energyContractViewStub.isInflated()) {
                // The content layout receives the model as variable 66, and the error layout
                // receives the onAddClicked function as variable 21.
                this.energyContractViewStub.getBinding().setVariable(66, energyContractVM);
            }
            if (this.errorEnergyContractViewStub.isInflated()) {
                this.errorEnergyContractViewStub.getBinding().setVariable(21, energyContractVMOnAddClicked);
            }
        }
        // Running the child bindings here flushes what was just set on them in this same pass,
        // instead of waiting for their own scheduled rebind.
        if (energyContractViewStub.getBinding() != null) {
            executeBindingsOn(energyContractViewStub.getBinding());
        }
        if (errorEnergyContractViewStub.getBinding() != null) {
            executeBindingsOn(errorEnergyContractViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
