package oneapp.app.jobs

import androidx.recyclerview.widget.RecyclerView
import com.melneren.oneapp.ui.garage.HowToVideosActivity
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleSwitcherActivity
import oneapp.app.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * B12: the garage's vehicle page offers the how-to videos (the car has the feature and the garage's flag is on); the
 * entry opens the list of the videos the backend serves (GET /v1/videos).
 */
class B12HowToVideosTest : AppTest() {
    @Test
    fun howToVideos() {
        val dashboard = signIn()
        Garage.touch(dashboard.findViewById(oneapp.app.R.id.toolbar_my_garage_cta))
        val garage = next(dashboard, VehicleSwitcherActivity::class.java)
        val details = runUntil(10_000) { Garage.details(garage)?.takeIf { it.viewPager.adapter?.itemCount == 2 && it.senaryButton.isShown } }
            ?: throw AssertionError("the vehicle page offers no how-to videos")
        Garage.tap(details.senaryButton)
        val videos = next(garage, HowToVideosActivity::class.java)
        val list = runUntil(15_000) { videos.findViewById<RecyclerView>(oneapp.app.R.id.rv_videos)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        assertEquals(2, list.adapter?.itemCount)
    }
}
