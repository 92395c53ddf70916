/*
 * Base class for the score item binding. It holds the four views the score layout exposes and the
 * bindable ExpandableViewModel, and leaves setViewModel to a subclass; ItemCommonScoreBindingImpl
 * stores the model and schedules a rebind.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.ExpandableViewModel;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.progress.OACircleProgress;
import oneapp.design.widgets.text.OATextView;

public abstract class ItemCommonScoreBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ExpandableViewModel viewModel;
    @NonNull
    public final OACircleProgress scoreProgress;
    @NonNull
    public final OAImageView scoreImage;
    @NonNull
    public final FrameLayout pulseScoreLayout;
    @NonNull
    public final OATextView scoreText;
    /**
     * _localFieldCount is the number of observable slots the subclass may register. The views are
     * kept in public final fields, so callers reach them without a lookup.
     */
    protected ItemCommonScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, OATextView scoreText, FrameLayout pulseScoreLayout, OACircleProgress scoreProgress, OAImageView scoreImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scoreText = scoreText;
        this.pulseScoreLayout = pulseScoreLayout;
        this.scoreProgress = scoreProgress;
        this.scoreImage = scoreImage;
    }

    public abstract void setViewModel(@Nullable ExpandableViewModel ViewModel);
}
