/*
 * Holds the four widgets of the privorio details screen and a bindable
 * EnterPrivoRioDetailsContract view model. A subclass passes the widgets to the constructor, which
 * stores them after the ViewDataBinding base is built. The subclass also implements setViewModel
 * to store the model and schedule a rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.add.details.EnterPrivoRioDetailsContract;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.input.OABaseInputField;
import oneapp.design.widgets.text.OATextView;

/**
 * Binding base for the privorio details screen. Subclasses pass in the four views held here as
 * final fields and implement setViewModel for EnterPrivoRioDetailsContract.
 */
public abstract class ScreenEnterPrivorioDetailsBinding extends ViewDataBinding {
  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final OABaseInputField inputField;

  @NonNull
  public final OAImageView imageView;

  @NonNull
  public final OATextView titleView;

  /**
   * Protected so that the subclass's setViewModel can assign it and its bindings can read it.
   */
  @Bindable
  protected EnterPrivoRioDetailsContract viewModel;

  /**
   * The first three arguments go unchanged to ViewDataBinding, and the widgets are stored only
   * after super returns.
   */
  protected ScreenEnterPrivorioDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAButtonContainer buttonContainer, OABaseInputField inputField,
      OAImageView imageView, OATextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.inputField = inputField;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable EnterPrivoRioDetailsContract viewModel);
}
