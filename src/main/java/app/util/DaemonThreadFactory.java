/*
 * Creates threads through the default executor thread factory and marks each one as a daemon, so
 * they do not keep the JVM running.
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DaemonThreadFactory implements ThreadFactory {

    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        thread.setDaemon(true);
        return thread;
    }

    private final ThreadFactory delegate = Executors.defaultThreadFactory();
}
