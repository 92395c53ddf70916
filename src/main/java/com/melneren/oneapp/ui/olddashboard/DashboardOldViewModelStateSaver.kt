package com.melneren.oneapp.ui.olddashboard

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

private val BUNDLERS = HashMap<String, Bundler<*>>()
/**
 * The helper name is the canonical class name plus "$$StateSaver", so renaming or moving
 * DashboardOldViewModel changes it.
 */
private val HELPER = InjectionHelper(DashboardOldViewModel::class.java.canonicalName + "\$\$StateSaver", BUNDLERS)

// The class name is resolved by the state library at runtime, so it must keep the "$$StateSaver" suffix.
open class `DashboardOldViewModel$$StateSaver`<T : DashboardOldViewModel> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle) {
        // "DeepLinking" must stay the same key in restore and save, or the saved flag is not
        // found.
        target.setDeepLinking(HELPER.getBoolean(state, "DeepLinking"))
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putBoolean(state, "DeepLinking", target.isDeepLinking())
    }
}
