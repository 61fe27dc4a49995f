package unnamed;

/** The app's colours under the names the markdown and settings texts read them by (ChatTheme extends it). */
public class AppColors extends ColorPalette {
    public long codeBackground;
    public long subtleText;
    public long text;
}
