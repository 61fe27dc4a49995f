// Stands in for Compose's VisualTransformation, TransformedText and OffsetMapping.Identity as a password mask names
// them. No text field is drawn here, so no transformation is applied: these only compile.
package unnamed

interface VisualTransform {
    fun transform(text: TextValue): TransformResult
}
class TransformResult(@JvmField val text: TextValue, @JvmField val offsetMapping: OffsetTranslator)
object OffsetMaps {
    @JvmField val standard = OffsetTranslator { it }
}
