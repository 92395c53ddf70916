// Stand-in for the Datadog Android SDK (1.x API): the kind of the current RUM view.
package com.datadog.android.rum.internal.domain.scope

class RumViewScope private constructor() {
    enum class RumViewType { NONE }
}
