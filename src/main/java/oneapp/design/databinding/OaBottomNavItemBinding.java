/*
 * Abstract data binding for a bottom navigation item. It fixes the badge view, container, icon and
 * label as public final fields and declares four bindable variables that subclasses apply to those
 * views. The variables are protected, so outside code changes them through the abstract setters or
 * setVariable. That lets the subclass mark each change dirty and schedule a rebind.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.navbar.state.NavBarBadge;
import oneapp.design.widgets.text.OATextView;

public abstract class OaBottomNavItemBinding extends ViewDataBinding {
  @NonNull
  public final View badgeView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final OAImageView icon;

  @NonNull
  public final OATextView label;

  /**
   * Boxed, nullable types let callers clear a value; the concrete binding turns null into
   * View.GONE or 0 when it binds.
   */
  @Bindable
  protected NavBarBadge badge;

  @Bindable
  protected Integer labelVisibility;

  @Bindable
  protected Integer iconTint;

  @Bindable
  protected Boolean selected;

  protected OaBottomNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badgeView, LinearLayoutCompat container, OAImageView icon, OATextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Each setter accepts null, and implementations must record the change before rebinding.
   */
  public abstract void setBadge(@Nullable NavBarBadge badge);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setIconTint(@Nullable Integer iconTint);

  public abstract void setLabelVisibility(@Nullable Integer labelVisibility);
}
