/*
 * Abstract data-binding base for the pairing intro screen, holding the bound
 * PairingDescriptionContract in mViewModel and final handles to the button container and step
 * indicator. The views arrive through the constructor and are assigned once; setViewModel is left
 * abstract for a subclass to implement.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.setup.pair.PairingDescriptionContract;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.viewpagers.indicators.OAStepIndicator;

public abstract class ScreenEvreZaPairIntroBinding extends ViewDataBinding {
  @Bindable
  protected PairingDescriptionContract mViewModel;

  @NonNull
  public final OAButtonContainer buttonContainer;

  @NonNull
  public final OAStepIndicator stepIndicator;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, where it sets the number of observable
   * registration slots.
   */
  protected ScreenEvreZaPairIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAButtonContainer buttonContainer, OAStepIndicator stepIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.stepIndicator = stepIndicator;
  }

  public abstract void setViewModel(@Nullable PairingDescriptionContract viewModel);
}
