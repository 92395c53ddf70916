package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import oneapp.app.ui.privorio.settings.IPrivorioSettingsVM;

/**
 * Base data binding for privorio settings: two ViewStub proxies that inflate on demand, plus the
 * bindable view model that setViewModel stores before requesting a rebind.
 */
public abstract class FragmentPrivorioSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy privorioSettingsStub;
    @NonNull
    public final ViewStubProxy errorSettingsStub;
    @Bindable
    protected IPrivorioSettingsVM viewModel;

    protected FragmentPrivorioSettingsBinding(Object bindingComponent, View root, int localFieldCount, final ViewStubProxy privorioSettingsStub,
                                             final ViewStubProxy errorSettingsStub) {
        super(bindingComponent, root, localFieldCount);
        this.privorioSettingsStub = privorioSettingsStub;
        this.errorSettingsStub = errorSettingsStub;
    }

    public abstract void setViewModel(@Nullable IPrivorioSettingsVM viewModel);
}
