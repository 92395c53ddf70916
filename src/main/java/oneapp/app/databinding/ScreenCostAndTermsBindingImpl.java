/*
 * Holds the cost-and-terms screen's scroll view and terms text view but writes no values to them.
 * The constructor maps two slots and calls invalidateAll. executeBindings only clears the dirty
 * flags. onFieldChange treats slot 0 as the view model and merely sets flag 0x1.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ViewIds;

public class ScreenCostAndTermsBindingImpl extends ScreenCostAndTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Maps the terms text view's id to slot 1 so mapBindings finds it by id; slot 0, the
        // scroll view root, is located by tag.
        viewIdMap.put(ViewIds.tvCostAndTermsText, 1);
    }

    public ScreenCostAndTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private ScreenCostAndTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        // Only the root's tag is cleared, since the text view was found by id.
        this.scrollView.setTag(null);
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
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((oneapp.app.ui.contactus.costandterms.CostAndTermsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(oneapp.app.ui.contactus.costandterms.CostAndTermsViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1 and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.contactus.costandterms.CostAndTermsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.contactus.costandterms.CostAndTermsViewModel ViewModel) {
        // Only stores the reference: it sets no dirty flag and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Writes no views; it only resets the flags, so hasPendingBindings reports false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
