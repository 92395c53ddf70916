/*
 * Concrete binding that reads eleven observable fields from a TessBottomSheetDialogContract into
 * all thirteen text views, and routes close-button clicks to onCloseClick. All shared state is the
 * mDirtyFlags bit mask: bits 0x1 to 0x400 stand for one observed field each, 0x800 for a new view
 * model and 0x1000 for a full invalidation. setViewModel, invalidateAll and onFieldChange only set
 * bits and ask for a rebind. executeBindings later takes and clears the mask under the lock,
 * re-reads and re-registers each field whose mask matches, then writes only the views tied to
 * those bits.
 */
package oneapp.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

import app.res.BindingConstants;
import app.res.ViewIds;

import app.binding2.TextViewBindings;
import app.binding2.ViewBindings2;

import oneapp.design.helpers.BindingTextSource;
import oneapp.design.widgets.button.OAImageButton;
import oneapp.design.widgets.dialogs.bottomsheet.tess.TessBottomSheetDialogContract;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;
import oneapp.utils.bases.binding.ObservableFieldKt;

/**
 * Implementing ClickCallback lets this binding be passed to ClickHandler as the callback in the
 * constructor.
 */
public class OaBottomsheetTessDialogContentBindingImpl extends OaBottomsheetTessDialogContentBinding implements ClickHandler.ClickCallback {

  // Included Layouts.
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // View With Ids.
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the content container is found by view id, landing in slot 15 of the mapped array. The
    // other views come from binding tags, which is why they get setTag(null) below and the
    // container does not.
    sViewsWithIds.put(ViewIds.Dialog_ContentContainer, 15);
  }


  // Fields.
  private long mDirtyFlags = -1L;

  /**
   * Built once in the constructor and reused; it is attached to closeButton only when bit 0x1000
   * is set.
   */
  @Nullable
  private final View.OnClickListener mCallback;


  // Magic Constructor.
  public OaBottomsheetTessDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 16-slot array, one slot per view that the private constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private OaBottomsheetTessDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 11 matches the registration ids 0 to 10 used in executeBindings. Slots do not follow
    // field order: slot 4 becomes primaryTextView and slot 3 becomes subtitleTextView, so any
    // reordering must keep these casts in step with the slots.
    super(bindingComponent, root, 11, ((LinearLayoutCompat) bindings[15]), ((OAScrollView) bindings[0]), ((OAImageButton) bindings[1]),
          ((OATextView) bindings[2]), ((OATextView) bindings[4]), ((OATextView) bindings[6]), ((OATextView) bindings[5]), ((OATextView) bindings[8]),
          ((OATextView) bindings[7]), ((OATextView) bindings[3]), ((OATextView) bindings[9]), ((OATextView) bindings[11]), ((OATextView) bindings[10]),
          ((OATextView) bindings[13]), ((OATextView) bindings[12]), ((OATextView) bindings[14]));

    // Clears the binding tags that mapBindings used to locate these views.
    this.scrollView.setTag(null);
    this.closeButton.setTag(null);
    this.titleView.setTag(null);
    this.primaryTextView.setTag(null);
    this.secondaryTextView.setTag(null);
    this.subtitleView.setTag(null);
    this.thirdTextView.setTag(null);
    this.labelView.setTag(null);
    this.subtitleTextView.setTag(null);
    this.detailTextView.setTag(null);
    this.statusTextView.setTag(null);
    this.hintTextView.setTag(null);
    this.footerTextView.setTag(null);
    this.actionTextView.setTag(null);
    this.extraTextView.setTag(null);

    // Ties root to this binding so the data-binding library can look the binding up from the view.
    setRootTag(root);
    // The 1 is the click id; onClick ignores it because the close button is this binding's only
    // click target.
    this.mCallback = new ClickHandler(this, 1);
    // Sets bit 0x1000 so the first pass binds every view. Without it the close-button listener,
    // which is bound only on that bit, would never be attached.
    invalidateAll();
  }


  // Invalidation.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4096 is 0x1000. Assigning it instead of OR-ing is enough because every mask tested in
      // executeBindings includes 0x1000, so all fields are re-read anyway.
      mDirtyFlags = 4096L;
    }

    // requestRebind schedules executeBindings instead of running it here, so several invalidations
    // before the next pass collapse into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use. Any nonzero mask counts as pending, including the
    // -1 starting value.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // Any other id returns false, telling the caller this layout has no such variable. A
    // wrong-typed object for VIEW_MODEL fails at the cast.
    if (BindingConstants.VIEW_MODEL == variableId) {
      setViewModel((TessBottomSheetDialogContract) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }


  /**
   * Sets the view model and schedules a rebind.
   *
   * @param newViewModel ViewModel, may be null.
   */
  @Override
  public void setViewModel(@Nullable TessBottomSheetDialogContract newViewModel) {
    this.viewModel = newViewModel;

    synchronized (this) {
      // 0x800 is part of every per-field mask (0x18xx). A new view model, even null, therefore
      // makes executeBindings re-read all eleven fields and move their registrations to the new
      // model. 0x1000 is left alone, so the click listener is not rebound; onClick reads viewModel
      // at click time instead.
      mDirtyFlags |= 2048L;
    }

    // Tells observers of this binding that the viewModel property changed before the rebind is
    // requested.
    notifyPropertyChanged(BindingConstants.VIEW_MODEL);
    super.requestRebind();
  }

  /**
   * Marks the matching dirty flag when an observed field changes.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration in executeBindings, so each case and its
    // cast must match that id's field and type. Any other id returns false and marks nothing.
    switch (localFieldId) {

      case 0:
        return onChangeViewModelHelp((ObservableField) object, fieldId);

      case 1:
        return onChangeViewModelLink((ObservableField) object, fieldId);

      case 2:
        return onChangeViewModelCaption((ObservableField) object, fieldId);

      case 3:
        return onChangeViewModelNote((ObservableField) object, fieldId);

      case 4:
        return onChangeViewModelSubBadge((ObservableFieldKt) object, fieldId);

      case 5:
        return onChangeViewModelIcon((ObservableFieldKt) object, fieldId);

      case 6:
        return onChangeViewModelTitle((ObservableField) object, fieldId);

      case 7:
        return onChangeViewModelBody((ObservableField) object, fieldId);

      case 8:
        return onChangeViewModelFootnote((ObservableField) object, fieldId);

      case 9:
        return onChangeViewModelSubtitle((ObservableField) object, fieldId);

      case 10:
        return onChangeViewModelBadge((ObservableFieldKt) object, fieldId);
    }
    return false;
  }

  /**
   * Each onChange method sets one bit, from 0x01 for id 0 up to 0x400 for id 10, and returns true
   * so the library requests a rebind. A change reported with a fieldId other than
   * BindingConstants.ANY is ignored and returns false.
   */
  private boolean onChangeViewModelHelp(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x01L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelLink(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x02L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelCaption(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x04L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelNote(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x08L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelSubBadge(ObservableFieldKt<String> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelIcon(ObservableFieldKt<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelTitle(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelBody(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelFootnote(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelSubtitle(ObservableField<BindingTextSource> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelBadge(ObservableFieldKt<String> notObservable, int fieldId) {
    if (fieldId == BindingConstants.ANY) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }


  /**
   * Forwards a close button click to the view model.
   *
   * @param id Click id.
   */
  @Override
  public final void onClick(int id, final View notView) {
    // Reading viewModel at click time keeps the once-bound listener correct after setViewModel.
    // With no view model the click is dropped.
    final TessBottomSheetDialogContract currentViewModel = this.viewModel;

    if (currentViewModel != null) {
      currentViewModel.onCloseClick();
    }
  }


  /**
   * Example: after setViewModel only 0x800 is set, and 0x800 & 0x1801 is nonzero, so the help
   * block runs; the same holds for every other block. If only note changed, the mask is 0x08, so
   * only the 0x1808 read and the secondaryTextView bind run.
   */
  @Override
  protected void executeBindings() {
    long localDirtyFlags;

    // Taking and zeroing the mask in one locked step means a change arriving during this pass sets
    // a fresh bit and causes another pass instead of being lost.
    synchronized (this) {
      localDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Stays false unless the title block finds content, so a null view model, null title field or
    // null title value all make the title GONE.
    boolean flag = false;

    BindingTextSource viewModelHelp = null;
    BindingTextSource viewModelLink = null;
    BindingTextSource viewModelCaption = null;

    BindingTextSource viewModelNote = null;

    String viewModelSubBadge = null;
    BindingTextSource viewModelIcon = null;

    BindingTextSource viewModelBody = null;
    String viewModelBadge = null;

    BindingTextSource viewModelFootnote = null;
    BindingTextSource viewModelSubtitle = null;


    int titleVisibility = 0;
    BindingTextSource viewModelTitle = null;

    // Copied once so every block in this pass reads from the same model reference.
    final TessBottomSheetDialogContract currentViewModel = this.viewModel;


    // 0x1fff covers bits 0 to 12. When none of them is set, no field is read, and every bind below
    // is skipped too, since each bind mask lies inside it.
    if (((0x1fffL & localDirtyFlags) != 0)) {

      if (((0x1801L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> help = null;
        if (currentViewModel != null) {
          help = currentViewModel.getHelp();
        }
        // Registering before reading makes a later change of this field reach onFieldChange with
        // id 0. Passing null drops any listener left from the previous view model.
        updateRegistration(0, help);
        if (help != null) {
          viewModelHelp = help.get();
        }
      }


      if (((0x1802L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> link = null;
        if (currentViewModel != null) {
          link = currentViewModel.getLink();
        }
        updateRegistration(1, link);
        if (link != null) {
          viewModelLink = link.get();
        }
      }


      if (((0x1804L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> caption = null;
        if (currentViewModel != null) {
          caption = currentViewModel.getCaption();
        }
        updateRegistration(2, caption);
        if (caption != null) {
          viewModelCaption = caption.get();
        }
      }


      if (((0x1808L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> note = null;
        if (currentViewModel != null) {
          note = currentViewModel.getNote();
        }
        updateRegistration(3, note);
        if (note != null) {
          viewModelNote = note.get();
        }
      }


      if (((0x1810L & localDirtyFlags) != 0)) {
        ObservableFieldKt<String> subBadge = null;
        if (currentViewModel != null) {
          subBadge = currentViewModel.getSubBadge();
        }
        updateRegistration(4, subBadge);
        if (subBadge != null) {
          viewModelSubBadge = subBadge.get();
        }
      }


      if (((0x1820L & localDirtyFlags) != 0)) {
        ObservableFieldKt<BindingTextSource> icon = null;
        if (currentViewModel != null) {
          icon = currentViewModel.getIcon();
        }
        updateRegistration(5, icon);
        if (icon != null) {
          viewModelIcon = icon.get();
        }
      }


      if (((0x1840L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> title = null;
        if (currentViewModel != null) {
          title = currentViewModel.getTitle();
        }
        updateRegistration(6, title);
        if (title != null) {
          viewModelTitle = title.get();
        }


        // Visibility comes from hasContent, not from a null check on the title text.
        if ((viewModelTitle != null)) {
          flag = viewModelTitle.hasContent();
        }


        if (flag) {
          localDirtyFlags |= 0x4000L;
        } else {
          localDirtyFlags |= 0x2000L;
        }


        // Example: if title.get() returns a source whose hasContent() is false, the title view
        // becomes GONE but its text is still bound.
        titleVisibility = ((flag) ? (View.VISIBLE) : (View.GONE));
      }


      if (((0x1880L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> body = null;
        if (currentViewModel != null) {
          body = currentViewModel.getBody();
        }
        updateRegistration(7, body);
        if (body != null) {
          viewModelBody = body.get();
        }
      }


      if (((0x1900L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> footnote = null;
        if (currentViewModel != null) {
          footnote = currentViewModel.getFootnote();
        }
        updateRegistration(8, footnote);
        if (footnote != null) {
          viewModelFootnote = footnote.get();
        }
      }


      if (((0x1a00L & localDirtyFlags) != 0)) {
        ObservableField<BindingTextSource> subtitle = null;
        if (currentViewModel != null) {
          subtitle = currentViewModel.getSubtitle();
        }
        updateRegistration(9, subtitle);
        if (subtitle != null) {
          viewModelSubtitle = subtitle.get();
        }
      }


      if (((0x1c00L & localDirtyFlags) != 0)) {
        ObservableFieldKt<String> badge = null;
        if (currentViewModel != null) {
          badge = currentViewModel.getBadge();
        }
        updateRegistration(10, badge);
        if (badge != null) {
          viewModelBadge = badge.get();
        }
      }
    }

    // Each bind uses the same mask as the block that read its value. A view is written only when
    // its field, the view model or a full invalidation changed, so it never receives a local left
    // null by a skipped block.
    if (((0x1880L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.primaryTextView, viewModelBody);
    }

    // The click listener depends on no field, so it is set only on a full invalidation.
    if (((0x1000L & localDirtyFlags) != 0)) {
      ViewBindings2.bindThrottledClick(this.closeButton, mCallback);
    }

    if (((0x1900L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.detailTextView, viewModelFootnote);
    }

    // Uses the same 0x1840 mask as the block that computed titleVisibility, so its default of 0
    // (VISIBLE) is never applied from a skipped block.
    if (((0x1840L & localDirtyFlags) != 0)) {
      this.titleView.setVisibility(titleVisibility);
      TextViewBindings.bindSourceText(this.titleView, viewModelTitle);
    }

    if (((0x1808L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.secondaryTextView, viewModelNote);
    }

    // badge is a plain String, so it goes through the standard TextViewBindingAdapter.setText, and
    // one value fills both subtitleView and hintTextView.
    if (((0x1c00L & localDirtyFlags) != 0)) {
      TextViewBindingAdapter.setText(this.subtitleView, viewModelBadge);
      TextViewBindingAdapter.setText(this.hintTextView, viewModelBadge);
    }

    // subBadge works the same way, filling both labelView and actionTextView from one String.
    if (((0x1810L & localDirtyFlags) != 0)) {
      TextViewBindingAdapter.setText(this.labelView, viewModelSubBadge);
      TextViewBindingAdapter.setText(this.actionTextView, viewModelSubBadge);
    }

    if (((0x1a00L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.subtitleTextView, viewModelSubtitle);
    }

    if (((0x1802L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.statusTextView, viewModelLink);
    }

    if (((0x1804L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.thirdTextView, viewModelCaption);
    }

    if (((0x1801L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.footerTextView, viewModelHelp);
    }

    if (((0x1820L & localDirtyFlags) != 0)) {
      TextViewBindings.bindSourceText(this.extraTextView, viewModelIcon);
    }
  }
}
