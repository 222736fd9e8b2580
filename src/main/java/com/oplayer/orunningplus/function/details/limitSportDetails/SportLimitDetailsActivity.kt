/*
 * Two layout-free BaseActivity screens for limit sport and triathlon details.
 */
package com.oplayer.orunningplus.function.details.limitSportDetails

import com.oplayer.orunningplus.BaseActivity

class SportLimitDetailsActivity : BaseActivity()

class SportLimitTriathlonDetailsActivity : BaseActivity()
