/*
 * Declares the base binding for the add-privorio info screen, holding a button container, an image
 * view and title and subtitle text views, plus a bindable Refreshable for a subclass to store.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listeners2.Refreshable;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

/**
 * This is the base for the add-privorio info screen binding. A subclass holds the bind logic and
 * implements setRefreshable.
 */
public abstract class ScreenAddPrivorioInfoBinding extends ViewDataBinding {

    @Bindable
    protected Refreshable refreshable;
    @NonNull
    public final OAButtonContainer buttonContainer;
    @NonNull
    public final OAImageView imageView;
    @NonNull
    public final OATextView titleView;
    @NonNull
    public final OATextView subtitleView;

    protected ScreenAddPrivorioInfoBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          OAButtonContainer buttonContainer,
                                          OAImageView imageView,
                                          OATextView title,
                                          OATextView subtitle)
    {
        // localFieldCount is the number of observable slots the base class tracks for this layout,
        // so it must match what the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
        this.imageView = imageView;
        // The title parameter is stored as titleView and the subtitle as subtitleView; all four
        // view references are final and set only here.
        this.titleView = title;
        this.subtitleView = subtitle;
    }

    /**
     * Accepts null, which lets a caller clear the refreshable.
     */
    public abstract void setRefreshable(@Nullable Refreshable refreshable);

}
