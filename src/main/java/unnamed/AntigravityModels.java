package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The built-in list of models a connected Google (Antigravity) account offers; the catalog
 * doesn't list them.
 */
public final class AntigravityModels {
    public static final List<AntigravityModel> ALL = CollectionsKt.listOf(
            new AntigravityModel("gemini-3-pro-preview", "Gemini 3 Pro", 1048576L, 65536L),
            new AntigravityModel("gemini-2.5-pro", "Gemini 2.5 Pro", 1048576L, 65536L),
            new AntigravityModel("gemini-2.5-flash", "Gemini 2.5 Flash", 1048576L, 65536L));

    private AntigravityModels() {
    }
}
