/*
 * Declares the views a binding exposes for a layout with a camera PreviewView, a description text,
 * a radio group, two radio buttons and a submit button, plus a bindable VinScanControls view
 * model. A subclass passes every view to the constructor and implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.vinscan.VinScanControls;

import oneapp.design.widgets.text.OATextView;

public abstract class ScreenScanVinBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final OATextView descriptionText;

    @NonNull
    public final RadioButton secondRadioButton;

    @Bindable
    protected VinScanControls viewModel;

    /**
     * Stores the six views as given; _localFieldCount is the number of observable slots the
     * subclass will register.
     */
    protected ScreenScanVinBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadioButton, AppCompatButton submitButton, RadioGroup radioGroup, PreviewView cameraPreview, OATextView descriptionText, RadioButton secondRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadioButton = firstRadioButton;
        this.submitButton = submitButton;
        this.radioGroup = radioGroup;
        this.cameraPreview = cameraPreview;
        this.descriptionText = descriptionText;
        this.secondRadioButton = secondRadioButton;
    }

    public abstract void setViewModel(@Nullable VinScanControls viewModel);

}
