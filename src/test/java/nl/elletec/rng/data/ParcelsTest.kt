/*
 * Round-trips an Author, loaded through AuthorService from the server at standInUrl, through a
 * Parceler wrapper inside a Bundle. The Bundle is written into a real Parcel and read back, so the
 * unwrapped Author is rebuilt from bytes. The test checks each field the dialog reads: name, image
 * URL, description, URL and follow channel.
 */
package nl.elletec.rng.data

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import nl.elletec.rng.data.entity.Author
import nl.elletec.rng.service.AuthorService
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The generated Parceler adapters as the follow-author dialog uses them: an author wrapped into its arguments and back. */
@RunWith(StandInTestRunner::class)
class ParcelsTest {

    @Test
    fun anAuthorOfTheSiteComesBackFromItsParcelWithWhatTheDialogReads() {
        val retrofit = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl(standInUrl).build()
        val author = AuthorService(retrofit).loadAuthors(true).blockingGet().terms.first()

        // Stores the wrapped author under the same key the dialog's arguments use.
        val args = Bundle()
        args.putParcelable("key_author", Parcels.wrap(author))
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        // Rewinds the parcel after writing; without it, readBundle would start at the end of the
        // data. Author's class loader is passed so the wrapped type can be resolved when the
        // bundle is read.
        parcel.setDataPosition(0)
        val read = parcel.readBundle(Author::class.java.classLoader)!!
        parcel.recycle()
        val back = Parcels.unwrap<Author>(read.getParcelable<Parcelable>("key_author"))

        // A different instance proves the author came back through the parcel and not as the
        // original reference.
        assertNotSame(author, back)
        assertEquals("Anna de Vries", back.name)
        assertEquals(standInUrl + "images/person-11.jpg", back.imageUrl)
        assertEquals(author.description, back.description)
        assertEquals(author.url, back.url)
        assertEquals("Anna de Vries", back.followChannel.name)
    }
}
