package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.nickname.UpdatePrivoRioNicknameContract;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.input.OABaseInputField;

/**
 * Holds the nickname input and save button of the privorio nickname screen. Both are set once in
 * the constructor and are non-null afterwards. viewModel is the only bindable variable.
 */
public abstract class FragmentUpdatePrivorioNicknameBinding extends ViewDataBinding {
  @NonNull
  public final OABaseInputField nicknameInput;

  @NonNull
  public final OAButtonContainer saveButton;

  @Bindable
  protected UpdatePrivoRioNicknameContract viewModel;

  protected FragmentUpdatePrivorioNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OABaseInputField nicknameInput, OAButtonContainer saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameInput = nicknameInput;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable UpdatePrivoRioNicknameContract viewModel);
}
