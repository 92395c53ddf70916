// Stand-in for Mapbox Maps: what a MapView is created with.
package com.mapbox.maps

import android.content.Context

class MapInitOptions(val context: Context, val resourceOptions: ResourceOptions)

class ResourceOptions private constructor(val accessToken: String) {
    class Builder {
        private var accessToken: String = ""

        fun accessToken(accessToken: String): Builder = apply { this.accessToken = accessToken }

        fun build(): ResourceOptions = ResourceOptions(accessToken)
    }
}
