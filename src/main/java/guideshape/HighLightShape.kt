/*
 * Shape code for a guide cutout: 1 gives a circle, 2 a rounded rectangle, and any other value a
 * rectangle.
 */
package guideshape

class HighLightShape(val type: Int = 0)
