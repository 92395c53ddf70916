/*
 * Declares the public view references and the bindable viewModel of the manual VIN entry screen,
 * for a concrete subclass to fill and bind. The constructor receives views already located in the
 * inflated layout and stores each in a final field. The subclass chooses which bindings slot feeds
 * each parameter. setViewModel is left abstract for the subclass to record, observe and rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenAddVinManualEntryLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer bottomButtons;
    @NonNull
    public final oneapp.design.widgets.text.OATextView descriptionText;
    @NonNull
    public final oneapp.design.widgets.image.OAImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final oneapp.design.widgets.scroll.OAScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout parentLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat whereVinLayout;
    @NonNull
    public final oneapp.design.widgets.input.OABaseInputField vinInputField;
    // variables
    @Bindable
    protected com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM viewModel;

    protected ScreenAddVinManualEntryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.scroll.OAScrollView scrollView
        , android.widget.RelativeLayout parentLayout
        , oneapp.design.widgets.button.OAButtonContainer bottomButtons
        , oneapp.design.widgets.image.OAImageView iconImage
        , android.widget.LinearLayout listLayout
        , androidx.appcompat.widget.LinearLayoutCompat whereVinLayout
        , oneapp.design.widgets.text.OATextView descriptionText
        , oneapp.design.widgets.input.OABaseInputField vinInputField
    ) {
        // _localFieldCount is the number of observable slots the subclass registers with
        // updateRegistration; the base class sizes its listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtons = bottomButtons;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.parentLayout = parentLayout;
        this.whereVinLayout = whereVinLayout;
        this.vinInputField = vinInputField;
    }

    /**
     * Called by the subclass's setVariable when the viewModel variable id is set.
     */
    public abstract void setViewModel(@Nullable com.melneren.oneapp.ui.addvehicle.AddVINManualEntryVM viewModel);
}
