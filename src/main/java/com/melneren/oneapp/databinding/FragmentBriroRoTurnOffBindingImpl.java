/*
 * Keeps the views of this layout in step with a BriroRoTurnOffState and sends the swipe-to-refresh
 * gesture and the button click back to it. Every change handler only ORs a bit into mDirtyFlags.
 * The base class's rebind then runs executeBindings, which takes and clears those bits under the
 * lock, re-reads only the observables whose own bit, the view-model bit or the full-invalidate bit
 * is set, and writes only the views that depend on them. Reading a field through
 * updateRegistration also moves its listener to the current observable, so a new view model is
 * fully re-subscribed on the next pass. The constructor maps the views and builds both callbacks
 * before invalidateAll schedules the first full bind.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.BR2;

import app.resources3.StringResourceIds;

import app.resources2.ColorResources;

import app.binding2.BigGaugeBindings;
import app.binding2.ButtonContainerBindings;
import app.binding2.ImageViewBindings;

import app.binding4.TextBindingAdapters;

import com.melneren.oneapp.generated.callback.OnRefreshListener;
import com.melneren.oneapp.ui.briroro.ui.turnoff.BriroRoTurnOffState;

import java.util.List;

import oneapp.design.widgets.biggauge.OABigGauge;
import oneapp.design.widgets.biggauge.ValueFormatter;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

import callback.ClickHandler;

/**
 * Binds the climate-off screen to a BriroRoTurnOffState. Each of the 16 observable fields the
 * state exposes gets its own dirty bit, so a change redraws only the views that depend on it.
 */
public class FragmentBriroRoTurnOffBindingImpl extends FragmentBriroRoTurnOffBinding implements OnRefreshListener.RefreshHandler, ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no extra id-only views are mapped besides the tagged ones reached by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Click callback built with source id 2 and attached to the button container whenever the
     * climate-on bit is rebound; clicks arrive in onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Refresh callback built with source id 1; it is installed on mboundView1 only during a full
     * bind, and gestures arrive in onRefresh2.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;
    /**
     * Bits 0–15 mark one observable local field each, bit 16 (65536) the view model and bit 17
     * (131072) a full invalidate. Higher bits are set only on the local copy inside
     * executeBindings. The start value -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to bit 17 alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout; its tag is cleared and nothing else is bound to it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Swipe-refresh panel: visible while climate is off, GONE while it is on, and its spinner
     * follows the refreshing flag.
     */
    @NonNull
    private final SwipeRefreshLayout mboundView1;
    /**
     * Icon tinted once with OA_blackMedium on each full bind.
     */
    @NonNull
    private final OAImageView mboundView10;
    /**
     * Text fixed to the climate-off error title on a full bind.
     */
    @NonNull
    private final OATextView mboundView11;
    /**
     * Text fixed to the climate-off error description on a full bind.
     */
    @NonNull
    private final OATextView mboundView12;
    /**
     * Shows the state's timestamp string, or null text when there is none.
     */
    @NonNull
    private final OATextView mboundView2;
    /**
     * Gauge whose current value, upper and lower display values, two formatters and gradient
     * states are each rebound on their own bit.
     */
    @NonNull
    private final OABigGauge mboundView3;
    /**
     * Visible only while auto-refresh is on; tinted primary while connected, otherwise
     * OA_blackMedium.
     */
    @NonNull
    private final OAImageView mboundView4;
    /**
     * Visible only on error; tinted primary while the disclaimer is visible.
     */
    @NonNull
    private final OAImageView mboundView5;
    /**
     * Visible only on success; tinted primary while climate is active.
     */
    @NonNull
    private final OAImageView mboundView6;
    /**
     * Visible only while start-engine is enabled; tinted primary while loading is visible.
     */
    @NonNull
    private final OAImageView mboundView7;
    /**
     * Text fixed to the temperature disclaimer on a full bind.
     */
    @NonNull
    private final OATextView mboundView8;
    /**
     * Visible only while climate is on, always the opposite of mboundView1.
     */
    @NonNull
    private final LinearLayoutCompat mboundView9;

    /**
     * Collects the 14 tagged views under root into an array indexed by tag position, then hands it
     * to the private constructor.
     */
    public FragmentBriroRoTurnOffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentBriroRoTurnOffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the count of observable local fields, ids 0–15 in onFieldChange; bindings[13]
        // becomes the base class's buttonContainer.
        super(bindingComponent, root, 16, (OAButtonContainer) bindings[13]);
        this.buttonContainer.setTag((Object) null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag((Object) null);
        mboundView1 = (SwipeRefreshLayout) bindings[1];
        mboundView1.setTag((Object) null);
        mboundView10 = (OAImageView) bindings[10];
        mboundView10.setTag((Object) null);
        mboundView11 = (OATextView) bindings[11];
        mboundView11.setTag((Object) null);
        mboundView12 = (OATextView) bindings[12];
        mboundView12.setTag((Object) null);
        mboundView2 = (OATextView) bindings[2];
        mboundView2.setTag((Object) null);
        mboundView3 = (OABigGauge) bindings[3];
        mboundView3.setTag((Object) null);
        mboundView4 = (OAImageView) bindings[4];
        mboundView4.setTag((Object) null);
        mboundView5 = (OAImageView) bindings[5];
        mboundView5.setTag((Object) null);
        mboundView6 = (OAImageView) bindings[6];
        mboundView6.setTag((Object) null);
        mboundView7 = (OAImageView) bindings[7];
        mboundView7.setTag((Object) null);
        mboundView8 = (OATextView) bindings[8];
        mboundView8.setTag((Object) null);
        mboundView9 = (LinearLayoutCompat) bindings[9];
        mboundView9.setTag((Object) null);
        // Stores this binding as the root's tag, so the root view can be mapped back to it.
        setRootTag(root);
        // Both callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them to the views.
        mCallback2 = new OnRefreshListener(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Local field 1. Only a whole-object change (BR2._all) counts: it sets bit 2 so the next pass
     * re-reads the last-updated value for the gauge's lower display value. Any other property id
     * returns false and marks nothing.
     */
    private boolean onLongChanged(ObservableFieldKt<Long> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, bit 8: the target temperature shown as the gauge's upper display value.
     */
    private boolean onSelectedChanged(ObservableFieldKt<Float> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, bit 4: the timestamp text in mboundView2.
     */
    private boolean onStringChanged(ObservableFieldKt<String> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, bit 32: the disclaimer flag that picks mboundView5's tint.
     */
    private boolean onFlag5Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, bit 64: the start-engine flag that sets mboundView7's visibility.
     */
    private boolean onFlag6Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, bit 128: the climate-active flag that picks mboundView6's tint.
     */
    private boolean onFlag7Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13, bit 8192: the climate-on flag that picks the button label and swaps the two
     * panel visibilities.
     */
    private boolean onBooleanChanged(ObservableBoolean Observablebooleanb, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, bit 256: the connected flag that picks mboundView4's tint.
     */
    private boolean onFlag8Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, bit 512: the error flag that sets mboundView5's visibility.
     */
    private boolean onFlag9Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, bit 16: the current temperature shown as the gauge's current value.
     */
    private boolean onFloatFlagChanged(ObservableFieldKt<Float> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, bit 1024: the loading flag that picks mboundView7's tint.
     */
    private boolean onFlag10Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, bit 1: the refreshing flag that drives mboundView1's spinner.
     */
    private boolean onFlag0Changed(ObservableBoolean Observablebooleanb, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11, bit 2048: the auto-refresh flag that sets mboundView4's visibility.
     */
    private boolean onFlag11Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12, bit 4096: the success flag that sets mboundView6's visibility.
     */
    private boolean onFlag12Changed(ObservableFieldKt<Boolean> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14, bit 16384: the formatter for the gauge's lower value.
     */
    private boolean onGaugeStateChanged(ObservableFieldKt<ValueFormatter> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15, bit 32768: the formatter for the gauge's upper value.
     */
    private boolean onGaugeValueChanged(ObservableFieldKt<ValueFormatter> ObservableFieldKt, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized (this) {
                mDirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads under the same lock the writers use; true while any bit is set, including the -1 start
     * value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false and changes nothing for any id but BR2.viewModel; for that id the object must
     * be a BriroRoTurnOffState or null, or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSet = false;
        if (BR2.viewModel != variableId) {
        } else {
            setViewModel((BriroRoTurnOffState) variable);
            isSet = true;
        }
        return isSet;
    }

    /**
     * Null is accepted; the next pass then reads every field as null or false and drops all
     * listeners. Bit 16 is in every field mask, so any view model change re-reads all sixteen
     * fields and the gauge items.
     */
    @Override
    public void setViewModel(@Nullable BriroRoTurnOffState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs the bits: bit 17 alone already passes every field check and also
     * reapplies the fixed texts, padding, shadow and refresh listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 131072L;
        }
        requestRebind();
    }

    /**
     * The local field id is the one given to updateRegistration in executeBindings, so ids here
     * and there must match. A true return reports a change to the base class; ids outside 0–15
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onLongChanged((ObservableFieldKt<Long>) object, fieldId);
            case 2:
                return onStringChanged((ObservableFieldKt<String>) object, fieldId);
            case 3:
                return onSelectedChanged((ObservableFieldKt<Float>) object, fieldId);
            case 4:
                return onFloatFlagChanged((ObservableFieldKt<Float>) object, fieldId);
            case 5:
                return onFlag5Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 6:
                return onFlag6Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 7:
                return onFlag7Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 8:
                return onFlag8Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 9:
                return onFlag9Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 10:
                return onFlag10Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 11:
                return onFlag11Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 12:
                return onFlag12Changed((ObservableFieldKt<Boolean>) object, fieldId);
            case 13:
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 14:
                return onGaugeStateChanged((ObservableFieldKt<ValueFormatter>) object, fieldId);
            case 15:
                return onGaugeValueChanged((ObservableFieldKt<ValueFormatter>) object, fieldId);
        }
        return false;
    }

    /**
     * The source id is ignored; a refresh does nothing while no view model is set.
     */
    @Override
    public final void onRefresh2(int sourceId) {
        BriroRoTurnOffState viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    /**
     * Ignores the source id and the view; with no view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BriroRoTurnOffState viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.dismissDisclaimer();
        }
    }

    /**
     * Example: only the target temperature changed, so dirtyFlags is 8. 8 & 262143 passes the
     * outer test, only the 196616 mask among the field blocks includes bit 8, and only
     * bindUpperDisplayValue runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BriroRoTurnOffState viewModel = this.viewModel;
        // Locals keep these defaults when their block is skipped; each view write below is guarded
        // by the same mask as the block that computes its value, so a default is never written by
        // mistake.
        int defaultTint = 0;
        boolean isRefreshing = false;
        Long lastUpdatedTime = null;
        String timestamp = null;
        List gaugeStates = null;
        Float selectedTargetTemp = null;
        Float selectedCurrentTemp = null;
        boolean isDisclaimerVisible = false;
        int startEngineVisibility = 0;
        boolean isClimateActive = false;
        boolean isConnected = false;
        int errorVisibility = 0;
        boolean isLoadingVisible = false;
        int autoRefreshVisibility = 0;
        int successVisibility = 0;
        boolean isClimateOn = false;
        int climateOnVisibility = 0;
        int climateOffVisibility = 0;
        ValueFormatter fuelGaugeFormatter = null;
        ValueFormatter outsideGaugeFormatter = null;
        // Loaded on a full bind for mboundView10; the false-branch check further down may load it
        // again.
        if ((dirtyFlags & 131072L) != 0) {
            defaultTint = ColorResources.OA_blackMedium;
        }
        // 262143 is bits 0–17, every bit that can be set from outside this method.
        if ((dirtyFlags & 262143L) != 0) {
            // Each field mask is 196608 (view model plus full invalidate) plus that field's own
            // bit, here bit 0.
            if ((dirtyFlags & 196609L) != 0) {
                ObservableBoolean refreshing = viewModel != null ? viewModel.isRefreshing() : null;
                // Moves local field 0's listener to the current observable, or drops it when this
                // is null, so later changes reach onFlag0Changed.
                updateRegistration(0, refreshing);
                if (refreshing != null) {
                    isRefreshing = refreshing.get();
                } else {
                    isRefreshing = false;
                }
            }
            if ((dirtyFlags & 196610L) != 0) {
                ObservableFieldKt<Long> lastUpdated = viewModel != null ? viewModel.getLastUpdatedMillis() : null;
                updateRegistration(1, lastUpdated);
                if (lastUpdated != null) {
                    lastUpdatedTime = lastUpdated.get();
                } else {
                    lastUpdatedTime = null;
                }
            }
            if ((dirtyFlags & 196612L) != 0) {
                ObservableFieldKt<String> timestampField = viewModel != null ? viewModel.getTimestamp() : null;
                updateRegistration(2, timestampField);
                if (timestampField != null) {
                    timestamp = timestampField.get();
                } else {
                    timestamp = null;
                }
            }
            // The gauge item list is not observable, so it is re-read only on a view-model change
            // or a full bind.
            if ((dirtyFlags & 196608L) != 0 && viewModel != null) {
                gaugeStates = viewModel.getGaugeItems();
            }
            if ((dirtyFlags & 196616L) != 0) {
                ObservableFieldKt<Float> targetTemp = viewModel != null ? viewModel.getTargetTemperature() : null;
                updateRegistration(3, targetTemp);
                if (targetTemp != null) {
                    selectedTargetTemp = targetTemp.get();
                } else {
                    selectedTargetTemp = null;
                }
            }
            if ((dirtyFlags & 196624L) != 0) {
                ObservableFieldKt<Float> currentTemp = viewModel != null ? viewModel.getCurrentTemperature() : null;
                updateRegistration(4, currentTemp);
                if (currentTemp != null) {
                    selectedCurrentTemp = currentTemp.get();
                } else {
                    selectedCurrentTemp = null;
                }
            }
            // Bits from 0x40000 upward record which branch each conditional resource took.
            if ((dirtyFlags & 196640L) != 0) {
                // Each boolean block here records its result as a true/false bit pair that later
                // decides whether primaryTint or defaultTint, or okTextId or stopTextId, gets
                // loaded; for the disclaimer the pair is bit 21 (true) and bit 20 (false).
                ObservableFieldKt<Boolean> disclaimerVisible = viewModel != null ? viewModel.isDisclaimerVisible() : null;
                updateRegistration(5, disclaimerVisible);
                // safeUnbox turns a missing observable or a null value into false.
                isDisclaimerVisible = ViewDataBinding.safeUnbox(disclaimerVisible != null ? disclaimerVisible.get() : null);
                if ((dirtyFlags & 196640L) != 0) {
                    if (isDisclaimerVisible) {
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
            }
            if ((dirtyFlags & 196672L) != 0) {
                ObservableFieldKt<Boolean> toStartEngine = viewModel != null ? viewModel.isStartEngineEnabled() : null;
                updateRegistration(6, toStartEngine);
                boolean startEngineEnabled = ViewDataBinding.safeUnbox(toStartEngine != null ? toStartEngine.get() : null);
                if ((dirtyFlags & 196672L) != 0) {
                    if (startEngineEnabled) {
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1073741824L;
                    }
                }
                // Visibility flags map true to VISIBLE and false to GONE.
                startEngineVisibility = startEngineEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 196736L) != 0) {
                ObservableFieldKt<Boolean> toUseClimate = viewModel != null ? viewModel.isClimateActive() : null;
                updateRegistration(7, toUseClimate);
                isClimateActive = ViewDataBinding.safeUnbox(toUseClimate != null ? toUseClimate.get() : null);
                if ((dirtyFlags & 196736L) != 0) {
                    if (isClimateActive) {
                        dirtyFlags |= 137438953472L;
                    } else {
                        dirtyFlags |= 68719476736L;
                    }
                }
            }
            if ((dirtyFlags & 196864L) != 0) {
                ObservableFieldKt<Boolean> toUseBLE = viewModel != null ? viewModel.isConnected() : null;
                updateRegistration(8, toUseBLE);
                isConnected = ViewDataBinding.safeUnbox(toUseBLE != null ? toUseBLE.get() : null);
                if ((dirtyFlags & 196864L) != 0) {
                    if (isConnected) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
            }
            if ((dirtyFlags & 197120L) != 0) {
                ObservableFieldKt<Boolean> toUseError = viewModel != null ? viewModel.isError() : null;
                updateRegistration(9, toUseError);
                boolean isError = ViewDataBinding.safeUnbox(toUseError != null ? toUseError.get() : null);
                if ((dirtyFlags & 197120L) != 0) {
                    if (isError) {
                        dirtyFlags |= 536870912L;
                    } else {
                        dirtyFlags |= 268435456L;
                    }
                }
                errorVisibility = isError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 197632L) != 0) {
                ObservableFieldKt<Boolean> loadingVisible = viewModel != null ? viewModel.getLoadingVisible() : null;
                updateRegistration(10, loadingVisible);
                isLoadingVisible = ViewDataBinding.safeUnbox(loadingVisible != null ? loadingVisible.get() : null);
                if ((dirtyFlags & 197632L) != 0) {
                    if (isLoadingVisible) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
            }
            if ((dirtyFlags & 198656L) != 0) {
                ObservableFieldKt<Boolean> autoRefresh = viewModel != null ? viewModel.isAutoRefresh() : null;
                updateRegistration(11, autoRefresh);
                boolean isAutoRefresh = ViewDataBinding.safeUnbox(autoRefresh != null ? autoRefresh.get() : null);
                if ((dirtyFlags & 198656L) != 0) {
                    if (isAutoRefresh) {
                        dirtyFlags |= 549755813888L;
                    } else {
                        dirtyFlags |= 274877906944L;
                    }
                }
                autoRefreshVisibility = isAutoRefresh ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 200704L) != 0) {
                ObservableFieldKt<Boolean> toUseSuccess = viewModel != null ? viewModel.isSuccess() : null;
                updateRegistration(12, toUseSuccess);
                boolean isSuccess = ViewDataBinding.safeUnbox(toUseSuccess != null ? toUseSuccess.get() : null);
                if ((dirtyFlags & 200704L) != 0) {
                    if (isSuccess) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
                successVisibility = isSuccess ? View.VISIBLE : View.GONE;
            }
            // Unlike the Boolean fields, this is an ObservableBoolean, so a missing observable is
            // read as false directly.
            if ((dirtyFlags & 204800L) != 0) {
                ObservableBoolean climateOn = viewModel != null ? viewModel.isClimateOn() : null;
                updateRegistration(13, climateOn);
                if (climateOn != null) {
                    isClimateOn = climateOn.get();
                } else {
                    isClimateOn = false;
                }
                if ((dirtyFlags & 204800L) != 0) {
                    if (isClimateOn) {
                        // Sets bits 27, 33 and 35; bit 35 loads okTextId below.
                        dirtyFlags |= 43083890688L;
                    } else {
                        // Sets bits 26, 32 and 34; bit 34 loads stopTextId below.
                        dirtyFlags |= 21541945344L;
                    }
                }
                // The two values are always opposite, so exactly one of mboundView1 and
                // mboundView9 is shown.
                climateOnVisibility = isClimateOn ? View.VISIBLE : View.GONE;
                climateOffVisibility = isClimateOn ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 212992L) != 0) {
                ObservableFieldKt<ValueFormatter> fuelGauge = viewModel != null ? viewModel.getFuelGauge() : null;
                updateRegistration(14, fuelGauge);
                if (fuelGauge != null) {
                    fuelGaugeFormatter = fuelGauge.get();
                } else {
                    fuelGaugeFormatter = null;
                }
            }
            if ((dirtyFlags & 229376L) != 0) {
                ObservableFieldKt<ValueFormatter> outsideGauge = viewModel != null ? viewModel.getOutsideGauge() : null;
                updateRegistration(15, outsideGauge);
                if (outsideGauge != null) {
                    outsideGaugeFormatter = outsideGauge.get();
                } else {
                    outsideGaugeFormatter = null;
                }
            }
        }
        // Resource ids are loaded only when their branch bit was set above, so each is nonzero
        // whenever the ternary below picks it.
        int stopTextId = 0;
        if ((dirtyFlags & 17179869184L) != 0) {
            stopTextId = StringResourceIds.remoteclimate_button_stop;
        }
        int okTextId = 0;
        if ((dirtyFlags & 34359738368L) != 0) {
            okTextId = StringResourceIds.general_ok;
        }
        int primaryTint = 0;
        // 137475129344 is bits 19, 21, 25 and 37, the true branches of loading, disclaimer,
        // connected and climate-active. Example: connected true sets bit 25, so primaryTint gets
        // OA_primaryDefault and connectedTint takes it.
        if ((dirtyFlags & 137475129344L) != 0) {
            primaryTint = ColorResources.OA_primaryDefault;
        }
        // 68737564672 is bits 18, 20, 24 and 36, the matching false branches, so OA_blackMedium is
        // loaded even on a pass without bit 17.
        if ((dirtyFlags & 68737564672L) != 0) {
            defaultTint = ColorResources.OA_blackMedium;
        }
        int loadingTint = 0;
        if ((dirtyFlags & 197632L) != 0) {
            loadingTint = isLoadingVisible ? primaryTint : defaultTint;
        }
        int disclaimerTint = 0;
        if ((dirtyFlags & 196640L) != 0) {
            disclaimerTint = isDisclaimerVisible ? primaryTint : defaultTint;
        }
        int connectedTint = 0;
        if ((dirtyFlags & 196864L) != 0) {
            connectedTint = isConnected ? primaryTint : defaultTint;
        }
        int buttonTextId = 0;
        if ((dirtyFlags & 204800L) != 0) {
            // Climate on gives the OK label, climate off the stop label.
            buttonTextId = isClimateOn ? okTextId : stopTextId;
        }
        int climateActiveTint = 0;
        if ((dirtyFlags & 196736L) != 0) {
            climateActiveTint = isClimateActive ? primaryTint : defaultTint;
        }
        // Static setup, done only on a full bind: padding, shadow, refresh listener, the fixed
        // tint and the fixed string resources.
        if ((dirtyFlags & 131072L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            this.mboundView1.setOnRefreshListener(this.mCallback2);
            ImageViewBindings.bindImageTint(this.mboundView10, defaultTint);
            TextBindingAdapters.setTextViewText(this.mboundView11, StringResourceIds.remoteclimate_climate_off_error_title);
            TextBindingAdapters.setTextViewText(this.mboundView12, StringResourceIds.remoteclimate_climate_off_error_description);
            BigGaugeBindings.bindLowerDescription(this.mboundView3, StringResourceIds.remoteclimate_time_remaining);
            BigGaugeBindings.bindUpperDescription(this.mboundView3, StringResourceIds.remoteclimate_target_temperature);
            TextBindingAdapters.setTextViewText(this.mboundView8, StringResourceIds.remoteclimate_temperature_disclaimer);
        }
        if ((dirtyFlags & 204800L) != 0) {
            // Rebinds on every climate-on or view-model change, pairing the current label with
            // mCallback3.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, buttonTextId, null, 1, mCallback3, null, null, null, null, null, null, null);
            this.mboundView1.setVisibility(climateOffVisibility);
            this.mboundView9.setVisibility(climateOnVisibility);
        }
        // Spinner follows the refreshing flag; it is false when there is no view model.
        if ((dirtyFlags & 196609L) != 0) {
            this.mboundView1.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags & 196612L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, timestamp);
        }
        if ((dirtyFlags & 196624L) != 0) {
            BigGaugeBindings.bindCurrentValue(this.mboundView3, selectedCurrentTemp);
        }
        // The gradient states come from the plain item list, so this write happens only on a
        // view-model change or a full bind.
        if ((dirtyFlags & 196608L) != 0) {
            BigGaugeBindings.bindGradientStates(this.mboundView3, gaugeStates);
        }
        if ((dirtyFlags & 196610L) != 0) {
            BigGaugeBindings.bindLowerDisplayValue(this.mboundView3, lastUpdatedTime);
        }
        if ((dirtyFlags & 212992L) != 0) {
            BigGaugeBindings.bindLowerValueFormatter(this.mboundView3, fuelGaugeFormatter);
        }
        if ((dirtyFlags & 196616L) != 0) {
            BigGaugeBindings.bindUpperDisplayValue(this.mboundView3, selectedTargetTemp);
        }
        if ((dirtyFlags & 229376L) != 0) {
            BigGaugeBindings.bindUpperValueFormatter(this.mboundView3, outsideGaugeFormatter);
        }
        // mboundView4 to mboundView7 each take visibility from one flag and tint from another, so
        // each has two separately guarded writes.
        if ((dirtyFlags & 198656L) != 0) {
            this.mboundView4.setVisibility(autoRefreshVisibility);
        }
        if ((dirtyFlags & 196864L) != 0) {
            ImageViewBindings.bindImageTint(this.mboundView4, connectedTint);
        }
        if ((dirtyFlags & 197120L) != 0) {
            this.mboundView5.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 196640L) != 0) {
            ImageViewBindings.bindImageTint(this.mboundView5, disclaimerTint);
        }
        if ((dirtyFlags & 200704L) != 0) {
            this.mboundView6.setVisibility(successVisibility);
        }
        if ((dirtyFlags & 196736L) != 0) {
            ImageViewBindings.bindImageTint(this.mboundView6, climateActiveTint);
        }
        if ((dirtyFlags & 196672L) != 0) {
            this.mboundView7.setVisibility(startEngineVisibility);
        }
        if ((dirtyFlags & 197632L) != 0) {
            ImageViewBindings.bindImageTint(this.mboundView7, loadingTint);
        }
    }

}
