/*
 * Classifies a selected text range with the Android TextClassifier and publishes the result, with
 * the icons of its actions, in stateFlow. classify drops empty text or a collapsed range and then
 * runs in the given context. The range is one Long whose start and end are read through
 * DebugFlags, and mutex guards the reads and writes of stateFlow.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

class TextClassifyHelper(
    private val scope: CoroutineContext,
    private val context: Context,
    private val repository: ClassifierRepository,
    private val localeSource: LocaleSet?
) {
    val stateFlow = MutableStateFlow<ClassifiedResult?>(null)
    private val lock = Any()
    val mutex = Mutex()
    private var classifier: TextClassifier? = null

    // Skips the classifier call when the cached result already covers the same text and range.
    suspend fun classifyCached(
        text: CharSequence,
        range: Long,
        textClassifier: TextClassifier
    ) {
        mutex.lock()
        try {
            val cached = stateFlow.value
            if (cached != null && DebugFlags.sameRange(range, cached.range)) {
                if (text == cached.text) {
                    return
                }
            }
        } finally {
            mutex.unlock()
        }
        // The mutex is not held during classifyText, so a slow classifier does not block other
        // callers. If two calls overlap, the later write wins.
        val result = buildResult(
            text,
            range,
            textClassifier.classifyText(
                TextClassification.Request.Builder(text, DebugFlags.start(range), DebugFlags.end(range))
                    .setDefaultLocales(buildLocales())
                    .build()
            )
        )
        mutex.lock()
        try {
            stateFlow.value = result
        } finally {
            mutex.unlock()
        }
    }

    fun buildResult(
        sequence: CharSequence,
        range: Long,
        classification: TextClassification
    ): ClassifiedResult {
        val icons = ArrayList<Drawable?>(classification.actions.size)
        val actions = classification.actions
        for (i in 0 until actions.size) {
            var action: RemoteAction? = actions[i]
            // The icon list has one entry per action, in the same order. Example: actions [a, b,
            // c] where c hides its icon give [a's icon, b's icon, null]. The first action always
            // gets its icon loaded.
            if (i != 0 && !action!!.shouldShowIcon()) {
                action = null
            }
            icons.add(action?.icon?.loadDrawable(context))
        }
        return ClassifiedResult(sequence, range, classification, icons)
    }

    fun buildLocales(): LocaleList {
        val source = localeSource
        // Every locale from the source is used, in order. Without a source, only the first current
        // locale is used.
        if (source != null) {
            val tags = ArrayList<Locale>(source.locales.size)
            for (item in source.locales) {
                tags.add(item.platformLocale)
            }
            return LocaleList(*tags.toTypedArray())
        }
        return LocaleList(LocaleProvider.instance.current().locales[0].platformLocale)
    }

    suspend fun classify(text: CharSequence, range: Long) {
        if (text.length == 0 || DebugFlags.isCollapsed(range)) {
            return
        }
        val request = ClassifyRequest(range, null, this, text)
        withContext(scope) {
            ClassifyBlock(this@TextClassifyHelper, request, null, 3)
        }
    }
}
