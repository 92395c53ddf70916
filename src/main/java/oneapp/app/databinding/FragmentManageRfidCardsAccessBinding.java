/*
 * Declares the view fields and the two bindable view models of the RFID card access screen.
 * FragmentManageRfidCardsAccessBindingImpl fills the fields from the inflated layout and
 * implements the setters, which store a view model and schedule a rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.LayoutRetryErrorBinding;

import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.wallbox.access.rfidcard.ManageRfidCardsViewModel;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

public abstract class FragmentManageRfidCardsAccessBinding extends ViewDataBinding {
  @NonNull
  public final OAButtonContainer buttonContainer;

  /**
   * Binding of the included retry error layout, not a view; the subclass forwards invalidation,
   * pending-binding checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutRetryErrorBinding retryErrorBinding;

  @NonNull
  public final OATextView factoryRfidDescription;

  @NonNull
  public final OATextView noRfidCardsDescription;

  @NonNull
  public final Group noCardsGroup;

  @NonNull
  public final OAImageView noCardsImage;

  @NonNull
  public final OATextView noRfidCardsTitle;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final UniversalRecycler cardsRecycler;

  @NonNull
  public final OATextView accessDescription;

  /**
   * Read by the subclass's executeBindings only for the shared privorio details that drive the
   * card count; changed through setSharedVM.
   */
  @Bindable
  protected IPrivorioSharedVM sharedVM;

  /**
   * Supplies the cards, busy flag, screen state, serial number, retry action and click handlers;
   * changed through setRfidCardVM.
   */
  @Bindable
  protected ManageRfidCardsViewModel rfidCardVM;

  /**
   * The view arguments come in the order the subclass reads them from its mapped binding array;
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected FragmentManageRfidCardsAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAButtonContainer buttonContainer,
      LayoutRetryErrorBinding retryErrorBinding, OATextView factoryRfidDescription,
      OATextView noRfidCardsDescription, Group noCardsGroup, OAImageView noCardsImage,
      OATextView noRfidCardsTitle, Group contentGroup, UniversalRecycler cardsRecycler,
      OATextView accessDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.retryErrorBinding = retryErrorBinding;
    this.factoryRfidDescription = factoryRfidDescription;
    this.noRfidCardsDescription = noRfidCardsDescription;
    this.noCardsGroup = noCardsGroup;
    this.noCardsImage = noCardsImage;
    this.noRfidCardsTitle = noRfidCardsTitle;
    this.contentGroup = contentGroup;
    this.cardsRecycler = cardsRecycler;
    this.accessDescription = accessDescription;
  }

  public abstract void setSharedVM(@Nullable IPrivorioSharedVM sharedVM);

  public abstract void setRfidCardVM(@Nullable ManageRfidCardsViewModel rfidCardVM);
}
