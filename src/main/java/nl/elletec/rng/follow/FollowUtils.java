/*
 * Static helpers for starting AsyncTasks and for fixed strings. executeOnThreadPool starts a task
 * on the shared thread pool, and if the pool rejects it, it may hand the task to executeSerial so
 * that it runs on the serial executor instead.
 */
package nl.elletec.rng.follow;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.RejectedExecutionException;

import android.util.Log;

public class FollowUtils {

    private static final String TAG = FollowUtils.class.getName();

    @SafeVarargs
    public static <Params> void executeOnThreadPool(AsyncTask<Params, ?, ?> task, Params... params) {
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } catch (RejectedExecutionException rXe) {
            // The serial fallback is taken only when the task's status is not RUNNING; the
            // rejection is logged either way.
            if (task.getStatus() != AsyncTask.Status.RUNNING)
                executeSerial(task, params);
            Log.e(TAG, "Execution rejected", rXe);
        }
    }

    @SafeVarargs
    public static <Params> void executeSerial(AsyncTask<Params, ?, ?> task, Params... params) {
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
    }

    /**
     * Returns the same constant whatever context is passed.
     */
    public static String getDeviceType(Context context) {
        return "android";
    }

    /**
     * Fills a fixed HTML template: the heading text first, then the code and message inserted as
     * "Errorcode <code> - <message>", exactly as given.
     */
    public static String getHtmlForError(String errorCode, String errorMessage) {
        String html = "<!DOCTYPE html><html><body><h1 style=\"color:#49494D; text-align:center; font-size:20px;\">%s</h1><p style=\"color:#D8DCDD; text-align:center; font-size:15px;\">Errorcode %s - %s</p></body></html>";
        return String.format(html, "Sorry, er is iets fout gegaan.", errorCode, errorMessage);
    }
}
