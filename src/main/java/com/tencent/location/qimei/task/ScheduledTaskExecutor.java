/*
 * Runs submitted tasks on a scheduled thread pool, wrapping each one in a TaskWrapper bound to
 * this executor before handing it over. Callers may supply their own service; otherwise a pool is
 * made, sized from the processor count and using qimei-named threads. Once closed is true, execute
 * logs and drops every task.
 */
package com.tencent.location.qimei.task;

import android.os.Handler;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.location.qimei.log.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务管理器
 */
public class ScheduledTaskExecutor extends TaskExecutor {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size stays between 2 and 3: with 8 processors, min(7,3)=3 gives 3, and with 2
     * processors, min(1,3)=1 is raised to 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(PROCESSOR_COUNT - 1, 3));

    public final ScheduledExecutorService executor;
    public final SparseArray<Object> objectMap;
    public final SparseArray<Handler> handlerMap;
    public boolean closed = false;

    public static final AtomicInteger POOL_SEQUENCE = new AtomicInteger(0);
    /**
     * 线程工厂
     */
    public final NamedThreadFactory threadFactory = new NamedThreadFactory();

    public ScheduledTaskExecutor() {
        this(null);
    }

    public ScheduledTaskExecutor(ScheduledExecutorService executor) {
        this.executor = executor == null ? Executors.newScheduledThreadPool(CORE_POOL_SIZE, threadFactory) : executor;
        objectMap = new SparseArray<>();
        handlerMap = new SparseArray<>();
    }

    @Override
    public synchronized void execute(@NonNull Runnable r) {
        if (isClosed()) {
            return;
        }
        Runnable task = wrapTask(r);
        executor.execute(task);
    }

    public final Runnable wrapTask(Runnable r) {
        return new TaskWrapper(this, r);
    }

    public final boolean isClosed() {
        if (closed) {
            Logger.log("[task] was closed , should all stopped!");
            return true;
        }
        return false;
    }

}
