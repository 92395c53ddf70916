/*
 * Saves and restores the five @State fields of LandingScreenViewModel, three booleans and two
 * parcelables, through an InjectionHelper, using the same fixed keys in both directions. Because
 * restore reads back exactly what save wrote, a key renamed in one method must also be renamed in
 * the other.
 */
package com.melneren.oneapp.ui.loginauth

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.melneren.oneapp.domainoneapp.language.RegionItemImpl
import java.util.HashMap

class `LandingScreenViewModel$$StateSaver`<T : LandingScreenViewModel> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putBoolean(state, "BackPressed", target.isBackPressed)
        HELPER.putBoolean(state, "Hide", target.isHide)
        HELPER.putBoolean(state, "SignUp", target.isSignUp)
        HELPER.putParcelable(state, "LanguageItem", target.languageItem)
        HELPER.putParcelable(state, "RegionItem", target.regionItem)
    }

    override fun restore(target: T, state: Bundle) {
        target.isBackPressed = HELPER.getBoolean(state, "BackPressed")
        target.isHide = HELPER.getBoolean(state, "Hide")
        target.isSignUp = HELPER.getBoolean(state, "SignUp")
        target.languageItem = HELPER.getParcelable(state, "LanguageItem")
        // The untyped parcelable is cast back to RegionItemImpl, and a null value stays null.
        target.regionItem = HELPER.getParcelable(state, "RegionItem") as RegionItemImpl?
    }

    companion object {
        /**
         * No custom bundlers are registered, so the helper handles all five values.
         */
        private val BUNDLERS: MutableMap<String?, Bundler<*>> = HashMap<String?, Bundler<*>>()

        private val HELPER: InjectionHelper = InjectionHelper("com.melneren.oneapp.ui.loginauth.LandingScreenViewModel\$\$StateSaver", BUNDLERS)
    }
}
