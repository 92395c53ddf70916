/*
 * Binds one list-button row to an item view model held in the inherited viewModel field. Five
 * observable fields are watched through numbered slots: text, icon, bottom text, right text and
 * clickable. Each change sets a bit in dirtyFlags, and executeBindings later pushes only the dirty
 * values onto the button. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 belong to text, icon, caption, end text
 * and clickable, 0x20 to a new view model and 0x40 to a full invalidation. Taps reach handleClick
 * through a throttled click listener, which forwards them to the view model's onClick.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonBindings;
import app.binding2.ViewBindings2;

import oneapp.design.widgets.button.OALargeListButton;
import oneapp.design.widgets.button.base.OABaseListButton;
import oneapp.utils.bases.binding.ObservableFieldKt;

import brilelix.ItemBindings;

/**
 * Acts as its own click callback, so the listener created in the constructor can route taps back
 * to handleClick.
 */
public class ItemBrileLixListItemBindingImpl extends ItemBrileLixListItemBinding implements ClickListener.ClickCallback {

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

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding pass. All later reads and writes of this field happen under the instance lock.
     */
    private long dirtyFlags = -1L;

    public ItemBrileLixListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps exactly one view from the inflated root, with no included layouts or extra id
        // lookups, then hands the resulting array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }

    private ItemBrileLixListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five observable slots, matching the slot numbers 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        listButton = (OALargeListButton) bindings[0];
        listButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Schedules the first full binding pass; until it runs, dirtyFlags holds 0x40, so
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Each onChange handler marks only its own bit and returns true for field id 0. Any other id
     * is ignored and returns false, so no rebind is requested for it.
     */
    private boolean onChangeText(ObservableFieldKt<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClickable(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEndText(ObservableFieldKt<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCaption(ObservableFieldKt<java.lang.String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ItemBindings viewModel = this.viewModel;
        // A tap while no view model is bound does nothing.
        if (viewModel != null) {
            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a field change arriving during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        ItemBindings viewModel = this.viewModel;
        java.lang.String viewModelText;
        java.lang.String viewModelCaptionText;
        java.lang.String viewModelEndText;
        boolean viewModelClickable;
        int viewModelIcon;
        OABaseListButton.LeadingItemType leadingItemType;
        OABaseListButton.TrailingItemType trailingItemType;

        // 0x7f covers every bit that a change handler, setViewModel or invalidateAll can set. When
        // none is set, all locals fall back to null, zero or false and none of the setters below
        // run.
        if ((dirtyFlags & 0x7fL) != 0L) {

            // 0x61 means the text changed, the view model was replaced, or a full invalidation
            // happened. The same pattern of own bit plus 0x20 and 0x40 gives the other masks 0x62,
            // 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.text
                ObservableFieldKt<java.lang.String> textField;
                if (viewModel != null) {
                    textField = viewModel.getText();
                } else {
                    textField = null;
                }
                // Moves slot 0's listener to the current text field, or drops it when there is
                // none, so later edits to that field reach onChangeText.
                updateRegistration(0, textField);

                if (textField != null) {
                    // read viewModel.text.get()
                    viewModelText = textField.get();
                } else {
                    viewModelText = null;
                }
            } else {
                viewModelText = null;
            }
            // Example: when only the icon field changes, onChangeIcon sets 0x2, so only this mask
            // (0x62) matches. The text, caption, end-text and clickable branches are then skipped.
            long iconFlags = dirtyFlags & 0x62L;
            if (iconFlags != 0L) {
                // read viewModel.icon
                ObservableInt iconField;
                if (viewModel != null) {
                    iconField = viewModel.getIcon();
                } else {
                    iconField = null;
                }
                updateRegistration(1, iconField);

                if (iconField != null) {
                    // read viewModel.icon.get()
                    viewModelIcon = iconField.get();
                } else {
                    viewModelIcon = 0;
                }
                // read viewModel.icon == 0
                boolean viewModelIconIsZero = viewModelIcon == 0;
                if (iconFlags != 0L) {
                    if (viewModelIconIsZero) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.icon == 0 ? LeadingItemType.NONE : LeadingItemType.SMALL_ICON
                leadingItemType = viewModelIconIsZero ? OABaseListButton.LeadingItemType.NONE : OABaseListButton.LeadingItemType.SMALL_ICON;
            } else {
                viewModelIcon = 0;
                leadingItemType = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.captionText
                ObservableFieldKt<java.lang.String> captionTextField;
                if (viewModel != null) {
                    // The caption comes from the view model's bottom text field, watched in slot
                    // 2.
                    captionTextField = viewModel.getBottomText();
                } else {
                    captionTextField = null;
                }
                updateRegistration(2, captionTextField);

                if (captionTextField != null) {
                    // read viewModel.captionText.get()
                    viewModelCaptionText = captionTextField.get();
                } else {
                    viewModelCaptionText = null;
                }
            } else {
                viewModelCaptionText = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read viewModel.endText
                ObservableFieldKt<java.lang.String> endTextField;
                if (viewModel != null) {
                    // End text comes from the view model's right text field, watched in slot 3.
                    endTextField = viewModel.getRightText();
                } else {
                    endTextField = null;
                }
                updateRegistration(3, endTextField);

                if (endTextField != null) {
                    // read viewModel.endText.get()
                    viewModelEndText = endTextField.get();
                } else {
                    viewModelEndText = null;
                }
            } else {
                viewModelEndText = null;
            }
            long clickableFlags = dirtyFlags & 0x70L;
            if (clickableFlags != 0L) {
                // read viewModel.clickable
                ObservableBoolean clickableField;
                if (viewModel != null) {
                    clickableField = viewModel.getClickable();
                } else {
                    clickableField = null;
                }
                updateRegistration(4, clickableField);

                if (clickableField != null) {
                    // read viewModel.clickable.get()
                    viewModelClickable = clickableField.get();
                } else {
                    viewModelClickable = false;
                }
                if (clickableFlags != 0L) {
                    if (viewModelClickable) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.clickable ? TrailingItemType.ARROW : TrailingItemType.NONE
                trailingItemType = viewModelClickable ? OABaseListButton.TrailingItemType.ARROW : OABaseListButton.TrailingItemType.NONE;
            } else {
                viewModelClickable = false;
                trailingItemType = null;
            }
        } else {
            viewModelIcon = 0;
            viewModelText = null;
            viewModelClickable = false;
            trailingItemType = null;
            viewModelEndText = null;
            leadingItemType = null;
            viewModelCaptionText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0L) {
            this.listButton.setClickable(viewModelClickable);
            ButtonBindings.bindTrailingItemType(this.listButton, trailingItemType);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.listButton.setEndText(viewModelEndText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.listButton.setText(viewModelText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.listButton.setCaptionText(viewModelCaptionText);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.listButton.setLeadingItemType(leadingItemType);
            ButtonBindings.bindStartSmallImage(this.listButton, viewModelIcon);
        }
        // The throttled listener is attached only on a full invalidation, because the listener
        // field is final and never changes after construction.
        if ((dirtyFlags & 0x40L) != 0L) {
            ViewBindings2.bindThrottledClick(this.listButton, this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed, including 0x20 or 0x40 with no field
            // change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already matches every group mask, so
            // other pending bits would add nothing.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: slot 0 is text, 1 icon, 2
        // caption, 3 end text and 4 clickable. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1:
                return onChangeIcon((ObservableInt) object, fieldId);
            case 2:
                return onChangeCaption((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3:
                return onChangeEndText((ObservableFieldKt<java.lang.String>) object, fieldId);
            case 4:
                return onChangeClickable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is handled; any other id leaves the binding untouched and returns
        // false so the caller can tell.
        if (66 == variableId) {
            setViewModel((ItemBindings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemBindings ViewModel) {
        // The view model object itself is not registered as an observable, so only its five fields
        // trigger rebinds. Replacing it sets 0x20, which re-reads every field and re-registers
        // each slot on the next pass.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}
