/*
 * Presenter for the added-vehicles screen whose only behaviour is logout, which calls
 * AccountManager.logout with false.
 */
package com.melneren.oneapp.ui.addedvehicle;

import com.melneren.oneapp.account.AccountManager;
import com.melneren.oneapp.ui.BasePresenter;

public class AddedVehiclesPresenter extends BasePresenter<BasePresenter.BaseView> {

    private final AccountManager accountManager;

    public AddedVehiclesPresenter(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    @Override
    public void logout() {
        accountManager.logout(false);
    }
}
