/*
 * Binds four large list buttons (home, work, favourites, sent to car) to a DestinationsNavigator
 * view model and sends their clicks back to it. Four observables read from the model sit in
 * numbered slots 0–3. A change in any slot, a new model, or invalidateAll sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views whose mask matches: captions and trailing items follow the model, while labels and click
 * listeners are set only on a full invalidation. Click handlers read the current model when
 * clicked, so swapping the model needs no re-wiring.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ButtonBindings;

import callback.ClickHandler;

import resources.BR;

import app.resources3.StringResourceIds;

public class AlbeLioOverviewListBindingImpl extends AlbeLioOverviewListBinding implements ClickHandler.ClickCallback {

    /**
     * With no included layouts and no id map, mapBindings finds all five views through their
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton homeButton;
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton workButton;
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton favoriteButton;
    @NonNull
    private final oneapp.design.widgets.button.OALargeListButton sentToCarButton;
    /**
     * The four listeners are built once in the constructor and are attached to the buttons only
     * when the 0x20 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener sentToCarClickListener;
    @Nullable
    private final android.view.View.OnClickListener favoriteClickListener;
    @Nullable
    private final android.view.View.OnClickListener homeClickListener;
    @Nullable
    private final android.view.View.OnClickListener workClickListener;

    public AlbeLioOverviewListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five bound views into an array indexed 0–4, which the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbeLioOverviewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable slots (0–3) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's binding tag is cleared once the view is captured, which leaves the tag free
        // for other use.
        this.rootLayout.setTag(null);
        this.homeButton = (oneapp.design.widgets.button.OALargeListButton) bindings[1];
        this.homeButton.setTag(null);
        this.workButton = (oneapp.design.widgets.button.OALargeListButton) bindings[2];
        this.workButton.setTag(null);
        this.favoriteButton = (oneapp.design.widgets.button.OALargeListButton) bindings[3];
        this.favoriteButton.setTag(null);
        this.sentToCarButton = (oneapp.design.widgets.button.OALargeListButton) bindings[4];
        this.sentToCarButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.sentToCarClickListener = new ClickHandler(this, 4);
        this.favoriteClickListener = new ClickHandler(this, 3);
        this.homeClickListener = new ClickHandler(this, 1);
        this.workClickListener = new ClickHandler(this, 2);
        // Runs last, after every view and listener field is set, so the first bind finds them all
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20, a bit outside the flag mapping below. Every
                // mask tested in executeBindings includes 0x20, so a full invalidation rebinds
                // every view and reattaches every listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is left; executeBindings clears all of them at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewModel one, so the caller can tell this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator ViewModel) {
        // The model is stored before bit 0x10 is set, so a rebind that sees the bit reads the new
        // model. 0x10 is in the 0x31–0x38 masks but not in 0x20, so captions and trailing items
        // are reread, but labels and listeners are not.
        this.m_viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from observable slot n to its handler, which sets bit 1<<n. An unknown
        // slot returns false, which reports that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onHomeTrailingChanged((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType>) object, fieldId);
            case 2 :
                return onWorkTrailingChanged((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType>) object, fieldId);
            case 3 :
                return onSubtitleChanged((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelHomeText, int fieldId) {
        // Only a notification whose field id equals BR.all marks the slot dirty. Slot 0 holds
        // getHomeText(), so bit 0x1 drives the home caption.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by mask 0x32, which rereads homeTrailingType.
     */
    private boolean onHomeTrailingChanged(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType> ViewModelHomeTrailingType, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by mask 0x34, which rereads workTrailingType.
     */
    private boolean onWorkTrailingChanged(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType> ViewModelWorkTrailingType, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getWorkText(), so bit 0x8 (mask 0x38) refreshes the work caption.
     */
    private boolean onSubtitleChanged(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> ViewModelWorkText, int fieldId) {
        if (fieldId == BR.all) {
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
            // The flags are copied and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHomeTextGet = null;
        java.lang.String viewModelWorkTextGet = null;
        oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType viewModelHomeTrailingTypeGet = null;
        com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator viewModel = this.m_viewModel;
        int buttonTextViewModelFavoritesText = 0;
        int buttonTextViewModelHomeText = 0;
        int buttonTextViewModelS2cText = 0;
        int buttonTextViewModelWorkText = 0;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelHomeText = null;
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType> viewModelHomeTrailingType = null;
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType> viewModelWorkTrailingType = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelWorkText = null;
        oneapp.design.widgets.button.base.OABaseListButton.TrailingItemType viewModelWorkTrailingTypeGet = null;

        // The label resource ids are constants, so they are loaded only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            buttonTextViewModelS2cText = StringResourceIds.albelio_sent_to_car;
            buttonTextViewModelWorkText = StringResourceIds.albelio_work;
            buttonTextViewModelFavoritesText = StringResourceIds.albelio_favourites;
            buttonTextViewModelHomeText = StringResourceIds.albelio_home;
        }
        // 0x31 is the full refresh 0x20, plus the new model 0x10, plus the homeText slot 0x1.
        // Example: setViewModel leaves 0x10, and 0x10 & 0x31 is nonzero, so homeText is reread and
        // re-registered.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeText
                    viewModelHomeText = viewModel.getHomeText();
                }
                // With no model this passes null, which drops the slot's earlier listener, and the
                // home caption is then set to null.
                updateRegistration(0, viewModelHomeText);


                if (viewModelHomeText != null) {
                    // read viewModel.homeText.get()
                    viewModelHomeTextGet = viewModelHomeText.get();
                }
        }
        // The same pattern applies to homeTrailingType in slot 1, under mask 0x32.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeTrailingType
                    viewModelHomeTrailingType = viewModel.getHomeTrailingType();
                }
                updateRegistration(1, viewModelHomeTrailingType);


                if (viewModelHomeTrailingType != null) {
                    // read viewModel.homeTrailingType.get()
                    viewModelHomeTrailingTypeGet = viewModelHomeTrailingType.get();
                }
        }
        // The same pattern applies to workTrailingType in slot 2, under mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.workTrailingType
                    viewModelWorkTrailingType = viewModel.getWorkTrailingType();
                }
                updateRegistration(2, viewModelWorkTrailingType);


                if (viewModelWorkTrailingType != null) {
                    // read viewModel.workTrailingType.get()
                    viewModelWorkTrailingTypeGet = viewModelWorkTrailingType.get();
                }
        }
        // The same pattern applies to workText in slot 3, under mask 0x38.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.workText
                    viewModelWorkText = viewModel.getWorkText();
                }
                updateRegistration(3, viewModelWorkText);


                if (viewModelWorkText != null) {
                    // read viewModel.workText.get()
                    viewModelWorkTextGet = viewModelWorkText.get();
                }
        }
        // Listeners and labels are attached only here. A model swap (0x10) skips this block
        // because the listeners read m_viewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.homeButton.setOnClickListener(homeClickListener);
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.homeButton, buttonTextViewModelHomeText);
            this.workButton.setOnClickListener(workClickListener);
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.workButton, buttonTextViewModelWorkText);
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.favoriteButton, buttonTextViewModelFavoritesText);
            this.sentToCarButton.setOnClickListener(sentToCarClickListener);
            oneapp.design.widgets.extensions.ListButtonBindings.bindText(this.sentToCarButton, buttonTextViewModelS2cText);
        }
        // Each setter runs under the same mask as the read of its value, so it never applies a
        // null default left by a skipped read.
        if ((dirtyFlags & 0x31L) != 0) {

            this.homeButton.setCaptionText(viewModelHomeTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ButtonBindings.bindTrailingItemType(this.homeButton, viewModelHomeTrailingTypeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.workButton.setCaptionText(viewModelWorkTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ButtonBindings.bindTrailingItemType(this.workButton, viewModelWorkTrailingTypeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the number given to the matching ClickHandler in the constructor. Each case
        // reads the model at click time and does nothing if no model is set.
        switch(sourceId) {
            case 4: {
                com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator viewModel = this.m_viewModel;

                if (viewModel != null) {
                    viewModel.onNavigate(oneapp.domain.dto.albelio.AlbeLioType.S2C);
                }
                break;
            }
            case 3: {
                com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator viewModel = this.m_viewModel;

                if (viewModel != null) {
                    viewModel.onNavigate(oneapp.domain.dto.albelio.AlbeLioType.FAVORITE);
                }
                break;
            }
            case 1: {
                com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator viewModel = this.m_viewModel;

                if (viewModel != null) {
                    viewModel.onNavigate(oneapp.domain.dto.albelio.AlbeLioType.HOME);
                }
                break;
            }
            case 2: {
                com.melneren.oneapp.ui.destinations.destination.DestinationsNavigator viewModel = this.m_viewModel;

                if (viewModel != null) {
                    viewModel.onNavigate(oneapp.domain.dto.albelio.AlbeLioType.WORK);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.homeText
        flag 1 (0x2L): viewModel.homeTrailingType
        flag 2 (0x4L): viewModel.workTrailingType
        flag 3 (0x8L): viewModel.workText
        flag 4 (0x10L): viewModel
flag mapping end*/
}
