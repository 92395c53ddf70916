package com.melneren.oneapp.ui.scheduledmaint

import com.melneren.oneapp.ui.BasePresenter

/**
 * The presenter of one RepairServiceFragment tab. The fragment fills its list from its arguments
 * itself, so the presenter adds nothing to BasePresenter.
 */
class RepairServicePresenter : BasePresenter<BasePresenter.BaseView>()
