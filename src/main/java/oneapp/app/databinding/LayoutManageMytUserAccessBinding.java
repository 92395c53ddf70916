/*
 * Abstract base for the user-access layout binding. It holds eight views, assigned once from the
 * subclass constructor, plus two bindable view models that start as null.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class LayoutManageMytUserAccessBinding extends ViewDataBinding {
  @NonNull
  public final OAButtonContainer addUserButton;

  @NonNull
  public final Group usersGroup;

  @NonNull
  public final UniversalRecycler usersRecycler;

  @NonNull
  public final OATextView manageDescription;

  @NonNull
  public final OATextView noUsersAddedDescription;

  @NonNull
  public final OAImageView noUsersImage;

  @NonNull
  public final OATextView noUsersTitle;

  @NonNull
  public final Group emptyGroup;

  /**
   * Stays null until a subclass setter assigns it, and the subclass null-checks it before every
   * use.
   */
  @Bindable
  protected IManageMyTUserAccessVM mViewModel;

  @Bindable
  protected IPrivorioSharedVM mSharedViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the Impl passes 2.
   */
  protected LayoutManageMytUserAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OAButtonContainer addUserButton, Group usersGroup, UniversalRecycler usersRecycler,
      OATextView manageDescription, OATextView noUsersAddedDescription, OAImageView noUsersImage,
      OATextView noUsersTitle, Group emptyGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserButton = addUserButton;
    this.usersGroup = usersGroup;
    this.usersRecycler = usersRecycler;
    this.manageDescription = manageDescription;
    this.noUsersAddedDescription = noUsersAddedDescription;
    this.noUsersImage = noUsersImage;
    this.noUsersTitle = noUsersTitle;
    this.emptyGroup = emptyGroup;
  }
}
