/*
 * Lazily created process-wide singleton holding one cached thread pool; execute hands tasks to
 * idle pooled threads and starts new ones when none are free.
 */
package dranonor.travel.driver.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池（单例）。
 */
public class ThreadUtil {

    private static volatile ThreadUtil instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    public static ThreadUtil getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the check inside the lock stops two threads both creating one.
        if (instance == null) {
            synchronized (ThreadUtil.class) {
                if (instance == null) {
                    instance = new ThreadUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the task off the calling thread.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
