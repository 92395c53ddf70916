/*
 * Binds a WarningPopupState to a card layout whose FrameLayout container includes a
 * warning-light-detail layout. The state's title, subtitle, detail and description are observable
 * fields, and each one feeds a setter on the included binding. Every change to an observed field,
 * a new state or an invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then reads and clears those bits, re-registers and re-reads only the affected fields, pushes
 * them into the included binding and flushes it. A click on the container is routed back into
 * onClick, which asks the state to dismiss.
 */
package com.melneren.oneapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BR;
import app.resources.LayoutIds;
import app.ui.warning.WarningPopupState;

import oneapp.design.widgets.card.OACardView;

import callback.ClickHandler;

public class ItemDraveRiaListBindingImpl extends ItemDraveRiaListBinding implements ClickHandler.ClickCallback {

    /**
     * Tells mapBindings that the view at index 1 (the container) holds an include whose binding
     * goes into index 2 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"warning_light_detail"},
            new int[] {2},
            new int[] {LayoutIds.warning_light_detail});
        // No views are reached by plain id; every bound view is found through its binding tag or
        // the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final OACardView cardView;
    @NonNull
    private final FrameLayout container;
    @Nullable
    private final WarningLightDetailBinding warningLightDetail;
    /**
     * Built once in the constructor, but attached to the container only during a rebind that
     * carries the invalidate-all bit.
     */
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;

    /**
     * Bit layout: 0x1 title, 0x2 subtitle, 0x4 detail, 0x8 description, 0x10 viewModel, 0x20
     * invalidate-all. The constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Three binding slots: 0 is the card root, 1 is the container and 2 is the included detail
     * binding.
     */
    public ItemDraveRiaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDraveRiaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, one per field in the state, indexed as onFieldChange
        // expects.
        super(bindingComponent, root, 4
        );

        this.cardView = (OACardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.container.setTag(null);
        this.warningLightDetail = (WarningLightDetailBinding) bindings[2];
        // Registers the included binding as a child, so its pending bindings are executed together
        // with this one.
        setContainedBinding(this.warningLightDetail);

        setRootTag(root);
        // Source id 1 is passed back into onClick, which ignores it because this binding has only
        // one listener.
        containerClickListener = new ClickHandler(this, 1); // Listener Stub Implementation
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, but every mask tested in executeBindings includes 0x20, so
                // a full invalidation refreshes all four fields and also attaches the click
                // listener.
                mDirtyFlags = 32L;
        }
        // The included binding is invalidated as well, so its own views are rebuilt on the same
        // pass.
        warningLightDetail.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the included binding is dirty, for example after its own
     * fields changed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (warningLightDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than BR.viewModel, so the caller can tell that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WarningPopupState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WarningPopupState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so a new state object re-reads and
            // re-registers every field. For example, the dirty flags become 0x10, and 0x10 & 0x31,
            // 0x32, 0x34 and 0x38 are all non-zero.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so that observables in the included layout follow the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.warningLightDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. A true result makes the base class schedule a
     * rebind; an unknown slot returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValue((oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDescription((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.helpers.BindingTextSource>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when the whole field is reported as changed (BR.all). Any other property id
     * leaves the flags untouched and returns false.
     */
    private boolean onChangeTitle(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Title, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with the state's detail field in executeBindings, so this handler marks
     * the detail bit 0x4.
     */
    private boolean onChangeValue(oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> Value, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.helpers.BindingTextSource> Description, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fields are re-read only when their bits are dirty. For example, a title change alone gives
     * dirty flags 0x1, which matches only mask 0x31, so only setDescription on the included
     * binding runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a change that arrives during
        // this pass sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelDetail = null;
        java.lang.String viewModelTitleGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelSubtitle = null;
        oneapp.design.helpers.BindingTextSource viewModelDescriptionGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.helpers.BindingTextSource> viewModelDescription = null;
        java.lang.String viewModelDetailGet = null;
        oneapp.utils.bases.binding.ObservableFieldKt<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGet = null;
        WarningPopupState viewModel = this.viewModel;

        // Mask 0x3f covers all six bits; any dirty state enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // With no state, the title field is null, and updateRegistration(0, null) drops any
            // listener still on the previous state's field.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Moves the slot-0 listener onto the current title field, so later edits to it
                    // reach onChangeTitle.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Subtitle group: bit 0x2 plus the viewModel (0x10) and invalidate-all (0x20) bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            // Detail group, observed in slot 2; onChangeValue sets bit 0x4 for it.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
                    updateRegistration(2, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.get()
                        viewModelDetailGet = viewModelDetail.get();
                    }
            }
            // Description group, whose value is a BindingTextSource rather than a String.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
        }
        // Only a full invalidation attaches the listener; a new state object does not reattach it,
        // because the listener reads this.viewModel when it is clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.container.setOnClickListener(containerClickListener);
        }
        // The setters below receive null when the state or its field is null, which clears the
        // matching value in the included layout.
        if ((dirtyFlags & 0x34L) != 0) {

            this.warningLightDetail.setValueText(viewModelDetailGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.warningLightDetail.setTextSource(viewModelDescriptionGet);
        }
        // The subtitle string is passed to the included layout's image URL setter.
        if ((dirtyFlags & 0x32L) != 0) {

            this.warningLightDetail.setImageUrl(viewModelSubtitleGet);
        }
        // The title string is passed to the included layout's description setter.
        if ((dirtyFlags & 0x31L) != 0) {

            this.warningLightDetail.setDescription(viewModelTitleGet);
        }
        // Runs the included binding's pending work now, so the values just set reach its views on
        // this same pass.
        executeBindingsOn(warningLightDetail);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the state at click time, so a state set after the listener was attached is the one
        // that gets dismissed; with no state the click does nothing.
        WarningPopupState viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDismiss();
        }
    }
}
