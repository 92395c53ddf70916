/*
 * Holds the view model and the located views of the torme-vik screen for a subclass to bind. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding, then
 * stores each view it receives in a public final field, so callers reach them without a lookup.
 * setViewModel is abstract, so storing the value in mViewModel and any rebinding are up to the
 * implementation.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.tormevik.ITormeVikVM;

public abstract class FragmentTormeVikBinding extends ViewDataBinding {

    @Bindable
    protected ITormeVikVM mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields an
     * implementation can register.
     */
    protected FragmentTormeVikBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.text.OATextView headerText
        , oneapp.design.widgets.button.OALargeListButton firstListButton
        , oneapp.design.widgets.button.OADateTimePickerListButton dateTimePickerButton
        , oneapp.design.widgets.text.OATextView descriptionText
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        , oneapp.design.widgets.scroll.OAScrollView scrollView
        , oneapp.design.widgets.button.OALargeListButton secondListButton
        , View divider
        , oneapp.design.widgets.seekbar.OABaseScaleComponent scaleComponent
        , oneapp.design.widgets.text.OATextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.firstListButton = firstListButton;
        this.dateTimePickerButton = dateTimePickerButton;
        this.descriptionText = descriptionText;
        this.buttonContainer = buttonContainer;
        this.scrollView = scrollView;
        this.secondListButton = secondListButton;
        this.divider = divider;
        this.scaleComponent = scaleComponent;
        this.footerText = footerText;
    }
    @NonNull
    public final oneapp.design.widgets.text.OATextView headerText;
    @NonNull
    public final oneapp.design.widgets.button.OALargeListButton firstListButton;
    @NonNull
    public final oneapp.design.widgets.button.OADateTimePickerListButton dateTimePickerButton;
    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionText;
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @NonNull
    public final oneapp.design.widgets.scroll.OAScrollView scrollView;
    @NonNull
    public final oneapp.design.widgets.button.OALargeListButton secondListButton;
    /**
     * Typed as a plain View, so only View methods can be used on it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final oneapp.design.widgets.seekbar.OABaseScaleComponent scaleComponent;
    @NonNull
    public final oneapp.design.widgets.text.OATextView footerText;

    /**
     * The base class never stores the argument; mViewModel changes only if the implementation
     * writes it.
     */
    public abstract void setViewModel(@Nullable ITormeVikVM viewModel);

}
