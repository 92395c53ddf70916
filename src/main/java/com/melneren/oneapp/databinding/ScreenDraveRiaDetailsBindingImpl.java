/*
 * Binds a DraveRiaDetailVM to a details screen: an image, three text views, a button container and
 * an included severity-frame layout. setDetails, or a change in any of eight observable fields,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock, re-reads only the observables whose bits are set, and pushes their values
 * into the views. Each observable is registered under a local field id from 0 to 7, and
 * onFieldChange routes its change callback to the handler that sets the matching bit. The included
 * binding is invalidated, given the lifecycle owner and executed together with this one, and two
 * click listeners forward to the model's back and contact actions.
 */
package com.melneren.oneapp.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melneren.oneapp.ui.draveria.details.DraveRiaDetailVM;

import app.resources.BR2;
import app.resources.LayoutIds;

import app.binding2.ButtonContainerBindings;
import app.binding2.TextViewBindings2;
import app.binding2.ImageViewBindings;

import app.res.DrawableIds;

import drawable.DrawableFactory;
import drawable.DrawableSource;

import callback.ClickHandler;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public class ScreenDraveRiaDetailsBindingImpl extends ScreenDraveRiaDetailsBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener for click id 1, which onClick turns into the model's back action.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Listener for click id 2, which onClick turns into the model's contact action.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Dirty bits are 1 title, 2 severity color, 4 description, 8 severity icon, 16
     * details-visible, 32 detail text, 64 header and 128 visible; local field n maps to bit 1<<n.
     * Bit 256 means the details variable was replaced and 512 means a full refresh. Bits 1024 and
     * above are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;
    /**
     * Child binding for the included severity frame. It receives the same model, and its
     * invalidation, pending state and lifecycle owner are kept in step with this binding.
     */
    @Nullable
    private final MergeSeverityFrameBinding mboundView7;
    @NonNull
    private final OAImageView oAImageView2;
    @NonNull
    private final OATextView oATextView3;
    @NonNull
    private final OATextView oATextView4;
    @NonNull
    private final OATextView oATextView5;

    public ScreenDraveRiaDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 8 entries, indexed as the include
        // table and the constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    static {
        // Places the included layout merge_severity_frame inside the view at index 1 and puts its
        // binding at index 7 of the mapped array, which the constructor casts to
        // MergeSeverityFrameBinding.
        IncludedLayouts includedLayouts = sIncludes;
        String[] strArr = {"merge_severity_frame"};
        int[] iArr = new int[]{7};
        int[] iArr2 = new int[]{LayoutIds.merge_severity_frame};
        includedLayouts.setIncludes(1, strArr, iArr, iArr2);
        sViewsWithIds = null;
    }

    private ScreenDraveRiaDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 of the mapped array is the button container; 8 is the number of observable local
        // fields, ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8, (OAButtonContainer) bindings[6]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to the full-refresh
        // bit.
        this.mDirtyFlags = -1;
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.buttonContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (MergeSeverityFrameBinding) bindings[7];
        // Links the child to this binding so that the child's rebind requests are routed through
        // it.
        setContainedBinding(this.mboundView7);
        this.oAImageView2 = (OAImageView) bindings[2];
        this.oAImageView2.setTag(null);
        this.oATextView3 = (OATextView) bindings[3];
        this.oATextView3.setTag(null);
        this.oATextView4 = (OATextView) bindings[4];
        this.oATextView4.setTag(null);
        this.oATextView5 = (OATextView) bindings[5];
        this.oATextView5.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the cases handled in onClick.
        this.mCallback3 = new ClickHandler(this, 1);
        this.mCallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 is in every mask in executeBindings, so all views are rebound and the
            // one-time padding and shadow setup for the container runs.
            this.mDirtyFlags = 512;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
        this.mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included one still has changes that
        // were not applied.
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the details variable is accepted; any other id returns false to tell the caller
        // this layout does not bind it.
        if (BR2.details != variableId) {
            return false;
        }
        setDetails((DraveRiaDetailVM) variable);
        return true;
    }

    @Override
    public void setDetails(@Nullable DraveRiaDetailVM details) {
        this.details = details;
        synchronized (this) {
            // Bit 256 is in every model-dependent mask, so a new model makes each observable be
            // fetched again and its registration replaced.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR2.details);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so both observe on one lifecycle.
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable registered under localFieldId to the handler that
        // sets its dirty bit. The base class schedules a rebind only when true is returned.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onLevelChanged((ObservableInt) object, fieldId);
            case 2:
                return onStatusTextChanged((ObservableField) object, fieldId);
            case 3:
                return onSeverityChanged((ObservableInt) object, fieldId);
            case 4:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onMessageChanged((ObservableField) object, fieldId);
            case 6:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 7:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        // Only changes notified with BR2.all mark the title dirty. For example, when the title
        // changes, bit 1 is set and the next pass refreshes only oATextView3 (mask 769 =
        // 512|256|1).
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLevelChanged(ObservableInt observableInt, int fieldId) {
        // Handles the severity color observable registered as field 1 and sets bit 2, which reruns
        // the button container block.
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onStatusTextChanged(ObservableField<String> observableField, int fieldId) {
        // Handles the description observable registered as field 2; bit 4 reruns the image
        // binding.
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onSeverityChanged(ObservableInt observableInt, int fieldId) {
        // Handles the severity icon observable registered as field 3; bit 8 reruns the button
        // container block, just as bit 2 does.
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Handles the details-visible observable registered as field 4; bit 16 updates
        // oATextView5's visibility.
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onMessageChanged(ObservableField<SpannableStringBuilder> observableField, int fieldId) {
        // Handles the detail text observable registered as field 5; bit 32 rebinds oATextView4.
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        // Handles the header observable registered as field 6; bit 64 rebinds oATextView5's text.
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Handles the visible observable registered as field 7; bit 128 toggles the included
        // frame's root.
        if (fieldId != BR2.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The bits are swapped out under the lock, so a change that arrives during the bind
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DraveRiaDetailVM draveRiaDetailVM = this.details;
        // The placeholder drawable is built only when the image will be rebound, that is, when a
        // bit of mask 772 = 512|256|4 is set.
        DrawableSource iconSource = (dirtyFlags2 & 772) != 0 ? DrawableFactory.fromDrawableRes(Integer.valueOf(DrawableIds.oa_ic_placeholder_circle)) : null;
        // These defaults hold when a branch is skipped or the model is null: ints are 0, both
        // visibilities are VISIBLE (0) and texts are null.
        int severityColorInt = 0;
        int severityIconInt = 0;
        boolean hasSeverityIcon = false;
        int messageView = 0;
        int iconVisibility = 0;
        String levelText = null;
        String statusText = null;
        SpannableStringBuilder messageText = null;
        String headerText = null;
        // Mask 1023 covers every tracked dirty bit, so this block runs whenever anything tracked
        // changed.
        if ((1023 & dirtyFlags2) != 0) {
            if ((769 & dirtyFlags2) != 0) {
                // A null model gives a null observable, which drops registration 0 and leaves the
                // text null.
                ObservableField<String> observableField = draveRiaDetailVM != null ? draveRiaDetailVM.getTitle() : null;
                updateRegistration(0, observableField);
                if (observableField != null) {
                    levelText = observableField.get();
                }
            }
            // Color and icon are read together because both feed the button container and its
            // visibility.
            if ((778 & dirtyFlags2) != 0) {
                ObservableInt observableInt = draveRiaDetailVM != null ? draveRiaDetailVM.getSeverityColor() : null;
                ObservableInt observableInt2 = draveRiaDetailVM != null ? draveRiaDetailVM.getSeverityIcon() : null;
                updateRegistration(1, observableInt);
                updateRegistration(3, observableInt2);
                if (observableInt != null) {
                    severityColorInt = observableInt.get();
                }
                if (observableInt2 != null) {
                    severityIconInt = observableInt2.get();
                }
                // Bits 32768 and 16384 record which branch was taken; of the two, only 16384 is
                // read later, in the container visibility test.
                hasSeverityIcon = severityIconInt != 0;
                if ((778 & dirtyFlags2) != 0) {
                    if (hasSeverityIcon) {
                        dirtyFlags2 |= 32768;
                    } else {
                        dirtyFlags2 |= 16384;
                    }
                }
            }
            if ((772 & dirtyFlags2) != 0) {
                ObservableField<String> observableField2 = draveRiaDetailVM != null ? draveRiaDetailVM.getDescription() : null;
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    statusText = observableField2.get();
                }
            }
            if ((784 & dirtyFlags2) != 0) {
                ObservableBoolean observableBoolean = draveRiaDetailVM != null ? draveRiaDetailVM.getDetailsVisible() : null;
                updateRegistration(4, observableBoolean);
                // A null model or observable counts as not visible.
                boolean detailsVisible = observableBoolean != null ? observableBoolean.get() : false;
                if ((784 & dirtyFlags2) != 0) {
                    if (detailsVisible) {
                        dirtyFlags2 |= 131072;
                    } else {
                        dirtyFlags2 |= 65536;
                    }
                }
                // oATextView5 becomes GONE (8) when details are not visible, and otherwise stays
                // VISIBLE (0).
                if (!detailsVisible) {
                    messageView = 8;
                }
            }
            if ((800 & dirtyFlags2) != 0) {
                ObservableField<SpannableStringBuilder> observableField3 = draveRiaDetailVM != null ? draveRiaDetailVM.getDetailText() : null;
                updateRegistration(5, observableField3);
                if (observableField3 != null) {
                    messageText = observableField3.get();
                }
            }
            if ((832 & dirtyFlags2) != 0) {
                ObservableField<String> observableField4 = draveRiaDetailVM != null ? draveRiaDetailVM.getHeader() : null;
                updateRegistration(6, observableField4);
                if (observableField4 != null) {
                    headerText = observableField4.get();
                }
            }
            if ((896 & dirtyFlags2) != 0) {
                ObservableBoolean observableBoolean2 = draveRiaDetailVM != null ? draveRiaDetailVM.getVisible() : null;
                updateRegistration(7, observableBoolean2);
                // A null model or observable counts as hidden, so the included frame is GONE until
                // the model reports it visible.
                boolean visible = observableBoolean2 != null ? observableBoolean2.get() : false;
                if ((896 & dirtyFlags2) != 0) {
                    if (visible) {
                        dirtyFlags2 |= 2048;
                    } else {
                        dirtyFlags2 |= 1024;
                    }
                }
                iconVisibility = visible ? 0 : 8;
            }
        }
        // the button container is shown when either severity value is set
        boolean iconVisible = (16384 & dirtyFlags2) != 0 && severityColorInt != 0;
        int severityColor2 = 0;
        if ((778 & dirtyFlags2) != 0) {
            if (hasSeverityIcon) {
                iconVisible = true;
            }
            if ((778 & dirtyFlags2) != 0) {
                dirtyFlags2 |= iconVisible ? 8192 : 4096;
            }
            // For example, with icon 0 and color 5, hasSeverityIcon is false, so bit 16384 is set
            // and the color is non-zero, which gives VISIBLE (0). With both values 0 the result is
            // GONE (8).
            severityColor2 = iconVisible ? 0 : 8;
        }
        if ((512 & dirtyFlags2) != 0) {
            // This runs only on a full refresh (bit 512), so padding and shadow are applied once
            // per invalidateAll and not on every model change.
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
        }
        if ((778 & dirtyFlags2) != 0) {
            this.buttonContainer.setVisibility(severityColor2);
            // Passes the severity icon and color values, then the two listeners, mCallback4 before
            // mCallback3; the remaining slots are null.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, severityIconInt, severityColorInt, 1, this.mCallback4, this.mCallback3, null, null, null, null, null, null);
        }
        if ((896 & dirtyFlags2) != 0) {
            // Toggles the included frame's root view as a whole.
            this.mboundView7.getRoot().setVisibility(iconVisibility);
        }
        if ((768 & dirtyFlags2) != 0) {
            // Mask 768 means a full refresh or a new model. The child binding then reads its own
            // observables from the same model.
            this.mboundView7.setDetails(draveRiaDetailVM);
        }
        if ((772 & dirtyFlags2) != 0) {
            // The description string is passed as the image argument, with the placeholder
            // drawable as the next source.
            ImageViewBindings.bindImage(this.oAImageView2, statusText, iconSource, null, null, null);
        }
        if ((769 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.oATextView3, levelText);
        }
        if ((800 & dirtyFlags2) != 0) {
            // The detail text is a SpannableStringBuilder and is bound through
            // TextViewBindings2.bindText.
            TextViewBindings2.bindText(this.oATextView4, messageText);
        }
        if ((832 & dirtyFlags2) != 0) {
            // oATextView5 shows the header, while its visibility follows the details-visible flag;
            // each is updated under its own mask.
            TextViewBindingAdapter.setText(this.oATextView5, headerText);
        }
        if ((784 & dirtyFlags2) != 0) {
            this.oATextView5.setVisibility(messageView);
        }
        // The included binding is executed at the end of every pass, even when this binding had no
        // dirty bits.
        ViewDataBinding.executeBindingsOn(this.mboundView7);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DraveRiaDetailVM draveRiaDetailVM;
        switch (sourceId) {
            case 1:
                draveRiaDetailVM = this.details;
                if (draveRiaDetailVM != null) {
                    draveRiaDetailVM.onBackClicked();
                    return;
                }
                return;
            case 2:
                draveRiaDetailVM = this.details;
                if (draveRiaDetailVM != null) {
                    draveRiaDetailVM.onContactClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
