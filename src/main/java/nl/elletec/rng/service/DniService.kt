package nl.elletec.rng.service

import android.content.Context
import nl.elletec.rng.data.api.client.DniClient
import nl.elletec.rng.data.entity.dni.NodeEntry
import oq.p_2
import scheduler.RxSchedulers

class DniService(
    private val context: Context,
    private val dniClient: DniClient,
) {
    fun fetchEntryDetails(url: String): p_2<NodeEntry> =
        dniClient.getEntryDetails(url)
            .c(RxSchedulers.singleTransformer())

    /**
     * A null datatype is passed to the client as is; the query is not changed.
     */
    fun searchEntries(query: String, datatype: String?): p_2<List<NodeEntry>> =
        dniClient.search(query, datatype)
            .c(RxSchedulers.singleTransformer())
}
