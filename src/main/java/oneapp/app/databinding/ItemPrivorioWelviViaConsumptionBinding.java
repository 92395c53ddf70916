/*
 * Declares the binding contract for a row with two text views: subclasses pass both views through
 * the constructor, where they are kept final, and store a WelviViaDetails view model in the
 * bindable field that their setViewModel fills.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import welviVia.WelviViaDetails;

import oneapp.design.widgets.text.OATextView;

/**
 * Base type for a charging-history row. It exposes the two text views and holds the bindable
 * WelviViaDetails.
 */
public abstract class ItemPrivorioWelviViaConsumptionBinding extends ViewDataBinding {
    @Bindable
    protected WelviViaDetails mViewModel;
    @NonNull
    public final OATextView consumptionText;
    @NonNull
    public final OATextView durationText;

    protected ItemPrivorioWelviViaConsumptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OATextView consumptionText, OATextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consumptionText = consumptionText;
        this.durationText = durationText;
    }
    /**
     * Null is permitted by the annotation, so implementations have to cope with an absent view
     * model.
     */
    public abstract void setViewModel(@Nullable WelviViaDetails viewModel);
}
