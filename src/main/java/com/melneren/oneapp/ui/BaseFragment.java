package com.melneren.oneapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialogs.DialogHelper;

import elbenex.commonlib.mvpcore.EXMVPBaseFragment;

@Deprecated
public abstract class BaseFragment extends EXMVPBaseFragment<elbenex.commonlib.mvpcore.EXMVPresenter<?>> implements BasePresenter.BaseView {
    /**
     * Null until onViewCreated runs; until then the show and dismiss methods below do nothing.
     */
    private Dialog loadingDialog;

    @Override
    public void dismissDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showDialog2() {
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new dialog is made on each view creation and replaces the earlier reference.
        loadingDialog = DialogHelper.createProgressDialog(getActivity());
    }
}
