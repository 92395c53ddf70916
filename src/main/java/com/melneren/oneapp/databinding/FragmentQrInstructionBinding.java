/*
 * Base binding for a QR-code instruction layout. It holds final, non-null references to the
 * layout's buttons, text views, head-unit image and pager, four step indicator views and container
 * layouts, all passed in by a generated subclass after it maps the inflated view tree. It declares
 * no bindable variables, so its only role is typed access to those views.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is assigned once in the constructor and never reassigned.
 */
public abstract class FragmentQrInstructionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final ConstraintLayout bottomSettingsLayout;

    @NonNull
    public final ConstraintLayout headUnitSettingsLayout;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton enterCodeButton;

    @NonNull
    public final ImageView headUnitImage;

    @NonNull
    public final LinearLayout headUnitPager;

    @NonNull
    public final MaterialButton scanQrButton;

    @NonNull
    public final TextView stepView;

    @NonNull
    public final TextView verificationDescription;

    @NonNull
    public final TextView verifyHeading;

    @NonNull
    public final TextView verifySubHeading;

    /**
     * The step indicators are typed as plain View, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View stepFirst;

    @NonNull
    public final View stepFourth;

    @NonNull
    public final View stepSecond;

    @NonNull
    public final View stepThird;

    /**
     * The parameter order must match the casts in the subclass's super call. Views of the same
     * type, such as the four step views or the three buttons, would be swapped silently if the
     * order changed.
     */
    protected FragmentQrInstructionBinding(Object component, View view, int localFieldCount
        , LinearLayout buttonsLayout
        , ConstraintLayout bottomSettingsLayout
        , ConstraintLayout headUnitSettingsLayout
        , MaterialButton continueButton
        , MaterialButton enterCodeButton
        , ImageView headUnitImage
        , LinearLayout headUnitPager
        , MaterialButton scanQrButton
        , TextView stepView
        , TextView verificationDescription
        , TextView verifyHeading
        , TextView verifySubHeading
        , View stepFirst
        , View stepFourth
        , View stepSecond
        , View stepThird
        ) {
        // localFieldCount comes from the subclass and sizes the observer slots;
        // FragmentQrInstructionBindingImpl passes 0.
        super(component, view, localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.bottomSettingsLayout = bottomSettingsLayout;
        this.headUnitSettingsLayout = headUnitSettingsLayout;
        this.continueButton = continueButton;
        this.enterCodeButton = enterCodeButton;
        this.headUnitImage = headUnitImage;
        this.headUnitPager = headUnitPager;
        this.scanQrButton = scanQrButton;
        this.stepView = stepView;
        this.verificationDescription = verificationDescription;
        this.verifyHeading = verifyHeading;
        this.verifySubHeading = verifySubHeading;
        this.stepFirst = stepFirst;
        this.stepFourth = stepFourth;
        this.stepSecond = stepSecond;
        this.stepThird = stepThird;
    }


}
