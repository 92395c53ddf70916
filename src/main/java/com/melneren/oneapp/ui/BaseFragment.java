/*
 * Gives deprecated fragments a BaseView implementation with two kinds of behaviour. Each fragment
 * owns a progress dialog, which it creates once its view exists and which it shows or dismisses on
 * request. Every other view call is passed on to the host activity when that activity is itself a
 * BaseView. Because of this, these fragments need no presenter-side view logic of their own. Calls
 * made before the view is created, or while the fragment has no suitable host, are ignored without
 * error.
 */
package com.melneren.oneapp.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dialogs.DialogHelper;

import oneapp.domain.internal.dialogs.DialogTextModel;

import elbenex.commonlib.mvpcore.EXMVPBaseFragment;

@Deprecated
public abstract class BaseFragment extends EXMVPBaseFragment<elbenex.commonlib.mvpcore.EXMVPresenter<?>> implements BasePresenter.BaseView {
    /**
     * This stays null until onViewCreated runs, so showDialog2 and dismissDialog do nothing if
     * called earlier.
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

    /**
     * The remaining BaseView calls go to the host activity when it is a BaseView itself; detached
     * or hosted elsewhere, they do nothing.
     */
    @Nullable
    private BasePresenter.BaseView getHostView() {
        return getActivity() instanceof BasePresenter.BaseView ? (BasePresenter.BaseView) getActivity() : null;
    }

    @Override
    public void showNoConnection() {
        BasePresenter.BaseView host = getHostView();
        if (host != null)
            host.showNoConnection();
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean scheduleServices) {
        BasePresenter.BaseView host = getHostView();
        if (host != null)
            host.setButtonsEnabled(enabled, scheduleServices);
    }

    @Override
    public void showInfoDialog(DialogTextModel model) {
        BasePresenter.BaseView host = getHostView();
        if (host != null)
            host.showInfoDialog(model);
    }

    @Override
    public void hideErrors() {
        BasePresenter.BaseView host = getHostView();
        if (host != null)
            host.hideErrors();
    }

    @Override
    public void showErrorDialog(DialogTextModel model) {
        BasePresenter.BaseView host = getHostView();
        if (host != null)
            host.showErrorDialog(model);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built from the current activity each time a view is created, which ties it
        // to the host of that view.
        loadingDialog = DialogHelper.createProgressDialog(getActivity());
    }
}
