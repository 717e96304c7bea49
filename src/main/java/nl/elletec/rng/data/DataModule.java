/*
 * Builds the app's network stack: an OkHttpClient carrying logging, header, Stetho and redirect
 * interceptors, a basic-auth retry and 30-second timeouts, and a Retrofit on that client with
 * RxJava2 call adapters, the supplied Gson converter and the HTTPS base URL from ConfigService. It
 * also provides the two interceptors and a SecurePreferences, and every binding is
 * singleton-scoped.
 */
package nl.elletec.rng.data;

import android.content.Context;
import android.util.Base64;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.securepreferences.SecurePreferences;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import net.landevex.HeaderInterceptor;
import nl.elletec.rng.data.api.interceptor.RedirectsInterceptor;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class DataModule {

  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient(HeaderInterceptor headerInterceptor, RedirectsInterceptor redirectsInterceptor) {

    // Basic auth credentials for the staging environment
    final String authToken = Base64.encodeToString(Utils.getBaseAuthStringForStaging().getBytes(), Base64.NO_WRAP);

    HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
    StethoInterceptor stethoInterceptor = new StethoInterceptor();

    // With level NONE the logger stays in the chain but writes nothing.
    logger.setLevel(HttpLoggingInterceptor.Level.NONE);

    // The logger and header interceptor run once per call; the Stetho and redirect interceptors
    // are network interceptors, so they see every request sent, including redirects and the
    // authenticated retry.
    return new OkHttpClient.Builder()
        .addInterceptor(logger)
        .addInterceptor(headerInterceptor)
        .addNetworkInterceptor(stethoInterceptor)
        .addNetworkInterceptor(redirectsInterceptor)
        .authenticator((route, response) -> {
          // Returning null ends the retry: if the rejected request already had these credentials,
          // retrying with them again would only loop, so the failed response goes back to the
          // caller.
          if (("Basic " + authToken).equals(response.request().header("Authorization"))) {
            return null;
          }
          return response.request().newBuilder()
            .header("Authorization"
            , "Basic " + authToken)
            .build();
        })
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)

        .build();
  }

  @Provides
  @Singleton
  public HeaderInterceptor provideHeaderInterceptor() { return new HeaderInterceptor(); }

  @Provides
  @Singleton
  public RedirectsInterceptor provideRedirectsInterceptor() { return new RedirectsInterceptor(); }

  @Provides
  @Singleton
  public Retrofit provideRetrofit(OkHttpClient httpClient, GsonConverterFactory converterFactory, ConfigService configService) {
    return new Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(converterFactory)
        .baseUrl(ConfigService.getBaseUrlHttps())
        .client(httpClient)
        .build();
  }

  @Provides
  @Singleton
  public SecurePreferences getSecurePreferences(Context context) {
    return new SecurePreferences(context);
  }
}
