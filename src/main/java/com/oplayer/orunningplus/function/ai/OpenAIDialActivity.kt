/*
 * AI dial screen on BaseActivity, with no layout and a null binding.
 */
package com.oplayer.orunningplus.function.ai

class OpenAIDialActivity : com.oplayer.orunningplus.BaseActivity()
