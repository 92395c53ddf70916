/*
 * drives a load-state list item from a WelviViaActions: an OASmallSpinner follows isLoading and an
 * OAContentInfoBanner follows getShowLoading. the banner's message, retry link text and click
 * listener are set on each full refresh from string resources. a tap on the link calls onRetry on
 * whichever view model is current at that moment. callbacks and setViewModel set bits, and
 * executeBindings takes and clears them and rewrites only the views whose masks match.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import app.binding2.InfoBannerBindings;
import callback.OnClickListener;
import welviVia.WelviViaActions;
import app.resources3.StringResourceIds;

/**
 * binds a spinner and an info banner to the showLoading and isLoading observables of a
 * WelviViaActions; dirty bits are 0x1 showLoading, 0x2 isLoading, 0x4 view model and 0x8
 * full refresh
 */
public class ItemPrivorioWelviViaLoadStateBindingImpl extends ItemPrivorioWelviViaLoadStateBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // all three views are placed from their binding tags, so mapBindings needs no id table.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final oneapp.design.widgets.progress.OASmallSpinner mboundView1;
    @NonNull
    private final oneapp.design.widgets.infobanner.OAContentInfoBanner mboundView2;
    /**
     * built once in the constructor and handed to the banner on each full refresh, so the banner
     * always gets the same listener object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPrivorioWelviViaLoadStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root FrameLayout, the spinner and the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPrivorioWelviViaLoadStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for getShowLoading and 1 for isLoading.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.progress.OASmallSpinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.infobanner.OAContentInfoBanner) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // the constructor is the only place this final field is assigned, and it must exist before
        // the first pass hands it to the banner.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both visibility masks 0xd and 0xe and of the banner setup, so on
                // its own it rebinds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 66 routes to setViewModel; any other id returns false without changing state.
        if (66 == variableId) {
            setViewModel((WelviViaActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WelviViaActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both observables and moves
            // their registrations, while the banner text, which sits under 0x8, is not rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 holds the getShowLoading observable and slot 1 the isLoading one, as registered
        // in executeBindings; each handler returns true only for fieldId 0 and ignores other field
        // ids.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorObservable(androidx.databinding.ObservableBoolean ErrorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingObservable(androidx.databinding.ObservableBoolean LoadingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // read and cleared together under the lock, so changes arriving mid-pass stay set for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingVisibility = 0;
        int errorMessageRes = 0;
        int retryTextRes = 0;
        ObservableBoolean viewModelLoadingObservable = null;
        WelviViaActions viewModel = mViewModel;
        int viewModelShowLoadingVisibility = 0;
        ObservableBoolean viewModelShowLoading = null;
        boolean viewModelLoadingObservableGet = false;
        boolean viewModelShowLoadingGet = false;

        // the resource ids are constant, so they are read only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            errorMessageRes = StringResourceIds.calmelio_error_loading_additional_charging_history;
            retryTextRes = StringResourceIds.general_retry;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1. e.g. when only isLoading changes, flags are 0x2 and 0x2 & 0xd
            // is 0, so the banner is left alone and only the 0xe branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // registering null drops any listener left on a previous view model's observable.
                updateRegistration(0, viewModelShowLoading);

                // a null view model or null observable leaves the flag false, so the banner
                // becomes GONE.
                if (viewModelShowLoading != null) {
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // the banner is shown only while the flag is set
                viewModelShowLoadingVisibility = ((viewModelShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe = 0x8 | 0x4 | 0x2, the mask for the spinner.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelLoadingObservable = viewModel.isLoading();
                }
                updateRegistration(1, viewModelLoadingObservable);

                if (viewModelLoadingObservable != null) {
                    viewModelLoadingObservableGet = viewModelLoadingObservable.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoadingObservableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the spinner is VISIBLE only while isLoading holds true; a null view model or
                // observable hides it.
                viewModelLoadingVisibility = ((viewModelLoadingObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // each view is set under the mask that computed its value, so the default 0 (VISIBLE) left
        // by a skipped branch is never applied.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // none of these depends on the view model, so they are set only on a full refresh; the
            // listener looks up mViewModel only at click time.
            InfoBannerBindings.bindTextResource(this.mboundView2, errorMessageRes);
            this.mboundView2.setPrimaryLinkText(retryTextRes);
            this.mboundView2.setPrimaryLinkClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelShowLoadingVisibility);
        }
    }

    /**
     * sourceId is not read because mCallback1 is this class's only callback; the view model is
     * read at click time, and with none set the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        WelviViaActions viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRetry();
        }
    }
}
