/*
 * Binds the closed dealer-details row: an OAStateView shows fixed not-open title and description
 * strings with the NO_CONTRACTS icon state. A primary button carries a fixed call-to-action label,
 * and its click is forwarded to the view model. Nothing here is observed, so only an
 * invalidate-all pass writes to the views, and the view model is read only when the button is
 * clicked.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings2;
import app.resources3.StringResourceIds;

import listeners.ClickListener;

import oneapp.app.ui.selrivex.details.DealerDetailsView;
import oneapp.design.widgets.button.OAPrimaryButton;
import oneapp.design.widgets.views.OAStateView;

public class ItemSelriVexDetailsClosedBindingImpl extends ItemSelriVexDetailsClosedBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views: the three slots are the root RelativeLayout
        // (0), the state view (1) and the button (2).
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final OAStateView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback17;

    public ItemSelriVexDetailsClosedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelriVexDetailsClosedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (OAPrimaryButton) bindings[2]
            );
        this.button.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OAStateView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((DealerDetailsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DealerDetailsView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new view model triggers a rebind
            // pass that changes no view. It takes effect through mViewModel the next time the
            // button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int notOpenTitle = 0;
        int notOpenDescription = 0;
        int changeDealerCta = 0;

        // Resource ids are loaded only on an invalidate-all pass; otherwise the locals stay 0 and
        // the second check below skips using them.
        if ((dirtyFlags & 0x2L) != 0) {

                notOpenTitle = StringResourceIds.prefdealer_dealer_status_not_open_title;
                notOpenDescription = StringResourceIds.prefdealer_dealer_status_not_open_description;
                changeDealerCta = StringResourceIds.prefdealer_change_dealer_cta;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setText(Integer.valueOf(changeDealerCta));
            ViewBindings2.bindThrottledClick(this.button, this.mCallback17);
            this.mboundView1.setDescription(Integer.valueOf(notOpenDescription));
            this.mboundView1.setState(OAStateView.IconState.NO_CONTRACTS);
            this.mboundView1.setTitle(notOpenTitle);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // viewModel
        DealerDetailsView viewModel = mViewModel;
        // viewModel == null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNotNull = false;



        viewModelJavaLangObjectNull = (viewModel) == (null);
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {
            return;
        }
        viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
        if (viewModelJavaLangObjectNotNull) {



            viewModel.onBackClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
