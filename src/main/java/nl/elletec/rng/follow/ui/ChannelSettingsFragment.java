/*
 * Builds the follow settings screen: it inflates the layout and attaches adapters for followed
 * channels, reminder blocks, per-device update toggles and per-endpoint channel groups. It loads
 * them when the view is first resumed and again on each USER_CHANGED_ACTION local broadcast.
 * reloadAll fetches followed channels and reminders by tag, then the endpoint list; each endpoint
 * then gets its own subscription fetch, and the grouped result is shown once every endpoint has
 * answered or failed. Changes in the endpoint groups or device toggles go straight back to the
 * SubscriptionManager as subscribe, unsubscribe or flag calls, with no reload.
 */
package nl.elletec.rng.follow.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;
import nl.elletec.rng.follow.data.entity.ChannelCodeGroup;
import nl.elletec.rng.follow.data.entity.FollowState;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.follow.data.entity.FollowChannel2;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.ViewAnimations;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;
import app.subscriptions.SubscriptionManager;

/**
 * Fragment that is used to manage the follow channel subscriptions of the notification service.
 *
 * The fragment shows the follow channel groups per endpoint they are subscribed on.
 * The fragment also manages the enabling/disabling of the update notifications per device.
 */
public class ChannelSettingsFragment extends HiltFragmentBaseImpl {
	private static final String LOG_TAG = "nl.elletec.rng.follow.ui.p0";

	/**
	 * Package-visible so FollowSettingsFragmentMembers can assign them; they hold null until it
	 * does.
	 */
	EventBus subscriptionRepository;
	AppConfig followService;
	AnalyticsTracker reminderService;
	Gson gson;

	SubscriptionManager channelService;

	/**
	 * Adapters and labels stay null when the layout lacks their view; the load callbacks check
	 * remindersAdapter, updatesAdapter and both labels before use.
	 */
	private ChannelBlockAdapter remindersAdapter;
	private SubscriptionListAdapter followAdapter;
	private View noChannelsLabel;
	private View noRemindersLabel;

	private FollowExpandableAdapter endpointAdapter;
	private ExpandableListView endpointList;
	private ScrollView scrollView;
	private LinearListView updatesDeviceList;
	private NotificationSettingsAdapter updatesAdapter;
	private TextView updatesSettingsText;
	/**
	 * True until the first load in onResume after each view creation; after that, reloads come
	 * only from updateReceiver.
	 */
	private boolean needsLoad = true;

	private View blockChannels;
	private View blockUpdates;
	private View blockFollow;
	private View blockNewsletters;
	// Number of endpoints whose subscriptions have been handled
	private int pendingCount = 0;
	// Groups list of the most recent batch; callbacks of earlier batches are ignored
	private List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> currentGroups;

	/**
	 * Starts one fetch per endpoint and collects an endpoint-to-groups pair for each answer in a
	 * list private to this call; the caller must reset pendingCount first. With zero endpoints no
	 * callback fires, and the groups stay as loadEndpoints cleared them.
	 */
	private void loadSubscriptions(final FollowEndpoint[] allEndpoints) {
		final List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> groups = new ArrayList<>();
		// Marks this batch as current; a later reload replaces it, and the identity checks in the
		// callbacks then drop answers from this batch.
		currentGroups = groups;

		for (final FollowEndpoint endpoint : allEndpoints) {
			channelService.fetchEndpointSubscriptions(
					endpoint.getId(),
					20,
					0,
					new SubscriptionManager.ListCallback<FollowChannel2>() {
						@Override
						public void onResult(FollowChannel2[] subscriptions, boolean isCachedResult) {
							if (groups != currentGroups) {
								return;
							}
							try {
								List<ChannelCodeGroup> files;
								// The groups are read for each answer and their states are set
								// from this endpoint's subscribed codes.
								files = followService.getFollowChannelGroups();
								updateFollowStates(files, subscriptions);
								boolean answered = false;
								// A repeated answer for the same endpoint replaces its pair and is
								// not counted again. Example with two endpoints answering A, A, B:
								// pendingCount goes 1, 1, 2 and the groups show on B; an answer
								// arriving after all are in shows them again.
								for (Iterator<Pair<FollowEndpoint, List<ChannelCodeGroup>>> iterator = groups.iterator(); iterator.hasNext(); ) {
									Pair<FollowEndpoint, List<ChannelCodeGroup>> group = iterator.next();
									if (group.first.equals(endpoint)) {
										iterator.remove();
										answered = true;
									}
								}
								groups.add(new Pair<>(endpoint, files));
								if (!answered) {
									pendingCount++;
								}

								// View.post runs showGroups on the UI thread.
								if (pendingCount == allEndpoints.length) {
									// All done
									endpointList.post(
											new Runnable() {
												@Override
												public void run() {
													showGroups(groups);
												}
											}
									);
								}
							} catch (Exception e) {
								// A failure here is logged and this endpoint is not counted, so
								// the batch only shows if a later answer for it succeeds.
								Timber.e(e, "Error while parsing followChannelGroups");
							}
						}

						@Override
						public void onError(String message) {
							Timber.e("Error while fetching subscriptions for endpoint, message: " + message);
							// A failed endpoint still counts as handled so the others can be
							// shown, but it adds no pair.
							if (groups != currentGroups) {
								return;
							}
							pendingCount++;
							if (pendingCount == allEndpoints.length) {
								// All done
								showGroups(groups);
							}
						}

						// Replaces all groups in the endpoint adapter and scrolls the screen back
						// to its top.
						private void showGroups(List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> groups) {
							endpointAdapter.setGroups(groups);
							scrollView.scrollTo(0, 0);
						}
					}
			);
		}
	}

	/**
	 * Clears the groups first, so they stay empty until the new batch is complete.
	 */
	private void loadEndpoints() {
		endpointAdapter.clear();
		channelService.fetchTargets(new SubscriptionManager.ListCallback<FollowEndpoint>() {
			@Override
			public void onResult(final FollowEndpoint[] result, boolean isCachedResult) {
				// The counter is shared by all batches, so it is reset before each new batch
				// starts; stale callbacks return before they touch it.
				pendingCount = 0;
				loadSubscriptions(result);

				// updatesAdapter exists only when the layout has updatesDeviceList.
				if (updatesAdapter != null) {
					updatesDeviceList.post(
							new Runnable() {
								@Override
								public void run() {
									showEndpoints(result);
								}
							});
				}
			}

			private void showEndpoints(FollowEndpoint[] endpoints) {
				updatesAdapter.setItems(endpoints);
				ViewAnimations.expand(updatesDeviceList, true);
			}

			@Override
			public void onError(String message) {
                // On failure the device list is emptied, while the endpoint groups stay cleared
                // and no subscription fetch starts.
                CrashLogger.logWarning(LOG_TAG, message);
				if (updatesAdapter != null) {
                    updatesAdapter.setItems(new FollowEndpoint[]{});
				}
			}
		});
	}

	/**
	 * Runs two independent fetches: channels matching the follow tags fill followAdapter, and
	 * those matching the alert tags fill the reminder blocks. A null or empty result only shows
	 * the matching empty label, and the adapter keeps what it showed before.
	 */
	private void loadFollowLists() {
		channelService.fetchSubscriptionsByCodes(
				followService.getFollowTags(),
				null,
				null,
				new SubscriptionManager.ListCallback<FollowChannel2>() {
					@Override
					public void onResult(FollowChannel2[] result, boolean isCachedResult) {
						if (result != null && result.length > 0) {
							followAdapter.setChannels(result);
							if (noChannelsLabel != null) {
								noChannelsLabel.setVisibility(View.GONE);
							}
							scrollView.scrollTo(0, 0);
						} else {
							if (noChannelsLabel != null) {
								noChannelsLabel.setVisibility(View.VISIBLE);
							}
						}
					}

					@Override
					public void onError(String message) {
                        CrashLogger.logWarning(LOG_TAG, message);
						if (noChannelsLabel != null) {
							noChannelsLabel.setVisibility(View.VISIBLE);
						}
					}
				}
		);

		channelService.fetchSubscriptionsByCodes(
				followService.getAlertTags(),
				null,
				null,
				new SubscriptionManager.ListCallback<FollowChannel2>() {
					@Override
					public void onResult(FollowChannel2[] result, boolean isCachedResult) {
						if (result != null && result.length > 0) {
							if (remindersAdapter != null) {
								remindersAdapter.setItems(result);
							}
							if (noRemindersLabel != null) {
							    noRemindersLabel.setVisibility(View.GONE);
                            }
							scrollView.scrollTo(0, 0);
						} else {
							if (noRemindersLabel != null) {
								noRemindersLabel.setVisibility(View.VISIBLE);
							}
						}
					}

					@Override
					public void onError(String message) {
						if (noRemindersLabel != null) {
							noRemindersLabel.setVisibility(View.VISIBLE);
						}
                        CrashLogger.logWarning(LOG_TAG, message);
					}
				}
		);
	}

	/**
	 * Called on the first resume and on each broadcast; the two loads update their views
	 * separately as their answers arrive.
	 */
	private void reloadAll() {
		loadFollowLists();
		loadEndpoints();
	}

	/**
	 * Sends one request per channel code. Successes are ignored and failures only logged, so a
	 * failed change is neither rolled back nor reloaded.
	 */
	private void updateSubscriptions(
			final FollowEndpoint endpoint,
			List<String> toSubscribe,
			List<String> toUnsubscribe
	) {
		for (final String channel : toSubscribe) {
			channelService.subscribeEndpoint(channel, endpoint.getId(), new SubscriptionManager.ActionCallback() {
				@Override
				public void onSuccess() {
				}

				@Override
				public void onError(String message) {
					CrashLogger.logError(
                            LOG_TAG,
							"Error while subscribing for channel : " + channel + " for endpoint: " + endpoint.getId() + " message: " + message
					);
				}
			});
		}
		for (final String channel : toUnsubscribe) {
			channelService.unsubscribeEndpoint(channel, endpoint.getId(), new SubscriptionManager.ActionCallback() {
				@Override
				public void onSuccess() {
				}

				@Override
				public void onError(String message) {
                    CrashLogger.logError(
                            LOG_TAG,
							"Error while unsubscribing from channel : " + channel + " for endpoint: " + endpoint.getId() + " message: " + message
					);
				}
			});
		}
	}

	/**
	 * Breaking and non-breaking both subscribed gives ALL, only breaking gives BREAKING, and
	 * without breaking the state is NONE even when non-breaking is subscribed. Example: with codes
	 * b and n subscribed, a group (b, n) is ALL, a group (b, m) is BREAKING and a group (m, n) is
	 * NONE.
	 */
	private void updateFollowStates(List<ChannelCodeGroup> groups, FollowChannel2[] channelFol) {
		List<String> select = new ArrayList<>();
		for (FollowChannel2 channel : channelFol) {
			select.add(channel.getCode());
		}
		for (ChannelCodeGroup group : groups) {
			if (select.contains(group.getChannelCodeBreaking())) {
				if (select.contains(group.getChannelCodeNonBreaking())) {
					group.setState(FollowState.ALL);
				} else {
					group.setState(FollowState.BREAKING);
				}
			} else {
				group.setState(FollowState.NONE);
			}
		}
	}

	/**
	 * Updates the endpoint object the toggle passed in, then sends the flag with no callback, so a
	 * failed request leaves the local flag changed.
	 */
	private void setUpdatesEnabled(FollowEndpoint device, boolean enabled) {
		device.setEnabled(enabled);
		channelService.updateEndpointFlag(device.getId(), enabled, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.old_settings_fragment, container, false);

		scrollView = (ScrollView) v.findViewById(R.id.scrollView);
		scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		blockChannels = v.findViewById(R.id.blockChannels);
		blockUpdates = v.findViewById(R.id.blockUpdates);
        blockFollow = v.findViewById(R.id.blockFollow);
        blockNewsletters = v.findViewById(R.id.blockNewsletters);
		noChannelsLabel = v.findViewById(R.id.noChannelsLabel);
        noRemindersLabel = v.findViewById(R.id.noRemindersLabel);
        updatesSettingsText = (TextView) v.findViewById(R.id.updatesSettingsText);

		endpointList = (ExpandableListView)v.findViewById(R.id.listEndpointWithChannels);

		// The change listener forwards a group's subscribe and unsubscribe lists for that endpoint
		// to updateSubscriptions.
		endpointAdapter = new FollowExpandableAdapter(getActivity(), endpointList);
		endpointAdapter.setChangeListener(new FollowExpandableAdapter.ChannelChangeListener() {
			@Override
			public void onAlertsChanged(FollowEndpoint endpoint, List<String> toSubscribe, List<String> toUnsubscribe) {
				onEndpointChannelsChanged(endpoint, toSubscribe, toUnsubscribe);
			}
		});
		endpointList.setAdapter(endpointAdapter);

		updatesDeviceList = (LinearListView) v.findViewById(R.id.updatesDeviceList);
		// Without this view in the layout, updatesAdapter stays null and no devices are shown.
		if (updatesDeviceList != null) {
			updatesAdapter = new NotificationSettingsAdapter(getActivity(), NotificationSettingsAdapter.NotificationType.UPDATES, channelService);
			updatesDeviceList.setAdapter(updatesAdapter);
			updatesAdapter.setListener(new NotificationSettingsAdapter.ToggleListener() {
				@Override
				public void onToggle(FollowEndpoint fcmDevice, boolean enabled) {
					setUpdatesEnabled(fcmDevice, enabled);
				}
			});
		}

		final LinearListView lv = (LinearListView) v.findViewById(R.id.followChannelList);
		if (lv != null) {
			followAdapter = new SubscriptionListAdapter(getActivity(), subscriptionRepository, channelService);
			lv.setAdapter(followAdapter);
			lv.setOnItemClickListener(
					new LinearListView.OnItemClickListener() {
						@Override
						public void onItemClick(LinearListView listView, View view, int position, long id) {
							onFollowItemClick(listView, view, position, id);
						}
					}
			);
		}

		LinearListView remindersSettingsList = (LinearListView) v.findViewById(R.id.remindersList);
		if (remindersSettingsList != null) {
			remindersAdapter = new ChannelBlockAdapter(getActivity(), subscriptionRepository, channelService);
			remindersSettingsList.setAdapter(remindersAdapter);
		}

		// Reload all lists when the subscription manager broadcasts a change
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, new IntentFilter(SubscriptionManager.USER_CHANGED_ACTION));

		return v;
	}

	@Override
	public void onDestroyView() {
		// Paired with the registration in onCreateView; resetting needsLoad makes the next created
		// view load again on resume.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
		needsLoad = true;
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped while getActivity() returns null. needsLoad then stays true, so a later call still loads.
		if (getActivity() != null && needsLoad) {
			reloadAll();
			needsLoad = false;
		}
	}

	private void onEndpointChannelsChanged(FollowEndpoint endpoint, List<String> toSubscribe, List<String> toUnsubscribe) {
		updateSubscriptions(endpoint, toSubscribe, toUnsubscribe);
	}

	private void onFollowItemClick(LinearListView listView, View view, int position, long id) {
		followAdapter.toggleBlock(position);
	}

	public static ChannelSettingsFragment newInstance() {
		ChannelSettingsFragment f = new ChannelSettingsFragment();
		return f;
	}

	/**
	 * Reloads every list on each broadcast regardless of needsLoad, and is registered only while
	 * the view exists.
	 */
	private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			reloadAll();
		}
	};
}
