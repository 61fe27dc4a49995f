/*
 * Holds one model's fixed description and derives its lookup key once, in the constructor.
 */
package unnamed;

import java.util.List;

/**
 * One model the chats can use: from the catalog (opencode's free zen models are marked free), a
 * connected provider, or a bring-your-own-key provider. Its key is "provider/model". Every model is
 * made as a ModelInfo, the name most of the app uses for it.
 */
public class ModelEntry {
    public final String providerId;
    public final String modelId;
    public final String name;
    public final boolean free;
    public final boolean attachment;
    public final long context;
    public final boolean reasoning;
    /**
     * efforts is kept as the caller's list, not copied.
     */
    public final List efforts;
    public final long output;
    public final String key;

    public ModelEntry(String providerId, String modelId, String name, boolean free, boolean attachment, long context, boolean reasoning, List efforts, long output) {
        this.providerId = providerId;
        this.modelId = modelId;
        this.name = name;
        this.free = free;
        this.attachment = attachment;
        this.context = context;
        this.reasoning = reasoning;
        this.efforts = efforts;
        this.output = output;
        // The key joins the two ids with a slash: provider "p" and model "m" give "p/m".
        this.key = providerId + "/" + modelId;
    }

    /**
     * Returns the precomputed key, so repeated lookups build no new strings.
     */
    public final String getKey() {
        return key;
    }
}
