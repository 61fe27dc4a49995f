package unnamed;

/** Stands in for material3's Typography: each style under every name the callers read it by. */
public final class TypeScale {
    /**
     * Every name holds the same default style, whereas material3's Typography gives each role its
     * own size and weight.
     */
    public final TextLayoutParams bodyStyle = TextLayoutParams.Default;
    public final TextLayoutParams style = bodyStyle;
    public final TextLayoutParams textStyle = bodyStyle;
    public final TextLayoutParams body = bodyStyle;
    public final TextLayoutParams k = bodyStyle;
    public final TextLayoutParams inputStyle = bodyStyle;
    public final TextLayoutParams captionStyle = TextLayoutParams.Default;
    public final TextLayoutParams caption = captionStyle;
    public final TextLayoutParams l = captionStyle;
    public final TextLayoutParams labelStyle = TextLayoutParams.Default;
    public final TextLayoutParams label = labelStyle;
    public final TextLayoutParams titleStyle = TextLayoutParams.Default;
    public final TextLayoutParams title = titleStyle;
    public final TextLayoutParams g = titleStyle;
    public final TextLayoutParams h = titleStyle;
    public final TextLayoutParams i = titleStyle;
    public final TextLayoutParams j = titleStyle;
}
