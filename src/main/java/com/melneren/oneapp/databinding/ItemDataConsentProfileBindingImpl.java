/*
 * Fills one consent row from a CombineDataConsent and a Boolean consentEnabled flag: the consent
 * gives the name, status text and colour, and acknowledged text, while the flag picks the
 * visibility of the status icon and acknowledged text, and both together decide whether the
 * editable view shows. Neither variable is observable, so changes arrive only through the setters,
 * which set bit 0x1 or 0x2 and request a rebind. executeBindings copies and clears the bits,
 * derives every value into locals, then pushes each one only when its mask matches.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melneren.oneapp.domainoneapp.combineddataconsent.CombineDataConsent;

import app.resources.BR2;
import app.resources.ColorIds;

import app.domain.mapping.CombineDataConsentKt;

/**
 * Implements no callbacks; the row has no listeners of its own.
 */
public class ItemDataConsentProfileBindingImpl extends ItemDataConsentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDataConsentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views: bindings[0] is the root layout, then by the casts below 1
        // name, 2 status, 3 acknowledged text, 4 status icon, 5 editable view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ItemDataConsentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is ever registered for observation.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.editableView.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acknowledgedText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits in all three masks 0x7, 0x5 and 0x6, so a full invalidation refreshes
                // every view.
                mDirtyFlags = 0x4L;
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
        if (BR2.consent == variableId) {
            setConsent((CombineDataConsent) variable);
        }
        else if (BR2.consentEnabled == variableId) {
            // A null Boolean is kept as is; it is unboxed to false when binding.
            setConsentEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConsent(@Nullable CombineDataConsent Consent) {
        this.mConsent = Consent;
        synchronized(this) {
            // Bit 0x1 selects the consent-driven texts, colour and editable state (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.consent);
        super.requestRebind();
    }
    @Override
    public void setConsentEnabled(@Nullable Boolean ConsentEnabled) {
        this.mConsentEnabled = ConsentEnabled;
        synchronized(this) {
            // Bit 0x2 selects the icon and acknowledged-text visibilities (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.consentEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // consent
        CombineDataConsent consent = mConsent;
        // consentEnabled
        java.lang.Boolean consentEnabled = mConsentEnabled;
        // CombineDataConsentKt.consentStatusText(consent, getRoot().getContext())
        java.lang.String consentStatusText = null;
        // CombineDataConsentKt.consentAcknowledgedText(consent, getRoot().getContext())
        java.lang.String consentAcknowledgedText = null;
        // consent.name
        java.lang.String consentName = null;
        int statusTextColor = 0;
        // !consent.getConsentEditable()
        boolean consentNotEditable = false;
        // androidx.databinding.ViewDataBinding.safeUnbox(consentEnabled)
        boolean consentEnabledUnboxed = false;
        int acknowledgedTextVisibility = 0;
        int statusIconVisibility = 0;
        int editableViewVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // Consent-derived values are recomputed for a new consent or a full invalidation; the
            // helpers receive the consent even when it is null.
            if ((dirtyFlags & 0x5L) != 0) {

                    // read CombineDataConsentKt.consentStatusText(consent, getRoot().getContext())
                    consentStatusText = CombineDataConsentKt.consentStatusText(consent, getRoot().getContext());
                    // read CombineDataConsentKt.isAccepted(consent)
                    boolean consentIsAccepted = CombineDataConsentKt.isAccepted(consent);
                    // read CombineDataConsentKt.consentAcknowledgedText(consent, getRoot().getContext())
                    consentAcknowledgedText = CombineDataConsentKt.consentAcknowledgedText(consent, getRoot().getContext());
                if((dirtyFlags & 0x5L) != 0) {
                    if(consentIsAccepted) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read consent.name
                    consentName = (consent != null) ? consent.getName() : null;
                    // Colour follows acceptance: accepted gives ColorIds.mediumGreen, otherwise
                    // ColorIds.pale_red, resolved from resources through the status text view.
                    statusTextColor = ViewDataBinding.getColorFromResource(this.statusText, consentIsAccepted ? ColorIds.mediumGreen : ColorIds.pale_red);
            }

                    // read !consent.getConsentEditable()
                    consentNotEditable = !((consent != null) ? consent.getConsentEditable() : false);
            // consentNotEditable above is true for a null consent, since a missing consent is read
            // as not editable.
            if ((dirtyFlags & 0x7L) != 0) {
                if(consentNotEditable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // safeUnbox turns a null consentEnabled into false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(consentEnabled)
                consentEnabledUnboxed = ViewDataBinding.safeUnbox(consentEnabled);
            if ((dirtyFlags & 0x6L) != 0) {
                if(consentEnabledUnboxed) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }

                // Enabled: acknowledged text INVISIBLE, keeping its space, and icon VISIBLE;
                // disabled or null: acknowledged text VISIBLE and icon GONE.
                acknowledgedTextVisibility = (consentEnabledUnboxed) ? (View.INVISIBLE) : (View.VISIBLE);
                statusIconVisibility = (consentEnabledUnboxed) ? (View.VISIBLE) : (View.GONE);
        }
        // Bit 0x40 is set above only when the consent is not editable, so consentEnabled is
        // unboxed here even on a consent-only change (0x1); without it showEditableView would see
        // the default false and hide the view.
        if ((dirtyFlags & 0x40L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(consentEnabled)
                consentEnabledUnboxed = ViewDataBinding.safeUnbox(consentEnabled);
            if ((dirtyFlags & 0x6L) != 0) {
                if(consentEnabledUnboxed) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // the editable view is shown only for a non-editable consent while consent is enabled
                boolean showEditableView = consentNotEditable ? consentEnabledUnboxed : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if(showEditableView) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: a null consent with consentEnabled true gives consentNotEditable true,
                // so the editable view is VISIBLE; an editable consent gives GONE whatever the
                // flag.
                editableViewVisibility = (showEditableView) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility uses mask 0x7 because it depends on both variables.
            this.editableView.setVisibility(editableViewVisibility);
        }
            if ((dirtyFlags & 0x5L) != 0) {

                // The editable view's enabled state follows consentNotEditable and, unlike its
                // visibility, is refreshed only with the consent.
                this.editableView.setEnabled(consentNotEditable);
                TextViewBindingAdapter.setText(this.acknowledgedText, consentAcknowledgedText);
                TextViewBindingAdapter.setText(this.nameText, consentName);
                TextViewBindingAdapter.setText(this.statusText, consentStatusText);
                this.statusText.setTextColor(statusTextColor);
                // The icon's content description repeats the consent name so accessibility
                // services announce it; the build SDK check guards the call.
                if(getBuildSdkInt() >= 4) {
                    this.statusIcon.setContentDescription(consentName);
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                // These two follow consentEnabled only, so a consent change alone leaves them as
                // they are.
                this.statusIcon.setVisibility(statusIconVisibility);
                this.acknowledgedText.setVisibility(acknowledgedTextVisibility);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): consent
        flag 1 (0x2L): consentEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
