package nl.elletec.rng;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One executor for the app's small background jobs (view tracking and the like), shared by all
 * callers, so work off the main thread does not start a thread per call.
 */
public class AppExecutors {

    private static AppExecutors instance;

    private final Executor background = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor background() {
        return background;
    }
}
