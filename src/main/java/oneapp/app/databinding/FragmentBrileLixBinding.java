package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import oneapp.app.ui.brilelix.ui.base.BrileLixActions;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;

/**
 * Base binding for the EV status screen. It holds a SwipeRefreshLayout around the status recycler,
 * bound to BrileLixActions whose setter the subclass implements.
 */
public abstract class FragmentBrileLixBinding extends ViewDataBinding {

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final UniversalRecycler statusRecycler;

  @Bindable
  protected BrileLixActions viewModel;

  protected FragmentBrileLixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, UniversalRecycler statusRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.statusRecycler = statusRecycler;
  }

  public abstract void setViewModel(@Nullable BrileLixActions viewModel);
}
