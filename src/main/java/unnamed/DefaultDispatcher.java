package unnamed;

public final class DefaultDispatcher extends fc0 {
    public static final DefaultDispatcher INSTANCE;
    public i10 scheduler;

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    @Override
    public final void u(a10 context, Runnable runnable) {
        // Both dispatch paths hand the runnable to the same scheduler and differ only in the third
        // argument, 6 here and 2 below.
        i10.e(scheduler, runnable, 6);
    }

    @Override
    public final void v(a10 context, Runnable runnable) {
        i10.e(scheduler, runnable, 2);
    }

    static {
        // The scheduler's pool sizes, keep-alive and name are read from fa2 once, when the class
        // is initialised.
        int corePoolSize = fa2.c;
        int maxPoolSize = fa2.d;
        long idleWorkerKeepAlive = fa2.e;
        String schedulerName = fa2.a;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new i10(corePoolSize, maxPoolSize, idleWorkerKeepAlive, schedulerName);
        INSTANCE = dispatcher;
    }
}
