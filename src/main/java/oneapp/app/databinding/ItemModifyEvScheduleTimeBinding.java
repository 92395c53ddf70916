/*
 * Declares the bindable time-row view model that generated bindings fill through setViewModel and
 * read when they bind the picker row.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.brilelix.ui.schedule.modify.adapter.TimeItemVM;

public abstract class ItemModifyEvScheduleTimeBinding extends ViewDataBinding {

    @Bindable
    protected TimeItemVM viewModel;

    protected ItemModifyEvScheduleTimeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable TimeItemVM viewModel);
}
