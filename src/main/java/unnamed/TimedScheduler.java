package unnamed;

public interface TimedScheduler {
    void scheduleResume(long timeMillis, CancellableContinuation continuation);

    /**
     * The default ignores this scheduler and sends the timeout to the shared main dispatcher.
     */
    default DisposableHandle scheduleTimeout(long timeMillis, Runnable block, StepScope context) {
        return MainDispatcherHolder.dispatcher.scheduleTimeout(timeMillis, block, context);
    }
}
