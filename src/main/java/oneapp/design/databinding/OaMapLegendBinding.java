/*
 * Declares the data-binding base for a map legend: two icon-and-label view pairs held as final
 * public fields, and six nullable @Bindable values, four Integers and two Booleans, kept for a
 * subclass to fill. The constructor passes the component, root and local field count to
 * ViewDataBinding and stores the four views. The six abstract setters are left to a subclass.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class OaMapLegendBinding extends ViewDataBinding {
  @NonNull
  public final OAImageView iconOne;

  @NonNull
  public final OATextView labelOne;

  @NonNull
  public final OAImageView iconTwo;

  @NonNull
  public final OATextView labelTwo;

  @Bindable
  protected Integer firstValue;

  @Bindable
  protected Integer secondValue;

  @Bindable
  protected Integer thirdValue;

  @Bindable
  protected Integer fourthValue;

  @Bindable
  protected Boolean firstFlag;

  @Bindable
  protected Boolean secondFlag;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields a subclass will
   * register.
   */
  protected OaMapLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAImageView iconOne, OATextView labelOne, OAImageView iconTwo, OATextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.iconTwo = iconTwo;
    this.labelTwo = labelTwo;
  }

  public abstract void setIcon(@Nullable Integer icon);

  public abstract void setSubtitle(@Nullable Integer subtitle);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setCompact(@Nullable Boolean compact);

  public abstract void setIconTint(@Nullable Integer iconTint);

  public abstract void setLabel(@Nullable Integer label);
}
