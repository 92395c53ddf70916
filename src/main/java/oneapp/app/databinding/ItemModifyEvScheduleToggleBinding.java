/*
 * Declares the bindable toggle-row view model that generated bindings fill through setViewModel;
 * the local field count passed up sizes the subclass's observable slots.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.ToggleItemVM;

public abstract class ItemModifyEvScheduleToggleBinding extends ViewDataBinding {

    @Bindable
    protected ToggleItemVM viewModel;

    protected ItemModifyEvScheduleToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ToggleItemVM viewModel);
}
