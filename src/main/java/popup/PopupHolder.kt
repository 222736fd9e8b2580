/*
 * Mutable holder, so a popup window can be swapped or cleared.
 */
package popup

import android.widget.PopupWindow

class PopupHolder(var popupWindow: PopupWindow?)
