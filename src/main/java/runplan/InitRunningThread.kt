/*
 * Thread that, once started, posts back to the UI thread to hide the loading view and show the
 * content view. The mBind of the activity must already be its binding, or the cast throws.
 */
package runplan

import android.view.View
import com.oplayer.orunningplus.databinding.ActivityInitializeRunningBinding
import com.oplayer.orunningplus.function.plan.InitializeRunningActivity

class InitRunningThread(private val activity: InitializeRunningActivity, type: Int) : Thread() {
    override fun run() = activity.runOnUiThread {
        val bind = activity.mBind as ActivityInitializeRunningBinding
        bind.loadingView.visibility = View.GONE
        bind.contentView.visibility = View.VISIBLE
    }
}
