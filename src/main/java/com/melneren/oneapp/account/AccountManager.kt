/*
 * Ends a user session. clear resets stored login and app data, cancels notifications, sends a
 * server logout only when the user was logged in with a usable refresh token, and then clears
 * local credentials unless biometric login is on. Database and in-memory clearing plus two
 * follow-up calls run in an unawaited GlobalScope coroutine. logout and logoutWithCallback run
 * clear and then disconnectDK.
 */
package com.melneren.oneapp.account

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.init.MessagingCallbacks
import app.network.BaseCallback
import app.task.Task2
import app.valneto.PrivorioRefreshUseCase
import com.melneren.oneapp.component.IDPHelper
import com.melneren.oneapp.domainoneapp.base.BaseResponse
import com.melneren.oneapp.network.api.manager.AccountAPIManager
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oneapp.framework.db.ClearableDatabase
import oneapp.framework.db.DatabaseObjectWrapper
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.forgerock.android.auth.ui.FRNative

class AccountManager(
   private val accountAPIManager: AccountAPIManager,
   private val sharePreferenceManager: PreferenceHolder,
   private val context: Context,
   private val inAppMemory: ClearableDatabase,
   private val databaseObjectWrapper: DatabaseObjectWrapper,
   private val sfNotificationManager: MessagingCallbacks,
   private val observePendingPrivorioRemoteCommandsUC: PrivorioRefreshUseCase,
   private val welsaVelManager: Task2,
   private val evreZaRepository: Lazy<EvreZaService?>,
   private val idpHelper: IDPHelper
) {
   /**
    * Keeps the FRNative session and stored token when biometric login is enabled, but always calls
    * doAfterLogout.
    */
   private fun clearCredentials(
      doAfterLogout: () -> Unit
   ) {
      if (!sharePreferenceManager.getSingletonPreferenceModel().isBiometricEnabled()) {
         FRNative.logout()
         sharePreferenceManager.idpData2.clearToken()
      }
      doAfterLogout.invoke()
   }

   // Set before the app restarts from the splash, so the account data is loaded again.
   private var refreshRequired = false

   fun setRefreshRequired(required: Boolean) {
      refreshRequired = required
   }

   /** Logs the user out and clears the locally stored session data. */
   fun clear(
      clearAutoLogin: Boolean = false,
      onComplete: () -> Unit = {}
   ) {
      // Read before the flag may be cleared below, so the server logout still depends on the prior
      // login state.
      val isLoggedIn = sharePreferenceManager.getIdsPreferenceModel().isLoggedIn()
      if (clearAutoLogin) {
         sharePreferenceManager.getIdsPreferenceModel().setLoggedIn(false)
      }
      sharePreferenceManager.appData2.reset()

      val notificationManager = NotificationManagerCompat.from(context)
      notificationManager.cancelAll()

      sfNotificationManager.observeEnabled()

      // Credentials are cleared once the logout call has ended (answered or failed): the call
      // itself goes out with the session's token.
      if (isLoggedIn && idpHelper.isRefreshTokenUsable()) {
         accountAPIManager.logout(
            sharePreferenceManager.getIdsPreferenceModel().getGuid(),
            sharePreferenceManager.getIdsPreferenceModel().deviceToken,
            object : BaseCallback<BaseResponse>() {
               override fun onComplete() {
                  clearCredentials(onComplete)
               }
            }
         )
      } else {
         // Here onComplete runs synchronously, before the clearing coroutine below is even
         // launched.
         clearCredentials(onComplete)
      }

      // Not awaited by onComplete, which may run before or after these steps finish; the four
      // calls run in this order.
      GlobalScope.launch {
         databaseObjectWrapper.clearTables()
         inAppMemory.clearAll()
         observePendingPrivorioRemoteCommandsUC.refreshState()
         welsaVelManager.execute()
      }
   }

   /**
    * Reading value creates the lazy service on first use inside the coroutine; a null service
    * skips the load.
    */
   fun disconnectDK(scope: CoroutineScope = GlobalScope) {
      scope.launch {
         evreZaRepository.value?.loadPersonaList()
      }
   }

   fun logout(clearAutoLogin: Boolean) {
      clear(clearAutoLogin)
      disconnectDK()
   }

   /**
    * Same as logout, but onComplete runs once credentials are cleared, not after disconnectDK or
    * the coroutines.
    */
   fun logoutWithCallback(clearAutoLogin: Boolean = false, onComplete: () -> Unit) {
      clear(clearAutoLogin, onComplete)
      disconnectDK()
   }
}
