/*
 * Binds a score item layout to an ExpandableViewModel: the label text, the circle progress value
 * and payload, the image visibility, and a click on the image that calls onToggle. Setting the
 * model, or a change in any of its four observables, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes those bits and refreshes only the dirty groups. Bit 16 marks a new
 * model and bit 32 a full invalidation, and the click listener is bound only under bit 32.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ProgressBindings;
import app.binding2.ViewBindings2;
import callback.ClickHandler;
import app.resources.BR2;
import app.resources.ViewIds;
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ExpandableViewModel;

import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemCommonScoreBindingImpl extends ItemCommonScoreBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block below fills this, so mapBindings can find pulseScoreLayout by its id, since
     * no binding expression tags that view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    private final View.OnClickListener mCallback3;
    // bit mask of the bindings that still have to be re-run
    private long mDirtyFlags = -1L;

    public ItemCommonScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five views: slots 0 to 3 are found by binding tags, and slot 4 is found
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCommonScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, ids 0 to 3, match the cases in onFieldChange.
        super(bindingComponent, root, 4, (oneapp.design.widgets.text.OATextView) bindings[3], (android.widget.FrameLayout) bindings[4], (oneapp.design.widgets.progress.OACircleProgress) bindings[2], (oneapp.design.widgets.image.OAImageView) bindings[1]);
        scoreText.setTag(null);
        scoreProgress.setTag(null);
        scoreImage.setTag(null);
        // The root ConstraintLayout is kept privately here rather than handed to the base class.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // This is built once with source id 1 and this object as its callback. The field is final
        // and never changes, which is why executeBindings attaches it only on a full invalidation.
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask below, so this forces each view, including the click
            // listener, to be bound again.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((ExpandableViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExpandableViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every group except 0x20, so a new model refreshes the text, progress
            // and visibility but leaves the click listener as it is; onClick reads the current
            // model at click time anyway.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 colour value,
        // 1 payload, 2 visible flag, 3 label.
        switch (localFieldId) {
            case 0:
                return onChangeScoreValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeColorState((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Object>) object, fieldId);
            case 2:
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTitleText((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScoreValue(androidx.databinding.ObservableInt item, int fieldId) {
        // Only a BR2._all change sets the bit; other field ids return false and trigger nothing.
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeColorState(ObservableFieldKt<Object> item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableFieldKt<String> item, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes made while binding set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scoreValueGet = 0;
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ExpandableViewModel viewModel = this.viewModel;
        String titleTextGet = null;
        androidx.databinding.ObservableBoolean loadingFlag = null;
        boolean loadingFlagGet = false;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> titleText = null;
        androidx.databinding.ObservableInt scoreValue = null;
        java.lang.Object colorStatePayload = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.Object> colorState = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Colour and payload share group 0x33 (bits 1 and 2 plus 16 and 32) because both go
            // into one bindCircleProgress call, so a change to either rereads both.
            if ((dirtyFlags & 0x33L) != 0) {
                if (viewModel != null) {
                    // read viewModel.color
                    scoreValue = viewModel.getColor();
                    // read viewModel.payload
                    colorState = viewModel.getPayload();
                }
                // Registration runs even with a null model, which drops the listener from a
                // previous model's observables.
                updateRegistration(0, scoreValue);
                updateRegistration(1, colorState);


                if (scoreValue != null) {
                    // read viewModel.color.get()
                    scoreValueGet = scoreValue.get();
                }
                if (colorState != null) {
                    // read viewModel.payload.get()
                    colorStatePayload = colorState.get();
                }
            }
            // 0x34 is bit 4 plus 16 and 32, and without a model the flag stays false.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    loadingFlag = viewModel.isVisible();
                }
                updateRegistration(2, loadingFlag);


                if (loadingFlag != null) {
                    // read viewModel.visible.get()
                    loadingFlagGet = loadingFlag.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    titleText = viewModel.getLabel();
                }
                updateRegistration(3, titleText);


                if (titleText != null) {
                    // read viewModel.label.get()
                    titleTextGet = titleText.get();
                }
            }
        }
        // When there is no model, the label's null value reaches the text view as is.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, titleTextGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // scoreValueGet defaults to 0 and colorStatePayload to null when the model or
            // observable is missing.
            ProgressBindings.bindCircleProgress(this.scoreProgress, colorStatePayload, false, scoreValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindings2.bindVisibility(this.scoreImage, loadingFlagGet);
        }
        // Example: setViewModel leaves only bit 16 dirty, and 16 & 0x20 is 0, so this step is
        // skipped; invalidateAll's 32 passes.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindings2.bindThrottledClick(this.scoreImage, mCallback3);
        }
    }


    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read at click time, so a click after the model changed goes to the new
        // model, and with none set the click does nothing. sourceId and the view are not
        // consulted.
        com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ExpandableViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onToggle();
        }
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    static {
        // This runs during class initialisation, before any constructor calls mapBindings. It maps
        // the layout id to slot 4, the FrameLayout passed as pulseScoreLayout.
        sViewsWithIds.put(ViewIds.hybrid_pulse_score_layout, 4);
    }
}
