/*
 * Abstract binding for an add-RFID-card screen: a Group, a swipe icon, title and description texts
 * and an included retry/error layout binding, plus a bindable IAddRfidCardVM. Subclasses pass all
 * of these into the constructor and implement setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.LayoutRetryErrorBinding;

import oneapp.app.ui.privorio.access.rfidcard.add.IAddRfidCardVM;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class FragmentAddRfidCardBinding extends ViewDataBinding {

  @NonNull
  public final Group group;

  @NonNull
  public final OAImageView swipeIcon;

  /**
   * A binding of an included layout, not a view; the subclass registers it as a contained binding
   * and forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final LayoutRetryErrorBinding retryErrorBinding;

  @NonNull
  public final OATextView descriptionText;

  @NonNull
  public final OATextView titleText;

  @Bindable
  protected IAddRfidCardVM viewModel;

  protected FragmentAddRfidCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group group, OAImageView swipeIcon,
      LayoutRetryErrorBinding retryErrorBinding, OATextView descriptionText, OATextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.swipeIcon = swipeIcon;
    this.retryErrorBinding = retryErrorBinding;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable IAddRfidCardVM viewModel);
}
