package app.subscriptions;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import nl.elletec.rtlnieuws.R;

/**
 * Runs the subscription tasks on the shared thread pool, and names this app to the push service.
 */
public class TaskRunner {

    /**
     * Falls back to the serial executor when the pool refuses the task.
     */
    public static void execute(AsyncTask<Void, ?, ?> task) {
        task.executeOnExecutor(new Executor() {
            @Override
            public void execute(Runnable r) {
                try {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(r);
                } catch (RejectedExecutionException e) {
                    AsyncTask.SERIAL_EXECUTOR.execute(r);
                }
            }
        });
    }

    /**
     * For example "Nieuws (Android 14; Pixel 8)".
     */
    public static String getUserAgent(Context context) {
        return String.format("%1$s (Android %2$s; %3$s)", context.getString(R.string.app_name), Build.VERSION.RELEASE, Build.MODEL);
    }
}
