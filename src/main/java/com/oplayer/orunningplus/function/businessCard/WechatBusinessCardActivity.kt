/*
 * Business card screen using BaseActivity defaults: no layout, no binding.
 */
package com.oplayer.orunningplus.function.businessCard

class WechatBusinessCardActivity : com.oplayer.orunningplus.BaseActivity()
