/*
 * Declares two ViewStubProxy holders and two bindable models, an IPrivorioSharedVM and an
 * IManageMyTUserAccessVM. Each model is stored through its own abstract setter that subclasses
 * provide.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM;

public abstract class FragmentManageMytUserAccessBinding extends ViewDataBinding {

  @NonNull
  public final ViewStubProxy firstViewStub;

  @NonNull
  public final ViewStubProxy secondViewStub;

  @Bindable
  protected IPrivorioSharedVM privorioSharedVM;

  @Bindable
  protected IManageMyTUserAccessVM manageMyTUserAccessVM;

  /**
   * Both stub proxies arrive already constructed, so the final fields are set before any binding
   * pass can run.
   */
  protected FragmentManageMytUserAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy firstViewStub, ViewStubProxy secondViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstViewStub = firstViewStub;
    this.secondViewStub = secondViewStub;
  }

  public abstract void setPrivorioSharedVM(@Nullable IPrivorioSharedVM privorioSharedVM);

  /**
   * Each model has a separate setter, so either one can be replaced without touching the other.
   */
  public abstract void setManageMyTUserAccessVM(
      @Nullable IManageMyTUserAccessVM manageMyTUserAccessVM);
}
