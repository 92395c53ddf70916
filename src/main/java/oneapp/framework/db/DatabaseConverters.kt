/*
 * Registers five converter instances on a Room builder for the InAppMemory database. Each instance
 * is resolved by type from the scope that getScope returns for the context viewed as
 * ComponentCallbacks. The same builder is then returned so the calls can be chained.
 */
package oneapp.framework.db

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import androidx.room.RoomDatabase
import app.koin2.getScope
import db.converter.VehicleListConverter
import kotlin.TypeCastException
import network.errors.NetworkErrorConverter
import oneapp.framework.db.converters.tallatra.TripItemListBehaviorsConverter
import oneapp.framework.db.converters.tallatra.TripRouteListConverter
import oneapp.framework.db.converters.tallatra.TripSummaryHistogramDataConverter

fun RoomDatabase.Builder<InAppMemory>.addConverters(context: Context) =
        addConvertersTo(context)

/**
 * The context is unwrapped at most one level. If a wrapper's base context is not
 * ComponentCallbacks, the cast throws ClassCastException; any other non-callbacks context throws
 * TypeCastException, before any converter is added.
 */
private fun RoomDatabase.Builder<InAppMemory>.addConvertersTo(context: Context): RoomDatabase.Builder<InAppMemory> {

    //Driving Analytics
    addTypeConverter(context.asComponentCallbacks().getScope().get<TripRouteListConverter>())
    // The context is unwrapped again and the scope is looked up again for every converter.
    addTypeConverter(context.asComponentCallbacks().getScope().get<TripItemListBehaviorsConverter>())
    addTypeConverter(context.asComponentCallbacks().getScope().get<TripSummaryHistogramDataConverter>())

    addTypeConverter(context.asComponentCallbacks().getScope().get<VehicleListConverter>())
    addTypeConverter(context.asComponentCallbacks().getScope().get<NetworkErrorConverter>())

    // Returns the same builder the converters were added to, not a copy.
    return this
}

/**
 * Resolves the [ComponentCallbacks] behind this context, unwrapping wrapper contexts.
 */
private fun Context.asComponentCallbacks(): ComponentCallbacks = when (this) {
    is ComponentCallbacks -> this
    is ContextThemeWrapper -> baseContext as ComponentCallbacks
    is androidx.appcompat.view.ContextThemeWrapper -> baseContext as ComponentCallbacks
    is ContextWrapper -> baseContext as ComponentCallbacks
    else -> throw TypeCastException("Context ${this.javaClass} cannot be cast to ComponentCallbacks")
}
