/*
 * Visual transform that masks text by replacing every character with a bullet (char 8226), so the
 * masked text always has the same length as the input.
 */
package unnamed;

public final class BulletMaskTransform implements unnamed.VisualTransform {
    public static final char character = 8226;

    @Override // unnamed.VisualTransform
    public final TransformResult transform(TextValue text) {
        String masked = NumberParsing.repeat(String.valueOf(character), text.text.length()).toString();
        return new TransformResult(new TextValue(masked), OffsetMaps.standard);
    }

    /**
     * The class holds no state, so any instance equals any other, and every instance shares the
     * hash of the bullet character.
     */
    public final boolean equals(Object other) {
        return this == other || (other instanceof BulletMaskTransform);
    }

    public final int hashCode() {
        return Character.hashCode(character);
    }
}
