/*
 * Implements the climate schedule modify binding by turning ScheduleModifyViewModel state into
 * view updates through a long of dirty bits. A bit is set when the view model is set, when
 * invalidateAll runs, or when any of six registered observables reports a whole-value change.
 * requestRebind then leads the library to call executeBindings, which snapshots and clears the
 * bits, re-reads only the observables whose masks are hit, and pushes values to the button
 * container, tab layout, content frame and recycler. The save and delete listeners are
 * ClickHandler instances that call back into onClick with ids 2 and 1, which forward to the view
 * model if one is set. Every read and write of mDirtyFlags is synchronized on this.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.google.android.material.tabs.TabLayout;
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.ScheduleModifyViewModel;
import com.melneren.oneapp.ui.briroro.ui.schedule.modify.adapter.ModifyClimateScheduleItemWrapper;

import app.resources.BR2;

import ui.tabs.TabItem;

import app.resources3.StringResourceIds;

import java.util.List;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;
import app.binding2.TabLayoutBindings;

import app.result.DataAdapter;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

public class ScreenClimateScheduleModifyBindingImpl extends ScreenClimateScheduleModifyBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Built once in the constructor and final, so the same listener instance is handed to the
     * button container on each rebind.
     */
    @Nullable
    private final View.OnClickListener onSaveClickListener;
    @Nullable
    private final View.OnClickListener onDeleteClickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final UniversalRecycler recyclerView;

    // Dirty bits: 0x1-0x20 observables, 0x40 view model, 0x80 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the layout's five views into an array, with no included layouts and no
     * id map, and the private constructor casts its entries by index.
     */
    public ScreenClimateScheduleModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ScreenClimateScheduleModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the observable slot count and matches registration ids 0 to 5 used in
        // executeBindings and onFieldChange. Array positions 4, 2 and 1 must hold these view
        // types, or the casts fail.
        super(bindingComponent, root, 6, (OAButtonContainer) bindings[4], (TabLayout) bindings[2], (FrameLayout) bindings[1]);

        // Clears the binding tags that mapBindings matched, so the views keep no binding-specific
        // tag.
        buttonContainer.setTag(null);
        tabLayout.setTag(null);
        contentFrame.setTag(null);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        recyclerView = (UniversalRecycler) bindings[3];
        recyclerView.setTag(null);

        setRootTag(root);
        // Both listeners route clicks back to onClick on this binding with the given id: id 2
        // leads to onSaveClicked and id 1 to onCancelClicked.
        onSaveClickListener = new ClickHandler(this, 2);
        onDeleteClickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with only the full-rebind bit 0x80 and schedules the first pass,
        // which binds every view, including the padding and shadow setup.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that bits set by observers while binding runs are
        // kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ScheduleModifyViewModel viewModel = this.viewModel;
        // 0xcc covers the full-rebind, view model, loading and date picker bits, which are the
        // button container's inputs. Example: if only isLoading changed, 0x4 & 0xcc = 0x4, so the
        // buttons rebind. If only the title changed, 0x2 & 0xcc = 0, so they are left alone.
        long dirtyFlagsAndSave = dirtyFlags & 0xccL;
        // The save label is a constant resource, loaded only when the buttons will be rebound;
        // otherwise it is 0 and goes unused, because the bind call below tests the same mask.
        int viewModelSaveTextRes = dirtyFlagsAndSave != 0L ? StringResourceIds.remoteclimate_save_schedule : 0;
        int viewModelSelectedTabInt;
        boolean viewModelIsLoadingGet;
        boolean viewModelIsDatePickerVisibleGet;
        int contentFrameVisibility;
        TabLayout.OnTabSelectedListener viewModelTabSelectedListener;
        List<TabItem> viewModelItems;
        Integer viewModelTitleGet;
        DataAdapter<ModifyClimateScheduleItemWrapper> viewModelEvents;

        // With no input bit set, every derived value takes its default and each view update below
        // is skipped, since all their masks test bits within 0xff.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableInt viewModelSelectedTab;
                if (viewModel != null) {
                    viewModelSelectedTab = viewModel.getSelectedTab();
                } else {
                    viewModelSelectedTab = null;
                }
                // Registers the current selected-tab observable in slot 0 so its changes reach
                // onPositionChanged. Passing null when there is no view model drops the earlier
                // registration.
                updateRegistration(0, viewModelSelectedTab);
                if (viewModelSelectedTab != null) {
                    viewModelSelectedTabInt = viewModelSelectedTab.get();
                } else {
                    viewModelSelectedTabInt = 0;
                }
            } else {
                viewModelSelectedTabInt = 0;
            }

            // 0xc2 means the title observable, the view model or a full rebind changed. The value
            // read here is later used as the recycler's scroll position.
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableFieldKt<Integer> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }

            if (dirtyFlagsAndSave != 0L) {
                ObservableBoolean viewModelIsLoading;
                ObservableBoolean viewModelIsDatePickerVisible;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                    viewModelIsDatePickerVisible = viewModel.isDatePickerVisible();
                } else {
                    viewModelIsLoading = null;
                    viewModelIsDatePickerVisible = null;
                }
                updateRegistration(2, viewModelIsLoading);
                updateRegistration(3, viewModelIsDatePickerVisible);
                // A missing view model or observable reads as not loading and picker hidden.
                viewModelIsLoadingGet = viewModelIsLoading != null ? viewModelIsLoading.get() : false;
                if (viewModelIsDatePickerVisible != null) {
                    viewModelIsDatePickerVisibleGet = viewModelIsDatePickerVisible.get();
                } else {
                    viewModelIsDatePickerVisibleGet = false;
                }
                // Records the picker state in the working flags: 0x200 when the date picker is
                // visible, else 0x100. The 0x200 bit selects the delete label below.
                if (dirtyFlagsAndSave != 0L) {
                    if (viewModelIsDatePickerVisibleGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelIsLoadingGet = false;
                viewModelIsDatePickerVisibleGet = false;
            }

            // 0xd0 means the events observable, the view model or a full rebind changed.
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableFieldKt<DataAdapter<ModifyClimateScheduleItemWrapper>> viewModelEventsField;
                if (viewModel != null) {
                    viewModelEventsField = viewModel.getEvents();
                } else {
                    viewModelEventsField = null;
                }
                updateRegistration(4, viewModelEventsField);
                if (viewModelEventsField != null) {
                    viewModelEvents = viewModelEventsField.get();
                } else {
                    viewModelEvents = null;
                }
            } else {
                viewModelEvents = null;
            }

            // 0xe0 means the items observable, the view model or a full rebind changed. The tab
            // items also decide whether the content frame shows.
            long dirtyFlagsAndItems = dirtyFlags & 0xe0L;
            if (dirtyFlagsAndItems != 0L) {
                ObservableFieldKt<List<TabItem>> viewModelItemsField;
                if (viewModel != null) {
                    viewModelItemsField = viewModel.getItems();
                } else {
                    viewModelItemsField = null;
                }
                updateRegistration(5, viewModelItemsField);
                if (viewModelItemsField != null) {
                    viewModelItems = viewModelItemsField.get();
                } else {
                    viewModelItems = null;
                }
                // A null list counts as non-empty, so the frame stays VISIBLE, and only a real
                // empty list hides it. Example: an empty list gives GONE, while a list of two tabs
                // gives VISIBLE.
                boolean viewModelItemsIsEmpty;
                if (viewModelItems != null) {
                    viewModelItemsIsEmpty = viewModelItems.isEmpty();
                } else {
                    viewModelItemsIsEmpty = false;
                }
                if (dirtyFlagsAndItems != 0L) {
                    dirtyFlags |= viewModelItemsIsEmpty ? 0x800L : 0x400L;
                }
                contentFrameVisibility = viewModelItemsIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                contentFrameVisibility = 0;
                viewModelItems = null;
            }

            // The tab listener is read directly rather than through an observable, so it is
            // refreshed only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                viewModelTabSelectedListener = viewModel.getTabSelectedListener();
            } else {
                viewModelTabSelectedListener = null;
            }
        } else {
            viewModelItems = null;
            viewModelIsLoadingGet = false;
            viewModelIsDatePickerVisibleGet = false;
            viewModelTabSelectedListener = null;
            contentFrameVisibility = 0;
            viewModelSelectedTabInt = 0;
            viewModelTitleGet = null;
            viewModelEvents = null;
        }

        // The delete label is set only while the date picker is visible. Example: a visible picker
        // sets 0x200 and yields the delete schedule resource; a hidden picker leaves 0, so the
        // container gets no delete text.
        int viewModelDeleteTextRes = (dirtyFlags & 0x200L) != 0L ? StringResourceIds.remoteclimate_delete_schedule : 0;
        long dirtyFlagsMaskRaw = dirtyFlags & 0xccL;
        // The label is also forced to 0 when no button input was dirty or the picker is hidden.
        if (dirtyFlagsMaskRaw == 0L || !viewModelIsDatePickerVisibleGet) {
            viewModelDeleteTextRes = 0;
        }

        // Padding and shadow are fixed settings, applied only on a full rebind rather than on
        // every change.
        if ((dirtyFlags & 0x80L) != 0L) {
            buttonContainer.setNeedDefaultPadding(true);
            buttonContainer.setWithShadow(true);
        }
        if (dirtyFlagsMaskRaw != 0L) {
            // Both labels, both click listeners and the loading flag are bound in one call, so a
            // change to any one of the 0xcc inputs refreshes all of them.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, viewModelSaveTextRes, viewModelDeleteTextRes, 1, onSaveClickListener, onDeleteClickListener, viewModelIsLoadingGet, null, null, null, null, null);
        }
        // Tab items and frame visibility share the 0xe0 mask because the visibility is derived
        // from the same list.
        if ((dirtyFlags & 0xe0L) != 0L) {
            TabLayoutBindings.bindTabItems(this.tabLayout, viewModelItems);
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        // Runs after the items are bound, so the position is applied to the current tab list.
        if ((dirtyFlags & 0xc1L) != 0L) {
            TabLayoutBindings.bindSelectedTabPosition(this.tabLayout, viewModelSelectedTabInt);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            TabLayoutBindings.bindTabSelectedListener(this.tabLayout, viewModelTabSelectedListener);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            RecyclerViewBindings.bindTestableAdapter(this.recyclerView, viewModelEvents);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The title observable's integer is passed as the recycler scroll position; a null
            // title passes null.
            RecyclerViewBindings.setBindingScrollToPosition(this.recyclerView, viewModelTitleGet, false);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object viewModel, int bindingModelType) {
        switch (index) {
            case 0: return onPositionChanged((ObservableInt) viewModel, bindingModelType);
            case 1: return onCountChanged((ObservableFieldKt) viewModel, bindingModelType);
            case 2: return onEnabledChanged((ObservableBoolean) viewModel, bindingModelType);
            case 3: return onVisibleChanged((ObservableBoolean) viewModel, bindingModelType);
            case 4: return onItemsChanged((ObservableFieldKt) viewModel, bindingModelType);
            case 5: return onListChanged((ObservableFieldKt) viewModel, bindingModelType);
        }
        return false;
    }

    private boolean onPositionChanged(ObservableInt viewModel, int value) {
        if (value == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean viewModel, int value) {
        if (value == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int callbackArg, View view) {
        switch (callbackArg) {
            case 1:
                ScheduleModifyViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onCancelClicked();
                }
                break;
            case 2:
                ScheduleModifyViewModel savedViewModel = this.viewModel;
                if (savedViewModel != null) {
                    savedViewModel.onSaveClicked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean ret = true;
        if (BR2.viewModel == variableId) {
            this.setViewModel((ScheduleModifyViewModel) value);
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public void setViewModel(@Nullable ScheduleModifyViewModel viewModel) {
        // Sets 0x40, which is in every input mask, so the next pass re-reads all six observables
        // and rebinds every view except padding and shadow.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x80 alone is enough because every mask includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(ObservableFieldKt<Integer> viewModel, int value) {
        if (value == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean viewModel, int value) {
        if (value == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onItemsChanged(ObservableFieldKt<DataAdapter<ModifyClimateScheduleItemWrapper>> viewModel, int value) {
        if (value == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onListChanged(ObservableFieldKt<List<TabItem>> viewModel, int flags) {
        if (flags == BR2.all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
}
