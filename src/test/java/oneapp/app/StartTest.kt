package oneapp.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the real Application of the manifest boots, the launcher activity of the manifest (its MAIN/LAUNCHER
 * intent) runs its start-up checks against the backend stand-in and goes on to its next screen, and a picture of
 * the screen reached is saved under target/start/.
 *
 * Run: mvn -B test -Dtest=StartTest
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    companion object {
        private const val APPLICATION = "oneapp.app.KotlinToyotaApplication"
        private const val DASHBOARD = "com.melneren.oneapp.ui.olddashboard.DashboardOldActivity"

    }

    @Test
    fun theAppStartsAndTheLauncherReachesItsNextScreen() {
        val application = RuntimeEnvironment.getApplication()
        assertEquals(APPLICATION, application.javaClass.name)

        // As the launcher does: the activity of the manifest's MAIN/LAUNCHER intent, started in a new task.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        val launcher = application.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        launch.component = ComponentName(launcher.packageName, launcher.name)
        launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        val splash = Robolectric.buildActivity(activityClass(launcher.name), launch).setup().get()

        // The checks run on background threads against the stand-in; the main looper runs the animation and
        // delivers the answer. Wait (up to 30 s) until the splash starts the next screen.
        val next = runUntil(30_000) { shadowOf(splash).nextStartedActivity }
        picture(splash, "splash")
        assertNotNull("the launcher started no next screen", next)
        assertEquals(DASHBOARD, next!!.component?.className)

        val screen = Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
        idle(2_000)
        picture(screen, next.component!!.className.substringAfterLast('.'))
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String): Class<Activity> = Class.forName(name) as Class<Activity>

    /** Draws the activity's window into a bitmap and writes it as target/start/<name>.png. */
    private fun picture(activity: Activity, name: String) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 2340
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: picture of ${activity.javaClass.name} in ${file.absolutePath}")
    }
}
