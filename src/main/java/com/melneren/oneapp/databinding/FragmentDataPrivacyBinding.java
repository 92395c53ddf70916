/*
 * Abstract base holding only the @Bindable view-model slot for a layout with no public view
 * fields; the concrete subclass implements setViewModel.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.dataprivacyportal.privacy.DataPrivacyContract;

public abstract class FragmentDataPrivacyBinding extends ViewDataBinding {
    @Bindable
    protected DataPrivacyContract mViewModel;

    /**
     * No views are passed in here: the subclass keeps its bound views in private fields.
     */
    protected FragmentDataPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DataPrivacyContract viewModel);

}
