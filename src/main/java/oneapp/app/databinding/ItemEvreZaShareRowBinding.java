package oneapp.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.MergeBaseSwipeDeleteBinding;

import evreza.share.EvreZaManageBindings;

/**
 * Row binding for a shared key (item_raltato_share_row): the content frame, an included
 * swipe-to-delete layout (null when the layout does not include it) and the bindable row model.
 */
public abstract class ItemEvreZaShareRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @Nullable
  public final MergeBaseSwipeDeleteBinding swipeDelete;

  @Bindable
  protected EvreZaManageBindings mViewModel;

  protected ItemEvreZaShareRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, MergeBaseSwipeDeleteBinding swipeDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.swipeDelete = swipeDelete;
  }

  public abstract void setViewModel(@Nullable EvreZaManageBindings viewModel);
}
