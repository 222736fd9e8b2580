/*
 * ECG report screen on BaseActivity, with no layout and mBind left null.
 */
package com.oplayer.orunningplus.function.ecg

class EcgReportActivity : com.oplayer.orunningplus.BaseActivity()
