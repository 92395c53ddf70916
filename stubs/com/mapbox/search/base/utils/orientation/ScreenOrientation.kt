// Stand-in for Mapbox Search base types: the screen orientation sent with a request.
package com.mapbox.search.base.utils.orientation

enum class ScreenOrientation { PORTRAIT, LANDSCAPE }
