/*
 * Binds a TessItemBindings model to an expandable list row. The row has a small list button, a
 * container holding two included image-with-legend layouts, and four text views. Setting the
 * model, or a notification from any of its twelve observable fields, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * affected fields, moves observer registrations to them and pushes the values into the views. A
 * click on the list button comes back through onClick and is forwarded to the model, while the two
 * included bindings are invalidated, checked, given the lifecycle owner and executed alongside
 * this one.
 */
package com.melneren.oneapp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ButtonBindings;
import callback.ClickHandler;
import app.garage.tess.TessItemBindings;
import app.resources.BR2;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemImage;

import oneapp.design.widgets.button.OASmallListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Implements ClickHandler.ClickCallback so the listener built in the constructor with this
 * instance can call back into onClick.
 */
public class ItemTessExpandableBindingImpl extends ItemTessExpandableBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the ten binding slots that mapBindings fills. The view in slot 2 receives two
     * merge_tess_image_with_legend includes, stored in slots 7 and 8, which the constructor takes
     * as mboundView10 and mboundView11.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots for views that are reached by id rather than by binding tag; here
     * only the divider, which lands in slot 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                2,
                new String[]{"merge_tess_image_with_legend", "merge_tess_image_with_legend"},
                new int[]{7, 8},
                new int[]{LayoutIds.merge_tess_image_with_legend, LayoutIds.merge_tess_image_with_legend});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 is passed to the superclass constructor as the divider view.
        sViewsWithIds.put(ViewIds.OA_Button_Divider, 9);
    }

    private final LinearLayoutCompat mboundView0;
    private final OASmallListButton mboundView1;
    private final MergeTessImageWithLegendBinding mboundView10;
    private final MergeTessImageWithLegendBinding mboundView11;
    private final LinearLayoutCompat mboundView2;
    private final oneapp.design.widgets.text.OATextView mboundView4;
    private final OATextView mboundView5;
    private final OATextView mboundView6;
    private final OATextView mboundView7;
    /**
     * Listener attached to the list button, created with this callback and source id 1.
     */
    private final View.OnClickListener mCallback6;
    /**
     * Pending-work bits, always read and written under synchronized(this). Bit 1<<n (0x1 to 0x800)
     * marks local observable slot n, 0x1000 marks a new model and 0x2000 a full invalidation. It
     * starts at -1 (every bit) until the constructor's invalidateAll narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a ten-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads each slot by index.
     */
    public ItemTessExpandableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemTessExpandableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve is the number of observable slots tracked for onFieldChange, matching its cases 0
        // to 11.
        super(bindingComponent, root, 12, (View) bindings[9]);

        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The tag was only needed by mapBindings to find this view, so it is cleared once the
        // reference is held directly.
        this.mboundView0.setTag(null);
        this.mboundView1 = (OASmallListButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (MergeTessImageWithLegendBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (MergeTessImageWithLegendBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (oneapp.design.widgets.text.OATextView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (oneapp.design.widgets.text.OATextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (oneapp.design.widgets.text.OATextView) bindings[6];
        this.mboundView7.setTag(null);

        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // Runs last so the first pass binds every field and also attaches the click listener.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2000 alone. Every block mask in executeBindings contains
     * that bit, so the next pass re-reads all twelve fields. The listener attachment is keyed to
     * 0x2000 alone, so it happens on full invalidation. Both included bindings are invalidated too
     * before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192;
        }
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or either included binding has pending work; the
     * own-flag check uses the same lock as every writer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR2.viewModel is accepted. The value is cast to TessItemBindings, so any other type
     * throws ClassCastException, while null passes through. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setTessExpandableModel((TessItemBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in the superclass field, then sets 0x1000, which every field mask includes.
     * The next pass therefore re-reads all fields from the new model and moves registrations to
     * its observables. Bit 0x2000 stays clear, so the click listener is not reattached. A null
     * model is accepted and binds default values.
     */
    @Override
    public void setTessExpandableModel(@Nullable TessItemBindings TessExpandableModel) {
        this.expandableModel = TessExpandableModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot passed to
     * updateRegistration in executeBindings, so slot n goes to the handler that sets bit 1<<n.
     * Unknown slots return false, which schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTrailingTypeChanged((ObservableFieldKt<OABaseListButton.TrailingItemType>) object, fieldId);
            case 1:
                return onPrimaryImageChanged((ObservableFieldKt<TessItemImage>) object, fieldId);
            case 2:
                return onImageLegendChanged((ObservableFieldKt<TessItemImage>) object, fieldId);
            case 3:
                return onLegendVisibleChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onSecondaryVisibleChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onTitleResChanged((ObservableInt) object, fieldId);
            case 6:
                return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
            case 7:
                return onDescriptionChanged((ObservableFieldKt<String>) object, fieldId);
            case 8:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 9:
                return onSubtitleChanged((ObservableFieldKt<String>) object, fieldId);
            case 10:
                return onValueChanged((ObservableFieldKt<String>) object, fieldId);
            case 11:
                return onTrailingVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * All twelve handlers follow one rule: only a BR2._all notification marks the bit and returns
     * true, which schedules a rebind, and any other fieldId returns false. Here bit 0x1 reruns the
     * trailingType read, which feeds bindTrailingItemType on the list button.
     */
    private boolean onTrailingTypeChanged(ObservableFieldKt<OABaseListButton.TrailingItemType> TrailingType, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the leadingImage read, shown by the second included layout.
     */
    private boolean onPrimaryImageChanged(ObservableFieldKt<TessItemImage> PrimaryImage, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reruns the trailingImage read, shown by the first included layout.
     */
    private boolean onImageLegendChanged(ObservableFieldKt<TessItemImage> ImageLegend, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 reruns the isEnabled read, which sets the first included layout's visibility.
     */
    private boolean onLegendVisibleChanged(ObservableBoolean LegendVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 reruns the isVisible read, which sets the second included layout's visibility.
     */
    private boolean onSecondaryVisibleChanged(ObservableBoolean SecondaryVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 reruns the title read, bound into the list button's text.
     */
    private boolean onTitleResChanged(ObservableInt TitleRes, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 reruns the detail read, which drives mboundView7's text and visibility.
     */
    private boolean onTitleChanged(ObservableFieldKt<String> Title, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 reruns the description read, which drives mboundView6's text and visibility.
     */
    private boolean onDescriptionChanged(ObservableFieldKt<String> Description, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reruns the descriptionColor read, passed to the list button.
     */
    private boolean onIndexChanged(ObservableInt Index, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 reruns the accessibilityText read, which drives mboundView5's text and visibility.
     */
    private boolean onSubtitleChanged(ObservableFieldKt<String> Subtitle, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 reruns the subtitle read, which drives mboundView4's text and visibility.
     */
    private boolean onValueChanged(ObservableFieldKt<String> Value, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 reruns the isLoading read, which sets the container's visibility.
     */
    private boolean onTrailingVisibleChanged(ObservableBoolean TrailingVisible, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to both included bindings so they observe under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving during the pass sets bits
     * for the next pass instead of being lost. Each field block runs when its bit, 0x1000 or
     * 0x2000 is set. A block reads the observable from the model, re-registers its slot and reads
     * the value; a null model or observable leaves the default (null, false or 0). View updates
     * are then applied under the same masks, and the included bindings run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TessItemImage TessExpandableModelLeadingImageGet = null;
        ObservableFieldKt<TessItemImage> TessExpandableModelLeadingImage = null;
        OABaseListButton.TrailingItemType TessExpandableModelTrailingTypeGet1 = null;
        ObservableFieldKt<OABaseListButton.TrailingItemType> TessExpandableModelTrailingType = null;
        int TessExpandableModelTitleGet = 0;
        ObservableFieldKt<String> TessExpandableModelSubtitleGet = null;
        TessItemImage TessExpandableModelTrailingImageGet = null;
        ObservableFieldKt<TessItemImage> TessExpandableModelTrailingImage = null;
        ObservableBoolean TessExpandableModelIsLoadingGet = null;
        // Read once, so the whole pass works on one model even if setTessExpandableModel runs
        // meanwhile.
        TessItemBindings TessExpandableModel = expandableModel;
        boolean TessExpandableModelIsVisibleGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = false;
        ObservableBoolean TessExpandableModelIsVisibleGet = null;
        ObservableFieldKt<String> TessExpandableModelValueGet = null;
        ObservableFieldKt<String> TessExpandableModelDescriptionGet = null;
        boolean TessExpandableModelIsLoadingGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = false;
        int TessExpandableModelDescriptionColorGet = 0;
        java.lang.String TessExpandableModelDescriptionGetAndroidTextTextViewGetText = null;
        ObservableBoolean TessExpandableModelIsEnabledGet = null;
        boolean TessExpandableModelIsEnabledGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = false;
        ObservableInt TessExpandableModelDescriptionColor = null;
        int TessExpandableModelIsEnabledGetAndroidx_Databinding_ObservableBooleanGetThroughGetter1 = 0;
        int TessExpandableModelIsLoadingGetAndroidx_Databinding_ObservableBooleanGetThroughGetter2 = 0;
        int TessExpandableModelIsVisibleGetAndroidx_Databinding_ObservableBooleanGetThroughGetter1 = 0;

        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelValueGetAndroidTextTextViewGetText = false;
        java.lang.String TessExpandableModelValueGetAndroidTextTextViewGetText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelDescriptionGetAndroidTextTextViewGetText = false;
        java.lang.String TessExpandableModelSubtitleGetAndroidTextTextViewGetText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelLoadingText = false;
        java.lang.String TessExpandableModelLoadingTextAndroidTextTextViewGetText = null;
        ObservableInt TessExpandableModelTitle = null;
        ObservableFieldKt<String> TessExpandableModelLoadingText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelSubtitleGetAndroidTextTextViewGetText = false;

        // 0x3fff covers the twelve field bits plus 0x1000 and 0x2000; if none is set, no field
        // needs reading.
        if ((dirtyFlags & 0x3fff) != 0) {


            // Example: after onTrailingTypeChanged only 0x1 is set, so among the reads only this
            // block runs, and later only bindTrailingItemType is applied.
            if ((dirtyFlags & 0x3001) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.trailingType
                    TessExpandableModelTrailingType = TessExpandableModel.getTrailingType();
                }
                // Points slot 0 at the observable just read, replacing whatever it watched before,
                // so its later changes reach onFieldChange case 0.
                updateRegistration(0, TessExpandableModelTrailingType);


                if (TessExpandableModelTrailingType != null) {
                    // read TessExpandableModel.trailingType.get()
                    TessExpandableModelTrailingTypeGet1 = TessExpandableModelTrailingType.get();
                }
            }
            if ((dirtyFlags & 0x3002) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.leadingImage
                    TessExpandableModelLeadingImage = TessExpandableModel.getLeadingImage();
                }
                updateRegistration(1, TessExpandableModelLeadingImage);


                if (TessExpandableModelLeadingImage != null) {
                    // read TessExpandableModel.leadingImage.get()
                    TessExpandableModelLeadingImageGet = TessExpandableModelLeadingImage.get();
                }
            }
            if ((dirtyFlags & 0x3004) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.trailingImage
                    TessExpandableModelTrailingImage = TessExpandableModel.getTrailingImage();
                }
                updateRegistration(2, TessExpandableModelTrailingImage);


                if (TessExpandableModelTrailingImage != null) {
                    // read TessExpandableModel.trailingImage.get()
                    TessExpandableModelTrailingImageGet = TessExpandableModelTrailingImage.get();
                }
            }
            // Example: isEnabled true gives 0 (View.VISIBLE) for the first included layout's root.
            // False, or a missing model or observable, gives 8 (View.GONE).
            if ((dirtyFlags & 0x3008) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.isEnabled
                    TessExpandableModelIsEnabledGet = TessExpandableModel.isEnabled();
                }
                updateRegistration(3, TessExpandableModelIsEnabledGet);


                if (TessExpandableModelIsEnabledGet != null) {
                    // read TessExpandableModel.isEnabled.get()
                    TessExpandableModelIsEnabledGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = TessExpandableModelIsEnabledGet.get();
                }
                if ((dirtyFlags & 0x3008) != 0) {
                    if (TessExpandableModelIsEnabledGetAndroidx_Databinding_ObservableBooleanGetThroughGetter) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }


                // visible only while TessExpandableModel.isEnabled.get()
                TessExpandableModelIsEnabledGetAndroidx_Databinding_ObservableBooleanGetThroughGetter1 = ((TessExpandableModelIsEnabledGetAndroidx_Databinding_ObservableBooleanGetThroughGetter) ? (0) : (8));
            }
            // Same mapping for isVisible, applied to the second included layout's root: true gives
            // 0, otherwise 8.
            if ((dirtyFlags & 0x3010) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.isVisible
                    TessExpandableModelIsVisibleGet = TessExpandableModel.isVisible();
                }
                updateRegistration(4, TessExpandableModelIsVisibleGet);


                if (TessExpandableModelIsVisibleGet != null) {
                    // read TessExpandableModel.isVisible.get()
                    TessExpandableModelIsVisibleGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = TessExpandableModelIsVisibleGet.get();
                }
                if ((dirtyFlags & 0x3010) != 0) {
                    if (TessExpandableModelIsVisibleGetAndroidx_Databinding_ObservableBooleanGetThroughGetter) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // visible only while TessExpandableModel.isVisible.get()
                TessExpandableModelIsVisibleGetAndroidx_Databinding_ObservableBooleanGetThroughGetter1 = ((TessExpandableModelIsVisibleGetAndroidx_Databinding_ObservableBooleanGetThroughGetter) ? (0) : (8));
            }
            // The title observable is an ObservableInt; its value, 0 when absent, is handed to
            // ListButtonBindings.bindText as an int.
            if ((dirtyFlags & 0x3020) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.title
                    TessExpandableModelTitle = TessExpandableModel.getTitle();
                }
                updateRegistration(5, TessExpandableModelTitle);


                if (TessExpandableModelTitle != null) {
                    // read TessExpandableModel.title.get()
                    TessExpandableModelTitleGet = TessExpandableModelTitle.get();
                }


            }
            // The detail string fills mboundView7 and also decides its visibility. For example,
            // null or an empty string makes the flag false and the view GONE, while "abc" leaves
            // it VISIBLE.
            if ((dirtyFlags & 0x3040) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.detail
                    TessExpandableModelValueGet = TessExpandableModel.getDetail();
                }
                updateRegistration(6, TessExpandableModelValueGet);


                if (TessExpandableModelValueGet != null) {
                    // read TessExpandableModel.detail.get()
                    TessExpandableModelValueGetAndroidTextTextViewGetText = TessExpandableModelValueGet.get();
                }


                // read TextUtils.isEmpty(TessExpandableModel.detail.get())
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelValueGetAndroidTextTextViewGetText = TextUtils.isEmpty(TessExpandableModelValueGetAndroidTextTextViewGetText);
                if ((dirtyFlags & 0x3040) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelValueGetAndroidTextTextViewGetText) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }


                // read TextUtils.isEmpty(TessExpandableModel.detail.get()) ? false : true
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelValueGetAndroidTextTextViewGetText = ((TextUtils.isEmpty(TessExpandableModelValueGetAndroidTextTextViewGetText)) ? (false) : (true));
            }
            // The description string follows the same rule for mboundView6: null or empty hides
            // the view, any other text shows it.
            if ((dirtyFlags & 0x3080) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.description
                    TessExpandableModelDescriptionGet = TessExpandableModel.getDescription();
                }
                updateRegistration(7, TessExpandableModelDescriptionGet);


                if (TessExpandableModelDescriptionGet != null) {
                    // read TessExpandableModel.description.get()
                    TessExpandableModelDescriptionGetAndroidTextTextViewGetText = TessExpandableModelDescriptionGet.get();
                }


                // read TextUtils.isEmpty(TessExpandableModel.description.get())
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelDescriptionGetAndroidTextTextViewGetText = TextUtils.isEmpty(TessExpandableModelDescriptionGetAndroidTextTextViewGetText);
                if ((dirtyFlags & 0x3080) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelDescriptionGetAndroidTextTextViewGetText) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read TextUtils.isEmpty(TessExpandableModel.description.get()) ? false : true
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelDescriptionGetAndroidTextTextViewGetText = ((TextUtils.isEmpty(TessExpandableModelDescriptionGetAndroidTextTextViewGetText)) ? (false) : (true));
            }
            // Its int value, 0 when the model or observable is missing, is what the list button
            // receives through setDividerVisibility.
            if ((dirtyFlags & 0x3100) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.descriptionColor
                    TessExpandableModelDescriptionColor = TessExpandableModel.getDescriptionColor();
                }
                updateRegistration(8, TessExpandableModelDescriptionColor);


                if (TessExpandableModelDescriptionColor != null) {
                    // read TessExpandableModel.descriptionColor.get()
                    TessExpandableModelDescriptionColorGet = TessExpandableModelDescriptionColor.get();
                }


            }
            // The accessibilityText string follows the same rule for mboundView5: null or empty
            // hides the view, any other text shows it.
            if ((dirtyFlags & 0x3200) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.accessibilityText
                    TessExpandableModelSubtitleGet = TessExpandableModel.getAccessibilityText();
                }
                updateRegistration(9, TessExpandableModelSubtitleGet);


                if (TessExpandableModelSubtitleGet != null) {
                    // read TessExpandableModel.accessibilityText.get()
                    TessExpandableModelSubtitleGetAndroidTextTextViewGetText = TessExpandableModelSubtitleGet.get();
                }


                // read TextUtils.isEmpty(TessExpandableModel.accessibilityText.get())
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelSubtitleGetAndroidTextTextViewGetText = TextUtils.isEmpty(TessExpandableModelSubtitleGetAndroidTextTextViewGetText);
                if ((dirtyFlags & 0x3200) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelSubtitleGetAndroidTextTextViewGetText) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                // read TextUtils.isEmpty(TessExpandableModel.accessibilityText.get()) ? false : true
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelSubtitleGetAndroidTextTextViewGetText = ((TextUtils.isEmpty(TessExpandableModelSubtitleGetAndroidTextTextViewGetText)) ? (false) : (true));
            }
            // The subtitle string follows the same rule for mboundView4: null or empty hides the
            // view, any other text shows it.
            if ((dirtyFlags & 0x3400) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.subtitle
                    TessExpandableModelLoadingText = TessExpandableModel.getSubtitle();
                }
                updateRegistration(10, TessExpandableModelLoadingText);


                if (TessExpandableModelLoadingText != null) {
                    // read TessExpandableModel.subtitle.get()
                    TessExpandableModelLoadingTextAndroidTextTextViewGetText = TessExpandableModelLoadingText.get();
                }


                // read TextUtils.isEmpty(TessExpandableModel.subtitle.get())
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelLoadingText = TextUtils.isEmpty(TessExpandableModelLoadingTextAndroidTextTextViewGetText);
                if ((dirtyFlags & 0x3400) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelLoadingText) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read TextUtils.isEmpty(TessExpandableModel.subtitle.get()) ? false : true
                androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelLoadingText = ((TextUtils.isEmpty(TessExpandableModelLoadingTextAndroidTextTextViewGetText)) ? (false) : (true));
            }
            // This mapping is inverted. isLoading true gives 8, hiding mboundView2 and both
            // included layouts inside it. False, or no model, gives 0.
            if ((dirtyFlags & 0x3800) != 0) {

                if (TessExpandableModel != null) {
                    // read TessExpandableModel.isLoading
                    TessExpandableModelIsLoadingGet = TessExpandableModel.isLoading();
                }
                updateRegistration(11, TessExpandableModelIsLoadingGet);


                if (TessExpandableModelIsLoadingGet != null) {
                    // read TessExpandableModel.isLoading.get()
                    TessExpandableModelIsLoadingGetAndroidx_Databinding_ObservableBooleanGetThroughGetter = TessExpandableModelIsLoadingGet.get();
                }
                if ((dirtyFlags & 0x3800) != 0) {
                    if (TessExpandableModelIsLoadingGetAndroidx_Databinding_ObservableBooleanGetThroughGetter) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }


                // hidden while TessExpandableModel.isLoading.get()
                TessExpandableModelIsLoadingGetAndroidx_Databinding_ObservableBooleanGetThroughGetter2 = ((TessExpandableModelIsLoadingGetAndroidx_Databinding_ObservableBooleanGetThroughGetter) ? (8) : (0));
            }
        }
        // Only a full invalidation attaches the listener. A model swap keeps the same listener,
        // which reads the current model when clicked.
        if ((dirtyFlags & 0x2000) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x3020) != 0) {

            // Receives 0 when no title observable is present.
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.mboundView1, TessExpandableModelTitleGet);
        }
        if ((dirtyFlags & 0x3100) != 0) {

            this.mboundView1.setDividerVisibility(TessExpandableModelDescriptionColorGet);
        }
        if ((dirtyFlags & 0x3001) != 0) {

            // Receives null as the trailing type when the model or its observable is missing.
            ButtonBindings.bindTrailingItemType(this.mboundView1, TessExpandableModelTrailingTypeGet1);
        }
        if ((dirtyFlags & 0x3800) != 0) {

            // mboundView2 is slot 2, the container that sIncludes fills with the two included
            // layouts.
            this.mboundView2.setVisibility(TessExpandableModelIsLoadingGetAndroidx_Databinding_ObservableBooleanGetThroughGetter2);
        }
        if ((dirtyFlags & 0x3008) != 0) {

            // The first include, slot 7, is toggled by isEnabled and shows trailingImage.
            this.mboundView10.getRoot().setVisibility(TessExpandableModelIsEnabledGetAndroidx_Databinding_ObservableBooleanGetThroughGetter1);
        }
        if ((dirtyFlags & 0x3004) != 0) {

            this.mboundView10.setImage(TessExpandableModelTrailingImageGet);
        }
        // The second include, slot 8, is toggled by isVisible and shows leadingImage.
        if ((dirtyFlags & 0x3010) != 0) {

            this.mboundView11.getRoot().setVisibility(TessExpandableModelIsVisibleGetAndroidx_Databinding_ObservableBooleanGetThroughGetter1);
        }
        if ((dirtyFlags & 0x3002) != 0) {

            this.mboundView11.setImage(TessExpandableModelLeadingImageGet);
        }
        if ((dirtyFlags & 0x3400) != 0) {

            // Visibility and text come from the same subtitle read, so they always agree within
            // one pass.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelLoadingText ? (0) : (8));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, TessExpandableModelLoadingTextAndroidTextTextViewGetText);
        }
        if ((dirtyFlags & 0x3200) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelSubtitleGetAndroidTextTextViewGetText ? (0) : (8));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, TessExpandableModelSubtitleGetAndroidTextTextViewGetText);
        }
        if ((dirtyFlags & 0x3080) != 0) {

            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelDescriptionGetAndroidTextTextViewGetText ? (0) : (8));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, TessExpandableModelDescriptionGetAndroidTextTextViewGetText);
        }
        if ((dirtyFlags & 0x3040) != 0) {

            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAndroidTextTextUtilsIsEmptyTessExpandableModelValueGetAndroidTextTextViewGetText ? (0) : (8));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, TessExpandableModelValueGetAndroidTextTextViewGetText);
        }
        // The included bindings run after their images and visibility were set, so those changes
        // are bound in this same pass.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
    }

    /**
     * Forwards every click to the model's onClick whatever the sourceId or view; with no model
     * set, the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // tessExpandableModel != null
        boolean TessExpandableModelJavaLangObjectNull = false;
        // tessExpandableModel
        TessItemBindings TessExpandableModel = expandableModel;


        // The null check uses the local copy, so the model checked is the model called.
        TessExpandableModelJavaLangObjectNull = (TessExpandableModel) != (null);
        if (TessExpandableModelJavaLangObjectNull) {


            TessExpandableModel.onClick();
        }
    }
}
