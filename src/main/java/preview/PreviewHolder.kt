/*
 * Keeps one nullable preview view, fixed at construction.
 */
package preview

import android.view.View

class PreviewHolder(val cameraPreview: View?)
