package com.melneren.oneapp.ui.web;

import com.melneren.oneapp.ui.BasePresenter;

/**
 * The presenter of InternalWebActivity. The activity drives its web view itself, so the presenter
 * adds nothing to BasePresenter.
 */
public class InternalWebPresenter extends BasePresenter<BasePresenter.BaseView> {
}
