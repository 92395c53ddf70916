/*
 * Shows key download progress. A slider takes its value and colour ranges from two observables on
 * EvreZaDownloadKeyScreen, two text views take title and subtitle resource ids from two more, and
 * a third text view shows a fixed disclaimer. Each observable owns one dirty bit (0x1 to 0x8), the
 * view model owns 0x10 and a full invalidate owns 0x20. onFieldChange and setViewModel set bits
 * under a lock, and executeBindings runs only the blocks whose mask overlaps the bits it takes, so
 * a progress tick re-reads progress alone.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.progress.ProgressBarColorRange;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

/**
 * Binds EvreZaDownloadKeyScreen to a progress slider and three text views. It has no click
 * listeners.
 */
public class ScreenEvreZaDownloadKeyBindingImpl extends ScreenEvreZaDownloadKeyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final oneapp.design.widgets.scroll.OAScrollView mboundView0;
    @NonNull
    private final oneapp.design.widgets.progress.OASliderProgressView mboundView1;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView2;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView3;
    @NonNull
    private final oneapp.design.widgets.text.OATextView mboundView4;

    public ScreenEvreZaDownloadKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the scroll view root at 0, the slider at 1 and the text views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenEvreZaDownloadKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, numbered as in onFieldChange: 0 colour ranges, 1 progress, 2
        // title, 3 subtitle.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (oneapp.design.widgets.scroll.OAScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (oneapp.design.widgets.progress.OASliderProgressView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (oneapp.design.widgets.text.OATextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (oneapp.design.widgets.text.OATextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x20 in place of the all-ones start value; 0x20 lies in every mask, so the first
        // pass reads and registers all four observables and sets the disclaimer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads all four
            // observables, while the disclaimer block (0x20 only) is skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColorRanges((oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<ProgressBarColorRange>>) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColorRanges(oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<ProgressBarColorRange>> ViewModelColorRanges, int fieldId) {
        // Only a change reported with field id 0 sets the bit; other ids return false and mark
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableInt ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableInt ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change arriving mid-pass sets bits for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressGet = 0;
        int viewModelSubtitleGet = 0;
        int builderDisclaimer = 0;
        int viewModelTitleGet = 0;
        androidx.databinding.ObservableInt viewModelProgress = null;
        oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen viewModel = mViewModel;
        java.util.List<ProgressBarColorRange> viewModelColorRangesGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.util.List<ProgressBarColorRange>> viewModelColorRanges = null;
        androidx.databinding.ObservableInt viewModelSubtitle = null;
        androidx.databinding.ObservableInt viewModelTitle = null;

        // Mask 0x31 is the colour-range bit 0x1 plus 0x10 and 0x20. Example: if only progress
        // fires, dirtyFlags is 0x2; 0x2 & 0x31 is 0, but 0x2 & 0x32 is 0x2, so only the progress
        // block and setProgress run.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.colorRanges
                    viewModelColorRanges = viewModel.getInfoList();
                }
                updateRegistration(0, viewModelColorRanges);

                if (viewModelColorRanges != null) {
                    // read viewModel.colorRanges.get()
                    viewModelColorRangesGet = viewModelColorRanges.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                updateRegistration(1, viewModelProgress);

                // A null view model or progress field leaves the value at 0, and 0 is passed to
                // setProgress.
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
        }
        // Title and subtitle are ints handed to setTextViewText; when they are missing they stay
        // 0.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            builderDisclaimer = StringResourceIds.evreza_setup_download_step_disclaimer;
        }

        // Progress and colour ranges are applied in separate blocks, so a change to one leaves the
        // other untouched on the slider.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setProgressColorRange(viewModelColorRangesGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The subtitle goes to mboundView2 and the title to mboundView3.
            TextBindingAdapters.setTextViewText(this.mboundView2, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextBindingAdapters.setTextViewText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The disclaimer is a constant, so it is reapplied only on a full invalidate.
            TextBindingAdapters.setTextViewText(this.mboundView4, builderDisclaimer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.colorRanges
        flag 1 (0x2L): viewModel.progress
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
