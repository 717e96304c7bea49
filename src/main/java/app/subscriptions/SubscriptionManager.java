/*
 * Keeps this device's channel subscriptions in step with a remote channel service and caches the
 * followed channels locally. The constructor restores the saved user and endpoint, builds the API
 * client, then loads the follow list from cached JSON or fetches it from the server. Public calls
 * use the user token when a user is loaded, otherwise the endpoint token. Network work runs in
 * AsyncTasks whose doInBackground returns either a result or the caught ApiException, which
 * onPostExecute passes to an ActionCallback, ListCallback or StateCallback. Shared state is the
 * followList (saved under "FOLLOW-SERVICE-LIST"), the user and endpoint (saved by saveState), and
 * a local "SubscriptionsList" set used when no user is loaded.
 */
package app.subscriptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import hq.ApiException;
import kq.LogConfig;
import lq.ApiClient;
import lq.ChannelService;
import mq.Endpoint;
import mq.PagedResult;
import mq.Subscription;
import mq.SubscriptionRequest;
import mq.User;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rtlnieuws.R;
import channels.ChannelNames;
import org.json.JSONObject;
import timber.log.Timber;
import nl.elletec.rng.follow.data.entity.FollowChannel2;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.follow.data.models.DateLongFormatTypeAdapter;

/**
 * Holds one user/endpoint pair and its follow list; instances are not shown to be shared, so each
 * instance reloads state from preferences in its constructor.
 */
public class SubscriptionManager {
    /**
     * Built from the fully qualified class name, so the value is
     * "app.subscriptions.SubscriptionManager.USER_CHANGED_ACTION", which is unique to this class.
     */
    public static final String USER_CHANGED_ACTION = SubscriptionManager.class.getName() + ".USER_CHANGED_ACTION";
    /**
     * Name of the preferences file where loadState and saveState keep the user, email and endpoint
     * as JSON strings; the fetch methods also use it as their log tag.
     */
    private static final String PREFS_NAME = "yt.b";
    private Context context;
    private AppConfig session;
    private User user;
    private String email;
    private Endpoint endpoint;
    /**
     * The "UserPrefs" file, which holds the local "SubscriptionsList" string set and the
     * "skippedAddressCheckOnce" flag, separate from the PREFS_NAME file.
     */
    private SharedPreferences prefs;
    /**
     * Replaced by the session's list in the constructor; resolveEndpoint subscribes a newly
     * created endpoint to each of these channels.
     */
    private String[] defaultChannels = {};
    private ApiClient apiClient;
    private String clientId;
    private String clientSecret;
    private String userAgent;

    /**
     * Returns the live list reference. saveFollowList swaps in a new list on every add or remove,
     * so a caller that keeps the returned list will not see later changes.
     */
    public List<FollowChannel2> getFollowList() {
        return followList;
    }

    /**
     * Starts empty and stays empty unless a stored endpoint lets the constructor load or fetch it,
     * or a subscription adds to it.
     */
    private List<FollowChannel2> followList = new ArrayList<>();

    /**
     * user is set only by loadState, so this reflects what was persisted under "user" when the
     * manager was built.
     */
    public boolean isLoggedIn() {
        return user != null;
    }

    /**
     * The steps run in a fixed order: the API client and default channels are set up before
     * loadState, and loadState must run before the endpoint check, because that check reads the
     * restored endpoint.
     */
    public SubscriptionManager(Context context, AppConfig sessionInstance) {
        this.context = context;
        session = sessionInstance;
        prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);

        // The messages base URL and API key from the session are the two values the client builder
        // takes.
        clientId = session.getMsgsBaseUrl();
        clientSecret = session.getMsgsApiKey();
        // Formats app name, the fixed version literal and the Android release into a single header
        // string for the API client.
        String userAgentByName = String.format("%1$s %2$s (Android %3$s)", this.context.getString(R.string.app_name), "5.13.8", Build.VERSION.RELEASE);
        this.apiClient = new ApiClient.ApiClientBuilder(clientId, clientSecret)
                .userAgent(userAgentByName)
                .build();
        // Client logging is turned off and only error-level messages pass.
        this.apiClient.setLoggingEnabled(false);
        this.apiClient.setLogLevel(LogConfig.LogLevel.ERROR);
        this.defaultChannels = session.getDefaultChannels();
        // A separate user agent from TaskRunner, which createEndpoint writes into newly registered
        // endpoints.
        userAgent = TaskRunner.getUserAgent(context);
        loadState();
        // Without a stored endpoint token nothing is loaded or fetched; the list stays empty until
        // an endpoint exists.
        if (endpoint != null && endpoint.getToken() != null) {
            // Runs once per installation state. It blanks the cached list and marks the fix, so
            // the check below finds it empty and refetches from the server instead of parsing
            // older cached JSON.
            if (!session.isGsonFixApplied()) {
                session.getPreferences().edit().putString("FOLLOW-SERVICE-LIST", "").apply();
                session.markGsonFixApplied();
            }
            // A non-empty cache is deserialized. If parsing throws, the exception is reported to
            // Crashlytics and the list is rebuilt from the server.
            if (!session.getPreferences().getString("FOLLOW-SERVICE-LIST", "").isEmpty()) {
                try {
                    Timber.v("FOLLOWLIST - Skipping follow service fetch!");
                    followList = loadFollowList();
                    Timber.w("FOLLOWLIST - Active alerts cache : ");
                    for (FollowChannel2 followChannel : followList) {
                        Timber.w("FOLLOWLIST -  Active alerts cache : " + followChannel.getCode() + "(" + followChannel.getName() + ")");
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    refreshFollowList();
                }
            } else {
                // No cached list, so the first page is fetched and, when it arrives, becomes the
                // cache.
                refreshFollowList();
            }
        }
    }

    /**
     * Requests offset 0 with limit 20 for the stored endpoint and replaces the whole cache with
     * that page. hasNext is not used, so at most 20 channels are cached this way. onError leaves
     * the current list untouched.
     */
    private void refreshFollowList() {

        fetchEndpointSubscriptions(endpoint.getToken(), 20, 0, new ListCallback<FollowChannel2>() {
            @Override
            public void onResult(FollowChannel2[] results, boolean hasNext) {
                Timber.w("FOLLOWLIST - Active alerts cache : ");
                for (FollowChannel2 followChannel : results) {
                    Timber.w("FOLLOWLIST -  Active alerts cache : " + followChannel.getCode() + "(" + followChannel.getName() + ")");
                }
                saveFollowList(Arrays.asList(results));
            }

            @Override
            public void onError(String error) { }
        });
    }

    /**
     * The background step returns either Object[]{channels, hasNext} or the ApiException, and
     * onPostExecute uses the runtime type to choose between onResult and onError.
     */
    public AsyncTask<?, ?, ?> fetchSubscriptionPage(final ChannelService service,
                                                    final Integer limit, final Integer page, final ListCallback<FollowChannel2> callback) {
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @SuppressWarnings("unchecked")
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    Log.d(PREFS_NAME, "start fetching subscriptions at " + System.currentTimeMillis());
                    PagedResult<Subscription> result = service.getSubscriptions(ChannelService.SortOrder.CHANNEL_UPDATED_AT_DESC, limit, page);
                    Log.d(PREFS_NAME, "start fetching subscriptions at " + System.currentTimeMillis());
                    // The array is sized by the page's count, not by the requested limit, so a
                    // short last page gives a short array.
                    FollowChannel2[] channels = new FollowChannel2[result.getCount()];
                    for (int i = 0; i < result.getCount(); i++) {
                        channels[i] = FollowChannel2.fromSubscription(result.get(i));
                    }
                    // page is used as an item offset, and null counts as 0. With total 45 and
                    // limit 20: offset 0 gives 0+20<45, true; offset 20 gives 40<45, true; offset
                    // 40 returns 5, so 45<45 is false.
                    return new Object[]{channels, ((page != null ? page : 0) + result.getCount() < result.getTotal())};
                } catch (ApiException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                // With a null callback the request still runs, but its result is dropped.
                if (callback != null) {
                    if (result instanceof Object[]) {
                        Object[] data = (Object[]) result;

                        final FollowChannel2[] channels = (FollowChannel2[]) data[0];
                        final boolean hasNext = (boolean) data[1];
                        callback.onResult(channels, hasNext);
                    } else if (result instanceof ApiException) {
                        notifyListError((ApiException) result, callback);
                    }
                }
            }
        };

        TaskRunner.execute(task);

        return task;
    }

    /**
     * Always scoped to the given endpoint token, even when a user is loaded.
     */
    public void fetchEndpointSubscriptions(final String endpointToken, final Integer limit, final Integer page, final ListCallback<FollowChannel2> callback) {
        ChannelService service = apiClient.forEndpoint(endpointToken);
        fetchSubscriptionPage(service, limit, page, callback);
    }

    public AsyncTask<?, ?, ?> fetchSubscriptionsByCodes(final Set<String> filterCodes, final Integer requestedLimit, final Integer page, final ListCallback<FollowChannel2> callback) {
        // A null limit becomes 100. A null page is passed through to the service and counts as 0
        // in the hasNext check.
        final Integer limit = requestedLimit == null ? 100 : requestedLimit;
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @SuppressWarnings("unchecked")
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    PagedResult<Subscription> response;
                    // The user token takes priority over the endpoint token. With neither, the
                    // thrown ApiException reaches onError with the message "Endpoint is null".
                    if (isLoggedIn()) {
                        response = apiClient.forUser(getUser().getToken()).getSubscriptionsForCodes(filterCodes, ChannelService.SortOrder.CHANNEL_UPDATED_AT_DESC, limit, page);
                    } else if (getEndpoint() != null) {
                        response = apiClient.forEndpoint(getEndpoint().getToken()).getSubscriptionsForCodes(filterCodes, ChannelService.SortOrder.CHANNEL_UPDATED_AT_DESC, limit, page);
                    } else {
                        throw new ApiException("Endpoint is null");
                    }
                    FollowChannel2[] channels = new FollowChannel2[response.getCount()];
                    for (int i = 0; i < response.getCount(); i++) {
                        channels[i] = FollowChannel2.fromSubscription(response.get(i));
                    }

                    return new Object[]{channels, ((page != null ? page : 0) + response.getCount() < response.getTotal())};
                } catch (ApiException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (callback != null) {
                    if (result instanceof Object[]) {
                        Object[] data = (Object[]) result;

                        final FollowChannel2[] channels = (FollowChannel2[]) data[0];
                        final boolean hasNext = (boolean) data[1];
                        callback.onResult(channels, hasNext);
                    } else if (result instanceof ApiException) {
                        notifyListError((ApiException) result, callback);
                    }
                }
            }
        };

        TaskRunner.execute(task);

        return task;
    }

    /* subscriptions may only be done for logged in users */
    private void subscribeForUser(final String channelCode, final ActionCallback callback) {
        // With no user loaded, the callback first receives onError with an empty message.
        if (getUser() == null) {
            notifyCallbackError(new ApiException(""), callback);
        }
        ChannelService service = apiClient.forUser(getUser().getToken());
        subscribeAsync(channelCode, service, callback);
    }

    private void unsubscribeForUser(final String channelCode, final ActionCallback callback) {
        if (getUser() == null) {
            notifyCallbackError(new ApiException(""), callback);
        }
        ChannelService service = apiClient.forUser(getUser().getToken());
        unsubscribeAsync(channelCode, service, callback);
    }

    protected Endpoint getEndpoint() {
        return endpoint;
    }

    protected User getUser() {
        return user;
    }

    /**
     * Routes to the user service when a user is loaded, otherwise to the stored endpoint. With
     * neither, nothing runs and the callback is never called.
     */
    public void subscribe(String channelCode, final ActionCallback callback) {
        if (isLoggedIn()) {
            subscribeForUser(channelCode, callback);
        } else if (getEndpoint() != null && getEndpoint().getToken() != null) {
            subscribeEndpoint(channelCode, getEndpoint().getToken(), callback);
        }
    }

    /**
     * Starts the asynchronous server call, then adds the code to the local set right away, before
     * the server answers. fetchSubscriptionStates reads this set when no user is loaded.
     */
    public void subscribeEndpoint(String channelCode, String endpoint, final ActionCallback callback) {
        ChannelService service = apiClient.forEndpoint(endpoint);
        subscribeAsync(channelCode, service, callback);


        // Copies the set first, because the set returned by getStringSet must not be modified in
        // place. commit writes synchronously on the calling thread.
        Set<String> subscriptionsList = new HashSet<>(prefs.getStringSet("SubscriptionsList", new HashSet<String>()));
        Timber.d("Subscriptions: add to local cache %s", channelCode);
        subscriptionsList.add(channelCode);
        prefs.edit().putStringSet("SubscriptionsList", subscriptionsList).commit();

    }

    /**
     * Registers the device address given as token. If the stored endpoint already has that address
     * (ignoring case), no request is made: null is returned and the callback gets onSuccess.
     */
    public AsyncTask<?, ?, ?> createEndpoint(String token, final ActionCallback callback) {
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    if (getEndpoint() == null || !getEndpoint().getAddress().equalsIgnoreCase(token)) {
                        Endpoint endpointA = new Endpoint();
                        endpointA.setUserAgent(userAgent);
                        endpointA.setAddress(token);

                        // A new endpoint is created with the default channel name and the DIRECT
                        // digest frequency in lower case.
                        endpointA.setChannel(ChannelNames.defaultName());
                        endpointA.setDigestFrequency(FollowEndpoint.DigestFrequency.DIRECT.name().toLowerCase());
                        Endpoint resolved = resolveEndpoint(endpointA, false);

                        // Set only after resolveEndpoint succeeds; a thrown ApiException skips it.
                        prefs.edit().putBoolean("skippedAddressCheckOnce", true).commit();
                        return resolved;
                    }
                } catch (ApiException e) {
                    return e;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                // null means the address had not changed, so nothing is stored.
                if (result == null) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (result instanceof Endpoint) {
                    // Stores the endpoint on the main thread. setEndpoint also persists it through
                    // saveState.
                    setEndpoint((Endpoint) result);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (result instanceof ApiException) {
                    notifyCallbackError((ApiException) result, callback);
                }
            }
        };
        task.execute();

        return task;
    }

    /**
     * With no stored endpoint, creates one (or updates it through the user token if a user is
     * loaded) and then subscribes it to each default channel. With a stored endpoint, sends only
     * the address and name fields. A failure whose cause is FileNotFoundException clears the
     * stored endpoint and retries once; because the endpoint is now null, the retry takes the
     * create branch. A second failure is rethrown.
     */
    private Endpoint resolveEndpoint(Endpoint endpointA, boolean isRetry) throws ApiException {
        Endpoint subscription;
        if (getEndpoint() == null) {
            if (getUser() != null) { // logged in user
                subscription = apiClient.forUser(getUser().getToken()).updateEndpoint(endpointA.toJson());
            } else { // a public endpoint, send address in as create
                subscription = apiClient.createEndpoint(endpointA.toJson());
            }

            // Each default channel is subscribed on the new endpoint's token and added to the
            // follow list. An ApiException on any channel aborts the loop, and createEndpoint's
            // onPostExecute then reports it without storing the endpoint.
            for (final String channelName : defaultChannels) {
                Subscription subs = apiClient.forEndpoint(subscription.getToken())
                        .subscribe(channelName);
                addFollowItem(FollowChannel2.fromSubscription(subs));
            }

        } else {
            try {
                // device already exists
                subscription = apiClient.forEndpoint(getEndpoint().getToken()).updateEndpoint(endpointA.toPartialJson("address", "name"));
            } catch (ApiException apiException) { // endpoint not longer valid
                // isRetry limits this to a single retry. Without it, a create path that kept
                // failing could recurse without end.
                if (apiException.getCause() instanceof FileNotFoundException && !isRetry) {
                    setEndpoint(null);
                    subscription = resolveEndpoint(endpointA, true);
                } else {
                    throw apiException;
                }
            }
        }

        return subscription;
    }

    /**
     * saveState writes the user, email and endpoint together, not only the endpoint.
     */
    protected void setEndpoint(Endpoint newValue) {
        endpoint = newValue;
        saveState();
    }

    /**
     * Each field is parsed in its own try block, so bad JSON for the user does not stop the
     * endpoint from loading. A field that fails to parse keeps its previous value, which is null
     * at construction.
     */
    private void loadState() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            String userData = settings.getString("user", null);
            user = userData != null ? new User(new JSONObject(userData)) : null;
        } catch (Exception e) { }
        try {
            email = settings.getString("email", null);
        } catch (Exception ignored) { }
        try {
            String endpointData = settings.getString("endpoint", null);
            endpoint = endpointData != null ? new Endpoint(new JSONObject(endpointData)) : null;
        } catch (Exception ignored) { }

    }

    /**
     * A null value given to putString removes that key, so clearing the endpoint deletes its
     * stored JSON. commit blocks until the write is done.
     */
    private void saveState() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        try {
            editor.putString("user", user != null ? user.toJson().toString() : null);
        } catch(Exception ignored) { }
        try {
            editor.putString("email", email);
        } catch(Exception ignored) { }
        try {
            editor.putString("endpoint", endpoint != null ? endpoint.toJson().toString() : null);
        } catch(Exception ignored) { }

        editor.commit();
    }
    /**
     * Uses the same routing as subscribe: the user first, then the stored endpoint token,
     * otherwise nothing. The caller's callback is passed through as given.
     */
    public void unsubscribe(String channelCode, final ActionCallback callback) {
        ActionCallback notifierCallback = new ActionCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        };

        if (isLoggedIn()) {
            unsubscribeForUser(channelCode, callback);
        } else if (getEndpoint() != null && getEndpoint().getToken() != null) {
            unsubscribeEndpoint(channelCode, getEndpoint().getToken(), callback);
        }
    }

    /**
     * Removes the code from the local set immediately, before the server call completes and
     * whatever its outcome.
     */
    public void unsubscribeEndpoint(final String channelCode, String endpoint, final ActionCallback callback) {
        ChannelService service = apiClient.forEndpoint(endpoint);
        unsubscribeAsync(channelCode, service, callback);

        Set<String> subscriptionsList = new HashSet<>(prefs.getStringSet("SubscriptionsList", new HashSet<String>()));
        Timber.d("Subscriptions: remove from local cache %s", channelCode);
        subscriptionsList.remove(channelCode);
        prefs.edit().putStringSet("SubscriptionsList", subscriptionsList).commit();

    }

    /**
     * Sends a JSON body built from an empty Endpoint with only the digest frequency set. The token
     * argument chooses which endpoint is changed. A null background result means success.
     */
    public AsyncTask<?, ?, ?> updateTargetType(final String token, final FollowEndpoint.DigestFrequency targetType, final ActionCallback callback) {

        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    apiClient.forEndpoint(token)
                            .updateEndpoint(new FollowEndpoint(new Endpoint()).setDigestFrequency(targetType).toJson());
                } catch (ApiException e) {
                    return e;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (callback != null) {
                    if (result == null) {
                        callback.onSuccess();
                    } else if (result instanceof ApiException) {
                        notifyCallbackError((ApiException) result, callback);
                    }
                }
            }
        };

        TaskRunner.execute(task);
        return task;
    }

    /**
     * Same pattern as updateTargetType, but the body carries only the enabled flag.
     */
    public AsyncTask<?, ?, ?> updateEndpointFlag(final String token, final boolean status, final ActionCallback callback) {

        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    apiClient.forEndpoint(token)
                            .updateEndpoint(new Endpoint().setEnabled(status).toJson());
                } catch (ApiException e) {
                    return e;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                if (callback != null) {
                    if (result == null) {
                        callback.onSuccess();
                    } else if (result instanceof ApiException) {
                        notifyCallbackError((ApiException) result, callback);
                    }
                }
            }
        };

        TaskRunner.execute(task);

        return task;
    }

    /**
     * Uses the given endpoint's token, otherwise the stored one. With no token it returns without
     * contacting the server. Each code starts its own asynchronous subscribe or unsubscribe, so no
     * ordering is guaranteed between them.
     */
    public void syncSubscriptions(FollowEndpoint endpointOrNull, List<String> toSubscribe, List<String> toUnsubscribe) {
        String endpoint = endpointOrNull != null ? endpointOrNull.getToken() : (this.endpoint != null ? this.endpoint.getToken() : null);

        if (endpoint == null) {
            return;
        }

        for (final String channel : toSubscribe) {
            subscribeEndpoint(channel, endpoint, new ActionCallback() {
                @Override
                public void onSuccess() {
                    // subscribeAsync has already added the server's entry before onSuccess runs,
                    // and addFollowItem skips codes it already holds, so this code-only stub is
                    // added only if no entry with that code exists at that point.
                    Subscription subs = new Subscription();
                    SubscriptionRequest subscriptionsRequest = new SubscriptionRequest();
                    subscriptionsRequest.setCode(channel);
                    subs.setChannel(subscriptionsRequest);
                    addFollowItem(FollowChannel2.fromSubscription(subs));
                }

                @Override
                public void onError(String error) {
                    Timber.e("Error while subscribing for channel : $channelCode for endpoint: ${endpoint.token} message: $message");
                }
            });
        }

        for (final String channel : toUnsubscribe) {
            unsubscribeEndpoint(channel, endpoint, new ActionCallback() {
                @Override
                public void onSuccess() {
                    // Runs on the main thread after removeFollowItem has already saved a list
                    // without the code. This pass removes any remaining matches from the current
                    // list in memory only, without saving.
                    Iterator<FollowChannel2> iterator = followList.iterator();
                    while (iterator.hasNext()){
                        FollowChannel2 followChannel2 = iterator.next();
                        if (channel.equals(followChannel2.getCode())) {
                            iterator.remove();
                        }
                    }

                }

                @Override
                public void onError(String error) {
                    Timber.e("Error while unsubscribing from channel : $channelCode for endpoint: ${endpoint.token} message: $message");
                }
            });
        }
    }

    /**
     * With a user loaded, wraps every endpoint of that user. With only a stored endpoint, returns
     * just that one. With neither, returns an empty array. onResult always gets hasNext=false.
     */
    public AsyncTask<?, ?, ?> fetchTargets(final ListCallback<FollowEndpoint> callback) {
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @SuppressWarnings("ConstantConditions")
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    if (getUser() != null) {
                        PagedResult<Endpoint> endpoints = apiClient.forUser(getUser().getToken()).getEndpoints(null, null);
                        FollowEndpoint[] result = new FollowEndpoint[endpoints.getCount()];
                        for (int i = 0; i < endpoints.getCount(); i++) {
                            result[i] = new FollowEndpoint(endpoints.get(i));
                        }
                        return result;
                    } else if (getEndpoint() != null) {
                        Log.d(PREFS_NAME, "start fetching endpoints at " + System.currentTimeMillis());
                        Endpoint endpoint = apiClient.forEndpoint(getEndpoint().getToken()).getEndpoint();
                        Log.d(PREFS_NAME, "finish fetching endpoints at " + System.currentTimeMillis());
                        return new FollowEndpoint[]{new FollowEndpoint(endpoint)};
                    }
                } catch (ApiException e) {
                    return e;
                }

                return new FollowEndpoint[0];
            }

            @Override
            protected void onPostExecute(Object result) {
                if (callback != null && result instanceof FollowEndpoint[]) {
                    callback.onResult((FollowEndpoint[])result, false);
                } else if (result instanceof ApiException) {
                    notifyListError((ApiException) result, callback);
                }
            }
        };

        TaskRunner.execute(task);

        return task;
    }

    /**
     * With a user loaded, asks the server and marks only the codes it returns as true; requested
     * codes without a subscription are left out of the map. Otherwise it reads the local set and
     * gives every requested code an entry: for codes {a,b} and local set {a}, the map is {a=true,
     * b=false}.
     */
    public AsyncTask<?, ?, ?> fetchSubscriptionStates(final Set<String> codes, final StateCallback callback) {
        AsyncTask<Void, HashMap<String, Boolean>, Object> task = new AsyncTask<Void, HashMap<String, Boolean>, Object>() {
            @SuppressWarnings("unchecked")
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    HashMap<String, Boolean> map = new HashMap<>();
                    boolean isLoggedIn = isLoggedIn();
                    if (isLoggedIn) {
                        PagedResult<Subscription> result = apiClient.forUser(getUser().getToken())
                                .findSubscriptions(codes, null, null, null);
                        for (int i = 0; i < result.getCount(); i++) {
                            map.put(result.get(i).getChannel().getCode(), true);
                        }
                    } else  {
                        Set<String> subscriptionsList = new HashSet<>(prefs.getStringSet("SubscriptionsList", new HashSet<String>()));
                        for (String code : codes) {
                            map.put(code, subscriptionsList.contains(code));
                        }
                    }
                    return map;
                } catch (ApiException e) {
                    return e;
                }
            }

            @Override
            protected void onProgressUpdate(HashMap<String, Boolean>... map) {
                if (callback != null) {
                    callback.onProgress(map[0]);
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (callback != null) {
                    if (result instanceof HashMap || result == null) {
                        callback.onResult((HashMap<String, Boolean>) result);
                    } else if (result instanceof ApiException) {
                        notifyStateError((ApiException) result, callback);
                    }
                }
            }
        };

        TaskRunner.execute(task);

        return task;
    }

    /**
     * Subscribes on the server, then adds the returned channel to the follow list on the
     * background thread. That add is skipped if the code is already present.
     */
    private AsyncTask<?, ?, ?> subscribeAsync(final String channelCode, final ChannelService service, final ActionCallback callback) {
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    Timber.i("FOLLOWLIST - Subscribing to " + channelCode);
                    Subscription subscription = service.subscribe(channelCode);
                    addFollowItem(FollowChannel2.fromSubscription(subscription));
                    return null;
                } catch (ApiException e) {
                    return e;
                }
            }
            @Override
            protected void onPostExecute(Object result) {
                if (callback != null) {
                    if (result == null) {
                        callback.onSuccess();
                    } else if (result instanceof ApiException) {
                        notifyCallbackError((ApiException) result, callback);
                    }
                }
            }
        };

        TaskRunner.execute(task);

        return task;
    }

    /**
     * Removes the code from the follow list only after the server call succeeds; an ApiException
     * leaves the list unchanged.
     */
    private AsyncTask<?, ?, ?> unsubscribeAsync(final String channelCode, final ChannelService service, final ActionCallback callback) {
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... params) {
                try {
                    service.unsubscribe(channelCode);
                    removeFollowItem(channelCode);
                    return null;
                } catch (ApiException e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (callback != null) {
                    if (result == null) {
                        callback.onSuccess();
                    } else if (result instanceof ApiException) {
                        notifyCallbackError((ApiException) result, callback);
                    }
                }
            }
        };

        TaskRunner.execute(task);

        return task;
    }

    /**
     * Synchronized with addFollowItem, so concurrent background tasks cannot overwrite each
     * other's copies. The loop keeps the last match, so for codes [a,b,a] removing a drops index 2
     * and leaves [a,b].
     */
    private synchronized void removeFollowItem(String channelCode) {
        List<FollowChannel2> followListCopy = new ArrayList<>(followList);
        int indexToRemove = -1;
        Timber.v("FOLLOWLIST - requested removal for code:  " + channelCode);
        for (int i = 0; i < followListCopy.size(); i++) {
            if (followListCopy.get(i).getCode().equals(channelCode)) {
                indexToRemove = i;
            }
        }
        if (indexToRemove >= 0) {
            Timber.d("FOLLOWLIST - removing item with index " + indexToRemove + " (" + followListCopy.get(indexToRemove).getName() + ")");
            followListCopy.remove(indexToRemove);
            saveFollowList(followListCopy);
        }
    }
    /**
     * Instance initializers run before the constructor body, so gson and listType already exist
     * when the constructor calls loadFollowList. The Date adapter controls how FollowChannel2
     * dates are written and read.
     */
    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateLongFormatTypeAdapter()).create();
    Type listType = TypeToken.getParameterized(List.class, FollowChannel2.class).getType();

    /**
     * The constructor calls this only after checking that the stored string is non-empty.
     * Malformed JSON throws, and the constructor catches that.
     */
    private List<FollowChannel2> loadFollowList() {
        String stringData = session.getPreferences().getString("FOLLOW-SERVICE-LIST", "");
        return gson.fromJson(stringData, listType);
    }
    /**
     * Replaces the followList reference rather than changing the old list, then commits
     * synchronously. It is called from both the main thread and background tasks.
     */
    private void saveFollowList(List<FollowChannel2> followData) {
        followList = followData;
        Timber.v("FOLLOWLIST - Saving follow service to preferences!");
        String followListData = gson.toJson(followList);
        Timber.v("FOLLOWLIST - Saving : " + followListData);
        session.getPreferences().edit().putString("FOLLOW-SERVICE-LIST", followListData).commit();
    }

    /**
     * Entries are unique by code: a second item with an existing code is dropped, and the first
     * entry is kept unchanged.
     */
    private synchronized void addFollowItem(FollowChannel2 item) {
        List<FollowChannel2> followListCopy = new ArrayList<>(followList);
        Timber.d("FOLLOWLIST - requested addition of subs " + item.getCode() + "(" + item.getName() + ")");
        for (FollowChannel2 followService : followListCopy) {
            if (followService.getCode().equals(item.getCode())) {
                Timber.w("FOLLOWLIST - Skipping due to item already preexisting");
                // already present in list, returning without changing
                return;
            }
        }
        followListCopy.add(item);
        saveFollowList(followListCopy);
    }

    /**
     * Only the exception's message reaches the callback, so onError may receive an empty or null
     * string.
     */
    private void notifyCallbackError(ApiException exception, ActionCallback callback) {
        if (callback != null) {
            callback.onError(exception.getMessage());
        }
    }

    private void notifyListError(ApiException exception, ListCallback<?> callback) {
        if (callback != null) {
            callback.onError(exception.getMessage());
        }
    }

    private void notifyStateError(ApiException exception, StateCallback callback) {
        if (callback != null) {
            callback.onError(exception.getMessage());
        }
    }

    /**
     * Completion callbacks from onPostExecute for single subscribe, unsubscribe and
     * endpoint-update calls.
     */
    public interface ActionCallback {
        void onSuccess();

        void onError(String error);
    }

    /**
     * hasNext reports whether the offset plus the returned count is still below the server total.
     */
    public interface ListCallback<T> {
        void onResult(T[] results, boolean hasNext);

        void onError(String error);
    }

    /**
     * Map callbacks keyed by channel code; onResult receives the map built in
     * fetchSubscriptionStates.
     */
    public interface StateCallback {
        void onProgress(HashMap<String, Boolean> states);

        void onResult(HashMap<String, Boolean> states);

        void onError(String error);
    }
}
