/*
 * Declares the bindable label holder that generated header-row bindings fill through setViewModel;
 * subclasses read its label resource id when they bind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.LabelResIdHolder;

public abstract class ItemModifyEvScheduleHeaderBinding extends ViewDataBinding {

    @Bindable
    protected LabelResIdHolder viewModel;

    protected ItemModifyEvScheduleHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LabelResIdHolder viewModel);
}
