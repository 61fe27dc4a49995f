/*
 * Keeps one event loop per thread in a ThreadLocal, bound to the thread that first asks for it.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadHandlerHolder {
   public static final ThreadLocal<EventLoop> currentHolder = new ThreadLocal();
    public static EventLoop getCurrent() {
      ThreadLocal local = currentHolder;
      EventLoop hwbFactory = (EventLoop)local.get();
      // The first call on a thread creates a BlockingEventLoop for the current thread and stores
      // it; later calls on that thread return the same loop.
      if (hwbFactory == null) {
         hwbFactory = new BlockingEventLoop(Thread.currentThread());
         local.set(hwbFactory);
      }

      return hwbFactory;
   }
}
