/*
 * Keeps two text views in step with a WelviViaDetails: its duration field feeds durationText and
 * its distance field feeds consumptionText. Setting the view model, or a change in an observed
 * field, only raises bits in mDirtyFlags and asks for a rebind. executeBindings later snapshots
 * and clears those bits and touches only the views whose bits are set. Both fields are watched in
 * listener slots 0 and 1, so a new value set on either field reaches the screen without the view
 * model being set again.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import welviVia.WelviViaDetails;

import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Binds the duration and distance of a WelviViaDetails into two text views.
 */
public class ItemPrivorioWelviViaConsumptionBindingImpl extends ItemPrivorioWelviViaConsumptionBinding {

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
    private final LinearLayoutCompat mboundView0;
    /* dirty flags
        0x1L: viewModel.duration
        0x2L: viewModel.distance
        0x4L: viewModel
        0x8L: full rebind
    */
    private long mDirtyFlags = -1L;

    public ItemPrivorioWelviViaConsumptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: index 0 is the root
        // LinearLayoutCompat, and indexes 1 and 2 are the text views passed up as consumptionText
        // and durationText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPrivorioWelviViaConsumptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of listener slots, matching the duration (0) and distance (1)
        // registrations in executeBindings.
        super(bindingComponent, root, 2
            , (OATextView) bindings[1]
            , (OATextView) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Tags on the mapped views are cleared once mapping is done, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.consumptionText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Starting from the full-rebind bit makes the first executeBindings read both fields and
        // write both views, even while the view model is still null; both views then receive null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x8 is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only variable id 66 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (66 == variableId) {
            setViewModel((WelviViaDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WelviViaDetails ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both field masks (0xd and 0xe), so a new view model re-reads and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        // Informs outside observers of this binding that variable 66 changed; it does not itself
        // redraw anything.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDuration((ObservableFieldKt<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDistance((ObservableFieldKt<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDuration(ObservableFieldKt<String> ViewModelDuration, int fieldId) {
        // Only a change reported with field id 0 marks duration dirty; any other id returns false,
        // and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(ObservableFieldKt<String> ViewModelDistance, int fieldId) {
        // Same rule as for duration, but it raises the distance bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag raised on another thread while the
            // views are being written waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDurationValue = null;
        ObservableFieldKt<String> viewModelDuration = null;
        ObservableFieldKt<String> viewModelDistance = null;
        String viewModelDistanceValue = null;
        WelviViaDetails viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is duration (0x1), view model (0x4) and full rebind (0x8). For example, a
            // distance-only change leaves 0x2, and 0x2 & 0xd is 0, so the duration field is
            // neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.getDuration();
                    }
                    // Re-registering slot 0 on each re-read means that after a view model swap the
                    // new duration observable drives this binding instead of the old one.
                    updateRegistration(0, viewModelDuration);
                    if (viewModelDuration != null) {
                        viewModelDurationValue = viewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
                    updateRegistration(1, viewModelDistance);
                    if (viewModelDistance != null) {
                        viewModelDistanceValue = viewModelDistance.get();
                    }
            }
        }
        // Views are written outside the lock from the locals computed above; a missing view model
        // or field reaches setText as null.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.consumptionText, viewModelDistanceValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.durationText, viewModelDurationValue);
        }
    }
}
