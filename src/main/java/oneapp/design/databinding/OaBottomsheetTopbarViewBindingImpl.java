package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

import res.BR;
import app.res.ViewIds;

import app.binding2.ImageViewBindings;
import app.binding2.ViewBindings2;

import app.bottomsheet.controller.BottomSheetController;

import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

/**
 * Binds BottomSheetController to the top bar views. As ClickHandler.ClickCallback it receives both button clicks
 * through onClick, keyed by the source id each ClickHandler was given.
 */
public class OaBottomsheetTopbarViewBindingImpl extends OaBottomsheetTopbarViewBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views with no binding expression are found by id. This puts the title container in slot
        // 5 and the divider in slot 6 of the bindings array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.OA_BottomSheet_Topbar_TitleContainer, 5);
        viewIdMap.put(ViewIds.OA_BottomSheet_Topbar_Divider, 6);
    }
    // Bits 0-5: observable fields of the view model, bit 6: the view model itself, bit 7: full rebind
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;

    public OaBottomsheetTopbarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots, 0 to 6, that the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private OaBottomsheetTopbarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable fields, local ids 0 to 5, matching the updateRegistration
        // indices in executeBindings.
        super(bindingComponent, root, 6
                , (RelativeLayout) bindings[0]
                , (View) bindings[6]
                , (OAImageView) bindings[1]
                , (OAImageButton) bindings[2]
                , (OAImageButton) bindings[3]
                , (OATextView) bindings[4]
                , (FrameLayout) bindings[5]
        );
        // Tags only locate views during mapBindings; clearing them leaves each view's tag free for
        // other use.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new ClickHandler(this, 2);
        callback2 = new ClickHandler(this, 1);
        // dirtyFlags starts at -1 and is then set to the full-rebind bit, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. That is enough because 0x80 is in every mask in
            // executeBindings, so all views update anyway.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted. Any other id returns false, so the caller knows it was not
        // set here.
        if (BR.viewModel == variableId) {
            setViewModel((BottomSheetController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BottomSheetController ViewModel) {
        // The field is written before the flag so the next pass reads the new model. Bit 0x40 is
        // in every model-dependent mask, so all fields are re-read and re-registered.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 draggableState, 1 leftIcon, 2
        // rightIcon, 3 topBarVisible, 4 title, 5 topBarHeight. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBoolean0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInt1((ObservableInt) object, fieldId);
            case 2 :
                return onChangeInt2((ObservableInt) object, fieldId);
            case 3 :
                return onChangeBoolean3((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeString4((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeInt5((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoolean3(ObservableBoolean ViewModelTopBarVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInt5(ObservableInt ViewModelTopBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoolean0(ObservableBoolean ViewModelDraggableState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInt1(ObservableInt ViewModelLeftIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInt2(ObservableInt ViewModelRightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeString4(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        int viewModelTopBarVisibleViewVISIBLEViewGONE = 0;
        int viewModelDraggableStateViewVISIBLEViewGONE = 0;
        boolean viewModelDraggableState = false;
        int viewModelTopBarHeight = 0;
        int viewModelLeftIcon = 0;
        ObservableInt viewModelRightIcon = null;
        ObservableInt viewModelLeftIcon1 = null;
        String viewModelTitleGet = null;
        ObservableBoolean viewModelTopBarVisible = null;
        boolean viewModelIsAutoHideEnabled = false;
        ObservableInt viewModelTopBarHeight1 = null;
        boolean viewModelTopBarVisibleGet = false;
        boolean viewModelIsDraggable = false;
        int viewModelRightIcon1 = 0;
        BottomSheetController viewModel = this.viewModel;
        int javaLangStringViewModelIsDraggableViewViewINVISIBLEViewVISIBLE = 0;
        int javaLangStringViewModelIsAutoHideEnabledViewViewINVISIBLEViewVISIBLE = 0;
        ObservableBoolean viewModelDraggableState1 = null;

        // 0xff covers all eight input bits: six fields, the model and full rebind.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is full rebind (0x80), new model (0x40) or draggableState (0x1).
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                        // read viewModel.draggableState
                        viewModelDraggableState1 = viewModel.getDraggableState();
                }
                // Registering null drops the listener on the previous observable, so an old
                // model's field stops triggering rebinds.
                updateRegistration(0, viewModelDraggableState1);

                // With no model or no field this stays false, so iconView becomes GONE.
                if (viewModelDraggableState1 != null) {
                        // read viewModel.draggableState.get()
                        viewModelDraggableState = viewModelDraggableState1.get();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelDraggableState) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read viewModel.draggableState.get() ? View.VISIBLE : View.GONE
                        viewModelDraggableStateViewVISIBLEViewGONE = ((viewModelDraggableState) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                        // read viewModel.leftIcon
                        viewModelLeftIcon1 = viewModel.getLeftIcon();
                }
                updateRegistration(1, viewModelLeftIcon1);

                if (viewModelLeftIcon1 != null) {
                        // read viewModel.leftIcon.get()
                        viewModelLeftIcon = viewModelLeftIcon1.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                        // read viewModel.rightIcon
                        viewModelRightIcon = viewModel.getRightIcon();
                }
                updateRegistration(2, viewModelRightIcon);

                if (viewModelRightIcon != null) {
                        // read viewModel.rightIcon.get()
                        viewModelRightIcon1 = viewModelRightIcon.get();
                }
            }

            // 0xc8 is full rebind, new model or topBarVisible (0x8).
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                        // read viewModel.getTopBarVisible()
                        viewModelTopBarVisible = viewModel.getTopBarVisible();
                }
                updateRegistration(3, viewModelTopBarVisible);

                if (viewModelTopBarVisible != null) {
                        // read viewModel.getTopBarVisible().get()
                        viewModelTopBarVisibleGet = viewModelTopBarVisible.get();
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelTopBarVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                        // read viewModel.getTopBarVisible().get() ? View.VISIBLE : View.GONE
                        viewModelTopBarVisibleViewVISIBLEViewGONE = ((viewModelTopBarVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                        // read viewModel.topBarHeight
                        viewModelTopBarHeight1 = viewModel.getTopBarHeight();
                }
                updateRegistration(5, viewModelTopBarHeight1);

                if (viewModelTopBarHeight1 != null) {
                        // read viewModel.topBarHeight.get()
                        viewModelTopBarHeight = viewModelTopBarHeight1.get();
                }
            }

            // hasLeftIcon and hasRightIcon are plain getters, not observables. Changes to
            // them show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                        // read viewModel.hasLeftIcon()
                        viewModelIsAutoHideEnabled = viewModel.hasLeftIcon();
                        // read viewModel.hasRightIcon()
                        viewModelIsDraggable = viewModel.hasRightIcon();
                }


                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelIsAutoHideEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelIsDraggable) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                        // read viewModel.hasLeftIcon() ? View.VISIBLE : View.INVISIBLE
                        javaLangStringViewModelIsAutoHideEnabledViewViewINVISIBLEViewVISIBLE = ((viewModelIsAutoHideEnabled) ? (View.VISIBLE) : (View.INVISIBLE));


                        // read viewModel.hasRightIcon() ? View.VISIBLE : View.INVISIBLE
                        javaLangStringViewModelIsDraggableViewViewINVISIBLEViewVISIBLE = ((viewModelIsDraggable) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // GONE removes the whole bar from layout. With a null model the bar is therefore hidden.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.rootLayout.setVisibility(viewModelTopBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.iconView.setVisibility(viewModelDraggableStateViewVISIBLEViewGONE);
        }
        // Both buttons take their width from the same topBarHeight value. It is 0 when there is no
        // model or no field.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindings2.bindWidthRes(this.backButton, viewModelTopBarHeight);
            ViewBindings2.bindWidthRes(this.actionButton, viewModelTopBarHeight);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // INVISIBLE keeps each button's space, unlike GONE. Hiding one does not shift the
            // title.
            this.backButton.setVisibility(javaLangStringViewModelIsAutoHideEnabledViewViewINVISIBLEViewVISIBLE);
            this.actionButton.setVisibility(javaLangStringViewModelIsDraggableViewViewINVISIBLEViewVISIBLE);
        }
        // Listeners are attached only on a full rebind. The callbacks are final and read
        // this.viewModel at click time, so a new model needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindings2.bindThrottledClick(this.backButton, this.callback2);
            ViewBindings2.bindThrottledClick(this.actionButton, this.callback1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The icon id is 0 when there is no model or no leftIcon field.
            ImageViewBindings.bindSrcCompat(this.backButton, viewModelLeftIcon);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ImageViewBindings.bindSrcCompat(this.actionButton, viewModelRightIcon1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids match those given in the constructor. With a null model a click does nothing.
        switch(sourceId) {
            case 2: {
                BottomSheetController viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.invokeRightIconClick();
                }
                break;
            }
            case 1: {
                BottomSheetController viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.invokeLeftIconClick();
                }
                break;
            }
        }
    }
}
