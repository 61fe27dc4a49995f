/*
 * Immutable record of one selectable display language: a drawable resource id for its flag, its
 * code and its own name.
 */
package unnamed;

/**
 * A language the app can be shown in: its flag drawable, language code and name in that language.
 */
public final class LanguageOption {
    public final int flag;
    public final String code;
    public final String name;

    public LanguageOption(int flag, String code, String name) {
        this.flag = flag;
        this.code = code;
        this.name = name;
    }
}
