/*
 * Binds the remove-charger screen: a title, a description and a button container whose one button
 * calls removeCharger on the current view model. mapBindings finds the root scroll view and a
 * linear layout, which go to the base class, and the three views kept here. All binding state is
 * one dirty-flag word: invalidateAll sets the constant bit 0x2, setViewModel sets 0x1, and
 * executeBindings reads and clears the word under the object lock. Only bit 0x2 makes
 * executeBindings write views, so texts and button are set once per invalidation, while taps read
 * the view model when they happen.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

import app.binding2.ButtonContainerBindings;

import app.resources3.StringResourceIds;

import app.binding4.TextBindingAdapters;

import oneapp.app.ViewIds;
import oneapp.app.ui.privorio.removecharger.RemoveChargerActions;

public class FragmentRemoveChargerBindingImpl extends FragmentRemoveChargerBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands at index 4 of the bindings array; indexes 0 to 3 are the
        // scroll root and the three views cast in the private constructor, hence five slots for
        // mapBindings.
        sViewsWithIds.put(ViewIds.linearLayout, 4);
    }
    // views
    @NonNull
    private final oneapp.design.widgets.text.OATextView titleText;
    @NonNull
    private final oneapp.design.widgets.text.OATextView descriptionText;
    @NonNull
    private final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    /**
     * Assigned in the constructor to a ClickListener that calls back into handleClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FragmentRemoveChargerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the five views as an array; the private
        // constructor then takes each by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private FragmentRemoveChargerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is ever registered, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.scroll.OAScrollView) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        );
        this.scrollView.setTag(null);
        this.titleText = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.descriptionText.setTag(null);
        this.buttonContainer = (oneapp.design.widgets.button.OAButtonContainer) bindings[3];
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Runs last so every view field is set before a rebind is requested; it replaces the
        // all-ones initial flag value with just 0x2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while some set bit has not yet been consumed by executeBindings, for example right
        // after setViewModel sets 0x1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the binding variable id of the view model
        if (66 == variableId) {
            setViewModel((RemoveChargerActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind, but executeBindings tests only 0x2, so the pass writes
     * no views; the new view model takes effect through handleClick, which reads the field on each
     * tap.
     */
    public void setViewModel(@Nullable RemoveChargerActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields no change event can arrive, so nothing is ever
        // marked dirty here.
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RemoveChargerActions viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.removeCharger();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setViewModel during this pass sets a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        int viewModelTextViewText = 0;
        int viewModelTextViewText1 = 0;
        int viewModelTextViewText2 = 0;

        // batch bindings
        boolean viewModelBooleanTrue = false;


        // After invalidateAll the word is 0x2, so this is 0x2 and all views are written; after
        // only setViewModel it is 0x1 & 0x2 = 0, and nothing is touched.
        long dirtyFlags_viewModel_2 = dirtyFlags & 0x2L;
        if (dirtyFlags_viewModel_2 != 0) {


                viewModelTextViewText = StringResourceIds.calmelio_remove_charger;
                viewModelTextViewText1 = StringResourceIds.calmelio_remove_charger_description;
                viewModelTextViewText2 = StringResourceIds.calmelio_remove_charger_title;
                viewModelBooleanTrue = true;
        }
        // batch finished
        if ((dirtyFlags_viewModel_2) != 0) {

            TextBindingAdapters.setTextViewText(this.titleText, viewModelTextViewText2);
            TextBindingAdapters.setTextViewText(this.descriptionText, viewModelTextViewText1);
            this.buttonContainer.setNeedDefaultPadding(viewModelBooleanTrue);
            this.buttonContainer.setWithShadow(viewModelBooleanTrue);
            // The label comes from the resource id, and mCallback routes the button's taps to
            // handleClick.
            ButtonContainerBindings.bindStartTextAndEndResource(this.buttonContainer, "", viewModelTextViewText, 1, null, mCallback, null, null, null, null, null, null);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): constant bindings
    flag mapping end*/
}
