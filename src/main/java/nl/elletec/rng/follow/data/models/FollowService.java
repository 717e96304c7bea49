/*
 * Keeps a device's channel subscriptions in step with a remote messaging API through MsgsClient.
 * It links an optional user account and a device endpoint, and saves both as JSON in a private
 * SharedPreferences file. Each network call runs in an AsyncTask whose doInBackground returns
 * either its result or the caught APIException, and onPostExecute passes that to the listener on
 * the main thread. Subscriptions are mirrored in two local stores: a Gson-serialized FollowSub
 * list in ConfigService preferences (the active alerts cache) and a set of channel codes in
 * UserPrefs, which is consulted when no user is linked. The constructor restores saved state and
 * then either loads the cached list or fetches the first page from the server.
 */
package nl.elletec.rng.follow.data.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.msgs.common.APIException;
import io.msgs.common.log.Logger;
import io.msgs.v2.MsgsClient;
import io.msgs.v2.RequestHelper;
import io.msgs.v2.entity.Channel;
import io.msgs.v2.entity.Endpoint;
import io.msgs.v2.entity.ItemList;
import io.msgs.v2.entity.Subscription;
import io.msgs.v2.entity.User;
import io.msgs.v2.utils.Utils;

import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nl.elletec.rng.R;
import nl.elletec.rng.follow.FollowUtils;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.follow.data.entity.FollowSub;
import nl.elletec.rng.service.ConfigService;

import org.json.JSONObject;

import timber.log.Timber;

public class FollowService {
    // Static Data
    private static final String TAG = FollowService.class.getName();
    /**
     * Passed to setLoggingEnabled in the constructor, so client request logging stays off; the log
     * level is still set to ERROR afterwards.
     */
    private static final boolean DEBUG = false;

    // Constants
    private static final String USER_PREFS = "UserPrefs";
    /**
     * This key and the next two are read by _loadState and written by _saveState in the
     * preferences file named after TAG, not in USER_PREFS.
     */
    private static final String EMAIL_KEY = "email";
    private static final String USER_KEY = "user";
    private static final String ENDPOINT_KEY = "endpoint";
    /**
     * Sent through LocalBroadcastManager after linkUser succeeds, and after unlinkUser when both a
     * user token and an endpoint token existed.
     */
    public static final String ACTION_USER_CHANGED = FollowService.class.getName() + ".USER_CHANGED_ACTION";
    /**
     * String set of channel codes in UserPrefs. followForEndpoint and unfollowForEndpoint update
     * it, unlinkUser resets it, and fetchStatusForSubscriptions reads it when no user is linked.
     */
    private static final String SUBSCRIPTIONS_LIST = "SubscriptionsList";
    /**
     * Set to true in UserPrefs each time linkEndpoint registers or updates the endpoint.
     */
    private static final String SKIPPED_ADDRESS_CHECK_ONCE_KEY = "skippedAddressCheckOnce";

    /**
     * Page size used by fetchSubscriptionsWithTags when the caller passes a null limit.
     */
    private static final int SUBSCRIPTION_LIMIT = 100;

    // Interfaces
    public interface OnFetchListener<T> {
        public void onFetchComplete(T item);
        public void onFetchError(String message);
    }

    /**
     * hasMore is true when offset plus the returned count is below the server total, so the caller
     * can request the next page.
     */
    public interface OnFetchListListener<T> {
        public void onFetchComplete(T[] items, boolean hasMore);
        public void onFetchError(String message);
    }

    /**
     * onFetchCached is delivered from onProgressUpdate. onFetchComplete carries the final map of
     * channel code to followed state.
     */
    public interface OnFetchStatusForSubscriptionsListener {
        public void onFetchCached(HashMap<String, Boolean> items);
        public void onFetchComplete(HashMap<String, Boolean> items);
        public void onFetchError(String message);
    }

    /**
     * Callback for actions that produce no payload; exactly one of the two methods is invoked per
     * completed task when a listener is given.
     */
    public interface OnActionListener {
        public void onActionComplete();
        public void onActionError(String message);
    }

    // Private data
    private Context _context;
    private String _baseUrl;
    private String _apiKey;
    private MsgsClient _client;
    private String _email;
    /**
     * A null user means no account is linked (see isUserLinked). Requests then go through the
     * device endpoint instead.
     */
    private User _user;
    /**
     * Device endpoint restored from preferences. Its token is required by the constructor's cache
     * logic, by follow and unfollow without a user, and by fetchSubscriptions.
     */
    private Endpoint _endpoint;
    private String _deviceType;
    private SharedPreferences _userPrefs;
    /**
     * Channel codes subscribed on every endpoint registered in linkUser and
     * _registerOrUpdateEndpoint.
     */
    private String[] _defaultChannels = new String[]{};

    private ConfigService _configService;
    /**
     * In-memory subscription list mirrored to PREFERENCE_KEY. Writers build a new list and swap
     * the reference instead of mutating the current one, so a list already handed out does not
     * change.
     */
    private List<FollowSub> _activeAlertsCache = new ArrayList<>();

    /**
     * Registers DateLongFormatTypeAdapter for Date fields. listType supplies the generic
     * List<FollowSub> type, which Gson cannot infer after erasure, to fromJson.
     */
    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class,new DateLongFormatTypeAdapter()).create();
    Type listType = TypeToken.getParameterized(List.class, FollowSub.class).getType();

    /**
     * Key in ConfigService preferences holding the JSON list. An empty string means there is no
     * cache, and the constructor then fetches from the server.
     */
    private static final String PREFERENCE_KEY = "FOLLOW-SERVICE-LIST";

    // Constructors
    public FollowService(Context context, ConfigService configService) {
        _context = context;
        _configService = configService;
        _userPrefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        _baseUrl = configService.getMsgsBaseUrl();
        _apiKey = configService.getMsgsApiKey();
        // User agent is the app name, a fixed version string and the Android release, joined in
        // the form "name version (Android release)".
        String userAgent = String.format("%1$s %2$s (Android %3$s)", _context.getString(R.string.app_name), "5.9.1", Build.VERSION.RELEASE);
        _client = new MsgsClient.Builder(_baseUrl, _apiKey)
                                .setUserAgent(userAgent)
                                .build();
        _client.setLoggingEnabled(DEBUG);
        _client.setLogLevel(Logger.Level.ERROR);
        _defaultChannels = configService.getDefaultChannels();

        _deviceType = FollowUtils.getDeviceType(context);

        // Must run before the endpoint check below, because that check depends on the restored
        // _endpoint.
        _loadState();

        // Cache work only happens when a device endpoint with a token exists, because
        // fetchSubscriptions needs that token.
        if ((_getEndpoint() != null) && (_getEndpoint().getToken() != null)) {
            // One-time step: while ConfigService reports the flag unset, the stored JSON is
            // blanked so the emptiness check below forces a server fetch. The flag is then set so
            // later constructions skip this.
            if (!configService.isGsonFixApplied()) {
                _configService.getPrefs().edit().putString(PREFERENCE_KEY,"").apply();
                configService.setGsonFixApplied();
            }
            // With an empty cache the list is fetched asynchronously. Otherwise it is
            // deserialized, and any exception during parsing is reported to Crashlytics and falls
            // back to a server fetch.
            if(_configService.getPrefs().getString(PREFERENCE_KEY,"").isEmpty()){
                fetchSubscriptions();
            }else {
                try {
                    Timber.i("FOLLOWLIST - Skipping follow service fetch!");
                    _activeAlertsCache = getLocalSubscriptionCache();
                    Timber.w("FOLLOWLIST - Active alerts cache : " );
                    for (FollowSub sub : _activeAlertsCache) {
                        Timber.w("FOLLOWLIST -  Active alerts cache : " + sub.getCode() + "("+sub.getName()+")");
                    }
                }catch(Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    fetchSubscriptions();
                }
            }
        }
    }

    /**
     * The three overloads forward only the exception message and do nothing when the listener is
     * null. That lets every task call them without its own null check.
     */
    private void _handleException(APIException exception, OnActionListener listener) {
        if (listener != null)
            listener.onActionError(exception.getMessage());
    }

    private void _handleException(APIException exception, OnFetchListListener<?> listener) {
        if (listener != null)
            listener.onFetchError(exception.getMessage());
    }

    private void _handleException(APIException exception, OnFetchStatusForSubscriptionsListener listener) {
        if (listener != null)
            listener.onFetchError(exception.getMessage());
    }



    /**
     * Requests only the first page (limit 20, offset 0) for the stored endpoint token and replaces
     * the cache with it. hasMore is ignored, so at most 20 entries land in the cache, and errors
     * leave the cache unchanged.
     */
    private void fetchSubscriptions() {
        //fetch subscription list
        fetchSubscriptionsForEndpoint(_endpoint.getToken(), 20, 0, new OnFetchListListener<FollowSub>() {
            @Override
            public void onFetchComplete(FollowSub[] result, boolean success) {
                Timber.w("FOLLOWLIST - Active alerts cache : " );
                for (FollowSub sub : result) {
                    Timber.w("FOLLOWLIST -  Active alerts cache : " + sub.getCode() + "("+sub.getName()+")");
                }

                saveLocalSubscriptionCache(Arrays.asList(result));
            }

            @Override
            public void onFetchError(String message) {
            }
        });
    }

    /**
     * Parses the PREFERENCE_KEY JSON with the Date-aware Gson into a List<FollowSub>. A parse
     * failure propagates to the caller; the constructor catches it.
     */
    private List<FollowSub> getLocalSubscriptionCache() {
        String preferencesJSON = _configService.getPrefs().getString(PREFERENCE_KEY,"");
        List<FollowSub> localSubscriptions = gson.fromJson(preferencesJSON, listType);
        return localSubscriptions;
    }

    /**
     * Replaces the in-memory reference, then writes the JSON with commit, which blocks until
     * written. Callers include addSubscription and removeItem running inside background tasks.
     */
    private void saveLocalSubscriptionCache(final List<FollowSub> activeAlerts) {
        this._activeAlertsCache = activeAlerts;
        Timber.i("FOLLOWLIST - Saving follow service to preferences!");
        String preferencesJSON = gson.toJson(_activeAlertsCache);
        Timber.i("FOLLOWLIST - Saving : " + preferencesJSON);
        _configService.getPrefs().edit().putString(PREFERENCE_KEY,preferencesJSON).commit();
    }


    /**
     * Each field is restored in its own try block, so a corrupt user JSON sets only _user to null
     * and leaves the email and endpoint intact.
     */
    private void _loadState() {
        SharedPreferences prefs = _context.getSharedPreferences(TAG, Context.MODE_PRIVATE);

        try {
            String userJSON = prefs.getString(USER_KEY, null);
            _user = (userJSON != null) ? new User(new JSONObject(userJSON)) : null;
        }
        catch(Exception e) {
            _user = null;
        }

        try {
            _email = prefs.getString(EMAIL_KEY, null);
        }
        catch(Exception e) {
            _email = null;
        }

        try {
            String endpointJSON = prefs.getString(ENDPOINT_KEY, null);
            _endpoint = (endpointJSON != null) ? new Endpoint(new JSONObject(endpointJSON)) : null;
        }
        catch(Exception e) {
            _endpoint = null;
        }
    }

    /**
     * Writes all three values together. A null value passed to putString removes the key.
     * Serialization failures are swallowed per field, and commit writes synchronously on the
     * calling thread.
     */
    private void _saveState() {
        SharedPreferences.Editor editor = _context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();

        try {
            editor.putString(USER_KEY, (_user != null) ? _user.toJSON().toString() : null);
        }
        catch (Exception e) {}

        try {
            editor.putString(EMAIL_KEY, _email);
        }
        catch (Exception e) {}

        try {
            editor.putString(ENDPOINT_KEY, (_endpoint != null) ? _endpoint.toJSON().toString() : null);
        }
        catch (Exception e) {}

        editor.commit();
    }

    // Public methods
    public boolean isUserLinked() {
        return (_user != null);
    }

    public String getUserEmail() {
        return _email;
    }

    /**
     * Each setter saves the whole state immediately, so a value set here survives the next
     * construction.
     */
    protected void _setUserEmail(String email) {
        _email = email;
        _saveState();
    }

    protected User _getUser() {
        return _user;
    }

    protected void _setUser(User user) {
        _user = user;
        _saveState();
    }

    protected Endpoint _getEndpoint() {
        return _endpoint;
    }

    protected void _setEndpoint(Endpoint endpoint) {
        _endpoint = endpoint;
        _saveState();
    }

    /**
     * Returns the SHA-1 digest of the UTF-8 text as lowercase hex, two digits per byte (a byte of
     * 0x0a becomes "0a"). Any exception is rethrown unchecked.
     */
    private String _sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null without starting a task in two cases. If the same external user id
     * (case-insensitive) is already linked, it reports success. If a different user is linked,
     * that user is unlinked and success is reported without linking the new one, so the caller
     * must call again.
     */
    public AsyncTask<?,?,?> linkUser(final String externalUserId, final JSONObject data, final String email, final OnActionListener listener) {
        if ((_getUser() != null) && _getUser().getExternalUserId().equalsIgnoreCase(externalUserId)) {
            if (listener != null)
                listener.onActionComplete();

            return null;
        }

        if ((_getUser() != null)) {
            this.unlinkUser();

            if (listener != null)
                listener.onActionComplete();

            return null;
        }

        // Runs on a pool thread. It registers the user, registers an email endpoint under that
        // user, subscribes it to the default channels, and then, if a device endpoint exists,
        // registers a user-owned copy of it and subscribes that as well.
        AsyncTask<?,?,?> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    User user;
                    if (data == null) {
                        user = new User();
                    } else {
                        user = new User(data);
                    }
                    user.setExternalUserId(externalUserId);

                    user = _client.registerUser(user.toJSON());

                    Endpoint endpoint = new Endpoint();
                    endpoint.setType("email");
                    endpoint.setName(email);
                    endpoint.setAddress(email);
                    // The email endpoint starts with both subscription flags off, so the default
                    // subscriptions do not send to it until a flag is enabled.
                    endpoint.setUserSubscriptionsActive(false);
                    endpoint.setEndpointSubscriptionsActive(false);

                    endpoint = _client.forUser(user.getToken()).registerEndpoint(endpoint.toJSON());
                    for (String defaultChannel : _defaultChannels) {
                        _client.forEndpoint(endpoint.getToken()).subscribe(defaultChannel);
                    }

                    Endpoint deviceEndpoint = null;
                    if (_getEndpoint() != null) {
                        deviceEndpoint = new Endpoint();
                        deviceEndpoint.setType(_deviceType);
                        deviceEndpoint.setName(Utils.getDeviceName());
                        // Reuses the stored device endpoint's address, so the user-owned endpoint
                        // targets the same device.
                        deviceEndpoint.setAddress(_getEndpoint().getAddress());

                        deviceEndpoint = _client.forUser(user.getToken()).registerEndpoint(deviceEndpoint.toJSON());

                        for (String defaultChannel : _defaultChannels) {
                            _client.forEndpoint(deviceEndpoint.getToken()).subscribe(defaultChannel);
                        }
                    }

                    // payload[1] is null when no device endpoint was stored, and onPostExecute
                    // then clears _endpoint.
                    return new Object[]{user, deviceEndpoint};
                }
                catch (APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                // Saves the user, email and the new device endpoint before broadcasting, so
                // receivers of ACTION_USER_CHANGED see the linked state.
                if (result instanceof Object[]) {
                    Object[] payload = (Object[])result;
                    FollowService.this._setUser((User)payload[0]);
                    FollowService.this._setUserEmail(email);
                    FollowService.this._setEndpoint((Endpoint)payload[1]);

                    LocalBroadcastManager.getInstance(_context).sendBroadcast(new Intent(ACTION_USER_CHANGED));

                    if (listener != null)
                        listener.onActionComplete();
                }
                else if (result instanceof APIException) {
                    _handleException((APIException)result, listener);
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * Does nothing and reports success when the stored endpoint already has this address
     * (case-insensitive). Otherwise it registers a new endpoint or updates the existing one with
     * direct delivery frequency.
     */
    public AsyncTask<?,?,?> linkEndpoint(final String gcmRegistrationId, final OnActionListener listener) {
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    if ((_getEndpoint() == null) || !_getEndpoint().getAddress().equalsIgnoreCase(gcmRegistrationId)) {
                        Endpoint endpoint = new Endpoint();
                        endpoint.setType(_deviceType);
                        endpoint.setAddress(gcmRegistrationId);
                        endpoint.setName(Utils.getDeviceName());
                        // The enum name is lowercased, so DIRECT is sent as "direct".
                        endpoint.setDeliveryFrequency(FollowEndpoint.DigestFrequency.DIRECT.name().toLowerCase());

                        endpoint = _registerOrUpdateEndpoint(endpoint, false);

                        _userPrefs.edit().putBoolean(SKIPPED_ADDRESS_CHECK_ONCE_KEY, true).commit();

                        return  endpoint;
                    }

                    return null;
                } catch (APIException e) {
                  return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                // null means the address already matched, so nothing changed.
                if (result == null) {
                    if (listener != null) listener.onActionComplete();
                } else if (result instanceof Endpoint) {
                    _setEndpoint((Endpoint)result);

                    if (listener != null) listener.onActionComplete();
                } else if (result instanceof APIException) {
                    _handleException((APIException)result, listener);
                }
            }
        };

        // Unlike the other tasks, this one uses execute(), which runs AsyncTasks one after another
        // on the serial executor rather than on the thread pool.
        task.execute();
        return task;
    }

    /**
     * With no stored endpoint, it registers under the user when one is linked, otherwise
     * anonymously, and subscribes and caches each default channel. With a stored endpoint, it
     * sends only the address and name fields as an update.
     */
    private Endpoint _registerOrUpdateEndpoint(Endpoint endpoint, boolean retried) throws APIException {
        if (_getEndpoint() == null) {
            if (_getUser() != null) {
                endpoint = _client.forUser(_getUser().getToken()).registerEndpoint(endpoint.toJSON());
            }
            else {
                endpoint = _client.registerEndpoint(endpoint.toJSON());
            }

            for (String defaultChannel : _defaultChannels) {
                addSubscription(FollowSub.fromSubscription(_client.forEndpoint(endpoint.getToken()).subscribe(defaultChannel)));
            }
        } else {
            try {
                endpoint = _client.forEndpoint(_getEndpoint().getToken()).update(endpoint.toJSON("address", "name"));
            }
            catch (APIException e) {

                // An update failure caused by FileNotFoundException clears the stored endpoint and
                // calls this method again with retried set. The endpoint is now null, so the
                // second call takes the register branch. Any other failure is rethrown.
                if (e.getCause() instanceof FileNotFoundException) {
                    if (retried)
                        throw e;

                    _setEndpoint(null);

                    // try again
                    endpoint = _registerOrUpdateEndpoint(endpoint, true);
                }
                else {
                    throw e;
                }
            }
        }

        return endpoint;
    }

    /**
     * Both tokens are captured before the user and email are cleared and saved. The device
     * endpoint is kept.
     */
    public void unlinkUser() {
        String userToken = (_getUser() != null) ? _getUser().getToken() : null;
        final String endpointToken = (_getEndpoint() != null) ? _getEndpoint().getToken() : null;

        _setUser(null);
        _setUserEmail(null);

        // The server-side delete, clearing the local subscription set and the broadcast happen
        // only when both tokens existed. Delete failures are ignored.
        if ((userToken != null) && (endpointToken != null)) {
            final String finalUserToken = userToken;
            AsyncTask<Void,Void,Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        _client.forUser(finalUserToken).forEndpoint(endpointToken).delete();
                    }
                    catch (APIException e) {
                        // ignored
                    }

                    return null;
                }
            };

            // The local subscription set is emptied before the delete task starts.
            _userPrefs.edit().putStringSet(SUBSCRIPTIONS_LIST, new HashSet<String>()).apply();

            FollowUtils.executeOnThreadPool(task);

            LocalBroadcastManager.getInstance(_context).sendBroadcast(new Intent(ACTION_USER_CHANGED));
        }
    }

    /**
     * Removes four profile fields from a separate preferences file, since putString with null
     * removes the key. apply writes asynchronously.
     */
    public void wipeGigyaUserData() {
        SharedPreferences prefs = _context.getSharedPreferences("GigyaPrefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firstName", null);
        editor.putString("lastName", null);
        editor.putString("email", null);
        editor.putString("photoURL", null);
        editor.apply();
    }

    /**
     * With a linked user it returns all of the user's endpoints. Without one, it returns the
     * stored endpoint freshly fetched, or an empty array if none is stored. hasMore is always
     * false.
     */
    public AsyncTask<?,?,?> fetchEndpoints(final OnFetchListListener<FollowEndpoint> listener) {
        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    if(_getUser() != null) {
                        ItemList<Endpoint> result = _client.forUser(_getUser().getToken()).fetchEndpoints(null, null);
                        FollowEndpoint[] endpoints = new FollowEndpoint[result.getCount()];
                        for(int i = 0; i < result.getCount(); ++i) {
                            endpoints[i] = new FollowEndpoint(result.get(i));
                        }
                        return endpoints;
                    } else if(_getEndpoint() != null) {
                        Log.d(TAG, "start fetching endpoints at "+ System.currentTimeMillis());
                        Endpoint endpoint = _client.forEndpoint(_getEndpoint().getToken()).fetch();
                        Log.d(TAG, "finish fetching endpoints at "+ System.currentTimeMillis());
                        FollowEndpoint[] endpoints = new FollowEndpoint[1];
                        endpoints[0] = new FollowEndpoint(endpoint);
                        return endpoints;
                    } else {
                        return new FollowEndpoint[0];
                    }
                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                // A successful result is dropped when the listener is null, while an exception is
                // passed to _handleException, which checks for null itself.
                if( (listener != null) && (result instanceof FollowEndpoint[]) ) {
                    listener.onFetchComplete((FollowEndpoint[])result, false);
                }
                else if(result instanceof APIException) {
                    _handleException((APIException)result, listener);
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * Sends a partial update carrying only the endpoint-subscriptions flag to the endpoint whose
     * token is given. No local state changes.
     */
    public AsyncTask<?,?,?> updateEndpointReceivesBreakingNews(final String token, final boolean receivesBreakingNews, final OnActionListener listener) {
        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    _client
                            .forEndpoint(token)
                            .update(new Endpoint()
                                    .setEndpointSubscriptionsActive(receivesBreakingNews)
                                    .toJSON());

                    return null;
                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    if(result == null) {
                        listener.onActionComplete();
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * Same shape as the breaking-news update, but sets only the user-subscriptions flag.
     */
    public AsyncTask<?,?,?> updateEndpointReceivesUpdates(final String token, final boolean receivesUpdates, final OnActionListener listener) {
        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    _client
                            .forEndpoint(token)
                            .update(new Endpoint()
                                            .setUserSubscriptionsActive(receivesUpdates)
                                            .toJSON());

                    return null;
                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    if(result == null) {
                        listener.onActionComplete();
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    public AsyncTask<?,?,?> updateEndpointFrequency(final String token, final FollowEndpoint.DigestFrequency frequencyUpdate, final OnActionListener listener) {
        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    _client
                            .forEndpoint(token)
                            .update(new FollowEndpoint(new Endpoint())
                                    .setDigestFrequency(frequencyUpdate)
                                    .toJSON());

                    return null;
                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    if(result == null) {
                        listener.onActionComplete();
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * With a linked user, the server is queried for the given codes and the map holds true only
     * for codes returned, so codes not followed are absent. Without one, every requested code maps
     * to whether it is in the local set.
     */
    public AsyncTask<?,?,?> fetchStatusForSubscriptions(final Set<String> channelCodes, final OnFetchStatusForSubscriptionsListener listener) {
        AsyncTask<Void,HashMap<String, Boolean>,Object> task = new AsyncTask<Void,HashMap<String, Boolean>,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    final HashMap<String, Boolean> result = new HashMap<>();

                    if (isUserLinked()) {
                        ItemList<Subscription> result2 = _client
                                .forUser(_getUser().getToken())
                                .fetchSubscriptionsForChannels(channelCodes, null, null, null);

                        for (int i = 0; i < result2.getCount(); i++) {
                            result.put(result2.get(i).getChannel().getCode(), true);
                        }

                        return result;
                    } else {
                        // Copies the set before reading, because the set returned by getStringSet
                        // must not be modified.
                        HashSet<String> cachedSet = new HashSet<>(_userPrefs.getStringSet(SUBSCRIPTIONS_LIST, new HashSet<String>()));

                        for (String channelCode : channelCodes) {
                            result.put(channelCode, cachedSet.contains(channelCode));
                        }

                        return result;
                    }
                }
                catch(APIException e) {
                    return e;
                }
            }


            @Override
            protected void onProgressUpdate(HashMap<String, Boolean>... values) {
                if (listener != null) {
                    listener.onFetchCached(values[0]);
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    // A null result is also forwarded to onFetchComplete as a null map.
                    if(result instanceof HashMap || result == null) {
                        @SuppressWarnings("unchecked") HashMap<String, Boolean> map = (HashMap<String, Boolean>) result;
                        listener.onFetchComplete(map);
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * Starts the fetch for one endpoint token; the task is not returned.
     */
    public void fetchSubscriptionsForEndpoint(final String endpointToken, final Integer limit, final Integer offset, final OnFetchListListener<FollowSub> listener) {
        fetchSubscriptions(_client.forEndpoint(endpointToken), limit, offset, listener);
    }

    /**
     * Fetches one page sorted by channel update time, newest first, for whatever user or endpoint
     * helper is given. A null offset counts as 0.
     */
    public AsyncTask<?,?,?> fetchSubscriptions(final RequestHelper requestHelper, final Integer limit, final Integer offset, final OnFetchListListener<FollowSub> listener) {
        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    Log.d(FollowService.TAG, "start fetching subscriptions at "+ System.currentTimeMillis());
                    ItemList<Subscription> result = requestHelper.fetchSubscriptions(RequestHelper.Sort.CHANNEL_UPDATED_AT_DESC, limit, offset);
                    Log.d(FollowService.TAG, "start fetching subscriptions at "+ System.currentTimeMillis());
                    FollowSub[] subscriptions = new FollowSub[result.getCount()];
                    for(int i = 0; i < result.getCount(); ++i) {
                        subscriptions[i] = FollowSub.fromSubscription(result.get(i));
                    }

                    // hasMore example: offset 20 with 20 returned and a total of 45 gives 40 < 45,
                    // so true; offset 40 with 5 returned gives 45 < 45, so false.
                    return new Object[] { subscriptions, (((offset != null) ? offset : 0) + result.getCount() < result.getTotal()) };

                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    if(result instanceof Object[]) {
                        Object[] list = (Object[])result;
                        FollowSub[] subscriptions = (FollowSub[])list[0];
                        boolean hasMore = (Boolean)list[1];

                        listener.onFetchComplete(subscriptions, hasMore);
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * limit defaults to 100. With a linked user it queries the user's subscriptions, otherwise the
     * endpoint's. With neither, an APIException reaches the listener's onFetchError.
     */
    public AsyncTask<?,?,?> fetchSubscriptionsWithTags(final Set<String> tags, final Integer limit, final Integer offset, final OnFetchListListener<FollowSub> listener) {
        final Integer finalLimit = (limit == null) ? SUBSCRIPTION_LIMIT : limit;

        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    ItemList<Subscription> result;
                    if(isUserLinked()) {
                        result = _client
                                .forUser(_getUser().getToken())
                                .fetchSubscriptionsForTags(tags, RequestHelper.Sort.CHANNEL_UPDATED_AT_DESC, finalLimit, offset);
                    }
                    else {
                        Endpoint endpoint = _getEndpoint();
                        if(endpoint == null)
                            throw new APIException("Endpoint is null");

                        result = _client
                                .forEndpoint(_getEndpoint().getToken())
                                .fetchSubscriptionsForTags(tags, RequestHelper.Sort.CHANNEL_UPDATED_AT_DESC, finalLimit, offset);
                    }

                    FollowSub[] subscriptions = new FollowSub[result.getCount()];
                    for(int i = 0; i < result.getCount(); ++i) {
                        subscriptions[i] = FollowSub.fromSubscription(result.get(i));
                    }

                    return new Object[] { subscriptions, (((offset != null) ? offset : 0) + result.getCount() < result.getTotal()) };

                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    if(result instanceof Object[]) {
                        Object[] list = (Object[])result;
                        FollowSub[] subscriptions = (FollowSub[])list[0];
                        boolean hasMore = (Boolean)list[1];

                        listener.onFetchComplete(subscriptions, hasMore);
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * Returns the current list object itself; writers swap in a new list, so the returned
     * reference keeps its contents.
     */
    public List<FollowSub> getActiveAlertsCache() {
        return this._activeAlertsCache;
    }

    /**
     * Uses the given endpoint's token, or the stored endpoint's when none is given. A null token
     * makes it return without doing anything.
     */
    public void updateEndpointSubscriptions(FollowEndpoint endpoint,List<String> subList,List<String> unfollowList) {
        String mEndpointToken;
        if(endpoint != null){
            mEndpointToken = endpoint.getToken();
        }else{
            mEndpointToken = _endpoint.getToken();
        }

        if( null == mEndpointToken){
            return;
        }

        // followForEndpoint's task already adds the server's subscription to the cache before this
        // callback runs. addSubscription skips duplicate codes, so the code-only entry built here
        // is added only if that earlier add did not happen.
        for(final String channelCode : subList) {
            followForEndpoint(channelCode, mEndpointToken, new OnActionListener() {
                @Override
                public void onActionComplete() {
                    Subscription subscription = new Subscription();
                    Channel channel = new Channel();
                    channel.setCode(channelCode);
                    subscription.setChannel(channel);

                    FollowSub sub = FollowSub.fromSubscription(subscription);
                    addSubscription(sub);
                }

                @Override
                public void onActionError(String message) {
                    Timber.e("Error while subscribing for channel : $channelCode for endpoint: ${endpoint.token} message: $message");
                }
            });
        }

        for(final String channelCode : unfollowList){
            unfollowForEndpoint(channelCode, mEndpointToken, new OnActionListener() {
                @Override
                public void onActionComplete() {
                    // Takes the same monitor as addSubscription and removeItem. It removes every
                    // entry with this code, unlike removeItem, which removes one, and changes only
                    // the in-memory list without saving it.
                    synchronized (FollowService.this) {
                        List<FollowSub> snapshot = new ArrayList<FollowSub>(_activeAlertsCache);
                        for(Iterator<FollowSub> iterator = snapshot.iterator(); iterator.hasNext(); ) {
                            FollowSub sub = iterator.next();
                            if (channelCode.equals(sub.getCode())) {
                                iterator.remove();
                            }
                        }
                        _activeAlertsCache = snapshot;
                    }
                }

                @Override
                public void onActionError(String message) {
                    Timber.e("Error while unsubscribing from channel : $channelCode for endpoint: ${endpoint.token} message: $message");
                }
            });
        }
    }


    /**
     * With a linked user the request goes through the user. Otherwise it goes through the stored
     * endpoint token. With neither, no task starts and the listener is never called.
     */
    public void follow(String channelCode, OnActionListener listener) {
        if(isUserLinked()) {
            followForCurrentUser(channelCode, listener);
        }
        else if( (_getEndpoint() != null) && (_getEndpoint().getToken() != null) ) {
            followForEndpoint(channelCode, _getEndpoint().getToken(), listener);
        }
    }

    private void followForCurrentUser(String channelCode, OnActionListener listener) {
        if(_getUser() == null) {
            _handleException(new APIException(""), listener);
        }

        _follow(channelCode, _client.forUser(_getUser().getToken()), listener);
    }

    /**
     * The local code set is updated synchronously when the request starts, before the server
     * responds, and is not changed back if the request fails.
     */
    public void followForEndpoint(String channelCode, String endpointToken, OnActionListener listener) {
        _follow(channelCode, _client.forEndpoint(endpointToken), listener);

        Timber.d("Subscriptions: add to local cache %s", channelCode);
        HashSet<String> cachedSet = new HashSet<>(_userPrefs.getStringSet(SUBSCRIPTIONS_LIST, new HashSet<String>()));
        cachedSet.add(channelCode);
        _userPrefs.edit().putStringSet(SUBSCRIPTIONS_LIST, cachedSet).commit();
    }

    /**
     * After a successful subscribe, the returned subscription is added to the cache on the
     * background thread, before the listener is notified.
     */
    private AsyncTask<?,?,?> _follow(final String channelCode, final RequestHelper requestHelper, final OnActionListener listener) {
        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    Timber.v("FOLLOWLIST - Subscribing to " + channelCode);
                    Subscription subscription = requestHelper.subscribe(channelCode);
                    addSubscription(FollowSub.fromSubscription(subscription));
                    return null;
                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    if(result == null) {
                        listener.onActionComplete();
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }

    /**
     * Synchronized with removeItem and the unfollow callback. It checks the current list for the
     * code, and on a duplicate it returns without saving. Otherwise it appends to a copy and saves
     * the copy.
     */
    private synchronized void addSubscription(FollowSub followedItem){
        List<FollowSub> snapshot = new ArrayList<FollowSub>(_activeAlertsCache);
        Timber.d("FOLLOWLIST - requested addition of subs " + followedItem.getCode() + "("+followedItem.getName()+")");
        for(FollowSub sub : snapshot){
            if(sub.getCode().equals(followedItem.getCode())){
                Timber.w("FOLLOWLIST - Skipping due to item already preexisting");
                return;
            }
        }
        snapshot.add(followedItem);
        saveLocalSubscriptionCache(snapshot);
    }

    /**
     * Only the last entry with a matching code is removed: for codes [a, b, a], removing a finds
     * index 2 and leaves [a, b]. When no entry matches, nothing is saved.
     */
    private synchronized void removeItem(String channelCode) {
        List<FollowSub> snapshot = new ArrayList<FollowSub>(_activeAlertsCache);
        Timber.i("FOLLOWLIST - requested removal for code:  " + channelCode);
        int index = -1;
        for(int i=0; i<snapshot.size();i++){
            if(snapshot.get(i).getCode().equals(channelCode)){
                index = i;
            }
        }

        if(index >= 0){
            Timber.d("FOLLOWLIST - removing item with index " + index + " (" + snapshot.get(index).getName() +")");
            snapshot.remove(index);
            saveLocalSubscriptionCache(snapshot);
        }
    }


    public void unfollow(String channelCode, OnActionListener listener) {
        OnActionListener actionListener = new OnActionListener() {

            @Override
            public void onActionComplete() {
                listener.onActionComplete();
            }

            @Override
            public void onActionError(String message) {
                listener.onActionError(message);
            }
        };



        // Routes like follow: through the user when one is linked, otherwise through the stored
        // endpoint token. If neither exists, nothing happens.
        if(isUserLinked()) {
            unfollowForCurrentUser(channelCode, listener);
        }
        else if( (_getEndpoint() != null) && (_getEndpoint().getToken() != null) ) {
            unfollowForEndpoint(channelCode, _getEndpoint().getToken(), listener);
        }
    }

    private void unfollowForCurrentUser(String channelCode, OnActionListener listener) {
        if(_getUser() == null) {
            _handleException(new APIException(""), listener);
        }

        _unfollow(channelCode, _client.forUser(_getUser().getToken()), listener);
    }

    /**
     * Mirror of followForEndpoint: the code leaves the local set immediately, whatever the server
     * later answers.
     */
    public void unfollowForEndpoint(String channelCode, String endpointToken, OnActionListener listener) {
        _unfollow(channelCode, _client.forEndpoint(endpointToken), listener);

        Timber.d("Subscriptions: remove from local cache %s", channelCode);
        HashSet<String> cachedSet = new HashSet<>(_userPrefs.getStringSet(SUBSCRIPTIONS_LIST, new HashSet<String>()));
        cachedSet.remove(channelCode);
        _userPrefs.edit().putStringSet(SUBSCRIPTIONS_LIST, cachedSet).commit();
    }

    /**
     * removeItem runs only after unsubscribe succeeds, so a failed request leaves the cached list
     * as it was.
     */
    private AsyncTask<?,?,?> _unfollow(final String channelCode, final RequestHelper requestHelper, final OnActionListener listener) {
        AsyncTask<Void,Void,Object> task = new AsyncTask<Void,Void,Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    requestHelper.unsubscribe(channelCode);
                    removeItem(channelCode);
                    return null;
                }
                catch(APIException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if(listener != null) {
                    if(result == null) {
                        listener.onActionComplete();
                    }
                    else if(result instanceof APIException) {
                        _handleException((APIException)result, listener);
                    }
                }
            }
        };

        FollowUtils.executeOnThreadPool(task);
        return task;
    }


}
