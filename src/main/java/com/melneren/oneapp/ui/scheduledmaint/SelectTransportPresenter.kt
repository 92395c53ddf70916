package com.melneren.oneapp.ui.scheduledmaint

import com.melneren.oneapp.ui.BasePresenter

/**
 * The presenter of SelectTransportActivity. The activity fills its
 * list from its intent and stores the choice on the shared manager itself, so the presenter adds
 * nothing to BasePresenter.
 */
class SelectTransportPresenter : BasePresenter<BasePresenter.BaseView>()
