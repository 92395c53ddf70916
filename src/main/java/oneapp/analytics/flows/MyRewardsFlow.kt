/*
 * Defines the analytics base path, one welcome route and three asset type strings for the rewards
 * flow.
 */
package oneapp.analytics.flows

object MyRewardsFlow {

    val path = "/my-rewards"

    sealed class MyRewardsRoute(val path: String) {
        object WelcomeRoute : MyRewardsRoute(path = "/welcome")
    }

    enum class AssetType(val type: String) {
        MyRewards(type = "my-rewards"),
        MyRewardsWelcome(type = "my-rewards-welcome"),
        MyRewardsAbout(type = "my-rewards-about"),
    }
}
