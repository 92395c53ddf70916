/*
 * Connects a layout with a root frame, a button container and two text views to a
 * UkRegulationsActions view model. The constructor maps the tagged views into slots and marks the
 * binding dirty. setVariable and setViewModel store the model, set its bit and request a rebind.
 * executeBindings runs later from the binding framework; it clears the flags and writes the title,
 * the description and the two buttons' texts and click handlers. The dirty bits are only read and
 * written under the object's lock.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding2.ButtonContainerBindings;
import app.binding2.TextViewBindings;
import app.resources.BR2;
import app.resources3.StringResourceIds;
import oneapp.app.ui.privorio.add.ukregulations.UkRegulationsActions;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.text.OATextView;

/**
 * Views are looked up by tag in the layout; the title, the view model's description and the two actions
 * (configure, skip) are bound once the view model is set.
 */
public class FragmentPrivorioUkRegulationsBindingImpl extends FragmentPrivorioUkRegulationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentPrivorioUkRegulationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: 0 is the root frame, 1 the button container, and 2 and 3
        // the two text views, in the order the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPrivorioUkRegulationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable of the model is registered, so a change inside
        // the description does not trigger a rebind by itself.
        super(bindingComponent, root, 0
            , (OAButtonContainer) bindings[1]
            , (OATextView) bindings[2]
            , (OATextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending so the views are filled on the first pass after a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned, not ORed, so any other pending bit is dropped;
                // executeBindings binds everything regardless.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false so the caller knows the
        // layout has no such variable.
        if (BR2.viewModel == variableId) {
            setViewModel((UkRegulationsActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UkRegulationsActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Read into a local once, so the click lambdas keep this instance even if the field is
        // replaced later.
        final UkRegulationsActions actions = viewModel;
        // The dirty flags are not checked here: each run rewrites all three views. With a null
        // model nothing is written.
        if (actions != null) {
            this.firstText.setText(StringResourceIds.calmelio_uk_charging_regulations_title);
            // The description is read with get() at bind time only.
            TextViewBindings.bindSourceText(this.secondText, actions.getDescription().get());
            // The configure and skip texts are passed alongside the handlers that call
            // onConfigureClicked and onSkipClicked on the captured model.
            ButtonContainerBindings.bindTextResources(this.acceptButton, StringResourceIds.calmelio_uk_review_off_peak_charging,
                StringResourceIds.general_skip, 1, v -> actions.onConfigureClicked(), v -> actions.onSkipClicked(),
                null, null, null, null, null, null);
        }
    }
}
