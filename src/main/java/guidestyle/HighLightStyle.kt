/*
 * Style argument taken by GuideOverlay.addHighLight; it stores nothing.
 */
package guidestyle

class HighLightStyle(type: Int)
