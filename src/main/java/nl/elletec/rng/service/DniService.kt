/*
 * Wraps DniClient for looking up and searching entries, passing both results through
 * RxSchedulers.singleTransformer.
 */
package nl.elletec.rng.service

import android.content.Context
import nl.elletec.rng.data.api.client.DniClient
import nl.elletec.rng.data.entity.dni.NodeEntry
import io.reactivex.Single
import scheduler.RxSchedulers

class DniService(
    private val context: Context,
    private val dniClient: DniClient,
) {
    /**
     * The given url is passed through AppConfig.environmentUrl before the request is made.
     */
    fun fetchEntryDetails(url: String): Single<NodeEntry> =
        dniClient.getEntryDetails(AppConfig.environmentUrl(url))
            .compose(RxSchedulers.singleTransformer())

    /**
     * datatype may be null and is handed to the client unchanged.
     */
    fun searchEntries(query: String, datatype: String?): Single<List<NodeEntry>> =
        dniClient.search(query, datatype)
            .compose(RxSchedulers.singleTransformer())
}
