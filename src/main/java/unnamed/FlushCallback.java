/*
 * Emoji loading callback over a shared CompatLoader state. A failure is passed to the owning
 * manager. A success stores the metadata, builds a scanner with the owner's span factory and glyph
 * tester, and runs it over each exclusion sequence. It then marks the manager loaded under its
 * write lock, takes the queued callbacks, and posts them to the manager's handler after the lock
 * is released.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class FlushCallback extends ArgumentChecks {
    public final CompatLoader state;

    public FlushCallback(CompatLoader state) {
        this.state = state;
    }

    @Override
    public final void onLoadFailed(Throwable e) {
        this.state.owner.failLoading(e);
    }

    @Override
    public final void onLoaded(EmojiMetadata metadata) {
        this.state.metadata = metadata;
        EmojiMetadata loadedMetadata = this.state.metadata;
        EmojiSpanFactory spanFactory = this.state.owner.spanFactory;
        GlyphTester glyphTester = this.state.owner.glyphTester;
        // On SDK 34 and newer the exclusion set comes from EmojiApi34, otherwise from the default
        // list.
        Set<int[]> exclusions = Build.VERSION.SDK_INT >= 34 ? EmojiApi34.exclusions() : EmojiExclusions.defaultExclusions();
        EmojiScanner layoutCachePretext = new EmojiScanner();
        layoutCachePretext.spanFactory = spanFactory;
        layoutCachePretext.metadata = loadedMetadata;
        layoutCachePretext.glyphTester = glyphTester;
        if (!exclusions.isEmpty()) {
            // Each excluded code-point sequence is processed over its full length before the
            // scanner is stored into state.
            for (int[] codePoints : exclusions) {
                String str = new String(codePoints, 0, codePoints.length);
                Symbol symbol = new Symbol(str, (byte) 0);
                layoutCachePretext.process(str, 0, str.length(), 1, true, symbol);
            }
        }
        this.state.processor = layoutCachePretext;
        EmojiManager manager = this.state.owner;
        ArrayList callbacks = new ArrayList();
        ((ReadWriteLock) manager.lock).writeLock().lock();
        try {
            manager.loadState = (byte) 1;
            // Pending callbacks are copied and cleared while the write lock is held, so each is
            // taken once, and the handler post happens after unlock.
            callbacks.addAll(manager.pendingCallbacks);
            manager.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) manager.lock).writeLock().unlock();
        }
        manager.handler.post(new InitCallbackDispatcher(callbacks, manager.loadState, null));
    }
}
