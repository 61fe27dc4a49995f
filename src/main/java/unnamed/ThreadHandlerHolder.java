package unnamed;

public abstract class ThreadHandlerHolder {
   public static final ThreadLocal<ThreadLoop> currentHolder = new ThreadLocal();
    /**
     * Lazily creates one loop per thread, bound to the thread that first asks, and returns the
     * same loop on later calls from that thread.
     */
    public static ThreadLoop getCurrent() {
      ThreadLocal local = currentHolder;
      ThreadLoop hwbFactory = (ThreadLoop)local.get();
      if (hwbFactory == null) {
         hwbFactory = new BlockingThreadLoop(Thread.currentThread());
         local.set(hwbFactory);
      }

      return hwbFactory;
   }
}
