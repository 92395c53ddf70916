/*
 * Base type for the open dealer-details row: it exposes the included map-view binding and the
 * container LinearLayoutCompat as public fields. It keeps a bindable DealerDetailsView view model
 * for the implementing subclass to bind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.LayoutMapViewBinding;

import oneapp.app.ui.selrivex.details.DealerDetailsView;

public abstract class ItemSelriVexDetailsOpenedBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMapViewBinding mapView;

  @NonNull
  public final LinearLayoutCompat container;

  @Bindable
  protected DealerDetailsView mViewModel;

  protected ItemSelriVexDetailsOpenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutMapViewBinding mapView, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.container = container;
  }
}
