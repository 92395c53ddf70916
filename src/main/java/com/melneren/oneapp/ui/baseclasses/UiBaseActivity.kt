/*
 * An activity base that maps the toolbar's Up button to back navigation and finds its toolbar by a
 * fixed view ID. It also lets subclasses install a toolbar as the support action bar.
 */
package com.melneren.oneapp.ui.baseclasses

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.melneren.oneapp.ui.BaseActivity
import oneapp.design.widgets.toolbar.OAToolbar
import oneapp.utils.bases.ToolbarController
import oneapp.utils.permissions.PermissionsWizard
import app.res.ViewIds

@Deprecated("Use UIActivity chain instead for new / refactored screens")
abstract class UiBaseActivity : BaseActivity(), ToolbarController {

    protected val permissionsWizard = PermissionsWizard(this)

    companion object {
        const val PERMISSION_REQUEST_CODE = PermissionsWizard.MAX_BATCH_SIZE
    }

    /**
     * Only the Up item is handled here, and it reports the event as consumed; other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
        this.onBackPressed()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun getToolbar(): OAToolbar {
        // The layout must hold an OAToolbar under this ID, because the non-null return type fails
        // when the view is missing.
        return findViewById(ViewIds.OA_Toolbar)
    }

    protected fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }
}
