/*
 * Binds a list-button row to a BrileLixTormeVikItemVM. Four fields are watched in slots 0, 1, 2
 * and 4: detail text, trailing item type, action enabled and status text. The view model itself is
 * watched in slot 3. Each change sets a bit in dirtyFlags (0x1, 0x2, 0x4, 0x8 and 0x10 in that
 * order, with 0x20 for a full invalidation), and executeBindings pushes only the dirty values to
 * the button. A fixed title string and the throttled click listener are applied only on full
 * invalidation, and taps are forwarded to the view model's onClick.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonBindings;
import app.binding2.ViewBindings2;
import app.resources3.StringResourceIds;

import oneapp.app.ui.brilelix.ui.base.adapter.BrileLixTormeVikItemVM;
import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.design.widgets.extensions.ListButtonBindings;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemBrileLixTormeVikBindingImpl extends ItemBrileLixTormeVikBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    // views
    @NonNull
    private final OALargeListButton listButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public ItemBrileLixTormeVikBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    private ItemBrileLixTormeVikBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five slots: the four fields plus the view model itself in slot 3.
        super(bindingComponent, root, 5);
        listButton = (OALargeListButton) bindings[0];
        listButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * A notification with field id 0 from the view model sets 0x8. Every field mask includes that
     * bit, so all four fields are re-read and re-registered.
     */
    private boolean onChangeViewModel(BrileLixTormeVikItemVM object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler names follow the button setters, not the getters. This one serves slot 4, the status
     * text sent to setEndText, while onChangeCaptionText serves slot 0, the detail text sent to
     * setCaptionText.
     */
    private boolean onChangeEndText(ObservableFieldKt<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCaptionText(ObservableFieldKt<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrailingType(ObservableFieldKt<OABaseListButton.TrailingItemType> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        BrileLixTormeVikItemVM viewModel = this.viewModel;
        // Taps with no view model bound are dropped.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving mid-pass sets a new bit for
        // a later pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        BrileLixTormeVikItemVM viewModel = this.viewModel;
        long titleFlags = dirtyFlags & 0x20L;
        // The title is a fixed string resource, so it is resolved only when the full-invalidation
        // bit 0x20 is set. Otherwise the id stays 0 and bindText is not called.
        int titleResId = titleFlags != 0L ? StringResourceIds.calmelio_smart_charging : 0;
        // Starts as null because the status branch below has no else. A null field, a null view
        // model or a clean 0x38 group all leave it null.
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelDetailText;
        OABaseListButton.TrailingItemType viewModelTrailingItemType;
        boolean viewModelActionEnabled;

        // 0x3f covers every bit. Each group mask is its own bit plus 0x8 and 0x20, for example
        // 0x29 for the detail text.
        if ((dirtyFlags & 0x3fL) != 0L) {

            // Example: setViewModel sets 0x8, which matches 0x29, 0x2a, 0x2c and 0x38, so all four
            // fields are re-read. A lone enabled change sets 0x4, and only the 0x2c branch runs.
            if ((dirtyFlags & 0x29L) != 0L) {
                // read viewModel.detailText
                ObservableFieldKt<java.lang.String> detailTextField;
                if (viewModel != null) {
                    detailTextField = viewModel.getDetailText();
                } else {
                    detailTextField = null;
                }
                // Moves slot 0's listener to the current detail text field, or drops it when null.
                updateRegistration(0, detailTextField);

                if (detailTextField != null) {
                    // read viewModel.detailText.get()
                    viewModelDetailText = detailTextField.get();
                } else {
                    viewModelDetailText = null;
                }
            } else {
                viewModelDetailText = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                // read viewModel.trailingItemType
                ObservableFieldKt<OABaseListButton.TrailingItemType> trailingItemTypeField;
                if (viewModel != null) {
                    trailingItemTypeField = viewModel.getTrailingItemType();
                } else {
                    trailingItemTypeField = null;
                }
                updateRegistration(1, trailingItemTypeField);

                // The trailing type is passed to the button unchanged; a missing field or view
                // model yields null.
                if (trailingItemTypeField != null) {
                    // read viewModel.trailingItemType.get()
                    viewModelTrailingItemType = trailingItemTypeField.get();
                } else {
                    viewModelTrailingItemType = null;
                }
            } else {
                viewModelTrailingItemType = null;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                // read viewModel.actionEnabled
                ObservableBoolean actionEnabledField;
                if (viewModel != null) {
                    actionEnabledField = viewModel.getActionEnabled();
                } else {
                    actionEnabledField = null;
                }
                updateRegistration(2, actionEnabledField);

                if (actionEnabledField != null) {
                    // read viewModel.actionEnabled.get()
                    viewModelActionEnabled = actionEnabledField.get();
                } else {
                    // A missing field or view model leaves the button disabled.
                    viewModelActionEnabled = false;
                }
            } else {
                viewModelActionEnabled = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // read viewModel.statusText
                ObservableFieldKt<java.lang.String> statusTextField;
                if (viewModel != null) {
                    statusTextField = viewModel.getStatusText();
                } else {
                    statusTextField = null;
                }
                updateRegistration(4, statusTextField);

                if (statusTextField != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusText = statusTextField.get();
                }
            }
        } else {
            viewModelStatusText = null;
            viewModelDetailText = null;
            viewModelTrailingItemType = null;
            viewModelActionEnabled = false;
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0L) {
            this.listButton.setCaptionText(viewModelDetailText);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.listButton.setEnabled(viewModelActionEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.listButton.setEndText(viewModelStatusText);
        }
        // Runs only on full invalidation, because the title id is fixed and the click listener is
        // final, so neither needs rebinding afterwards.
        if (titleFlags != 0L) {
            ListButtonBindings.bindText(this.listButton, titleResId);
            ViewBindings2.bindThrottledClick(this.listButton, this.clickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            ButtonBindings.bindTrailingItemType(this.listButton, viewModelTrailingItemType);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every group mask, so assigning it replaces any pending bits
            // without losing work.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 detail text, 1 trailing type, 2
        // enabled, 3 the view model, 4 status text. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeCaptionText((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1:
                return onChangeTrailingType((ObservableFieldKt<OABaseListButton.TrailingItemType>) object, fieldId);
            case 2:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((BrileLixTormeVikItemVM) object, fieldId);
            case 4:
                return onChangeEndText((ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is handled; others return false.
        if (66 == variableId) {
            setViewModel((BrileLixTormeVikItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrileLixTormeVikItemVM ViewModel) {
        // Registering the view model in slot 3 lets its own notifications reach onChangeViewModel,
        // and passing null drops that listener.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}
