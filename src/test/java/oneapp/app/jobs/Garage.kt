package oneapp.app.jobs

import android.app.Dialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.melneren.oneapp.databinding.FragmentVehicleDetailsBinding
import com.melneren.oneapp.ui.garage.vehicleswitcher.VehicleDetailsFragment
import java.net.HttpURLConnection
import java.net.URL
import oneapp.framework.sources.preferences.old.PreferenceHolder
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

/** The vehicle jobs' shared steps: the garage's details page, its dialogs, and the backend stand-in's vehicle list. */
internal object Garage {

    fun <F : Fragment> find(activity: FragmentActivity, type: Class<F>): F? {
        fun walk(fragments: List<Fragment>): F? = fragments.firstNotNullOfOrNull { f ->
            if (type.isInstance(f)) type.cast(f) else walk(f.childFragmentManager.fragments)
        }
        return walk(activity.supportFragmentManager.fragments)
    }

    /** The binding of the garage's vehicle page, once its view exists. */
    fun details(garage: FragmentActivity): FragmentVehicleDetailsBinding? =
        find(garage, VehicleDetailsFragment::class.java)?.view?.let { DataBindingUtil.getBinding(it) }

    /** Presses the positive button of the dialog shown last. */
    fun confirm() {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog shown")
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The vehicles the stand-in holds for the account, VIN to preferred, as the next vehicle list reads them. */
    fun backendVehicles(): Map<String, Boolean> {
        return JsonParser.parseString(vehicleList()).asJsonObject.getAsJsonArray("payload").associate {
            it.asJsonObject["vin"].asString to (it.asJsonObject["preferred"].asInt == 1)
        }
    }

    /** The stand-in's vehicle list, read with the signed-in app's access token. */
    private fun vehicleList(): String {
        val connection = URL(System.getProperty("oneapp.baseUrl") + "v2/vehicle/guid").openConnection() as HttpURLConnection
        val token = GlobalContext.get().get<PreferenceHolder>().getIDPData2().accessToken
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The nickname the stand-in holds for [vin]. */
    fun backendNickname(vin: String): String? {
        return JsonParser.parseString(vehicleList()).asJsonObject.getAsJsonArray("payload")
            .map { it.asJsonObject }.firstOrNull { it["vin"].asString == vin }?.get("nickName")?.asString
    }

    /** The first shown view of [type] under [root], depth first. */
    fun <V : View> first(root: View, type: Class<V>): V? = when {
        root.visibility != View.VISIBLE -> null
        type.isInstance(root) -> type.cast(root)
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { first(root.getChildAt(it), type) }
        else -> null
    }


    /** The start (or end) button of the bottom sheet [activity] shows (its dialog handler's sheet). */
    fun sheetButton(activity: FragmentActivity, start: Boolean = true): View {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val sheet = all(activity.supportFragmentManager.fragments).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true } ?: throw AssertionError("no bottom sheet shown")
        val buttons = first(sheet.dialog!!.window!!.decorView, oneapp.design.widgets.button.OAButtonContainer::class.java)!!
        return (if (start) listOf(oneapp.app.R.id.OA_Start_Button_Container_Primary, oneapp.app.R.id.OA_Start_Button_Container_Secondary)
            else listOf(oneapp.app.R.id.OA_End_Button_Container_Primary, oneapp.app.R.id.OA_End_Button_Container_Secondary))
            .map { buttons.findViewById<View>(it) }.first { it.isShown }
    }

    /** Taps [view] as a user can: only when it is shown. */
    fun tap(view: View) {
        check(view.isShown) { "${view.javaClass.simpleName} is not shown" }
        view.performClick()
    }

    /** Touches [view] at its centre through its window and lifts, as a finger taps: a view laid out with no size gets nothing. */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0).also { view.rootView.dispatchTouchEvent(it); it.recycle() }
    }
}
