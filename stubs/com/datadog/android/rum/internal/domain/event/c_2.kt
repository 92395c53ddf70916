// Stand-in for the Datadog Android SDK (1.x internals): the serializer of RUM events to JSON.
package com.datadog.android.rum.internal.domain.event

import app.batch.Serializer
import com.google.gson.Gson

class c_2 : Serializer<Any> {
    override fun serialize(model: Any): String? = Gson().toJson(model)
}
