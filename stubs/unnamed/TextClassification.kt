// Stands in for Compose's text-classification pieces (the classifier holder, LocaleList and its current value,
// the classified result) that the text context menu uses.
package unnamed

import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification
import java.util.Locale

/** The holder of a text classifier. */
class ClassifierRepository

/** Compose's Locale (over the platform's) and LocaleList. */
class LocaleItem(@JvmField val platformLocale: Locale)
class LocaleSet(@JvmField val locales: List<LocaleItem>)

/** LocaleList.current. */
class LocaleProvider {
    /**
     * Gives a one-item list of the JVM default locale, while Compose's LocaleList.current can hold
     * every locale of the platform's default list.
     */
    fun current(): LocaleSet = LocaleSet(listOf(LocaleItem(Locale.getDefault())))

    companion object {
        @JvmField val instance = LocaleProvider()
    }
}

/** A text's classification with its range and the icons of its actions. */
class ClassifiedResult(
    @JvmField val text: CharSequence, @JvmField val range: Long, @JvmField val classification: TextClassification,
    @JvmField val icons: List<Drawable?>
)

/** The classifying step of a helper (nothing is classified here). */
class ClassifyBlock(@JvmField val helper: Any?, @JvmField val request: ClassifyRequest, completion: Any?, @JvmField val kind: Int)
