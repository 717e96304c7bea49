/*
 * Loads content through a Retrofit ContentClient and mirrors results as Gson JSON in the private
 * ContentPrefs preferences file. Nodes and sections are cached under their versioned URL, and that
 * cache is served when a request fails. The menu and entity queue are kept in memory and under
 * fixed keys; their getters read memory first and preferences second. A fetched breaking message
 * is kept only when its ID is not in the stored dismissed set. onBreakingNewsDismissed clears the
 * message and adds its ID to that set.
 */
package nl.elletec.rng.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import nl.elletec.rng.R;
import nl.elletec.rng.data.api.client.ContentClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.Analytics;
import nl.elletec.rng.data.entity.BreakingMessage;
import nl.elletec.rng.data.entity.EntityQueue;
import nl.elletec.rng.data.entity.Menu;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.data.entity.XhtmlContent;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.utils.Utils;

import retrofit2.Retrofit;

import timber.log.Timber;

public class ContentService {

	private static final String CONTENT_PREFS = "ContentPrefs";
	private static final String MENU_KEY = "menu";
	private static final String ENTITY_QUEUE_KEY = "entityQueue";
	private static final String ANALYTICS_KEY = "analytics";
	private static final String SHOWN_BREAKING_MESSAGES_KEY = "shownBreakingMessages";

	/**
	 * Becomes true once any section has been emitted, whether fresh or from cache, and is never
	 * reset.
	 */
	private boolean _homepageWasFetchedOnce;
	/**
	 * Null when no message was fetched, when it was dismissed, or when every fetched message had
	 * an already-dismissed ID.
	 */
	private BreakingMessage _breakingMessage = null;
	private final ContentClient _contentClient;
	private Context _context;
	private SharedPreferences _sharedPreferences;
	private Menu _menu;
	private EntityQueue _entityQueue;
	private Gson _gson;
	private FollowService _followService;

	public ContentService(Context context, Retrofit retrofit, Gson gson, FollowService followService) {
		_context = context;
		_contentClient = retrofit.create(ContentClient.class);
		_gson = gson;
		_homepageWasFetchedOnce = false;
		_followService = followService;
		_sharedPreferences = _context.getSharedPreferences(CONTENT_PREFS, Context.MODE_PRIVATE);
	}

	public Single<Node> fetchNode(String url) {
		// The same versioned URL is both the request and the cache key, so a cache hit needs an
		// identical input URL.
		final String urlWithVersion = Utils.addFormatAndVersionIfNeeded(url, "json");

		return _contentClient.getNode(urlWithVersion)
			.compose(ResponseHandler.singleTransformer())
			.doOnSuccess(node -> _cacheNode(urlWithVersion, node))
			.onErrorResumeNext(t -> {
				Timber.e(t, "Error while fetching node : %s", urlWithVersion);
				Node cachedNode = _getNode(urlWithVersion);

				return cachedNode != null ? Single.just(cachedNode) : Single.error(t);
			}).map(node -> {
				// Runs for fresh and cached nodes alike, when Utils.isNieuws() is true, so the
				// stored analytics are those of the last node emitted.
				if (Utils.isNieuws()) {
					_cacheAnalytics(node);
				}

				return node;
			});
	}

	public Single<Section> fetchSection(String url) {
		final String urlWithVersion = Utils.addFormatAndVersionIfNeeded(url, "json");

		return _contentClient.getSection(urlWithVersion)
			.compose(ResponseHandler.singleTransformer())
			.doOnSuccess(section -> _cacheSection(urlWithVersion, section))
			.onErrorResumeNext(t -> {
				Timber.e(t, "Error while fetching section : %s", urlWithVersion);
				Section cachedSection = _getSection(urlWithVersion);

				return cachedSection != null ? Single.just(cachedSection) : Single.error(t);
			})
			.map(section -> {
				// Set whether the section came from the network or from the cache.
				_homepageWasFetchedOnce = true;
				return section;
			})
			.compose(ResponseHandler.singleTransformer());
	}

	public Single<XhtmlContent> fetchXhtmlContent(String url) {
		final String urlWithVersion = Utils.addFormatAndVersionIfNeeded(url, "json");

		// Nothing is cached, so a failure is logged and the same error reaches the subscriber.
		return _contentClient.getXhtmlContent(urlWithVersion)
			.compose(ResponseHandler.singleTransformer())
			.onErrorResumeNext(t -> {
				Timber.e(t, "Error while fetching node : %s", urlWithVersion);
				return Single.error(t);
			});
	}

	public Single<Menu> fetchMenu() {
		return _contentClient.getMenu(_context.getString(R.string.menu_path), "json", "2")
			.compose(ResponseHandler.singleTransformer())
			.doOnSuccess(menu -> {
				_menu = menu;
				if (menu != null) {
					_cacheMenu(menu);
				}
			});
	}

	public Single<EntityQueue> fetchQueue() {
		return _contentClient.getQueue(_context.getString(R.string.entity_queue_path), "json", "2")
			.compose(ResponseHandler.singleTransformer())
			.doOnSuccess(queue -> {
				_entityQueue = queue;
				_cacheEntityQueue(queue);
			});
	}

	public Single<BreakingMessage> fetchBreakingMessage() {
		return _contentClient.getBreakingMessage("json", "2")
			.compose(ResponseHandler.singleTransformer())
			.doOnSuccess(breakingMessage -> {
				// The set returned here is only read, never modified.
				Set<String> breakingNewsMessagesShown = _sharedPreferences.getStringSet(SHOWN_BREAKING_MESSAGES_KEY, new HashSet<>());

				// Only show each breaking news item once
				if (!breakingNewsMessagesShown.contains(String.valueOf(breakingMessage.getId()))) {
					// If the ID was already dismissed, the field keeps its previous value.
					_breakingMessage = breakingMessage;
				}
			});
	}

	// Node
	private void _cacheNode(String key, Node node) {
		String nodeStr = _gson.toJson(node);
		// apply writes asynchronously, but reads made straight after it already see the new value.
		_sharedPreferences.edit().putString(key, nodeStr).apply();
	}

	private void _cacheAnalytics(Node node) {
		// Nodes without analytics are skipped, so the last stored analytics survive.
		if (node == null || node.getAnalytics() == null) {
			return;
		}
		String analyticsStr = _gson.toJson(node.getAnalytics());
		_sharedPreferences.edit().putString(ANALYTICS_KEY, analyticsStr).apply();
	}

	private Node _getNode(String key) {
		String nodeStr = _sharedPreferences.getString(key, null);

		// Returns null when nothing is cached under this key; Gson parse errors are not caught
		// here.
		return nodeStr == null ? null : _gson.fromJson(nodeStr, Node.class);
	}

	@Nullable
	public Analytics getAnalytics() {
		String analytics = _sharedPreferences.getString(ANALYTICS_KEY, null);

		// Returns the analytics of the last node passed to _cacheAnalytics, which may date from an
		// earlier run.
		return analytics == null ? null : _gson.fromJson(analytics, Analytics.class);
	}

	// Section
	private void _cacheSection(String key, Section section) {
		String sectionStr = _gson.toJson(section);
		_sharedPreferences.edit().putString(key, sectionStr).apply();
	}

	private Section _getSection(String key) {
		String sectionStr = _sharedPreferences.getString(key, null);

		return sectionStr == null ? null : _gson.fromJson(sectionStr, Section.class);
	}

	// Menu
	private void _cacheMenu(Menu menu) {
		String menuStr = _gson.toJson(menu);
		_sharedPreferences.edit().putString(MENU_KEY, menuStr).apply();
	}

	@Nullable
	public Menu getMenu() {
		// The memory copy wins; otherwise the last persisted menu is used, which may date from an
		// earlier run, or null if none was ever stored.
		if (_menu != null) {
			return _menu;
		}

		String menu = _sharedPreferences.getString(MENU_KEY, null);

		return menu == null ? null : _gson.fromJson(menu, Menu.class);
	}

	// Queue
	private void _cacheEntityQueue(EntityQueue entityQueue) {
		String queueStr = _gson.toJson(entityQueue);
		_sharedPreferences.edit().putString(ENTITY_QUEUE_KEY, queueStr).apply();
	}

	@Nullable
	public EntityQueue getEntityQueue() {
		// Same order as getMenu: memory first, then the persisted queue, else null.
		if (_entityQueue != null) {
			return _entityQueue;
		}

		String queue = _sharedPreferences.getString(ENTITY_QUEUE_KEY, null);

		return queue == null ? null : _gson.fromJson(queue, EntityQueue.class);
	}

	// BreakingMessage
	public BreakingMessage getBreakingMessage() {
		return _breakingMessage;
	}

	public boolean showBreakingMessage() {
		// All four conditions must hold: a message exists, it has a title, Utils.isNieuws() is
		// true, and the user is not linked in FollowService.
		return getBreakingMessage() != null && getBreakingMessage().getTitle() != null && Utils.isNieuws() && !_followService.isUserLinked();
	}

	public void onBreakingNewsDismissed(int breakingNewsId) {
		// Clearing the field hides the message at once; recording its ID stops
		// fetchBreakingMessage from keeping it again.
		_breakingMessage = null;

		String breakingNewsMessageId = String.valueOf(breakingNewsId);
		// Copy, since the set returned by SharedPreferences must not be modified
		Set<String> breakingNewsMessagesShown = new HashSet<>(_sharedPreferences.getStringSet(SHOWN_BREAKING_MESSAGES_KEY, new HashSet<>()));

		// Adding an ID that is already present has no effect, since the stored value is a set.
		breakingNewsMessagesShown.add(breakingNewsMessageId);
		_sharedPreferences.edit().putStringSet(SHOWN_BREAKING_MESSAGES_KEY, breakingNewsMessagesShown).apply();
	}

	public boolean wasHomepageFetchedOnce() {
		return _homepageWasFetchedOnce;
	}
}
