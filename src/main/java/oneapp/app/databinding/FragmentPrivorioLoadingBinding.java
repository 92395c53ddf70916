/*
 * Looks up the loading screen's child views once and keeps typed references to them, so callers
 * avoid repeated view searches. The static bind method is the only way to build an instance. It
 * resolves eleven required ids in a fixed order and stops at the first one it cannot find,
 * throwing an error. Otherwise it passes every view to the private constructor. getRoot hands back
 * the root view that bind received, cast to ConstraintLayout.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oneapp.app.ViewIds;
import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.progress.OALoadingImageStateView;
import oneapp.design.widgets.text.OATextView;

/**
 * View binding for the privorio loading screen. It holds a ConstraintLayout root, a title, a
 * description, an action button, and four step rows that each pair a status view with a text view.
 */
public final class FragmentPrivorioLoadingBinding implements ViewBinding {
  @NonNull
  public final OAButtonContainer actionButton;

  @NonNull
  public final OATextView description;

  @NonNull
  public final OALoadingImageStateView firstStepStatus;

  @NonNull
  public final OATextView firstStepText;

  @NonNull
  public final OALoadingImageStateView forthStepStatus;

  @NonNull
  public final OATextView forthStepText;

  @NonNull
  public final OALoadingImageStateView secondStepStatus;

  @NonNull
  public final OATextView secondStepText;

  @NonNull
  public final OALoadingImageStateView thirdStepStatus;

  @NonNull
  public final OATextView thirdStepText;

  @NonNull
  public final OATextView title;

  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract returns
   * the bound layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so every instance comes from bind and therefore holds a non-null view for all eleven
   * ids.
   */
  private FragmentPrivorioLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull OAButtonContainer actionButton, @NonNull OATextView description,
      @NonNull OALoadingImageStateView firstStepStatus, @NonNull OATextView firstStepText,
      @NonNull OALoadingImageStateView forthStepStatus, @NonNull OATextView forthStepText,
      @NonNull OALoadingImageStateView secondStepStatus, @NonNull OATextView secondStepText,
      @NonNull OALoadingImageStateView thirdStepStatus, @NonNull OATextView thirdStepText,
      @NonNull OATextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.firstStepStatus = firstStepStatus;
    this.firstStepText = firstStepText;
    this.forthStepStatus = forthStepStatus;
    this.forthStepText = forthStepText;
    this.secondStepStatus = secondStepStatus;
    this.secondStepText = secondStepText;
    this.thirdStepStatus = thirdStepStatus;
    this.thirdStepText = thirdStepText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only beneath rootView, using ViewBindings.findChildViewById. Each view must exist and
   * must also match the declared type, because a view of another type fails with
   * ClassCastException at the typed assignment.
   */
  @NonNull
  public static FragmentPrivorioLoadingBinding bind(@NonNull View rootView) {
    // Always holds the id last tried, so after a break it names exactly the view that was missing.
    // For example, if description is absent, id is ViewIds.description, and action_button was
    // already found.
    int id;
    // The labeled block works as a forward jump: any break leaves it and falls through to the
    // error path, while full success returns from inside it.
    missingId: {
      id = ViewIds.action_button;
      OAButtonContainer actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.description;
      OATextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.first_step_status;
      OALoadingImageStateView firstStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (firstStepStatus == null) {
        break missingId;
      }

      id = ViewIds.first_step_text;
      OATextView firstStepText = ViewBindings.findChildViewById(rootView, id);
      if (firstStepText == null) {
        break missingId;
      }

      id = ViewIds.forth_step_status;
      OALoadingImageStateView forthStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (forthStepStatus == null) {
        break missingId;
      }

      id = ViewIds.forth_step_text;
      OATextView forthStepText = ViewBindings.findChildViewById(rootView, id);
      if (forthStepText == null) {
        break missingId;
      }

      id = ViewIds.second_step_status;
      OALoadingImageStateView secondStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (secondStepStatus == null) {
        break missingId;
      }

      id = ViewIds.second_step_text;
      OATextView secondStepText = ViewBindings.findChildViewById(rootView, id);
      if (secondStepText == null) {
        break missingId;
      }

      id = ViewIds.third_step_status;
      OALoadingImageStateView thirdStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepStatus == null) {
        break missingId;
      }

      id = ViewIds.third_step_text;
      OATextView thirdStepText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepText == null) {
        break missingId;
      }

      id = ViewIds.title;
      OATextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException, even though all the children were found.
      return new FragmentPrivorioLoadingBinding((ConstraintLayout) rootView, actionButton,
          description, firstStepStatus, firstStepText, forthStepStatus, forthStepText,
          secondStepStatus, secondStepText, thirdStepStatus, thirdStepText, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose here to report a layout that lacks a required
    // view, not because of a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
