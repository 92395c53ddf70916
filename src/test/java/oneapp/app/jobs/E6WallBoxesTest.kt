package oneapp.app.jobs

import org.junit.Test

class E6WallBoxesTest : WallBoxJobTest() {

    @Test
    fun wallBoxes() {
        System.setProperty("standin.log", "1")
        val (garage, page) = wallBoxTab()
        println("PAGE " + page.root.texts())
        println("HEADER " + page.headerText.text + " / " + page.subtitleText.text + " / " + page.captionText.text + " remote=" + page.remoteActionButton.isShown)
    }
}
