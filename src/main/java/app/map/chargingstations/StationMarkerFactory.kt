/*
 * Turns charging-station points of interest into map markers whose drawable, icon size, label and
 * clickability depend on the marker type. convert asks getDrawable for a drawable, picking the
 * tooltip width from the digit count of the station's availability maximum. It then passes the
 * position and drawable to buildMarker. buildMarker fills a MapMarkerInfo builder, gets the icon
 * from buildIcon and adds a port-count label for cluster and availability types. Cluster icons are
 * resized by getClusterDimen from the total port count, while every other icon keeps its
 * drawable's own size.
 */
package app.map.chargingstations

import androidx.annotation.VisibleForTesting
import app.map.marker.MapMarkerInfo
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.res.DrawableIds
import app.resources2.DimenResources
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.MarkerListMapper
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.MarkerListMapper.DrawableWithSize
import map.label.MapLabel
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.map.POIType
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.mapdata.text.MapTextAnchor
import oneapp.utilsnative.extensions.letBoth as applyDrawable

/**
 * Holds no state: every marker is derived only from the wrapper and order passed to convert.
 */
internal class StationMarkerFactory : MarkerListMapper<ChargingStationsPOIWrapper>() {
    /**
     * order becomes the marker's z-index. The digit size is the text length of availability.max. A
     * max of 120 gives 3 and the large tooltip. A null max or a missing availability prints
     * "null", which has length 4, so it falls to the medium tooltip.
     */
    override fun convert(order: Int, wrapper: ChargingStationsPOIWrapper): MapMarkerInfo? {
        return wrapper.poi.latLng.applyDrawable(
            getDrawable(
                wrapper.markerType,
                wrapper.poi.availability?.max.toString().length,
            ),
        ) { position, drawable ->
            buildMarker(
                chargingStationWrapper = wrapper,
                order = order,
                position = position,
                drawable = drawable,
            )
        }
    }

    private fun buildMarker(
        chargingStationWrapper: ChargingStationsPOIWrapper,
        order: Int,
        position: MapLatLng,
        drawable: DrawableWithSize?,
    ): MapMarkerInfo? {
        // getDrawable returns null for in-construction and ignored types, so those stations
        // produce no marker.
        val marker = drawable ?: return null
        val builder = MapMarkerInfo.MapMarkerInfoBuilder().apply {
            // The marker id is set only when the POI has one.
            chargingStationWrapper.poi.id?.let(::setMarkerId)
            order.let(::setZIndex)
            position.let(::setPosition)
            // The whole wrapper, not just its POI, is attached as the payload.
            chargingStationWrapper.let(::setPayloadObject)
            // totalPorts drives the cluster icon size and is also the number shown in the cluster
            // label.
            buildIcon(
                drawable = marker,
                poiType = chargingStationWrapper.markerType,
                clusterValue = chargingStationWrapper.totalPorts,
            ).let(::setIcon)

            // Every marker, the CLUSTER type included, is flagged as not clustered.
            setClustered(false)

            when (chargingStationWrapper.markerType) {
                // The cluster label shows the total port count centred on the icon, for example
                // "42" for 42 ports.
                POIType.CLUSTER -> {
                    MapLabel.TextBuilder(
                        text = chargingStationWrapper.totalPorts.toString(),
                    ).apply {
                        setAnchor(MapTextAnchor.ICON_CENTER)
                    }.build().let(::setText)
                    setClickable(true)
                }
                // Availability types show available over total at the icon's tooltip anchor, for
                // example "3/8" when 3 of 8 ports are free.
                POIType.AVAILABLE,
                POIType.UNAVAILABLE,
                POIType.UNAVAILABLE_SELECTED,
                POIType.AVAILABLE_SELECTED,
                -> {
                    MapLabel.TextBuilder(
                        text = chargingStationWrapper.availablePorts.toString() + "/" + chargingStationWrapper.totalPorts,
                    ).apply {
                        setAnchor(MapTextAnchor.ICON_TOOLTIP)
                    }
                        .build().let(::setText)
                    setClickable(true)
                }
                POIType.IN_CONSTRUCTION,
                POIType.IN_CONSTRUCTION_SELECTED,
                POIType.IGNORE,
                -> {
                    // no-op
                }
                // Unknown types, selected or not, get no label but remain clickable.
                POIType.UNKNOWN -> {
                    setClickable(true)
                }
                POIType.UNKNOWN_SELECTED -> {
                    setClickable(true)
                }
            }
        }
        return builder.build()
    }

    /**
     * Non-cluster types anchor at DESTINATION_ICON and keep the drawable's width and height. The
     * cluster type sets no anchor and replaces the drawable's dimen_68 size with a square from
     * getClusterDimen. For example, 150 ports gives dimen_74 on both sides.
     */
    private fun buildIcon(drawable: DrawableWithSize, poiType: POIType, clusterValue: Int): MapIcon {
        return MapIcon.Builder(drawable.drawable).apply {
            when (poiType) {
                POIType.UNKNOWN,
                POIType.UNKNOWN_SELECTED,
                POIType.UNAVAILABLE_SELECTED,
                POIType.UNAVAILABLE,
                POIType.AVAILABLE_SELECTED,
                POIType.AVAILABLE,
                POIType.IN_CONSTRUCTION,
                POIType.IN_CONSTRUCTION_SELECTED,
                POIType.IGNORE,
                -> {
                    setAnchor(MapIconAnchor.DESTINATION_ICON)
                    setSize(MapIconSize.DimenSize(drawable.width, drawable.height).build())
                }

                POIType.CLUSTER -> {
                    val dimen = getClusterDimen(clusterValue)
                    setSize(MapIconSize.DimenSize(dimen, dimen).build())
                }
            }
        }.build()
    }

    /**
     * Visible for tests. Maps each type to a drawable and size: grey pins for unknown types, green
     * or red tooltips sized by digitSize for availability types, the cluster background for
     * clusters, and null for in-construction and ignored types. The when is an expression covering
     * every POIType, so a new enum value fails to compile until it is mapped here.
     */
    @VisibleForTesting
    fun getDrawable(type: POIType, digitSize: Int?): DrawableWithSize? {
        return when (type) {
            POIType.UNKNOWN -> {
                DrawableWithSize(
                    drawable = DrawableIds.oa_ic_marker_grey_charging_station,
                    width = DimenResources.dimen_32,
                    height = DimenResources.dimen_44,
                )
            }
            POIType.UNKNOWN_SELECTED -> {
                DrawableWithSize(
                    drawable = DrawableIds.oa_ic_marker_grey_charging_station_selected,
                    width = DimenResources.dimen_32,
                    height = DimenResources.dimen_44,
                )
            }

            POIType.AVAILABLE -> {
                availableTooltip(digitSize)
            }

            POIType.UNAVAILABLE -> {
                unavailableTooltip(digitSize)
            }

            POIType.UNAVAILABLE_SELECTED -> {
                unavailableSelectedTooltip(digitSize)
            }

            POIType.AVAILABLE_SELECTED -> {
                availableSelectedTooltip(digitSize)
            }

            POIType.CLUSTER -> {
                DrawableWithSize(
                    drawable = DrawableIds.oa_cluster_background,
                    width = DimenResources.dimen_68,
                    height = DimenResources.dimen_68,
                )
            }

            POIType.IN_CONSTRUCTION,
            POIType.IN_CONSTRUCTION_SELECTED,
            POIType.IGNORE,
            -> {
                null
            }
        }
    }

    /**
     * Steps the cluster size up by one dimen per digit of clusterValue, from one to six digits.
     * For example, 7 gives dimen_54 and 250 gives dimen_74. Zero, negatives and values of a
     * million or more fall to dimen_80.
     */
    @VisibleForTesting
    fun getClusterDimen(clusterValue: Int): Int {
        return when (clusterValue) {
            in 1..9 -> DimenResources.dimen_54
            in 10..99 -> DimenResources.dimen_62
            in 100..999 -> DimenResources.dimen_74
            in 1000..9999 -> DimenResources.dimen_86
            in 10000..99999 -> DimenResources.dimen_98
            in 100000..999999 -> DimenResources.dimen_110
            else -> DimenResources.dimen_80
        }
    }

    /**
     * Picks the green tooltip by digit count. 1 picks the small drawable with dimen_32, 3 picks
     * the large one with dimen_52, and anything else, including 2, 4 and null, picks the medium
     * one with dimen_43. The second size is dimen_80 in every case.
     */
    private fun availableTooltip(digitLength: Int?) = when (digitLength) {
        1 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_green_station_tooltip_small,
                DimenResources.dimen_32,
                DimenResources.dimen_80,
            )
        }
        3 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_green_station_tooltip_large,
                DimenResources.dimen_52,
                DimenResources.dimen_80,
            )
        }
        else -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_green_station_tooltip_medium,
                DimenResources.dimen_43,
                DimenResources.dimen_80,
            )
        }
    }

    /**
     * Same digit rules and sizes as availableTooltip, using the red drawables.
     */
    private fun unavailableTooltip(digitLength: Int?) = when (digitLength) {
        1 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_red_station_tooltip_small,
                DimenResources.dimen_32,
                DimenResources.dimen_80,
            )
        }
        3 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_red_station_tooltip_large,
                DimenResources.dimen_52,
                DimenResources.dimen_80,
            )
        }
        else -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_red_station_tooltip_medium,
                DimenResources.dimen_43,
                DimenResources.dimen_80,
            )
        }
    }

    /**
     * Same rules and sizes, using the red selected drawables.
     */
    private fun unavailableSelectedTooltip(digitLength: Int?) = when (digitLength) {
        1 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_red_station_tooltip_small_selected,
                DimenResources.dimen_32,
                DimenResources.dimen_80,
            )
        }
        3 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_red_station_tooltip_large_selected,
                DimenResources.dimen_52,
                DimenResources.dimen_80,
            )
        }
        else -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_red_station_tooltip_medium_selected,
                DimenResources.dimen_43,
                DimenResources.dimen_80,
            )
        }
    }

    /**
     * Same rules and sizes, using the green selected drawables.
     */
    private fun availableSelectedTooltip(digitLength: Int?) = when (digitLength) {
        1 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_green_station_tooltip_small_selected,
                DimenResources.dimen_32,
                DimenResources.dimen_80,
            )
        }
        3 -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_green_station_tooltip_large_selected,
                DimenResources.dimen_52,
                DimenResources.dimen_80,
            )
        }
        else -> {
            DrawableWithSize(
                DrawableIds.oa_ic_marker_green_station_tooltip_medium_selected,
                DimenResources.dimen_43,
                DimenResources.dimen_80,
            )
        }
    }
}
