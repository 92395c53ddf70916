/*
 * Holds typed references to the views of the privorio access screen and declares the two
 * view-model variables that a concrete subclass binds. The subclass constructor hands every view
 * to this constructor, which stores each one in a final field. The abstract setters setAccessVM
 * and setSharedVM are where that subclass records mAccessVM and mSharedVM.
 * frSetDrivenInstructionsError is a nested binding for an included retry/error layout, so its
 * views are reached through it rather than directly.
 */
package oneapp.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.LayoutRetryErrorBinding;

import oneapp.app.ui.wallbox.access.IPrivorioAccessVM;
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.progress.OASmallSpinner;
import oneapp.design.widgets.text.OATextView;

/**
 * View references for the privorio access screen. Each field is set once in the constructor and is
 * non-null afterwards. frSetDrivenInstructionsError holds the binding of an included layout rather than a
 * plain view.
 */
public abstract class FragmentPrivorioAccessBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view; reach the retry and error views through
   * its own members.
   */
  @NonNull
  public final LayoutRetryErrorBinding frSetDrivenInstructionsError;

  @NonNull
  public final OASmallSpinner unlockCableSpinner;

  @NonNull
  public final OATextView tvSetDrivenUserDescription;

  @NonNull
  public final OATextView tvSetDrivenUserTitle;

  @NonNull
  public final OATextView tvSetFreeVendingDescription;

  @NonNull
  public final OATextView tvSetFreeVendingTitle;

  @NonNull
  public final OATextView tvSetRfDCardAccess;

  @NonNull
  public final OAMiniButton unlockCableButton;

  @NonNull
  public final View divider;

  @NonNull
  public final OATextView tvUnlockCable;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final OATextView tvUnlockCableTitle;

  @NonNull
  public final TextView tvCableUnlocked;

  @NonNull
  public final OALargeListButton vManageUserAccessButton;

  /**
   * A ConstraintLayout Group applies one visibility to every view it references, so changing this
   * shows or hides several unlock-cable views together.
   */
  @NonNull
  public final Group unlockCableGroup;

  @NonNull
  public final OALargeListButton vFreeVendingToggle;

  @NonNull
  public final OALargeListButton vManageRfidCardAccessButton;

  @Bindable
  protected IPrivorioAccessVM mAccessVM;

  @Bindable
  protected IPrivorioSharedVM mSharedVM;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable slots the subclass may
   * register. The view arguments are positional, and each is stored in the field of the same name.
   */
  protected FragmentPrivorioAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutRetryErrorBinding frSetDrivenInstructionsError, OASmallSpinner unlockCableSpinner,
      OATextView tvSetDrivenUserDescription, OATextView tvSetDrivenUserTitle, OATextView tvSetFreeVendingDescription, OATextView tvSetFreeVendingTitle,
      OATextView tvSetRfDCardAccess, OAMiniButton unlockCableButton, View divider, OATextView tvUnlockCable,
      LinearLayoutCompat container, OATextView tvUnlockCableTitle, TextView tvCableUnlocked,
      OALargeListButton vManageUserAccessButton, Group unlockCableGroup, OALargeListButton vFreeVendingToggle,
      OALargeListButton vManageRfidCardAccessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frSetDrivenInstructionsError = frSetDrivenInstructionsError;
    this.unlockCableSpinner = unlockCableSpinner;
    this.tvSetDrivenUserDescription = tvSetDrivenUserDescription;
    this.tvSetDrivenUserTitle = tvSetDrivenUserTitle;
    this.tvSetFreeVendingDescription = tvSetFreeVendingDescription;
    this.tvSetFreeVendingTitle = tvSetFreeVendingTitle;
    this.tvSetRfDCardAccess = tvSetRfDCardAccess;
    this.unlockCableButton = unlockCableButton;
    this.divider = divider;
    this.tvUnlockCable = tvUnlockCable;
    this.container = container;
    this.tvUnlockCableTitle = tvUnlockCableTitle;
    this.tvCableUnlocked = tvCableUnlocked;
    this.vManageUserAccessButton = vManageUserAccessButton;
    this.unlockCableGroup = unlockCableGroup;
    this.vFreeVendingToggle = vFreeVendingToggle;
    this.vManageRfidCardAccessButton = vManageRfidCardAccessButton;
  }

  /**
   * Both setters accept null, as their annotations say; storing the value and scheduling any
   * rebind are left to the subclass.
   */
  public abstract void setAccessVM(@Nullable IPrivorioAccessVM accessVM);

  public abstract void setSharedVM(@Nullable IPrivorioSharedVM sharedVM);
}
