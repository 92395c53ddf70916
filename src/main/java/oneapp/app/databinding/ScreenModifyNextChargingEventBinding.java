/*
 * Declares the view fields and the presenter variable of the next-charging-event screen binding; a
 * generated subclass supplies setPresenter and the binding logic.
 */
package oneapp.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import oneapp.app.ui.brilelix.ui.nextchargingevent.ModifyNextChargingContract;
import oneapp.design.widgets.button.OAButtonContainer;

public abstract class ScreenModifyNextChargingEventBinding extends ViewDataBinding {

    @NonNull
    public final OAButtonContainer buttonContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout container;

    /**
     * The subclass passes in the views it pulled from the layout; they are final and set only
     * here.
     */
    protected ScreenModifyNextChargingEventBinding(Object _bindingComponent, View _root, int _localFieldCount, OAButtonContainer buttonContainer, TabLayout tabLayout, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.tabLayout = tabLayout;
        this.container = container;
    }

    public abstract void setPresenter(@Nullable ModifyNextChargingContract presenter);
    @Bindable
    protected ModifyNextChargingContract presenter;
}
