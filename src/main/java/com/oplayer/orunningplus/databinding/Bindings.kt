/*
 * View holders that look up fixed ids in an inflated root. Each !! makes construction throw if the
 * layout lacks that id, and the (View) constructors fit the binding parameter of BaseActivity when
 * passed as ::Name.
 */
package com.oplayer.orunningplus.databinding

import android.view.View
import com.oplayer.orunningplus.R

class ActivityCameraBinding(val root: View) { val hintView: View = root.findViewById(R.id.hintView)!! }

class ActivityCustomClockFaceBinding(val root: View) { val overlayView: View = root.findViewById(R.id.overlayView)!! }

class ActivityInitializeRunningBinding(val root: View) {
    val loadingView: View = root.findViewById(R.id.loadingView)!!
    val contentView: View = root.findViewById(R.id.contentView)!!
}

class FragmentSettingsBinding(val root: View) { val todayQuoteLayout: View = root.findViewById(R.id.todayQuoteLayout)!! }
