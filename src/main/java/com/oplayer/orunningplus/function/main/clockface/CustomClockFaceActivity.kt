/*
 * Clock face screen with an overlay binding, plus a list fragment that shows dial names.
 * refreshDials copies dials into a new adapter, so later edits to the list appear only after the
 * next refresh.
 */
package com.oplayer.orunningplus.function.main.clockface

import android.app.ListFragment
import android.widget.ArrayAdapter
import com.oplayer.orunningplus.*
import com.oplayer.orunningplus.databinding.ActivityCustomClockFaceBinding

class CustomClockFaceActivity : BaseActivity(R.layout.activity_custom_clock_face, ::ActivityCustomClockFaceBinding)

class DialContainerFragment : ListFragment() {
    val dials = ArrayList<String>()

    fun refreshDials() {
        listAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, dials.toList())
    }
}
