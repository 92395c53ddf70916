/*
 * The constructor sets up views, callbacks and a full rebind. After that, the two variable setters
 * and two observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits. It rereads the shared privorio when 0x16 matches and the adapter
 * state when 0x19 matches. Text, button and swipe setup runs only on a full rebind. Add-user
 * clicks and recycler item events reach the view model through handleClick and onObjectChanged.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import app.binding2.RecyclerViewBindings;
import app.binding4.TextBindingAdapters;
import app.resources3.StringResourceIds;
import app.result.DataAdapter;
import app.result.ItemActionListener;
import listeners.ClickListener;
import listeners.ObjectIndexListener;

import oneapp.app.ViewIds;
import oneapp.app.ui.wallbox.access.IPrivorioSharedVM;
import oneapp.app.ui.privorio.access.mytuseraccess.IManageMyTUserAccessVM;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;
import oneapp.design.widgets.universalrecycler.UniversalRecycler;
import oneapp.domain.dto.privorio.Privorio;
import oneapp.utils.bases.binding.ObservableFieldKt;

import privorio.MyTUserItemWrapper;

import java.util.List;

/**
 * Binds the user access layout. The shared privorio's additional users decide whether the users
 * group or the empty group is visible. The adapter state feeds the recycler. Dirty bits: 0x1
 * adapter state, 0x2 shared privorio, 0x4 shared view model replaced, 0x8 view model replaced, 0x10
 * full rebind.
 */
public class LayoutManageMytUserAccessBindingImpl extends LayoutManageMytUserAccessBinding implements ClickListener.ClickCallback, ObjectIndexListener.IndexedObjectCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mAddUserCallback;
    @Nullable
    private final ItemActionListener mItemCallback;
    private long mDirtyFlags = -1L;

    static {
        // noUsersImage is found by id at index 8 rather than by tag, which is why the constructor
        // clears no tag for it.
        sViewsWithIds.put(ViewIds.no_myt_users_image, 8);
    }

    public LayoutManageMytUserAccessBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Index map: 0 root, 1 noUsersTitle, 2 noUsersAddedDescription, 3 manageDescription, 4
     * usersRecycler, 5 addUserButton, 6 usersGroup, 7 emptyGroup, 8 noUsersImage.
     */
    private LayoutManageMytUserAccessBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Two observable slots: 0 adapter state, 1 shared privorio.
        super(component, root, 2
            , (OAButtonContainer) bindings[5]
            , (Group) bindings[6]
            , (UniversalRecycler) bindings[4]
            , (OATextView) bindings[3]
            , (OATextView) bindings[2]
            , (OAImageView) bindings[8]
            , (OATextView) bindings[1]
            , (Group) bindings[7]
            );
        this.addUserButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usersGroup.setTag(null);
        this.usersRecycler.setTag(null);
        this.manageDescription.setTag(null);
        this.noUsersAddedDescription.setTag(null);
        this.noUsersTitle.setTag(null);
        this.emptyGroup.setTag(null);
        setRootTag(root);
        // listeners
        mAddUserCallback = new ClickListener(this, 2);
        mItemCallback = new ObjectIndexListener(this, 1);
        // Runs after both callbacks are created, so the first full bind can wire them into the
        // button and recycler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x10, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x10L;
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
        // Only ids 56 and 66 are accepted; any other id returns false and changes nothing.
        if (56 == variableId) {
            setSharedViewModel((IPrivorioSharedVM) variable);
        }
        else if (66 == variableId) {
            setViewModel((IManageMyTUserAccessVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable IPrivorioSharedVM SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setViewModel(@Nullable IManageMyTUserAccessVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings. An unknown slot, or any
        // fieldId other than 0 in the handlers below, returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapterState((ObservableFieldKt) object, fieldId);
            case 1 :
                return onChangeSharedViewModelSharedPrivorio((ObservableFieldKt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapterState(ObservableFieldKt<DataAdapter<MyTUserItemWrapper>> ViewModelAdapterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelSharedPrivorio(ObservableFieldKt<Privorio.Details> SharedViewModelSharedPrivorio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The field is read into a local once, so the null check and the call see the same view
        // model. sourceId is ignored here and in onObjectChanged.
        IManageMyTUserAccessVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBackClick();
        }
    }


    @Override
    public final void onObjectChanged(int sourceId, int position, Object item) {
        // Forwards the position and item from the recycler's item listener, wired in
        // executeBindings, unchanged.
        IManageMyTUserAccessVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onItemClick(position, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes made during this pass schedule
        // another bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IPrivorioSharedVM sharedViewModel = mSharedViewModel;
        IManageMyTUserAccessVM viewModel = mViewModel;
        int manageDescriptionText;
        int noUsersAddedDescriptionText;
        int noUsersTitleText;
        int addUserText;
        if ((dirtyFlags & 0x10L) != 0) {
            addUserText = StringResourceIds.calmelio_add_user;
            manageDescriptionText = StringResourceIds.calmelio_manage_user_access_description;
            noUsersAddedDescriptionText = StringResourceIds.calmelio_no_users_added_description;
            noUsersTitleText = StringResourceIds.calmelio_no_users_title;
        }
        else {
            // These zeros are never applied, because the text setters run only under the same 0x10
            // check.
            manageDescriptionText = 0;
            noUsersAddedDescriptionText = 0;
            noUsersTitleText = 0;
            addUserText = 0;
        }
        DataAdapter<MyTUserItemWrapper> viewModelAdapterStateGet = null;
        int usersGroupVisibility;
        int emptyGroupVisibility;

        if ((dirtyFlags & 0x16L) != 0) {
                // read sharedViewModel.sharedPrivorio
                ObservableFieldKt<Privorio.Details> sharedViewModelSharedPrivorio = ((sharedViewModel != null) ? sharedViewModel.getSharedPrivorio() : null);

                // Re-points slot 1 at the current shared privorio observable. With no shared view
                // model, the old registration is dropped.
                updateRegistration(1, sharedViewModelSharedPrivorio);

                Privorio.Details sharedPrivorio = ((sharedViewModelSharedPrivorio != null) ? sharedViewModelSharedPrivorio.get() : null);

                List<Privorio.AdditionalUser> additionalUsers = ((sharedPrivorio != null) ? sharedPrivorio.getAdditionalUsers() : null);

                // A missing shared view model, privorio or user list counts as size 0. Example: a
                // list of 2 users gives hasUsers true, so usersGroup is VISIBLE and emptyGroup is
                // GONE; with no shared view model the empty group shows.
                boolean hasUsers = ((additionalUsers != null) ? additionalUsers.size() : 0) > 0;

                if(hasUsers) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }

                // users group when there are additional users, empty group otherwise
                usersGroupVisibility = hasUsers ? View.VISIBLE : View.GONE;
                emptyGroupVisibility = hasUsers ? View.GONE : View.VISIBLE;
        }
        else {
                // Only reached when 0x16 is clear, and then the visibilities below are not
                // applied.
                usersGroupVisibility = 0;
                emptyGroupVisibility = 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.adapterState
                ObservableFieldKt<DataAdapter<MyTUserItemWrapper>> viewModelAdapterState = ((viewModel != null) ? viewModel.getAdapterState() : null);

                // Slot 0 follows the current view model's adapter state, so replacing the view
                // model (0x8) moves the registration.
                updateRegistration(0, viewModelAdapterState);

                if (viewModelAdapterState != null) {
                    // read viewModel.adapterState.get()
                    viewModelAdapterStateGet = viewModelAdapterState.get();
                }
        }
        // Button padding, shadow, callbacks, swipe setup and fixed texts depend on no observable
        // value, so they are bound only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addUserButton.setNeedDefaultPadding(true);
            this.addUserButton.setWithShadow(true);

            ButtonContainerBindings.bindTextResources(this.addUserButton, addUserText, null, 1, mAddUserCallback, null, null, null, null, null, null, null);
            Boolean enabled = Boolean.TRUE;
            // The same Boolean.TRUE is passed for all three flag arguments, and mItemCallback is
            // what routes item events to onObjectChanged.
            RecyclerViewBindings.bindSwipeCallback(this.usersRecycler, enabled, enabled, null, mItemCallback, null, null, enabled);

            TextBindingAdapters.setTextViewText(this.manageDescription, manageDescriptionText);
            TextBindingAdapters.setTextViewText(this.noUsersAddedDescription, noUsersAddedDescriptionText);
            TextBindingAdapters.setTextViewText(this.noUsersTitle, noUsersTitleText);
        }
        // Example: a shared privorio change sets only 0x2. 0x16 matches, so just the two group
        // visibilities are reapplied and the recycler adapter is left as is.
        if ((dirtyFlags & 0x16L) != 0) {
            this.usersGroup.setVisibility(usersGroupVisibility);
            this.emptyGroup.setVisibility(emptyGroupVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or adapter state passes null to the recycler.
            RecyclerViewBindings.bindTestableAdapter(this.usersRecycler, viewModelAdapterStateGet);
        }
    }
}
