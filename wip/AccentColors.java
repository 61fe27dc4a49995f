package unnamed;

/** ChatTheme under the name the chat's dialog buttons read it by (alias holder: ChatTheme extends it). */
public class AccentColors {
}
