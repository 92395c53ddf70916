/*
 * Restarts the app: the activity opened through the companion's intent starts the package's launch
 * activity as a fresh task, then finishes and exits the process.
 */
package oneapp.utils.bases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RestartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val manager = packageManager
        val intent = manager.getLaunchIntentForPackage(applicationContext.packageName)
        startActivity(Intent.makeRestartActivityTask(intent?.component))

        finish()
        // This ends the current process right after the restart intent is sent, so no in-memory
        // state survives the restart.
        Runtime.getRuntime().exit(0)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RestartActivity::class.java)
        }
    }
}
