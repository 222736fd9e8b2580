/*
 * Firmware update screen on BaseActivity, with no layout or binding.
 */
package com.oplayer.orunningplus.function.firmware

class FirmwareUpdateActivity : com.oplayer.orunningplus.BaseActivity()
