/*
 * Asks the TextClassifier for a suggested selection over text, starting from the range unpacked
 * from offset and using the helper's locales. The suggested start and end are packed into one
 * value, which is returned wrapped in DebugFlags. When API 31+ supplies a classification, the
 * helper builds the result and it is published to stateFlow under the helper's mutex; otherwise
 * classifyCached produces it.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class SuggestSelection(
    private val offset: Long,
    private val selectionState: TextClassifyHelper,
    private val text: CharSequence,
) : suspend (TextClassifier) -> DebugFlags {

    override suspend fun invoke(classifier: TextClassifier): DebugFlags {
        val sb = TextSelection.Request.Builder(text, DebugFlags.start(offset), DebugFlags.end(offset))
        sb.setDefaultLocales(selectionState.buildLocales())

        if (Build.VERSION.SDK_INT >= 31) {
            Api31Helper.prepareRequest(sb)
        }

        val req = sb.build()
        val result = classifier.suggestSelection(req)
        val packed = RangePacking.pack(result.selectionStartIndex, result.selectionEndIndex)

        // The classification attached to the selection only exists from API 31 on
        if (Build.VERSION.SDK_INT >= 31 && result.textClassification != null) {
            val tc = result.textClassification
            val helper = selectionState
            val ts = helper.buildResult(text, packed, tc)

            val owner = helper.mutex
            // Locking before try and unlocking in finally releases the mutex even if the flow
            // write throws.
            owner.lock()
            try {
                helper.stateFlow.value = ts
            } finally {
                owner.unlock(null)
            }
        } else {
            selectionState.classifyCached(text, packed, classifier)
        }
        return DebugFlags(packed)
    }
}
