/*
 * Turns a Play Services task completion into an AppConfig.Callback call through
 * AppConfig.notifyCallback, whatever the task's outcome.
 */
package nl.elletec.rng.service;

public final class TaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {

    private final AppConfig.Callback callback;

    public TaskCompleteListener(AppConfig.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        AppConfig.notifyCallback(callback, task);
    }
}
