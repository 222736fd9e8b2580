/*
 * Plain Dialog subclass with no behavior of its own.
 */
package sos

import android.app.Dialog
import android.content.Context

class SosCustomDialog(context: Context) : Dialog(context)
