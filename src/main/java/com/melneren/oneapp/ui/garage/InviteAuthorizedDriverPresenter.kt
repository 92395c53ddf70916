/*
 * Looks up an account by a single query string and lets the user make that account the remote
 * driver of a vehicle. searchUser sends the query as either a phone number or an e-mail address,
 * stores the primary subscriber of the reply in searchedUser and shows it. showSearchedUser and
 * assignRemoteDriver then reuse that stored user. assignRemoteDriver sends the user's guid with
 * the chosen VIN and, on success, updates the cached vehicle entry before telling the view. A
 * blocking dialog is shown before each request and is dismissed from the callback's onStart.
 */
package com.melneren.oneapp.ui.garage

import app.network.BaseCallback
import app.resources.AppDefaults
import app.resources3.StringResourceIds
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoResponse
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.network.api.manager.AccountAPIManager
import com.melneren.oneapp.network.api.manager.SubscriptionAPIManager
import com.melneren.oneapp.ui.BasePresenter
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.dialogs.DialogTextModel.FormatArg
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.api.errors.OneAppNetworkError.ErrorResponse

class InviteAuthorizedDriverPresenter(
    private val accountManager: AccountAPIManager,
    private val subscriptionManager: SubscriptionAPIManager,
    private val sharePreferenceManager: PreferenceHolder
) : BasePresenter<InviteAuthorizedDriverPresenter.InviteAuthorizedDriverView>() {

    interface InviteAuthorizedDriverView : BasePresenter.BaseView {
        fun showUser(accountInfo: AccountInfoSubscriber)
        fun showConfirmation(accountInfo: AccountInfoSubscriber)
        fun onRemoteUserAssigned()
    }

    /**
     * Only a successful search sets this, so calling assignRemoteDriver or showSearchedUser before
     * one throws UninitializedPropertyAccessException.
     */
    lateinit var searchedUser: AccountInfoSubscriber

    fun searchUser(queryText:String) {
        view?.showDialog2()
        // Only one of these receives the query; the other stays empty and is still passed to the
        // lookup.
        var email = ""
        var phone = ""
        // A numeric query is treated as a phone number, anything else as an e-mail address
        val regex = "\\+?[\\d\\s.-]*\\d[\\d\\s.-]*".toRegex()
        val resultCheckRegex = regex.matches(queryText)


        // Digits with an optional leading plus sign and any spaces, dots or dashes count as a
        // phone number. "5551234", "-12.5" and "+1 555-1234" go as phone; anything else is
        // sent as an e-mail.
        if (resultCheckRegex)
            phone = queryText
        else
            email = queryText

        accountManager.getAccountInfoUsingEmail(email, phone, object : BaseCallback<AccountInfoResponse>() {
            override fun onSuccess(response: AccountInfoResponse) {
                view?.dismissDialog()
                searchedUser = response.payload.primarySubscriber
                view?.showUser(searchedUser)
            }

            override fun onServerError(httpCode: Int, errorResponse: ErrorResponse) {
                val brand = if (AppDefaults.DEFAULT_BRAND.isToyotaApp)
                    StringResourceIds.Common_toyota
                else
                    StringResourceIds.Common_lexus
                val emailOrPhoneStringId = if(phone.isBlank()) StringResourceIds.AccountSettings_email_address else StringResourceIds.AccountSettings_phone_number
                view?.showInfoDialog(
                    DialogTextModel(
                        resId = StringResourceIds.Authorized_Remote_Driver_user_not_found,
                        formatArgs = arrayOf(
                            FormatArg.ResourceArg(emailOrPhoneStringId),
                            FormatArg.StringArg(queryText),
                            FormatArg.ResourceArg(brand)
                        )
                    )
                )
            }

            override fun onStart() {
                view?.dismissDialog()
            }
        })
    }

    fun assignRemoteDriver(selectVehicleVIN:String) {
        // Without stored vehicle info, nothing is sent and no dialog appears.
        val vehicle = sharePreferenceManager.getVehicleInfo()
        vehicle?.let {
            view?.showDialog2()
            subscriptionManager.sendAssignRemoteUser(searchedUser.guid, selectVehicleVIN, object : BaseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    // The cached entry is matched on the stored vehicle's VIN, not on
                    // selectVehicleVIN, and [0] throws if the cached list holds no such VIN. The
                    // entry found is changed in place.
                    val  vehicleInfo = sharePreferenceManager.appData2.getVehicleList().filter {
                        it.vin == vehicle.vin
                    }[0]
                    vehicleInfo.remoteUserGuid = searchedUser.guid
                    vehicleInfo.remoteUser = false
                    vehicleInfo.remoteDisplay = 0
                    view?.onRemoteUserAssigned()
                }

                // Every server error is shown as a missing connection, whatever the HTTP code.
                override fun onServerError(httpCode: Int, errorResponse: ErrorResponse) {
                    view?.showNoConnection()
                }

                override fun onStart() {
                    view?.dismissDialog()
                }
            })
        }
    }

    fun showSearchedUser() {
        view?.showConfirmation(searchedUser)
    }
}
