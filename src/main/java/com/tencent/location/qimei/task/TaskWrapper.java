/*
 * Wraps a Runnable so that anything it throws, Errors included, is logged through Logger instead
 * of leaving run.
 */
package com.tencent.location.qimei.task;

import com.tencent.location.qimei.log.Logger;

/**
 * A task queued on a ScheduledTaskExecutor: runs it, and logs what it throws so that the pool
 * thread goes on.
 */
public class TaskWrapper implements Runnable {
    private final ScheduledTaskExecutor executor;
    private final Runnable task;

    public TaskWrapper(ScheduledTaskExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            Logger.logException(t);
        }
    }
}
