/*
 * Presenter behind the verification screen that sends both the resend request and the code check
 * to one account endpoint, sendUpdateVerifyEmailOrPhone, and reports each outcome to the view. The
 * activity fills type, label, editValue, accountInfo and editCountryCodeValue before any request
 * is made. sendUpdateRequest sends the email or phone value so that a new code is sent, and
 * verifyCode sends only the guid and the code. After a successful check the view calls logout,
 * which clears the stored token and then asks the view to show the verified dialog.
 */
package com.melneren.oneapp.ui.accountsettings

import app.context.CoroutineDispatchers
import app.network.BaseCallback
import com.melneren.oneapp.account.AccountManager
import com.melneren.oneapp.domainoneapp.account.CustomerEmail
import com.melneren.oneapp.domainoneapp.account.CustomerPhoneNumber
import com.melneren.oneapp.domainoneapp.account.CustomerUpdate
import com.melneren.oneapp.domainoneapp.account.UpdateEmailOrPhonePayload
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.domainoneapp.subscription.AccountInfoSubscriber
import com.melneren.oneapp.network.api.manager.AccountAPIManager
import com.melneren.oneapp.ui.BasePresenter
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utilsnative.api.errors.OneAppNetworkError
import oneapp.utilsnative.extensions.empty
import kotlin.coroutines.CoroutineContext

class VerifyEmailPhonePresenter(
    private val accountApiManager: AccountAPIManager,
    private val accountManager: AccountManager,
    private val sharePreferenceManager: PreferenceHolder,
    contextProvider: CoroutineDispatchers
) : BasePresenter<VerifyEmailPhonePresenter.PresenterView>(), CoroutineScope {

    /**
     * With a supervisor job, a failing child coroutine does not cancel its siblings; the scope
     * runs on the default context from CoroutineDispatchers.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext = job + contextProvider.defaultContext

    /**
     * 1 means email; every branch here treats any other value as phone.
     */
    var type: Int = 0
    lateinit var label: String
    lateinit var editValue: String
    lateinit var accountInfo: AccountInfoSubscriber
    /**
     * Assigned only when the intent carried countryCode, and read only in the phone branch.
     */
    lateinit var editCountryCodeValue: String

    companion object

    interface PresenterView : BasePresenter.BaseView {
        fun showEmailVerified()
        fun showError(errorMsg: String?)
        fun showNewCodeSent()
        fun onVerifySuccess()
    }

    /**
     * The token is cleared inside the logout callback, so showEmailVerified runs only once
     * logoutWithCallback reports back; if getView() is null by then, nothing is shown.
     */
    override fun logout() {
        accountManager.logoutWithCallback {
            sharePreferenceManager.idpData2.clearToken()
            getView()?.apply {
                showEmailVerified()
            }
        }
    }

    fun sendUpdateRequest() {
        getView()?.showDialog2()

        // The email payload takes emailType from the first entry of accountInfo.customerEmails, so
        // it expects that list to hold at least one item; the phone payload falls back to "MOBILE"
        // when the number list is null or empty. Both send the value with the verified flag set to
        // false.
        val payload =
            if (type == 1) {
                UpdateEmailOrPhonePayload(
                    CustomerUpdate(
                        "",
                        guid = sharePreferenceManager.getIdsPreferenceModel().guid,
                        emails = listOf(
                            CustomerEmail(editValue, accountInfo.customerEmails[0].emailType, false)
                        )
                    )
                )
            } else {
                UpdateEmailOrPhonePayload(
                    CustomerUpdate(
                        "",
                        guid = sharePreferenceManager.getIdsPreferenceModel().guid,
                        phoneNumbers = listOf(
                            CustomerPhoneNumber(
                                editValue,
                                if (accountInfo.customerPhoneNumbers.isNullOrEmpty()) "MOBILE" else accountInfo.customerPhoneNumbers[0].phoneType,
                                false,
                                editCountryCodeValue
                            )
                        )

                    )
                )
            }

        val callback = object : BaseCallback<BaseResponse>() {
            override fun onStart() {
                getView()?.apply {
                    dismissDialog()
                }
            }

            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {

                // A null message is shown as no connection; any other message appears under the
                // code field as an error.
                errorResponse.getMessage2().let { msg ->
                    if (msg == null) {
                        getView()?.apply {
                            showNoConnection()
                        }
                    } else {
                        getView()?.apply {
                            showError(msg)
                        }
                    }
                }
            }

            override fun onSuccess(response: BaseResponse) {
                getView()?.apply {
                    showNewCodeSent()
                }
            }
        }
        accountApiManager.sendUpdateVerifyEmailOrPhone(payload, callback)
    }

    fun verifyCode(confirmationCode: String) {
        getView()?.showDialog2()

        // Unlike the resend payload, this one has no email or phone list, only the guid and
        // verificationCode.
        val payload = CustomerUpdate(
            String.empty(),
            guid = sharePreferenceManager.getIdsPreferenceModel().guid,
            verificationCode = confirmationCode
        )

        val callback = object : BaseCallback<BaseResponse>() {
            override fun onStart() {
                getView()?.apply {
                    dismissDialog()
                }
            }

            // Success does not log out here; the view's onVerifySuccess calls back into logout.
            override fun onSuccess(response: BaseResponse) {
                getView()?.apply {
                    onVerifySuccess()
                }
            }

            // The message is passed on even when null, with no fallback to showNoConnection as in
            // sendUpdateRequest.
            override fun onServerError(httpCode: Int, errorResponse: OneAppNetworkError.ErrorResponse) {
                getView()?.apply {
                    showError(errorResponse.getMessage2())
                }
            }
        }

        accountApiManager.sendUpdateVerifyEmailOrPhone(
            UpdateEmailOrPhonePayload(payload),
            callback
        )
    }
}
