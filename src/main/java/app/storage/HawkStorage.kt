/*
 * Thin static wrapper over Hawk for checking, reading and writing values by key; reads swallow any
 * exception, and saveDomain hands the domain's Gson instance to DomainStore.
 */
package app.storage

import android.content.Context
import com.orhanobut.hawk.Hawk
import json.GsonDomain

object HawkStorage {
    @JvmStatic
    fun contains(key: String?): Boolean = Hawk.contains(key)

    @JvmStatic
    fun <T> get(key: String?): T? = try {
        Hawk.get<T>(key)
    } catch (ignored: Exception) {
        null
    }

    @JvmStatic
    fun <T> getOrDefault(key: String?, defaultValue: T): T = try {
        Hawk.get(key, defaultValue)
    } catch (ignored: Exception) {
        defaultValue
    }

    @JvmStatic
    fun <T> put(key: String?, value: T): Boolean = Hawk.put(key, value)

    fun saveDomain(context: Context?, name: String?, gsonDomain: GsonDomain) {
        DomainStore.save(context, name, gsonDomain.gson)
    }
}
