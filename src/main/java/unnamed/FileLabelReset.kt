/*
 * A suspend lambda whose only step sets the shared file-label state flow back to null, so
 * collectors see no label.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The chat screen's effect when another chat opens: the note under the files belonged to the previous one. */
class FileLabelReset : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SharedFlows.fileLabel.value = null
    }
}
