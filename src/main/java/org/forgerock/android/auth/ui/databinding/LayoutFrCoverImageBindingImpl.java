/*
 * Switches one cover image according to the nullable defaultImage flag. setDefaultImage stores the
 * flag, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and loads oa_cover_image for true, or oa_cover_register_image for false or null,
 * into coverImage. ivBack is only located by id and handed to the parent, and no observables are
 * watched.
 */
package org.forgerock.android.auth.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.DrawableIds;

import org.forgerock.android.auth.ui.BR;

public class LayoutFrCoverImageBindingImpl extends LayoutFrCoverImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivBack has an id but no binding expression, so this table maps it to slot 2 instead of
        // locating it by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.forgerock.android.auth.ui.R.id.ivBack, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final oneapp.design.widgets.image.OAImageView coverImage;

    public LayoutFrCoverImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the bound coverImage and 2 ivBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFrCoverImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (oneapp.design.widgets.image.OAImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (oneapp.design.widgets.image.OAImageView) bindings[1];
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings makes it redraw the
            // image just as a flag change would.
            mDirtyFlags = 0x2L;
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
        if (BR.defaultImage == variableId) {
            setDefaultImage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultImage(@Nullable java.lang.Boolean DefaultImage) {
        this.mDefaultImage = DefaultImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultImage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean defaultImage = mDefaultImage;
        android.graphics.drawable.Drawable coverImageAndroidDrawableIfrDrawablesCoverImageCoverImageAndroidDrawableIfrDrawablesCoverRegisterImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns null into false. An unset flag shows oa_cover_register_image,
                // and Boolean.TRUE shows oa_cover_image.
                boolean safeUnboxDefaultImage = safeUnbox(defaultImage);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (safeUnboxDefaultImage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // defaultImage ? cover image : register cover image
                coverImageAndroidDrawableIfrDrawablesCoverImageCoverImageAndroidDrawableIfrDrawablesCoverRegisterImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), safeUnboxDefaultImage ? DrawableIds.oa_cover_image : DrawableIds.oa_cover_register_image);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The image is set only when bit 0x1 or 0x2 was pending, so a pass with neither
                // bit leaves coverImage untouched.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coverImage, coverImageAndroidDrawableIfrDrawablesCoverImageCoverImageAndroidDrawableIfrDrawablesCoverRegisterImage);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll overwrites this with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultImage
        flag 1 (0x2L): full rebind
        flags 2-3 (0x4L, 0x8L): defaultImage branches
    flag mapping end*/
}
