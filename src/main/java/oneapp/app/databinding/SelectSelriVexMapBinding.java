/*
 * Exposes the nested LayoutMapViewBinding passed in by the subclass constructor and holds three
 * bindable variables for the map layout. The screen binding fills them: its presenter becomes
 * viewModel, its listPresenter becomes mapPresenter, and its mapPresenter becomes mapViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.databinding.LayoutMapViewBinding;

import oneapp.app.ui.selrivex.select.SelectSelriVexState;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetEvents;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapEvents;

public abstract class SelectSelriVexMapBinding extends ViewDataBinding {

    @NonNull
    public final LayoutMapViewBinding mapBinding;
    @Bindable
    protected SelectSelriVexState mViewModel;
    @Bindable
    protected SelectSelriVexMapEvents mMapPresenter;
    @Bindable
    protected SelectSelriVexBottomSheetEvents mMapViewModel;

    protected SelectSelriVexMapBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutMapViewBinding mapBinding) {
        super(_bindingComponent, _root, _localFieldCount);this.mapBinding=mapBinding;
    }
    public abstract void setViewModel(@Nullable SelectSelriVexState viewModel);
    public abstract void setMapPresenter(@Nullable SelectSelriVexMapEvents mapPresenter);
    public abstract void setMapViewModel(@Nullable SelectSelriVexBottomSheetEvents mapViewModel);
}
