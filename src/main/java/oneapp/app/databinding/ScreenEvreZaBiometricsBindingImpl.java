/*
 * Binds the EvreZa biometrics setup screen: the subtitle and description come from fixed string
 * ids, and the button label comes from an observable int held by the view model. executeBindings
 * reads the view model and registers its button text field in slot 0. Later changes to that field
 * arrive through onFieldChange and rerun only the button step. Button clicks reach handleClick
 * through a ClickListener, which asks the current view model for a biometric check.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonContainerBindings;
import listeners.ClickListener;
import app.resources3.StringResourceIds;
import app.binding4.TextBindingAdapters;

public class ScreenEvreZaBiometricsBindingImpl extends ScreenEvreZaBiometricsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null, so all four slots are located through layout tags.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.text.OATextView subtitleText;
    @NonNull
    private final oneapp.design.widgets.text.OATextView descriptionText;
    /**
     * Given to the button container; it reports clicks with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ScreenEvreZaBiometricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root RelativeLayout, 1 the subtitle, 2 the description and 3 the
        // button container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ScreenEvreZaBiometricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the button text observable.
        super(bindingComponent, root, 1
            , (oneapp.design.widgets.button.OAButtonContainer) bindings[3]
            );
        this.buttonContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (oneapp.design.widgets.text.OATextView) bindings[1];
        this.subtitleText.setTag(null);
        this.descriptionText = (oneapp.design.widgets.text.OATextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets the constant flag 0x4; both masks in executeBindings include it, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the ObservableInt registered in executeBindings; other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableInt ObservableStatus, int fieldId) {
        // Only field id 0 marks 0x1 and returns true; other ids cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the only variable id accepted; any other id returns false.
        if (66 == variableId) {
            setViewModel((oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks 0x2, which 0x7 covers, so a new view model re-reads the button text and
            // registers it again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change raised during this pass sets a bit for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays 0 when there is no view model or no button text field, and that 0 is what
        // bindTextResources then receives.
        int presenterButtonText = 0;
        oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsActions presenter = this.viewModel;
        int presenterEvrezaSetupBiometricDescription = 0;
        int presenterEvrezaSetupBiometricSubtitle = 0;
        androidx.databinding.ObservableInt presenterButtonText1 = null;

        // 0x7 covers all three flags, so a button text change (0x1) or a new view model (0x2)
        // lands here, while the fixed texts below need 0x4.
        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.buttonText
                    presenterButtonText1 = presenter.getButtonText();
                }

                // Points slot 0 at the current ObservableInt, or at null when there is none, so
                // later changes to it come back as local id 0.
                updateRegistration(0, presenterButtonText1);


                if (presenterButtonText1 != null) {
                    // read presenter.buttonText.get()
                    presenterButtonText = presenterButtonText1.get();
                }
        }
        // For example, flags 0x1 give 0x1 & 0x4 = 0, so the fixed texts are not rewritten when
        // only the button text changes.
        if ((dirtyFlags & 0x4L) != 0) {
                presenterEvrezaSetupBiometricDescription = StringResourceIds.evreza_setup_biometric_description;
                presenterEvrezaSetupBiometricSubtitle = StringResourceIds.evreza_setup_biometric_subtitle;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonContainer.setNeedDefaultPadding(true);
            this.buttonContainer.setWithShadow(true);
            TextBindingAdapters.setTextViewText(this.subtitleText, presenterEvrezaSetupBiometricSubtitle);
            TextBindingAdapters.setTextViewText(this.descriptionText, presenterEvrezaSetupBiometricDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebinds the label resource id and the click listener with id 1 whenever any flag is
            // set.
            ButtonContainerBindings.bindTextResources(this.buttonContainer, presenterButtonText, null, 1, this.clickListener, null, null, null, null, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time; a click with no view model set is ignored.
        oneapp.app.ui.evreza.setup.biometrics.EvreZaBiometricsActions presenter = this.viewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.requestBiometricCheck();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.buttonText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
