/*
 * Contact screen built on BaseActivity with no layout of its own.
 */
package com.oplayer.orunningplus.function.contact

class ContactActivity : com.oplayer.orunningplus.BaseActivity()
