/*
 * AI analytics screen; BaseActivity with no layout, so mBind stays null.
 */
package com.oplayer.orunningplus.function.aiAnalytics

class AiAnalyticsActivity : com.oplayer.orunningplus.BaseActivity()
