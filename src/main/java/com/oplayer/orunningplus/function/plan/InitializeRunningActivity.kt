/*
 * Running-plan setup screen that inflates its layout into a binding holding the loading and
 * content views.
 */
package com.oplayer.orunningplus.function.plan

import com.oplayer.orunningplus.*
import com.oplayer.orunningplus.databinding.ActivityInitializeRunningBinding

class InitializeRunningActivity : BaseActivity(R.layout.activity_initialize_running, ::ActivityInitializeRunningBinding)
