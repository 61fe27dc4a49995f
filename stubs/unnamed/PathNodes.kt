// Stands in for the PathNode kinds of Compose's vector graphics that PathDataParser builds (each a PathBuilder.Node:
// its command letter and arguments, flags as 1 or 0), and the float scanner of its path parser (compile-only:
// nothing here parses path data, so the scanner reads no number).
package unnamed

private fun flag(value: Boolean) = if (value) 1f else 0f

class MoveTo(x: Float, y: Float) : PathBuilder.Node('M', x, y)
class RelativeMoveTo(dx: Float, dy: Float) : PathBuilder.Node('m', dx, dy)
class LineTo(x: Float, y: Float) : PathBuilder.Node('L', x, y)
class RelativeLineTo(dx: Float, dy: Float) : PathBuilder.Node('l', dx, dy)
class HorizontalLineTo(x: Float) : PathBuilder.Node('H', x)
class RelativeHorizontalLineTo(dx: Float) : PathBuilder.Node('h', dx)
class RelativeVerticalLineTo(dy: Float) : PathBuilder.Node('v', dy)
class CurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) : PathBuilder.Node('C', x1, y1, x2, y2, x3, y3)
class RelativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) :
    PathBuilder.Node('c', dx1, dy1, dx2, dy2, dx3, dy3)
class RelativeSmoothCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) : PathBuilder.Node('s', dx1, dy1, dx2, dy2)
class QuadTo(x1: Float, y1: Float, x2: Float, y2: Float) : PathBuilder.Node('Q', x1, y1, x2, y2)
class RelativeQuadTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float) : PathBuilder.Node('q', dx1, dy1, dx2, dy2)
class SmoothQuadTo(x: Float, y: Float) : PathBuilder.Node('T', x, y)
class RelativeSmoothQuadTo(dx: Float, dy: Float) : PathBuilder.Node('t', dx, dy)
class ArcTo(rx: Float, ry: Float, theta: Float, large: Boolean, sweep: Boolean, x: Float, y: Float) :
    PathBuilder.Node('A', rx, ry, theta, flag(large), flag(sweep), x, y)
class RelativeArcTo(rx: Float, ry: Float, theta: Float, large: Boolean, sweep: Boolean, dx: Float, dy: Float) :
    PathBuilder.Node('a', rx, ry, theta, flag(large), flag(sweep), dx, dy)
object Close : PathBuilder.Node('Z')

/** The merged class whose nextFloat is the path parser's float scanner: the end position in the high 32 bits, the float's bits in the low. */
object StringAndColor {
    // Whatever the text, this gives NaN and reports end as the next position, so a caller's scan
    // jumps past the whole range; the real scanner stops just after the number it read.
    @JvmStatic fun nextFloat(start: Int, end: Int, text: String): Long =
        (end.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL)
}
