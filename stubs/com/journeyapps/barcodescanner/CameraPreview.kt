/* Stand-in for the barcode library's camera view: keeps whether it previews. */
package com.journeyapps.barcodescanner

import android.content.Context
import android.view.View

class CameraPreview(context: Context) : View(context) {
    var isPreviewActive = false

    companion object {
        fun a(preview: CameraPreview) {
            preview.isPreviewActive = false
            preview.isPreviewActive = true
        }
    }
}
