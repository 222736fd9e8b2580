/*
 * Camera screen that inflates activity_camera and exposes its hint view through
 * ActivityCameraBinding.
 */
package com.oplayer.orunningplus.function.camera

import com.oplayer.orunningplus.*
import com.oplayer.orunningplus.databinding.ActivityCameraBinding

class CameraActivity : BaseActivity(R.layout.activity_camera, ::ActivityCameraBinding)
