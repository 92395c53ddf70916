package route

import app.route.MapRoute

/**
 * A route drawn by the route line manager, as handed out by the map view.
 */
class RouteData(val route: MapRoute)
