// Stands in for the Compose UI and foundation internals that the first commit's layout, text, magnifier and menu
// files name (StateValueSupplier, TransitionData, ValueElement, ValueElement2, CacheSpec, HorizontalMenuPosition,
// LayoutElement, MagnifierPositionFactory, ParagraphLayoutAction, ...): layout coordinates, animated-content
// transition settings, the nodes that elements create, a measure result's owner, a menu's position rule, text
// styles and the magnifier's element. Nothing is measured, placed, animated or drawn here: these only compile.
package unnamed

/** A node that tracks where it is placed: its offset and its LayoutCoordinates. */
class PositionedNode {
    @JvmField var offset = 0L
    @JvmField val layoutCoordinates = MutableState(null)

    fun refresh() {}
}

/** LayoutCoordinates. */
interface Coordinates {
    fun localToRoot(relativeToLocal: Long): Long
    fun isAttached(): Boolean
}

/** EnterTransition's fade and size-change settings. */
class FadeSettings
class SizeChangeSettings

/** The nodes the value, bias and text-style elements create. */
class ValueNode : KeyEventNode() {
    @JvmField var value: Repository? = null

    fun dispatchUpdate() {}
}
class BiasNode : KeyEventNode() {
    @JvmField var bias: HorizontalBias? = null
}
class StyledTextNode : KeyEventNode() {
    @JvmField var style: TextLayoutParams? = null
    @JvmField var mode: Byte = 0
    @JvmField var count = 0
    @JvmField var cachedMin = -1
    @JvmField var cachedMax = -1
    @JvmField var resolvedStyle: TextLayoutParams? = null
    @JvmField var invalidated = false
}

/** resolveDefaults(style, layoutDirection): a style keeps nothing here, so it is its own resolved style. */
object TextStyles {
    /**
     * Returns the style unchanged, unlike Compose's resolveDefaults, which fills in a default
     * value for every attribute the style leaves unset and resolves the text direction from the
     * layout direction.
     */
    @JvmStatic fun resolveDefaults(style: TextLayoutParams, direction: Frame): TextLayoutParams = style
}

/** The owner of a measure result: the placement scope its block places in. */
class CacheCallbacks(@JvmField val scope: DensityAdapter)

/** DropdownMenuPositionProvider's horizontal rule. */
interface MenuPositionRule {
    fun position(anchorBounds: IntBounds, windowSize: Long, menuWidth: Int, layoutDirection: Frame): Int
}

/** The magnifier's defaults and its element. */
class MagnifierDefaults {
    companion object {
        @JvmField val instance = MagnifierDefaults()
    }
}
class MagnifierPositionModifier(
    @JvmField val sourceCenter: Function1<*, *>, @JvmField val magnifierCenter: Function1<*, *>, @JvmField val defaults: MagnifierDefaults
) : UiModifier

/** A paragraph of text with its typeface and colours (nothing is drawn here). */
object ParagraphContent {
    @JvmStatic fun render(
        typeFace: FontFamily, content: ComposableLambda, style: TextLayoutParams, first: Long, second: Long, third: Long, fourth: Long, fifth: Long,
        composer: Composer, changed: Int
    ) {}
}

/** A flow row's measure policy (its cross-axis alignment) and the PlacementScope its children are placed in. */
class RowColumnPolicy(@JvmField val crossAlignment: AxisAlignment)
class PlaceScope {
    companion object {
        @JvmStatic fun place(scope: PlaceScope, placeable: Placeable, x: Int, y: Int) {}
    }
}

/** The key scope an element's node is given, and that node (its scope and block). */
class ScopeHolder
class ScopedKeyNode : KeyEventNode() {
    @JvmField var scope: ScopeHolder? = null
    @JvmField var params: Function2<*, *, *>? = null
}

/** LegacyTextFieldState's pieces: HandleState, the layout result proxy, the software keyboard controller, the
 * onValueChange and onImeAction callbacks, and Paint(). */
enum class Status { None, Selection, Cursor }
class SessionInfo
interface ApiClient
class ChangeDispatcher(@JvmField val state: AppViewModel, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
object HandleFactory {
    @JvmStatic fun create(): PaintWrapper = PaintWrapper()
}
