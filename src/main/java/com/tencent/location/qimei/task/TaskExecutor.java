/*
 * Gives one shared executor to the process, lazily creating a ScheduledTaskExecutor on the first
 * getInstance call under the class lock.
 */
package com.tencent.location.qimei.task;

import androidx.annotation.NonNull;

public abstract class TaskExecutor {
    public static volatile TaskExecutor instance;

    public TaskExecutor() {
    }

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new ScheduledTaskExecutor();
        }
        return instance;
    }

    public abstract void execute(@NonNull Runnable runnable);
}
