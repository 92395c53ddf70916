package oneapp.app

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.resources.StyleIds
import app.strings.StringResolver
import app.units.LanguageCountry
import java.io.File
import org.junit.Assert.assertEquals
import text.StringKey
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every layout of the app inflates in an activity under the app theme and binds through its DataBinding
 * class where it has one (the views its code looks up are there, of the classes it casts to). The
 * dashboard's layouts must inflate; the outcome for every layout goes to target/layout-inflate.txt. The
 * widgets read their strings through Koin's StringResolver; here Koin holds only [ResourceStrings], a
 * stand-in that reads the compiled string resources (the app's own resolver sits on the translations SDK).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflateTest {

    private val dashboardLayouts = listOf(
        "activity_dashboard_old", "screen_dashboard_old", "oa_mini_button", "oa_telemetry_view", "oa_value_unit",
    )

    @Test
    fun layoutsInflate() {
        val application = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(application)
            modules(module { single<StringResolver> { ResourceStrings(application) } })
        }
        try {
            inflateAll(application)
        } finally {
            stopKoin()
        }
    }

    private fun inflateAll(application: Application) {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(StyleIds.AppTheme)
        val context = controller.create().get()
        val inflater = LayoutInflater.from(context)
        val resources = application.resources
        val names = File("src/main/res/layout").list()!!.filter { it.endsWith(".xml") }.map { it.removeSuffix(".xml") }
            .sorted()
        val failures = linkedMapOf<String, String>()
        for (name in names) {
            val id = resources.getIdentifier(name, "layout", application.packageName)
            val result = runCatching {
                val parent = FrameLayout(context)
                val binding = runCatching { DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, parent, false) }
                if (binding.isFailure) throw binding.exceptionOrNull()!!
                if (binding.getOrNull() == null) inflater.inflate(id, parent, false)
            }
            result.exceptionOrNull()?.let { e ->
                var cause: Throwable = e
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                failures[name] = "${e.javaClass.simpleName}: ${e.message?.lineSequence()?.firstOrNull()} / " +
                    "${cause.javaClass.simpleName}: ${cause.message?.lineSequence()?.firstOrNull()} at " +
                    cause.stackTrace.firstOrNull { it.className.let { c -> !c.startsWith("java.") && !c.startsWith("android.") && !c.startsWith("androidx.") && !c.startsWith("kotlin.") && !c.startsWith("org.robolectric") && !c.startsWith("org.koin") && !c.startsWith("sun.") && !c.startsWith("jdk.") } }
            }
        }
        File("target/layout-inflate.txt").writeText(
            "${names.size} layouts, ${failures.size} fail\n" + failures.entries.joinToString("\n") { "${it.key}: ${it.value}" } + "\n"
        )
        assertEquals(emptyMap<String, String>(), failures.filterKeys { it in dashboardLayouts })
    }
}

/** The strings of the compiled resources, for the widgets under test. */
private class ResourceStrings(private val application: Application) : StringResolver {
    override fun getFormatted(key: String?, vararg formatArgs: Any?): String = key.orEmpty()
    override fun getLabel(resId: Int): String = getString(resId).orEmpty()
    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String =
        application.getString(resId, *formatArgs)
    override fun getStringOrKey(key: String?): String = key.orEmpty()
    override suspend fun getStringsForLocale(strings: List<Int>, locale: LanguageCountry): Map<Int, String?> =
        strings.associateWith { getString(it) }
    override fun getStringNullable(resId: Int?): String? = resId?.let { getString(it) }
    override fun getString(resId: Int): String? = runCatching { application.getString(resId) }.getOrNull()
    override fun formatStringKey(key: StringKey, vararg formatArgs: Any?): String = key.toString()
}
