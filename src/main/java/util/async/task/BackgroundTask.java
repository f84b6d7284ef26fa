/*
 * Starts a Runnable on a shared cached thread pool and, once it ends, posts the registered
 * FinishListener to the main thread with a null result. done and listener are read and written
 * under the instance lock, so both orders end in a delivery: the work ending before onFinish is
 * called, or onFinish being called first.
 */
package util.async.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread as soon as it is given, then hands the end to onFinish on the
 * main thread, whether the work ended before or after onFinish was called.
 */
public class BackgroundTask {
    /**
     * Shared by all tasks: idle threads are reused, and new ones are made when all are busy.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean done;
    private FinishListener listener;

    public BackgroundTask doInBackground(final Runnable work) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                work.run();
                finished();
            }
        });
        return this;
    }

    public void onFinish(FinishListener listener) {
        synchronized (this) {
            this.listener = listener;
            // If the work hasn't ended yet, finished() will deliver to this listener later.
            if (!done) return;
        }
        // Posted outside the lock, so the lock is never held while the Handler is used.
        deliver(listener);
    }

    private void finished() {
        FinishListener l;
        synchronized (this) {
            done = true;
            l = listener;
        }
        // A null listener means onFinish hasn't been called yet; it will deliver when it is.
        if (l != null) deliver(l);
    }

    private static void deliver(final FinishListener l) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The result handed over is always null.
                l.onFinish(null);
            }
        });
    }

    public interface FinishListener {
        void onFinish(Object result);
    }
}
