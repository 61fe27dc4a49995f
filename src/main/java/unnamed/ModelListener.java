/*
 * Lifecycle callbacks that mark the container's jobs visible on start and hidden on stop, so
 * visibility follows the observed lifecycle's start and stop pairs.
 */
package unnamed;

/**
 * Tells the slot services whether the app is in sight (message 7), so running chats stay in the
 * foreground while the UI is visible.
 */
public final class ModelListener implements LifecycleCallbacks {
    public final ModelRepository container;

    public ModelListener(ModelRepository container) {
        this.container = container;
    }

    @Override
    public void onStart() {
        container.jobs.setVisible(true);
    }

    @Override
    public void onStop() {
        container.jobs.setVisible(false);
    }
}
