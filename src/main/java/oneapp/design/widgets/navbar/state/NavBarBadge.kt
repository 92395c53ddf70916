/*
 * Defines two plain enum constants, ENABLED and DISABLED, for badge settings.
 */
package oneapp.design.widgets.navbar.state

enum class NavBarBadge {
    ENABLED,
    DISABLED,
}
