/*
 * Resolves Android string resources through one process-wide Context kept in a static volatile
 * field, and lists the languages the user can pick. Every lookup, plain or formatted, ends in
 * getString(int) or getFormattedString, and the other methods only forward to those two.
 * appContext must be set before any lookup; otherwise ErrorReporter.fail is called with "I18n not
 * initialised" and, if that call returns, the lookup returns null.
 */
package unnamed;

import android.content.Context;

import dev.fox.opencode.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

public class AndroidContext {
    /**
     * Twelve language options, each pairing a flag drawable, a language code and the language's
     * own name, kept in the order written here, which starts with "uk".
     */
    public static final List languages = CollectionsKt.listOf(new LanguageOption[]{new LanguageOption(R.drawable.flag_uk, "uk", "Українська"), new LanguageOption(R.drawable.flag_en, "en", "English"), new LanguageOption(R.drawable.flag_ru, "ru", "Русский"), new LanguageOption(R.drawable.flag_es, "es", "Español"), new LanguageOption(R.drawable.flag_de, "de", "Deutsch"), new LanguageOption(R.drawable.flag_fr, "fr", "Français"), new LanguageOption(R.drawable.flag_ja, "ja", "日本語"), new LanguageOption(R.drawable.flag_hi, "hi", "हिन्दी"), new LanguageOption(R.drawable.flag_zh, "zh", "中文"), new LanguageOption(R.drawable.flag_pt, "pt", "Português"), new LanguageOption(R.drawable.flag_id, "id", "Bahasa Indonesia"), new LanguageOption(R.drawable.flag_ar, "ar", "العربية")});
    public volatile static Context appContext;

    public static String getString(int i) {
        // Reading the volatile field once into a local makes the null check and the lookup use the
        // same Context, even if another thread replaces the field in between.
        Context context = appContext;
        if (context != null) {
            String string = context.getString(i);
            return string;
        }
        ErrorReporter.fail("I18n not initialised");
        return null;
    }

    public static String getFormattedString(int i, Object... args) {
        Context context = appContext;
        if (context != null) {
            // Null arguments are formatted as empty strings.
            ArrayList list = new ArrayList<>(args.length);
            for (Object arg : args) {
                if (arg == null) {
                    arg = "";
                }
                list.add(arg);
            }
            Object[] array = list.toArray(new Object[0]);
            // Context.getString formats the copied array like String.format, so for a pattern "Hi
            // %s" a null argument gives "Hi " rather than "Hi null".
            String string = context.getString(i, Arrays.copyOf(array, array.length));
            return string;
        }
        ErrorReporter.fail("I18n not initialised");
        return null;
    }

    public static String string(int i) {
        return getString(i);
    }

    /**
     * A call with only an id binds to the one-argument getString above, which returns the raw
     * resource text without formatting; this overload runs only when format arguments are passed.
     */
    public static String getString(int i, Object... args) {
        return getFormattedString(i, args);
    }

    public static String format(int i, Object... args) {
        return getFormattedString(i, args);
    }

    public static String formatString(int i, Object... args) {
        return getFormattedString(i, args);
    }

    /** The app context as the inlined string lookups read it (AppContext.context, Strings.context) before they look up through appContext; FoxApp sets both. */
    public volatile static Context context;

    /** The string of a resource id (InstallApkCoroutine's getText lookups). */
    public static String getText(int i) {
        return getString(i);
    }
}
