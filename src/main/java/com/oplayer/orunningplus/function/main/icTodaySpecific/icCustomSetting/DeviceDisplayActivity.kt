/*
 * Device display screen with BaseActivity defaults and no inflated layout.
 */
package com.oplayer.orunningplus.function.main.icTodaySpecific.icCustomSetting

class DeviceDisplayActivity : com.oplayer.orunningplus.BaseActivity()
