/*
 * Creates threads named qimei-thread-N, numbered from 1 in creation order by a shared atomic
 * counter, for example qimei-thread-1 and then qimei-thread-2.
 */
package com.tencent.location.qimei.task;

import androidx.annotation.NonNull;

import com.tencent.location.qimei.log.Logger;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义线程工厂
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public String nextThreadName() {
        return "qimei" + "-thread-" + threadNumber.getAndIncrement();
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        // Creation failures are logged, not thrown; both an Exception and an OutOfMemoryError end
        // in a null return.
        try {
            return new Thread(r, nextThreadName());
        } catch (Exception e) {
            Logger.logException(e);
        } catch (OutOfMemoryError e) {
            Logger.log("[task] memory not enough, create thread failed.");
            return null;
        }
        return null;
    }
}
