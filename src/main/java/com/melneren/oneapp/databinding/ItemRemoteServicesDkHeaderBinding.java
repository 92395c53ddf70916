package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the digital-key header of the remote services cards (item_remote_services_dk_header),
 * included by the remote services card, which sets dkActive, and by the no-remote-services card,
 * which sets active. The subclass implements both setters.
 */
public abstract class ItemRemoteServicesDkHeaderBinding extends ViewDataBinding {

  @Bindable
  protected Boolean mDkActive;

  @Bindable
  protected Boolean mActive;

  protected ItemRemoteServicesDkHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDkActive(@Nullable Boolean dkActive);

  public abstract void setActive(@Nullable Boolean active);
}
