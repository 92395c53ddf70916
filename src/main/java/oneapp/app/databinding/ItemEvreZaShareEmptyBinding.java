/*
 * Holds an EvreZaShareEmptyBinder for a row that exposes no views. The protected @Bindable field
 * is what the subclass writes, and this class declares no getter for it.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import evreza.share.EvreZaShareEmptyBinder;

/**
 * Base for the share list's empty row (item_raltato_share_empty). The subclass implements setViewModel.
 */
public abstract class ItemEvreZaShareEmptyBinding extends ViewDataBinding {

  @Bindable
  protected EvreZaShareEmptyBinder mViewModel;

  protected ItemEvreZaShareEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EvreZaShareEmptyBinder viewModel);
}
