/*
 * Picks and builds the page fragment for a sign-in step. One shared instance fills an ordered list
 * of interceptors and a map from stage tag to fragment class. For a node, the callbacks minus any
 * Country Code ones go to each interceptor in turn. The first non-empty tag returned is looked up
 * in the map, and the matching fragment is created by reflection and given the node, plus a
 * NodeCollector if one is supplied, in its arguments. A lone callback is looked up by its own type
 * string instead.
 */
package org.forgerock.android.auth.ui

import android.os.Bundle
import oneapp.utilsnative.extensions.logInfo
import oneapp.utilsnative.extensions.logThrowable
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.callback.CallbackFactory
import org.forgerock.android.auth.retrofit.LoginLocalesResponse
import org.forgerock.android.auth.ui.interceptor.AccountLockInterceptor
import org.forgerock.android.auth.ui.interceptor.ActivateCodeInterceptor
import org.forgerock.android.auth.ui.interceptor.CreatePasswordInterceptor
import org.forgerock.android.auth.ui.interceptor.FragmentTypeInterceptor
import org.forgerock.android.auth.ui.interceptor.HiddenValueInterceptor
import org.forgerock.android.auth.ui.interceptor.InputUsernameInterceptor
import org.forgerock.android.auth.ui.interceptor.LinkExistAccountInterceptor
import org.forgerock.android.auth.ui.interceptor.MFAOTPInterceptor
import org.forgerock.android.auth.ui.interceptor.MetadataCallbackInterceptor
import org.forgerock.android.auth.ui.interceptor.MissingInfoInterceptor
import org.forgerock.android.auth.ui.interceptor.PasswordInterceptor
import org.forgerock.android.auth.ui.interceptor.RegisterInterceptor
import org.forgerock.android.auth.ui.interceptor.SocialRedirectInterceptor
import org.forgerock.android.auth.ui.page.PageFragment
import org.forgerock.android.auth.ui.page.mfa.MFAOTPFragment
import org.forgerock.android.auth.ui.page.register.CreateAccountPageFragment
import org.forgerock.android.auth.ui.page.signin.AccountUnlockPageFragment
import org.forgerock.android.auth.ui.page.signin.ActivationCodePageFragment
import org.forgerock.android.auth.ui.page.signin.ExistingAccountPageFragment
import org.forgerock.android.auth.ui.page.signin.InputPasswordPageFragment
import org.forgerock.android.auth.ui.page.signin.InputUsernamePageFragment
import org.forgerock.android.auth.ui.page.signin.MissingInfoPageFragment
import org.forgerock.android.auth.ui.page.signin.UpdatePasswordPageFragment
import org.forgerock.android.auth.ui.page.social.HiddenValuePageFragment
import org.forgerock.android.auth.ui.page.social.SocialLinkPageFragment
import org.forgerock.android.auth.ui.page.social.SocialRedirectPageFragment

/**
 * Internal factory class for dealing with Fragment based on the callback.
 *
 */
internal class CallbackFragmentFactory private constructor() {
    /**
     * Keyed by stage tag or callback type. Registering an existing key replaces its class, so the
     * last registration wins.
     */
    private val fragments = HashMap<String, Class<out PageFragment>>(30)
    /**
     * Insertion order is priority order, because getStage stops at the first interceptor that
     * names a tag.
     */
    private val interceptors = ArrayList<FragmentTypeInterceptor>()

    fun register(callback: String, fragment: Class<out PageFragment>) {
        fragments[callback] = fragment
    }

    /**
     * Keys the fragment by the type string CallbackFactory reports for the callback class. If that
     * lookup throws, the error is only logged and no mapping is added.
     */
    fun register(
        callback: Class<out Callback>?,
        fragment: Class<out PageFragment>
    ) {
        try {
            fragments[CallbackFactory.getInstance().getType(callback)] = fragment
        } catch (e: Exception) {
            logThrowable(CallbackFragmentFactory::class.java, e)
        }
    }

    /**
     * Returns null when the node is null, no interceptor claims it, or its tag has no registered
     * class. Otherwise the new fragment carries the node under NODE and records the chosen tag in
     * stageTag.
     */
    fun getFragment(node: Node?): PageFragment? {
        val stage = getStage(node)
        if (stage != null) {
            val fragmentClass = fragments[stage]
            if (fragmentClass != null) {
                val fragment = newInstance(fragmentClass)
                val bundle = Bundle()
                bundle.putSerializable(NODE, node)
                fragment.setArguments(bundle)
                fragment.stageTag = stage
                return fragment
            }
        }
        CallbackFragmentFactory::class.java.logInfo("Callback PageFragment not found.")
        return null;
    }

    /**
     * Builds on the node lookup, then adds the collector under NODE_COLLECTOR to the same
     * arguments, so the fragment gets both keys. A null result is passed straight through.
     */
    fun getFragment(nodeCollector: NodeCollector): PageFragment? {
        val fragment = getFragment(nodeCollector.node)
        if (fragment != null) {
            var bundle = fragment.arguments
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putSerializable(NODE_COLLECTOR, nodeCollector)
            fragment.setArguments(bundle)
        }
        return fragment;
    }

    /**
     * Unlike the node lookups, this skips the interceptors and keys on callback.type directly. It
     * throws IllegalArgumentException instead of returning null when no class is registered.
     */
    fun getFragment(callback: Callback): PageFragment {
        val fragmentClass = fragments[callback.type]
        if (fragmentClass == null) {
            throw IllegalArgumentException("Callback PageFragment not found.")
        }
        val fragment = newInstance(fragmentClass)
        val bundle = Bundle()
        bundle.putSerializable(CALLBACK, callback)
        fragment.setArguments(bundle)
        return fragment
    }

    /**
     * To decide which fragment will be shown based on the callback sets.
     */
    init {
        interceptors.clear()
        // Interceptors are asked in this order, so an earlier match hides any later one. The MFA
        // interceptor is added only if FRNative.isSupportMFA is true when the instance is built.
        addFragmentTypeFilter(MetadataCallbackInterceptor())
        addFragmentTypeFilter(InputUsernameInterceptor())
        addFragmentTypeFilter(HiddenValueInterceptor())
        addFragmentTypeFilter(SocialRedirectInterceptor())
        addFragmentTypeFilter(PasswordInterceptor())
        addFragmentTypeFilter(CreatePasswordInterceptor())
        addFragmentTypeFilter(ActivateCodeInterceptor())
        addFragmentTypeFilter(RegisterInterceptor())
        addFragmentTypeFilter(AccountLockInterceptor())
        addFragmentTypeFilter(LinkExistAccountInterceptor())
        addFragmentTypeFilter(MissingInfoInterceptor())
        if (FRNative.isSupportMFA) {
            addFragmentTypeFilter(MFAOTPInterceptor())
        }

        // Several tags share one fragment class. For example, VERIFY_TAG, VALIDATION_TAG and
        // RESET_CODE_TAG all open ActivationCodePageFragment.
        register(USERNAME_TAG, InputUsernamePageFragment::class.java)
        register(HIDEVALUE_TAG, HiddenValuePageFragment::class.java)
        register(SOCIAL_REDIRECT_TAG, SocialRedirectPageFragment::class.java)
        register(SOCIAL_REGISTER_TAG, SocialRedirectPageFragment::class.java)
        register(PASSWORD_TAG, InputPasswordPageFragment::class.java)
        register(CREATE_PASSWORD_TAG, UpdatePasswordPageFragment::class.java)
        register(RESET_PASSWORD_TAG, UpdatePasswordPageFragment::class.java)
        register(VERIFY_TAG, ActivationCodePageFragment::class.java)
        register(VALIDATION_TAG, ActivationCodePageFragment::class.java)
        register(RESET_CODE_TAG, ActivationCodePageFragment::class.java)
        register(REGISTER_INPUT_TAG, CreateAccountPageFragment::class.java)
        register(ACCOUNT_LOCK_TAG, CreateAccountPageFragment::class.java)
        register(LINK_ACCOUNT_TAG, ExistingAccountPageFragment::class.java)
        register(MISSING_INFO_TAG, MissingInfoPageFragment::class.java)
        register(LINK_SOCIAL_TAG, SocialLinkPageFragment::class.java)
        register(MFA_OTP_TAG, MFAOTPFragment::class.java)

        // This literal equals ACCOUNT_LOCK_TAG, so this put replaces the CreateAccountPageFragment
        // mapping above, and AccountLocked resolves to AccountUnlockPageFragment.
        register("AccountLocked", AccountUnlockPageFragment::class.java)
    }

    private fun addFragmentTypeFilter(interceptor: FragmentTypeInterceptor) {
        interceptors.add(interceptor)
    }

    private fun getStage(input: Node?): String? {
        // A null node or a null callback list yields null without asking any interceptor.
        var newCallbackList = input?.callbacks
        val callbacks: MutableList<Callback>? = if (newCallbackList != null) {
            ArrayList()
        } else {
            null
        }
        if (callbacks != null) {
            // country code callbacks take no part in choosing the stage
            for (callback in newCallbackList!!) {
                // The filtered copy leaves the node's own list untouched. For example, a node
                // holding a Country Code name callback and a password callback passes only the
                // password callback to the interceptors.
                if (!callback.getContent().contains(LoginLocalesResponse.COUNTRY_CODE)) {
                    callbacks.add(callback)
                }
            }
            newCallbackList = callbacks
        }
        if (newCallbackList != null) {
            for (interceptor in interceptors) {
                val filterFragmentType = interceptor.filterFragmentType(newCallbackList)
                // An empty tag counts as no match, so the next interceptor is tried.
                if (!filterFragmentType.isNullOrEmpty()) {
                    return filterFragmentType
                }
            }
        }
        return null
    }

    /**
     * Needs a public no-argument constructor. Any reflection failure is rethrown unchecked, so the
     * getFragment methods throw rather than return null.
     */
    private fun newInstance(clazz: Class<out PageFragment>): PageFragment {
        try {
            return clazz.newInstance()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * The three constants are the argument-bundle keys that the getFragment methods write under.
     */
    companion object {
        const val NODE = "NODE"
        const val NODE_COLLECTOR = "NODE_COLLECTOR"
        const val CALLBACK = "CALLBACK"
        /**
         * Built once with the companion, so all init registrations and the MFA check happen a
         * single time per process.
         */
        val instance = CallbackFragmentFactory()
    }
}
