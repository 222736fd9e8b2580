/*
 * Two layout-free BaseActivity screens for sport and triathlon details.
 */
package com.oplayer.orunningplus.function.details.sportDetails

import com.oplayer.orunningplus.BaseActivity

class SportDetailsActivity : BaseActivity()

class SportTriathlonDetailsActivity : BaseActivity()
