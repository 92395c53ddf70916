/*
 * Data binding for a two-entry map legend. Six nullable setters each store one value in a
 * base-class field, set one dirty bit and request a rebind. executeBindings then pushes only the
 * changed values into two image tints, two label texts, the root background and the root padding.
 * Dirty bits are read and cleared under the object lock, so a setter called during a pass marks
 * work for the next pass. The 0x40 bit, set by invalidateAll, is in every mask and rebinds
 * everything.
 */
package oneapp.design.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.res.BindingConstants;

import app.res.DrawableIds;

import app.resources2.DimenResources;

import app.binding2.ImageViewBindings;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

import app.binding4.TextBindingAdapters;

public class OaMapLegendBindingImpl extends OaMapLegendBinding {

    /**
     * No included layouts and no id-only views are declared for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = null;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * Pending-change bits: 0x1 label, 0x2 compact, 0x4 iconTint, 0x8 subtitle, 0x10 selected, 0x20
     * icon, 0x40 invalidateAll. All bits start set until the constructor's invalidateAll replaces
     * them with 0x40.
     */
    private long dirtyFlags = -1L;

    public OaMapLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root layout, 1 and 3 are text views, and 2 and 4 are image
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds));
    }

    private OaMapLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (OAImageView) bindings[2],
                (OATextView) bindings[1],  (OAImageView) bindings[4],
                (OATextView) bindings[3]);
        // Clears the tags that mapBindings used to locate these views.
        this.iconOne.setTag(null);
        this.labelOne.setTag(null);
        this.iconTwo.setTag(null);
        this.labelTwo.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        // Bits are taken and cleared under the lock, so a setter running during this pass keeps
        // its bit set for the next pass.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Which setter feeds which view: setIcon (firstValue) gives labelOne's text, setIconTint
        // (secondValue) gives labelTwo's text, setSubtitle (thirdValue) gives iconOne's tint and
        // setLabel (fourthValue) gives iconTwo's tint.
        final Integer iconTwoTint = this.fourthValue;
        final Boolean compact = this.firstFlag;
        final Integer labelOneText = this.secondValue;
        final Integer iconOneTint = this.thirdValue;
        final Boolean selected = this.secondFlag;
        final Integer labelTwoText = this.firstValue;

        float layoutPaddingHorizontal = 0.0F;
        float layoutPaddingVertical = 0.0F;
        int resolvedLabelOneText = 0;
        int resolvedLabelTwoText = 0;
        Drawable layoutBackground = null;

        long dirtyFlagsValues = dirtyFlagsSnapshot;

        // safeUnbox turns null into false, so a null compact flag gets the medium horizontal and
        // small vertical margins, while true gets dimen_0 on all four sides.
        if ((dirtyFlagsValues & 0x42L) != 0) {
            boolean resolvedCompact = safeUnbox(compact);
            if ((dirtyFlagsValues & 0x42L) != 0) {
                if (resolvedCompact) {
                    dirtyFlagsValues |= 1280L;
                } else {
                    dirtyFlagsValues |= 640L;
                }
            }
            // Example: setCompact(true) sets bit 0x2; 0x2 & 0x42 is nonzero, so both paddings
            // resolve to dimen_0 and the last block applies them.
            layoutPaddingHorizontal = rootLayout.getResources().getDimension(resolvedCompact ? DimenResources.dimen_0 : DimenResources.oa_medium_margin);
            layoutPaddingVertical = resolvedCompact ? rootLayout.getResources().getDimension(DimenResources.dimen_0) : rootLayout.getResources().getDimension(DimenResources.oa_small_margin);
        }

        // A null text id becomes 0 through safeUnbox before it reaches the text adapter.
        if ((dirtyFlagsValues & 0x44L) != 0) {
            resolvedLabelOneText = safeUnbox(labelOneText);
        }

        // Selected picks the transparent drawable, while unselected or null picks the rounded
        // white shape, looked up with the root's context.
        if ((dirtyFlagsValues & 0x50L) != 0) {
            boolean resolvedSelected = safeUnbox(selected);
            if ((dirtyFlagsValues & 0x50L) != 0) {
                if (resolvedSelected) {
                    dirtyFlagsValues |= 4096L;
                } else {
                    dirtyFlagsValues |= 2048L;
                }
            }
            layoutBackground = AppCompatResources.getDrawable(rootLayout.getContext(),
                    resolvedSelected ? DrawableIds.oa_transparent : DrawableIds.oa_rounded_shape_white);
        }

        if ((dirtyFlagsValues & 0x60L) != 0) {
            resolvedLabelTwoText = safeUnbox(labelTwoText);
        }

        // Tints stay nullable Integers, so a null reaches the image adapter as is.
        if ((dirtyFlagsValues & 0x48L) != 0) {
            ImageViewBindings.bindImageTint(iconOne, iconOneTint);
        }

        if ((dirtyFlagsValues & 0x60L) != 0) {
            TextBindingAdapters.setTextViewText(labelOne, resolvedLabelTwoText);
        }

        if ((dirtyFlagsValues & 0x41L) != 0) {
            ImageViewBindings.bindImageTint(iconTwo, iconTwoTint);
        }

        if ((dirtyFlagsValues & 0x44L) != 0) {
            TextBindingAdapters.setTextViewText(labelTwo, resolvedLabelOneText);
        }

        // View updates run only after every value is resolved, each under the mask that resolved
        // it, so an unchanged variable leaves its view untouched.
        if ((dirtyFlagsValues & 0x50L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, layoutBackground);
        }

        // Start and end share the horizontal value; top and bottom share the vertical one.
        if ((dirtyFlagsValues & 0x42L) != 0) {
            ViewBindingAdapter.setPaddingStart(rootLayout, layoutPaddingHorizontal);
            ViewBindingAdapter.setPaddingTop(rootLayout, layoutPaddingVertical);
            ViewBindingAdapter.setPaddingEnd(rootLayout, layoutPaddingHorizontal);
            ViewBindingAdapter.setPaddingBottom(rootLayout, layoutPaddingVertical);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or invalidateAll until the next executeBindings clears the
        // bits.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing: 0x40 alone matches every mask in executeBindings.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(@Nullable Integer label) {
        this.firstValue = label;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingConstants.icon);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable Integer iconResId) {
        this.thirdValue = iconResId;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingConstants.subtitle);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BindingConstants.label == variableId) {
            setLabel((Integer) variable);
        } else if (BindingConstants.compact == variableId) {
            setCompact((Boolean) variable);
        } else if (BindingConstants.iconTint == variableId) {
            setIconTint((Integer) variable);
        } else {
            if (BindingConstants.subtitle == variableId) {
                setSubtitle((Integer) variable);
            } else {
                if (BindingConstants.selected == variableId) {
                    setSelected((Boolean) variable);
                } else {
                    if (BindingConstants.icon != variableId) {
                        handled = false;
                    } else {
                        setIcon((Integer) variable);
                    }
                }
            }
        }
        return handled;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.secondFlag = selected;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingConstants.selected);
        super.requestRebind();
    }

    @Override
    public void setCompact(@Nullable Boolean compactMode) {
        this.firstFlag = compactMode;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingConstants.compact);
        super.requestRebind();
    }

    @Override
    public void setIconTint(@Nullable Integer label2IconRes) {
        this.secondValue = label2IconRes;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingConstants.iconTint);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable Integer descriptionVisible) {
        this.fourthValue = descriptionVisible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingConstants.label);
        super.requestRebind();
    }
}
