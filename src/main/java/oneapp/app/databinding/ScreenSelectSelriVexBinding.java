/*
 * Declares the select screen binding as two included bindings, one for a list layout and one for a
 * map layout. It also holds three presenter variables; their setters are abstract, so a generated
 * subclass implements them.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.selrivex.select.SelectSelriVexState;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexBottomSheetEvents;
import oneapp.app.ui.selrivex.select.map.SelectSelriVexMapEvents;

public abstract class ScreenSelectSelriVexBinding extends ViewDataBinding {

    /**
     * Nested binding of the included list layout, set once in the constructor.
     */
    @NonNull
    public final SelectSelriVexListBinding listBinding;
    /**
     * Nested binding of the included map layout, set once in the constructor.
     */
    @NonNull
    public final SelectSelriVexMapBinding mapBinding;

    protected ScreenSelectSelriVexBinding(Object _bindingComponent, View _root, int _localFieldCount, SelectSelriVexListBinding listBinding, SelectSelriVexMapBinding mapBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listBinding = listBinding;
        this.mapBinding = mapBinding;
    }

    public abstract void setMapPresenter(@Nullable SelectSelriVexBottomSheetEvents mapPresenter);
    @Bindable
    protected SelectSelriVexBottomSheetEvents mapPresenter;

    public abstract void setListPresenter(@Nullable SelectSelriVexMapEvents listPresenter);
    @Bindable
    protected SelectSelriVexMapEvents listPresenter;

    public abstract void setPresenter(@Nullable SelectSelriVexState presenter);
    @Bindable
    protected SelectSelriVexState presenter;
}
