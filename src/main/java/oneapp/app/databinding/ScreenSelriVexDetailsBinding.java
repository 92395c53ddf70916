/*
 * Declares the dealer details screen binding: two ViewStubProxy wrappers, one for an opened layout
 * and one for a closed layout, plus a DealerDetailsView presenter variable set through the
 * subclass.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import oneapp.app.ui.selrivex.details.DealerDetailsView;

public abstract class ScreenSelriVexDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ViewStubProxy openedStub;
    @NonNull
    public final ViewStubProxy closedStub;

    /**
     * Both proxies wrap stubs that may inflate later; until a stub inflates, only its ViewStub is
     * reachable.
     */
    protected ScreenSelriVexDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewStubProxy openedStub, ViewStubProxy closedStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openedStub = openedStub;
        this.closedStub = closedStub;
    }

    public abstract void setPresenter(@Nullable DealerDetailsView presenter);
    @Bindable
    protected DealerDetailsView presenter;
}
