/*
 * holds typed references to the views of one charging session list item, plus the
 * ModeDescriptionHolder it renders, so code can reach each view by field instead of looking it up.
 * the constructor receives every view already resolved and only stores it; it computes nothing.
 * setViewModel is left to the subclass, which stores the holder in mViewModel and schedules a
 * rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.welvivia.list.items.ModeDescriptionHolder;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemPrivorioChargingSessionBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierConsumption;

    @NonNull
    public final Barrier barrierMode;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final OATextView consumptionLabel;

    @NonNull
    public final OATextView consumptionValue;

    @NonNull
    public final OATextView consumptionPrimary;

    @NonNull
    public final OATextView consumptionSecondary;

    @NonNull
    public final OATextView modeLabel;

    @NonNull
    public final OATextView modeValue;

    @NonNull
    public final OATextView modeDescription;

    @NonNull
    public final View consumptionDivider;

    @NonNull
    public final View modeDivider;

    /**
     * the holder last passed to setViewModel; it may be null, in which case the subclass binds
     * null texts and hides the content group.
     */
    @Bindable
    protected ModeDescriptionHolder mViewModel;

    /**
     * views arrive already cast and are stored unchanged, with the group parameter becoming
     * contentGroup and guideline becoming middleGuideline; _localFieldCount goes to the base class
     * as the number of observable slots, which the subclass sets to 4.
     */
    protected ItemPrivorioChargingSessionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrierConsumption, Barrier barrierMode, Group group,
        Guideline guideline, OATextView consumptionLabel, OATextView consumptionValue,
        OATextView consumptionPrimary, OATextView consumptionSecondary,
        OATextView modeLabel, OATextView modeValue, OATextView modeDescription, View consumptionDivider,
        View modeDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierConsumption = barrierConsumption;
        this.barrierMode = barrierMode;
        this.contentGroup = group;
        this.middleGuideline = guideline;
        this.consumptionLabel = consumptionLabel;
        this.consumptionValue = consumptionValue;
        this.consumptionPrimary = consumptionPrimary;
        this.consumptionSecondary = consumptionSecondary;
        this.modeLabel = modeLabel;
        this.modeValue = modeValue;
        this.modeDescription = modeDescription;
        this.consumptionDivider = consumptionDivider;
        this.modeDivider = modeDivider;
    }

    public abstract void setViewModel(@Nullable ModeDescriptionHolder viewModel);
}
