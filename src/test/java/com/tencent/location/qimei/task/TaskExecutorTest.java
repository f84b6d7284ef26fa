/*
 * Submits one task to TaskExecutor's shared instance and waits on a latch. It then checks that the
 * task ran on a thread named qimei-thread followed by digits.
 */
package com.tencent.location.qimei.task;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void runsTheTaskOnANamedPoolThread() throws Exception {
        AtomicReference<String> thread = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(() -> {
            thread.set(Thread.currentThread().getName());
            done.countDown();
        });
        // await returns false after five seconds, so a task that never runs fails the test instead
        // of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(thread.get(), thread.get().matches("qimei-thread-\\d+"));
    }
}
