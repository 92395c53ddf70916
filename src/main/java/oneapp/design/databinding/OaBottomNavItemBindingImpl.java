/*
 * Binds one bottom navigation item. Four variables (badge, label visibility, selection and icon
 * tint) arrive through setVariable or the typed setters. Each setter records its own dirty bit and
 * requests a rebind. executeBindings later reads all four, converts them into visibility and tint
 * values, and pushes only the changed ones onto the badge view, icon and label. Dirty bits are
 * copied and cleared under the instance lock, so a bit a setter sets after that copy waits for the
 * next pass.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ImageViewBindings;
import app.binding2.ViewBindings2;
import res.BR;
import app.res.ViewIds;
import app.binding4.TextBindingAdapters;

import oneapp.design.widgets.navbar.state.NavBarBadge;

public class OaBottomNavItemBindingImpl extends OaBottomNavItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the container is looked up by id; the badge view, icon and label fill slots 1 to 3 from
    // the layout's binding tags, and the root frame takes slot 0.
    sViewsWithIds.put(ViewIds.BottomNavigation_Container, 4);
  }

  /**
   * Root FrameLayout, kept here because the parent class has no field for it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public OaBottomNavItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, badge view, icon, label and container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OaBottomNavItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (oneapp.design.widgets.image.OAImageView) bindings[2], (oneapp.design.widgets.text.OATextView) bindings[3]
        );
    // Clears the tags mapBindings read from these views, so they carry no leftover marker.
    this.badgeView.setTag(null);
    this.icon.setTag(null);
    this.label.setTag(null);

    mboundView0 = (FrameLayout) bindings[0];
    mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit and is part of every mask in executeBindings (0x11, 0x12,
        // 0x14, 0x18), so all four groups refresh; for example, 0x10 & 0x14 = 0x10 marks selection
        // dirty.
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
        if (BR.badge == variableId) {
            setBadge((NavBarBadge) variable);
        }
        else if (BR.labelVisibility == variableId) {
            setLabelVisibility((Integer) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.iconTint == variableId) {
            setIconTint((Integer) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setBadge(@Nullable NavBarBadge badge) {
    // Each setter stores its value first, then sets its own bit (badge 0x1, label visibility 0x2,
    // selected 0x4, icon tint 0x8), notifies property observers and schedules executeBindings.
    this.badge = badge;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.badge);
    super.requestRebind();
  }
  @Override
  public void setLabelVisibility(@Nullable Integer labelVisibility) {
    this.labelVisibility = labelVisibility;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.labelVisibility);
    super.requestRebind();
  }
  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.selected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }
  @Override
  public void setIconTint(@Nullable Integer iconTint) {
    this.iconTint = iconTint;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.iconTint);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // --- executeBindings implementation
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copies and resets the bits under the lock, so bits set by setters during this pass survive
    // for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      NavBarBadge badge = this.badge;
      Integer labelVisibility = this.labelVisibility;
      Boolean selected = this.selected;
      Integer iconTint = this.iconTint;
      // Each mask pairs one variable's bit with the full-refresh bit 0x10: badge 0x11, label 0x12,
      // selected 0x14, icon tint 0x18.
      long badgeDirty = dirtyFlags & 0x11L;
      int labelVisibility1 = View.GONE;
      boolean hasLabel = true;
      int iconTintValue = 0;
      int badgeViewVisibility;

    if (badgeDirty != 0) {
        // Only NavBarBadge.ENABLED shows the badge view; any other value, including null, gives
        // View.GONE.
        boolean isEnabled = badge == NavBarBadge.ENABLED;
        if (badgeDirty != 0) {
            if (isEnabled) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        badgeViewVisibility = isEnabled ? View.VISIBLE : View.GONE;
    }
    else {
        // This value is not applied, because setVisibility below runs only when the badge mask is
        // set.
        badgeViewVisibility = 0;
    }
    long labelDirty = dirtyFlags & 0x12L;
    int labelVisibilityValue;
    if (labelDirty != 0) {
        // safeUnbox turns a null Integer into 0, so null hides the label just as 0 does; for
        // example, 1 gives View.VISIBLE and null gives View.GONE.
        labelVisibilityValue = ViewDataBinding.safeUnbox(labelVisibility);
        // a zero value hides the label
        if (labelVisibilityValue == 0) {
            hasLabel = false;
        }
        if (labelDirty != 0) {
            if (hasLabel) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if (hasLabel) {
            labelVisibility1 = View.VISIBLE;
        }
    }
    else {
        // Neither value is applied in this branch, since the label is updated only under the 0x12
        // mask.
        labelVisibilityValue = 0;
        labelVisibility1 = 0;
    }
    long selectedDirty = dirtyFlags & 0x14L;
    long iconDirty = dirtyFlags & 0x18L;
    if (iconDirty != 0) {
            // safeUnbox maps a null tint to 0.
            iconTintValue = ViewDataBinding.safeUnbox(iconTint);
    }
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {
        // The same 0x11 mask gates this call, so the visibility is applied only in a pass where it
        // was just computed.
        this.badgeView.setVisibility(badgeViewVisibility);
    }
    if (selectedDirty != 0) {
        // The icon and the label receive the same selected value, which may be null.
        ViewBindings2.bindSelected(this.icon, selected);
        ViewBindings2.bindSelected(this.label, selected);
    }
    if (iconDirty != 0) {
        ImageViewBindings.bindSrcCompat(this.icon, iconTintValue);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        TextBindingAdapters.setTextViewText(this.label, labelVisibilityValue);
        // Visibility is applied in the same pass, so the label hides as soon as its value becomes
        // 0 or null.
        this.label.setVisibility(labelVisibility1);
    }
  }

}
