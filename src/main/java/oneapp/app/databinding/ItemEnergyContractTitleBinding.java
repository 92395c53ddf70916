/*
 * Declares the binding for an energy contract title row, which holds the TitleState whose title
 * and description values the subclass shows through the setter it implements.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.TitleState;

public abstract class ItemEnergyContractTitleBinding extends ViewDataBinding {
  @Bindable
  protected TitleState titleViewModel;

  protected ItemEnergyContractTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitleViewModel(@Nullable TitleState titleViewModel);
}
