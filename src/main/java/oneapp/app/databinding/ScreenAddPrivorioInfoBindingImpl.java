/*
 * Fills the add-privorio info screen once and sends the continue button's click to the bound
 * presenter. The constructor maps five view slots, creates a ClickListener with source id 1 and
 * calls invalidateAll. invalidateAll sets the single constant flag 0x2 and schedules
 * executeBindings, which writes three string resource ids and the button setup. Setting the
 * presenter only marks flag 0x1, which no binding step reads, because handleClick looks the
 * presenter up at click time.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import listeners.ClickListener;
import oneapp.app.ViewIds;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;
import app.listeners2.Refreshable;

/**
 * Binds the add-privorio info screen. The heading, intro text and continue button are constants,
 * and a click on the button is forwarded to the presenter's refresh.
 */
public class ScreenAddPrivorioInfoBindingImpl extends ScreenAddPrivorioInfoBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the image view's id to slot 4 so mapBindings can find it by id; the other slots are
     * located through layout tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.iv_add_privorio_info_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Passed to the button container in executeBindings; its clicks reach handleClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ScreenAddPrivorioInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the title, 2 the subtitle, 3 the button container
        // and 4 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ScreenAddPrivorioInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            , (oneapp.design.widgets.image.OAImageView) bindings[4]
            , (oneapp.design.widgets.text.OATextView) bindings[2]
            , (oneapp.design.widgets.text.OATextView) bindings[1]
            );
        // Clears the tags that were used to locate these views during mapping; the image view,
        // found by id, is left as it is.
        this.buttonContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Replaces the all-ones starting value with 0x2, so the first pass runs the constant
        // bindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value that exists before
        // invalidateAll runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the only variable id this layout accepts; any other id returns false, so the
        // caller knows it was not handled.
        if (66 == variableId) {
            setRefreshable((Refreshable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshable(@Nullable Refreshable Presenter) {
        this.refreshable = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 66 and then asks for a rebind, but a pass with only 0x1
        // set changes no view, since executeBindings checks only 0x2.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a flag raised while the views are being updated
        // survives to the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int presenterAddPrivorioInfoIntroHeading = 0;
        int presenterAddPrivorioInfoIntroText = 0;
        int presenterGeneralContinue = 0;

        // True only after invalidateAll; for example, a pass with flags 0x1 from setRefreshable
        // skips both blocks.
        if ((dirtyFlags & 0x2L) != 0) {
                presenterAddPrivorioInfoIntroHeading = StringResourceIds.calmelio_claim_intro_heading;
                presenterGeneralContinue = StringResourceIds.general_continue;
                presenterAddPrivorioInfoIntroText = StringResourceIds.calmelio_claim_intro_text;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            // Binds the continue label to the container with click id 1 and this.clickListener;
            // the other optional arguments stay null.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, presenterGeneralContinue, null, 1, this.clickListener, null, null, null, null, null, null, null);
            TextBindingAdapters.setTextViewText(this.subtitleView, presenterAddPrivorioInfoIntroText);
            TextBindingAdapters.setTextViewText(this.titleView, presenterAddPrivorioInfoIntroHeading);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so a presenter set after binding is still used; when none is set,
        // the click is ignored.
        Refreshable presenter = this.refreshable;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.refresh();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
