/*
 * Checks under Robolectric that the id constants in app.resources, app.resources3 and resources
 * name the expected compiled resources. It also checks that the header layout inflates under
 * AppTheme and binds its views through the generated HeaderLayoutBindingImpl.
 */
package oneapp.app

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.resources.LayoutIds
import app.resources.StyleIds
import app.resources.ViewIds
import app.resources3.StringResourceIds
import com.google.android.material.button.MaterialButton
import com.melneren.oneapp.databinding.HeaderLayoutBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.AnimationResources

/**
 * The compiled resources (target/resources.ap_) under Robolectric: the ids the code writes as literals
 * resolve to the resources of those names, and a DataBinding layout inflates under the app theme and
 * binds through its BindingImpl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun pinnedIdsResolve() {
        val application = RuntimeEnvironment.getApplication()
        // In the compiled resources, the string general_ok has its own name as its text.
        // getIdentifier in package oneapp.app returns the same id as the constant.
        assertEquals("general_ok", application.getString(StringResourceIds.general_ok))
        assertEquals(StringResourceIds.general_ok, application.resources.getIdentifier("general_ok", "string", "oneapp.app"))
        assertEquals("header_layout", application.resources.getResourceEntryName(LayoutIds.header_layout))
        assertEquals("slide_from_bottom", application.resources.getResourceEntryName(AnimationResources.slide_from_bottom))
        // The constant must equal this literal id exactly, not only name the right entry.
        assertEquals(0x7f01002c, AnimationResources.slide_from_bottom)
    }

    @Test
    fun dataBindingLayoutInflatesUnderTheMaterialTheme() {
        val application = RuntimeEnvironment.getApplication()
        val context = ContextThemeWrapper(application, StyleIds.AppTheme)
        val value = TypedValue()
        // resolveAttribute returns true only if the theme chain defines colorPrimary, and it
        // follows references because the last argument is true.
        assertTrue(context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
        // A Material widget checks that its theme is a MaterialComponents one.
        assertNotNull(MaterialButton(context))

        val root = LayoutInflater.from(context).inflate(LayoutIds.header_layout, null, false)
        // The root carries the tag that DataBinding writes into a layout it processed, which shows
        // that the compiled layout is the binding-processed one.
        assertEquals("layout/header_layout_0", root.tag)
        // The binding is built with no DataBindingComponent, and each bound view it finds must
        // carry the id given by the ViewIds constants.
        val binding = HeaderLayoutBindingImpl(null, root)
        assertEquals(ViewIds.iv_back, binding.ivBack.id)
        assertEquals(ViewIds.tv_title, binding.tvTitle.id)
        assertNotNull(binding.etTitle)
        assertNotNull(binding.ivSearch)
        assertNotNull(binding.tvRight)
    }
}
