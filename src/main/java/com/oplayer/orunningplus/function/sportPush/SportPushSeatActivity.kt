/*
 * Sport push seat screen on BaseActivity, with no layout of its own.
 */
package com.oplayer.orunningplus.function.sportPush

class SportPushSeatActivity : com.oplayer.orunningplus.BaseActivity()
