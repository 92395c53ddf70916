/*
 * Concrete binding for the warning-light detail layout, with a RelativeLayout root. Each setter
 * stores its value, sets its own dirty bit (image 1, value 2, description 4, text source 8),
 * notifies observers and requests a rebind. executeBindings later takes and clears all bits at
 * once and refreshes only the views whose inputs changed. Bit 16, set by invalidateAll, belongs to
 * every mask, so a full invalidate refreshes all views. The value view is shown only when the text
 * source has a non-empty message.
 */
package com.melneren.oneapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res.DrawableIds;

import app.binding2.TextViewBindings;
import app.binding2.ImageViewBindings;

import app.resources.BR2;

import drawable.DrawableSource;
import drawable.DrawableFactory;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public class WarningLightDetailBindingImpl extends WarningLightDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WarningLightDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five views are mapped: 0 is the root, 1 the icon, 2 the description, 3 the text source
        // and 4 the value, matching the casts in the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private WarningLightDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (OATextView) objects[4], (OATextView) objects[3], (OAImageView) objects[1], (OATextView) objects[2]);
        // All bits start set, so hasPendingBindings is true until invalidateAll replaces them with
        // bit 16.
        this.mDirtyFlags = -1;
        this.valueView.setTag(null);
        this.textSourceView.setTag(null);
        this.iconView.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        DrawableSource placeholder;
        int visibility;
        boolean hasSourceText;
        // Snapshot and clear the flags under the lock; a setter called mid-bind sets a new bit
        // that triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        String valueText = this.valueText;
        String description = this.description;
        BindingTextSource textSource = this.textSource;
        // 17 is the image bit 1 plus the full bit 16, so the placeholder drawable is built only
        // when the icon will be rebound.
        if ((dirtyFlags & 17) != 0) {
            placeholder = DrawableFactory.fromDrawableRes(Integer.valueOf(DrawableIds.oa_ic_placeholder_circle));
        } else {
            placeholder = null;
        }
        // 24 is the text-source bit 8 plus the full bit 16.
        long textSourceFlags = dirtyFlags & 24;
        if (textSourceFlags != 0) {
            // A null source, a null message and an empty message all count as no text.
            hasSourceText = !TextUtils.isEmpty(textSource != null ? textSource.getMsg() : null);
            if (textSourceFlags != 0) {
                dirtyFlags |= hasSourceText ? 64 : 32;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for example, a source whose getMsg returns
            // "" hides the value view.
            visibility = hasSourceText ? 0 : 8;
        } else {
            visibility = 0;
            hasSourceText = false;
        }
        // The value view's visibility and the source text are updated together, because both
        // depend on the same text source.
        if ((24 & dirtyFlags) != 0) {
            this.valueView.setVisibility(visibility);
            TextViewBindings.bindSourceText(this.textSourceView, textSource);
        }
        // 18 is the value bit 2 plus 16.
        if ((18 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        if ((dirtyFlags & 17) != 0) {
            ImageViewBindings.bindImage(this.iconView, imageUrl, placeholder, null, null, null);
        }
        // 20 is the description bit 4 plus 16.
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a bound object never cause a
        // rebind by themselves.
        return false;
    }

    /**
     * The value is stored before the bit is set, so the rebind this requests reads the new value.
     */
    @Override
    public void setValueText(@Nullable String valueText) {
        this.valueText = valueText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR2.valueText);
        super.requestRebind();
    }

    @Override
    public void setTextSource(@Nullable BindingTextSource textSource) {
        this.textSource = textSource;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR2.textSource);
        super.requestRebind();
    }

    /**
     * Dispatches on the BR id to the typed setter and returns false for unknown ids; a value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR2.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (BR2.valueText == variableId) {
            setValueText((String) variable);
        } else if (BR2.description == variableId) {
            setDescription((String) variable);
        } else if (BR2.textSource != variableId) {
            return false;
        } else {
            setTextSource((BindingTextSource) variable);
        }
        return true;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR2.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR2.description);
        super.requestRebind();
    }
}
