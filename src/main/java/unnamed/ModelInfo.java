/*
 * ModelEntry subclass that adds nothing; its constructor passes all nine values through, so the
 * key is derived the same way.
 */
package unnamed;

import java.util.List;

/**
 * ModelEntry under the name most of the app uses (alias holder): every model is made as a ModelInfo.
 */
public final class ModelInfo extends ModelEntry {
    public ModelInfo(String providerId, String modelId, String name, boolean free, boolean attachment, long context, boolean reasoning, List efforts, long output) {
        super(providerId, modelId, name, free, attachment, context, reasoning, efforts, output);
    }
}
