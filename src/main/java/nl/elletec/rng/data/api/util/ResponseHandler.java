package nl.elletec.rng.data.api.util;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Utility class which creates SingleTransformer and CompletableTransformer.
 *
 */
public class ResponseHandler
{
    /**
     * Transformer used with Single data type at output.
     *
     * @return the SingleTransformer
     */
    public static <T> SingleTransformer<T, T> singleTransformer()
    {
        // Subscription work runs on the io scheduler, and results and errors arrive on the Android
        // main thread.
        return single ->
                single.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Transformer used with Completable data type at output.
     *
     * @return the CompletableTransformer
     */
    public static CompletableTransformer completableTransformer()
    {
        // Uses the same threading as singleTransformer, for Completables that emit no value.
        return completable ->
                completable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
}
