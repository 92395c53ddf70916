/*
 * Binds an off-peak period row to an OffPeakPeriodState: a title, an icon button, day segmented
 * buttons, start and end time picker buttons and a hint text. Nine observable fields of the state
 * are watched in slots 0 to 8, each with its own dirty bit, plus 0x200 for a replaced view model
 * and 0x400 for full invalidation. executeBindings reads only the fields whose bit is set,
 * re-registers their slots and updates just the dependent views. Callbacks that have no observable
 * are refreshed only on a view-model change or full invalidation, and an icon button click calls
 * onAddDayClick.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.StringResourceIds;

import listeners.ClickListener;

import java.util.List;

import app.binding2.SegmentedButtonsBindings;
import app.binding2.ViewBindings2;

import ui.segmentedbutton.SegmentedButtonModel;

import oneapp.app.ui.privorio.settings.energycontract.adapter.OffPeakPeriodState;
import oneapp.design.widgets.button.OADateTimePickerListButton;
import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.button.OASegmentedButtons;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;
import app.binding4.TextBindingAdapters;

public class ItemEnergyContractOffPeakPeriodBindingImpl extends ItemEnergyContractOffPeakPeriodBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x1 title, 0x2 getHasError, 0x4 startTimeText, 0x8 getErrorMessageRes, 0x10
     * startTimeRes, 0x20 endTimeText, 0x40 getDayOptions, 0x80 endTimeRes, 0x100 getDeleteVisible,
     * 0x200 view model, 0x400 full. Each observable's mask adds 0x600; for example, the title uses
     * 0x601.
     */
    private long mDirtyFlags;

    public ItemEnergyContractOffPeakPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 bound views land at indexes 0 to 6 of the array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemEnergyContractOffPeakPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots, one for each case in onFieldChange; this count is separate from the
        // 7 views.
        super(bindingComponent, root, 9);

        this.mDirtyFlags = -1L;

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (OATextView) bindings[1];
        this.titleText.setTag(null);

        this.iconButton = (OAImageButton) bindings[2];
        this.iconButton.setTag(null);

        this.segmentedButtons = (OASegmentedButtons) bindings[3];
        this.segmentedButtons.setTag(null);

        this.startTimeButton = (OADateTimePickerListButton) bindings[4];
        this.startTimeButton.setTag(null);

        this.endTimeButton = (OADateTimePickerListButton) bindings[5];
        this.endTimeButton.setTag(null);

        this.hintText = (OATextView) bindings[6];
        this.hintText.setTag(null);

        setRootTag(root);

        // Created with this binding as callback and id 1; it is attached to the icon button only
        // under bit 0x400.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 matches every mask in executeBindings, including the 0x400-only block that
            // binds the click, sets the day error text and turns off the date CTA on both pickers.
            mDirtyFlags = 0x400L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each handler below sets one bit only for field id 0 and returns false otherwise. Slot 4
     * holds getStartTimeRes, so this bit (0x10) refreshes the start button's label.
     */
    private boolean onStartValueChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds getStartTimeText; its bit 0x4 resets the start button's time text.
     */
    private boolean onSubtitleChanged(ObservableFieldKt<String> observableFieldKt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the title; its bit 0x1 resets the title text.
     */
    private boolean onTitleChanged(ObservableFieldKt<String> observableFieldKt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds getDayOptions; its bit 0x40 reapplies the segmented buttons list.
     */
    private boolean onButtonsChanged(
            ObservableFieldKt<java.util.List<SegmentedButtonModel>> observableFieldKt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds getEndTimeRes; its bit 0x80 refreshes the end button's label.
     */
    private boolean onEndIndexChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds getEndTimeText; its bit 0x20 resets the end button's time text.
     */
    private boolean onTimeTextChanged(ObservableFieldKt<String> observableFieldKt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds getErrorMessageRes; its bit 0x8 resets the hint text.
     */
    private boolean onIconChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds getDeleteVisible; its bit 0x100 updates the icon button's visibility.
     */
    private boolean onEndVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds getHasError; its bit 0x2 updates the hint's visibility.
     */
    private boolean onStartVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final OATextView titleText;
    @NonNull
    private final OAImageButton iconButton;
    @NonNull
    private final OASegmentedButtons segmentedButtons;
    @NonNull
    private final OADateTimePickerListButton startTimeButton;
    @NonNull
    private final OADateTimePickerListButton endTimeButton;
    @NonNull
    private final OATextView hintText;
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case's slot number must match the updateRegistration index used in executeBindings,
        // or the cast and the chosen bit would not fit the object.
        switch (localFieldId) {
            case 0: {
                return onTitleChanged((ObservableFieldKt<String>) object, fieldId);
            }
            case 1: {
                return onStartVisibleChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onSubtitleChanged((ObservableFieldKt<String>) object, fieldId);
            }
            case 3: {
                return onIconChanged((ObservableInt) object, fieldId);
            }
            case 4: {
                return onStartValueChanged((ObservableInt) object, fieldId);
            }
            case 5: {
                return onTimeTextChanged((ObservableFieldKt<String>) object, fieldId);
            }
            case 6: {
                return onButtonsChanged((ObservableFieldKt) object, fieldId);
            }
            case 7: {
                return onEndIndexChanged((ObservableInt) object, fieldId);
            }
            case 8: {
                return onEndVisibleChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Runs for icon button clicks. It calls onAddDayClick on the view model, read once into a
     * local, and does nothing when none is bound.
     */
    @Override
    public final void handleClick(int callbackId, View v) {
        // callbackId is 1.
        // localize variables for thread safety
        OffPeakPeriodState viewModel = this.viewModel;

        // viewModel != null
        if (!(viewModel == null)) {
            viewModel.onAddDayClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes made while binding set
            // new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // localize variables for thread safety
        OffPeakPeriodState viewModel = this.viewModel;
        // error text of the day selection, only set on a full rebind
        int selectDayErrorRes = (dirtyFlags & 0x400L) != 0L ? StringResourceIds.calmelio_select_day_error : 0;
        ObservableFieldKt<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        OASegmentedButtons.SegmentedButtonsCallback viewModelDaysSegments = null;
        OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelStartTimePicker = null;
        OADateTimePickerListButton.OADateTimePickerListButtonCallback viewModelEndTimePicker = null;
        ObservableBoolean viewModelHintVisible = null;
        boolean viewModelHintVisibleGet = false;
        int hintTextVisibility = 0;
        ObservableFieldKt<String> viewModelStartTimeText = null;
        String viewModelStartTimeTextGet = null;
        ObservableInt viewModelIndex = null;
        int viewModelIndexGet = 0;
        ObservableInt viewModelStartTimeRes = null;
        int viewModelStartTimeResGet = 0;
        ObservableFieldKt<String> viewModelEndTimeText = null;
        String viewModelEndTimeTextGet = null;
        ObservableFieldKt<List<SegmentedButtonModel>> viewModelButtons = null;
        List<SegmentedButtonModel> viewModelButtonsGet = null;
        ObservableInt viewModelEndTimeRes = null;
        int viewModelEndTimeResGet = 0;
        ObservableBoolean viewModelIconButtonVisible = null;
        boolean viewModelIconButtonVisibleGet = false;
        int iconButtonVisibility = 0;

        // 0x7ff covers every bit from 0x1 to 0x400; when none is set, nothing is read and no view
        // is touched.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers even when the field is null, which unregisters slot 0 from any earlier
                // view model.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel?.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // These three callbacks have no observable slot. Changes to them reach the views only
            // through setViewModel or invalidateAll, and with no view model they stay null and are
            // passed on as null.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // read viewModel.daysSegments
                viewModelDaysSegments = viewModel.getDaysSegments();
                // read viewModel.startTimePicker
                viewModelStartTimePicker = viewModel.getStartTimePicker();
                // read viewModel.endTimePicker
                viewModelEndTimePicker = viewModel.getEndTimePicker();
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hintVisible
                    viewModelHintVisible = viewModel.getHasError();
                }
                updateRegistration(1, viewModelHintVisible);

                if (viewModelHintVisible != null) {
                    // read viewModel?.hintVisible.get()
                    viewModelHintVisibleGet = viewModelHintVisible.get();
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= viewModelHintVisibleGet ? 0x4000L : 0x2000L;
                }
                // For example, getHasError holding true gives VISIBLE; false, or no view model,
                // gives GONE.
                hintTextVisibility = viewModelHintVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startTimeText
                    viewModelStartTimeText = viewModel.getStartTimeText();
                }
                updateRegistration(2, viewModelStartTimeText);

                if (viewModelStartTimeText != null) {
                    // read viewModel?.startTimeText.get()
                    viewModelStartTimeTextGet = viewModelStartTimeText.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.index
                    viewModelIndex = viewModel.getErrorMessageRes();
                }
                // Slot 3 tracks the error message resource; its value stays 0 when there is no
                // view model.
                updateRegistration(3, viewModelIndex);

                if (viewModelIndex != null) {
                    // read viewModel?.index.get()
                    viewModelIndexGet = viewModelIndex.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startTimeRes
                    viewModelStartTimeRes = viewModel.getStartTimeRes();
                }
                updateRegistration(4, viewModelStartTimeRes);

                if (viewModelStartTimeRes != null) {
                    // read viewModel?.startTimeRes.get()
                    viewModelStartTimeResGet = viewModelStartTimeRes.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endTimeText
                    viewModelEndTimeText = viewModel.getEndTimeText();
                }
                updateRegistration(5, viewModelEndTimeText);

                if (viewModelEndTimeText != null) {
                    // read viewModel?.endTimeText.get()
                    viewModelEndTimeTextGet = viewModelEndTimeText.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getDayOptions();
                }
                // Slot 6 follows the day options list, which setButtons receives below.
                updateRegistration(6, viewModelButtons);

                if (viewModelButtons != null) {
                    // read viewModel?.buttons.get()
                    viewModelButtonsGet = viewModelButtons.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endTimeRes
                    viewModelEndTimeRes = viewModel.getEndTimeRes();
                }
                updateRegistration(7, viewModelEndTimeRes);

                if (viewModelEndTimeRes != null) {
                    // read viewModel?.endTimeRes.get()
                    viewModelEndTimeResGet = viewModelEndTimeRes.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconButtonVisible
                    viewModelIconButtonVisible = viewModel.getDeleteVisible();
                }
                updateRegistration(8, viewModelIconButtonVisible);

                if (viewModelIconButtonVisible != null) {
                    // read viewModel?.iconButtonVisible.get()
                    viewModelIconButtonVisibleGet = viewModelIconButtonVisible.get();
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= viewModelIconButtonVisibleGet ? 0x1000L : 0x800L;
                }
                // The icon button is shown only when getDeleteVisible holds true; otherwise it is
                // GONE.
                iconButtonVisibility = viewModelIconButtonVisibleGet ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.iconButton.setVisibility(iconButtonVisibility);
        }
        // Runs only under 0x400, which only invalidateAll sets, so a later setViewModel (0x200)
        // leaves the listener, error text and CTA flags as they are.
        if ((dirtyFlags & 0x400L) != 0) {

            ViewBindings2.bindThrottledClick(this.iconButton, this.clickListener);
            // selectDayErrorRes is never 0 here, because this block and its non-zero branch share
            // the same 0x400 test.
            this.segmentedButtons.setErrorMsg(selectDayErrorRes);
            this.startTimeButton.setShowDateCTA(false);
            this.endTimeButton.setShowDateCTA(false);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.segmentedButtons.setButtons(viewModelButtonsGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Callbacks are rewired whenever the view model is replaced, so the pickers and
            // segments report to the current state.
            SegmentedButtonsBindings.bindCheckedListener(this.segmentedButtons, viewModelDaysSegments);
            this.startTimeButton.setCallback(viewModelStartTimePicker);
            this.endTimeButton.setCallback(viewModelEndTimePicker);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The int resource is passed boxed; it is 0 without a view model.
            this.startTimeButton.setText(Integer.valueOf(viewModelStartTimeResGet));
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.startTimeButton.setTimeText(viewModelStartTimeTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.endTimeButton.setText(Integer.valueOf(viewModelEndTimeResGet));
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.endTimeButton.setTimeText(viewModelEndTimeTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Visibility follows getHasError, while the text below comes from a separate field,
            // getErrorMessageRes.
            this.hintText.setVisibility(hintTextVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The hint shows the error message; its resource id is 0 when the view model is absent.
            TextBindingAdapters.setTextViewText(this.hintText, viewModelIndexGet);
        }
    }

    @Override
    public void setViewModel(@Nullable OffPeakPeriodState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // For example, on a bound row this 0x200 matches every 0x6xx mask, so all nine fields
            // are reread and re-registered to the new state, while the 0x400-only block is
            // skipped.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(36);
        // Requests a pass that applies the 0x200 bit set above.
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 36 is accepted; other ids return false.
            case 36:
                setViewModel((OffPeakPeriodState) variable);
                return true;
        }
        return false;
    }

}
