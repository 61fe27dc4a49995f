package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The app's one-argument key and format lambdas, picked by kind: 5 and 6 are the sort keys of the
 * zen model list (name ignoring case, then id); 7 and 9 format the chat's tool texts (a permission's
 * pattern as its text, a written file's line as an added diff line).
 */
public final class Transform implements Function1 {
    public final byte kind;

    public Transform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 5:
                return ((ModelInfo) arg).name.toLowerCase(java.util.Locale.ROOT);
            case 7:
                return arg instanceof kotlinx.serialization.json.JsonPrimitive ? ((kotlinx.serialization.json.JsonPrimitive) arg).getContent() : String.valueOf(arg);
            case 9:
                return "+" + arg;
            default:
                return ((ModelInfo) arg).modelId;
        }
    }
}
