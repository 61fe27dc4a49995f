/*
 * Both public hooks run the same loop over the model's job slots, calling stop(null) on each
 * SlotClient whose current JobState is not done, so finished slots are left alone. Every slot is
 * cast to SlotClient, so any other entry type throws ClassCastException.
 */
package unnamed;

/**
 * What follows a change of the settings that go into a chat runtime's configuration (slash commands, the default
 * reasoning): the running runtimes stop, so that each starts again with the new configuration.
 */
public final class RepoEvents {
    private RepoEvents() {
    }

    public static void onCommandsChanged(ModelRepository model) {
        stopRunning(model);
    }

    public static void onReasoningChanged(ModelRepository model) {
        stopRunning(model);
    }

    static void stopRunning(ModelRepository model) {
        for (Object slot : model.jobs.slots) {
            SlotClient client = (SlotClient) slot;
            if (!((JobState) client.stateAlias.getValue()).done) {
                client.stop(null);
            }
        }
    }
}
