package nl.elletec.rng.service;

public final class TaskCompleteListener implements oi.e_2 {

    public TaskCompleteListener(AppConfig.Callback callback) {
    }

    /**
     * Forwards the finished task to AppConfig.notifyCallback.
     */
    @Override
    public final void onComplete(oi.k_2 task) {
        AppConfig.notifyCallback(null, task);
    }
}
