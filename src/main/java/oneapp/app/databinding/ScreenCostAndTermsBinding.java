package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.contactus.costandterms.CostAndTermsViewModel;
import oneapp.design.widgets.text.OATextView;

/**
 * Base binding for the cost and terms screen. It exposes the scroll view root and the terms text.
 */
public abstract class ScreenCostAndTermsBinding extends ViewDataBinding {

    /**
     * NestedScrollView bindable.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * OATextView bindable.
     */
    @NonNull
    public final OATextView termsText;

    /**
     * Protected ScreenCostAndTermsBinding Constructor.
     * @param _bindingComponent {@link DataBindingComponent}
     * @param _root {@link View}
     * @param _localFieldCount int
     * @param scrollView {@link NestedScrollView}
     * @param termsText {@link OATextView}
     */
    protected ScreenCostAndTermsBinding(final Object _bindingComponent,
                                        final View _root,
                                        final int _localFieldCount,
                                        final NestedScrollView scrollView,
                                        final OATextView termsText) {
        // _localFieldCount sets how many observables can be registered. The implementation passes
        // 1 for the view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.termsText = termsText;
    }
    /**
     * setViewModel.
     * @param viewModel {@link CostAndTermsViewModel}
     */
    public abstract void setViewModel(@Nullable final CostAndTermsViewModel viewModel);

    /**
     * Bindable adapter mapping.
     */
    @Bindable
    protected CostAndTermsViewModel viewModel;

}
