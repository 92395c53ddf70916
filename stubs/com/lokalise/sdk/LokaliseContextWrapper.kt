// Stand-in for the Lokalise SDK: a context whose resources are LokaliseResources.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

class LokaliseContextWrapper(base: Context) : ContextWrapper(base) {
    private val lokaliseResources by lazy { LokaliseResources(base) }

    override fun getResources(): Resources = lokaliseResources

    companion object {
        fun wrap(context: Context): Context = LokaliseContextWrapper(context)
    }
}
