// Stands in for AndroidX emoji2's loading internals that its metadata-loaded callback (FlushCallback) names:
// EmojiCompat's CompatInternal and its owner (lock, load state, pending init callbacks, handler), MetadataRepo,
// the span factory and glyph checker, the emoji exclusions and the exclusion mark callback, and the runnable that
// hands the init callbacks on. No emoji font is loaded here: these only compile.
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.locks.ReentrantReadWriteLock

/** EmojiCompat: its span factory, glyph checker, lock, load state, pending callbacks and main handler. */
class EmojiManager {
    @JvmField var spanFactory: EmojiSpanFactory? = null
    @JvmField var glyphTester: GlyphTester? = null
    @JvmField val lock: Any = ReentrantReadWriteLock()
    @JvmField var loadState: Byte = 0
    @JvmField val pendingCallbacks = ArrayList<Any?>()
    @JvmField val handler = Handler(Looper.getMainLooper())

    fun failLoading(e: Throwable) {}
}

/** EmojiCompat.CompatInternal19: its owner, the loaded metadata and the processor built from it. */
class CompatLoader(@JvmField val owner: EmojiManager) {
    @JvmField var metadata: EmojiMetadata? = null
    @JvmField var processor: EmojiScanner? = null
}

/** MetadataRepo, EmojiCompat.SpanFactory and GlyphChecker. */
class EmojiMetadata
class EmojiSpanFactory
class GlyphTester

/** The emoji sequences a font need not show: the platform's set from API 34, none before. */
object EmojiApi34 {
    @JvmStatic fun exclusions(): Set<IntArray> = android.text.EmojiConsistency.getEmojiConsistencySet()
}
object EmojiExclusions {
    @JvmStatic fun defaultExclusions(): Set<IntArray> = emptySet()
}

/** EmojiProcessor.MarkExclusionCallback (of an exclusion's text). */
class Symbol(@JvmField val exclusion: String, @JvmField val kind: Byte)

/** The runnable that hands the init callbacks the load state (or the failure). */
class InitCallbackDispatcher(@JvmField val callbacks: List<*>, @JvmField val loadState: Int, @JvmField val failure: Throwable?) : Runnable {
    override fun run() {}
}

/** A modifier size element's node (SizeNode: min and max width and height, and whether incoming constraints hold). */
class d22 : KeyEventNode() {
    @JvmField var t = Float.NaN
    @JvmField var u = Float.NaN
    @JvmField var v = Float.NaN
    @JvmField var w = Float.NaN
    @JvmField var x = true
}
