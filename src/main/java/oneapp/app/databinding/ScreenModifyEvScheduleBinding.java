/*
 * Base type for the EV schedule editing screen binding: it holds the mapped button container and
 * the bound actions model, and leaves setting that model to subclasses.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ScreenModifyEvScheduleBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The actions object given to setViewModel; a subclass reads it while binding. It may be null.
     */
    @Bindable
    protected oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActions mViewModel;

    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;

    /**
     * The button container arrives already mapped from the layout; _localFieldCount sets the
     * number of observable slots.
     */
    protected ScreenModifyEvScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, oneapp.design.widgets.button.OAButtonContainer buttonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(@Nullable oneapp.app.ui.brilelix.ui.schedule.modify.ModifyEvScheduleActions viewModel);

}
