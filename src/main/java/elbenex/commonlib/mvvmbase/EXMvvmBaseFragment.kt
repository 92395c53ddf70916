/*
 * Base fragment that ties a ViewModel to its own lifecycle and pins the text scale. onCreate runs
 * onPreCreate, binds the ViewModel and registers it as a lifecycle observer. It then forces the
 * font scale to 1.0 before calling the superclass. onViewCreated passes the fragment arguments to
 * the ViewModel's restoreState.
 */
package elbenex.commonlib.mvvmbase

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment

@Deprecated("Use UIFragment chain instead for new / refactored screens")
abstract class EXMvvmBaseFragment<VM : EXBaseViewModel> : Fragment() {

    /**
     *  Override ViewModel Type
     * */
    abstract fun getViewModel(): VM

    /**
     *  Bind ViewModel
     * */
    protected abstract fun bindViewModel(viewModel: VM)

    /**
     * Can override to preset data before ViewModel started
     * default is empty
     * */
    protected open fun onPreCreate() {}

    /**
     * Changes the shared resources configuration in place, so text ignores the user's font size
     * setting. It needs an attached activity, or the !! throws.
     */
    private fun resetFontScale(configuration: Configuration) {
        configuration.fontScale = 1.0f
        val metrics = resources.displayMetrics
        val wm = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        // With fontScale 1.0, scaledDensity equals density. For example, a density of 2.75 gives a
        // scaledDensity of 2.75.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        resources.updateConfiguration(configuration, metrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate()
        // getViewModel is called here, again on the next line and in onViewCreated, so it must
        // return the same instance each time.
        bindViewModel(getViewModel())
        //Add lifecycle Observer for ViewModel
        lifecycle.addObserver(getViewModel())
        val configuration = resources.configuration
        //Reset font scale to fixed size
        resetFontScale(configuration)
        // The observer was added while the lifecycle was still initial, so the ViewModel also
        // receives ON_CREATE.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is null when the fragment was created without a bundle.
        getViewModel().restoreState(arguments)
    }

}
