package unnamed;

/**
 * The app's colours under the name the dialogs' buttons read them by (alias holder: ColorPalette, AppColors and
 * ChatTheme extend it; one instance, LocalChatTheme's, is all of them).
 */
public class AccentColors {

    // The accents of a status text (ComposeLambda 13).
    public long primary;
    public long secondary;
}
