// Stand-in for Mapbox Maps plugins: how the user's location is shown.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class LocationPuck

class LocationPuck2D(val topImage: Drawable? = null) : LocationPuck()
