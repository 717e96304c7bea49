/*
 * Settings screen that shows followed channels, reminders, devices that receive updates and
 * per-device channel groups, all loaded through the injected follow service. onCreateView inflates
 * the layout, wires adapters whose listeners send changes back to the service, and registers a
 * local broadcast receiver. The first resume and each user-changed broadcast call _updateContents,
 * which fetches subscriptions and endpoints. For endpoints, one request is sent per endpoint. A
 * counter and a round number gather the replies, so the channels list is set once all endpoints
 * have answered and replies from an earlier round are dropped.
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
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.NewsLetterItem;
import nl.elletec.rng.follow.data.entity.ChannelCodeGroup;
import nl.elletec.rng.follow.data.entity.FollowChannel2;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.follow.data.entity.FollowState;
import nl.elletec.rng.follow.data.entity.FollowSub;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.TrackerService;
import android.util.Log;
import nl.elletec.rng.utils.ViewAnimationUtils;

import timber.log.Timber;

public class OldSettingsFragment extends Fragment {

  private static final String TAG = OldSettingsFragment.class.getName();

  /**
   * Limits onResume to a single load; later reloads come from the user-changed broadcast.
   */
  private boolean _isFirstResume = true;

  private ScrollView _scrollView;

  @Inject
  FollowService _followService;
  @Inject
  ConfigService _configService;
  @Inject
  TrackerService _trackerService;
  @Inject
  Gson _gson;
  private View _blockUpdates;
  private TextView _updatesSettingsText;
  private EndpointAdapter _updatesEndpointAdapter;
  private ExpandableListView _listEndpointWithChannels;
  private ChannelsAdapter _channelsAdapter;
  private View _noChannelsLabel;
  private View _noRemindersLabel;
  private ReminderListAdapter _reminderAdapter;
  private SubscriptionListAdapter _subscriptionListAdapter;
  private LinearListView _updatesDeviceList;
  private LinearListView _listNewsletters;


  private View _blockFollow;

  private View _blockChannels;

  private View _blockNewsletters;

  /**
   * Endpoints in the current round that have answered, whether by success, parse failure or fetch
   * error. The list is set when this equals the endpoint count. It is reset to 0 for each new
   * round.
   */
  private int _endpointWithChannelsCounter = 0;

  /**
   * Identifies the current fetch round, so callbacks from an earlier round are ignored.
   */
  private int _endpointRound = 0;

  /**
   * Reloads all lists when the follow service broadcasts that the linked user changed.
   */
  private final BroadcastReceiver _userChangedListener = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      _updateContents();
    }
  };

  private NewsLettersAdapter  _newsLettersAdapter;

  public static OldSettingsFragment getInstance() {
    return new OldSettingsFragment();
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection happens in onAttach so the services are set before onCreateView and onResume use
    // them.
    RngApplication.get(this.getActivity()).component().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.old_settings_fragment, container, false);

    _scrollView = (ScrollView) root.findViewById(R.id.scrollView);
    // Descendants cannot take focus; the scroll position is instead set by the scrollTo(0, 0)
    // calls after each load.
    _scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    _blockChannels = root.findViewById(R.id.blockChannels);
    _blockUpdates = root.findViewById(R.id.blockUpdates);
    _blockFollow = root.findViewById(R.id.blockFollow);
    _blockNewsletters = root.findViewById(R.id.blockNewsletters);

    _noChannelsLabel = root.findViewById(R.id.noChannelsLabel);
    _noRemindersLabel = root.findViewById(R.id.noRemindersLabel);

    _updatesSettingsText =  root.findViewById(R.id.updatesSettingsText);

    _listEndpointWithChannels =  root.findViewById(R.id.listEndpointWithChannels);


    _channelsAdapter = new ChannelsAdapter(getActivity(),_listEndpointWithChannels);
    // The adapter reports an endpoint with one list of codes to subscribe and one to unsubscribe;
    // each code becomes its own service request.
    _channelsAdapter.setOnCheckedChangedListener((followEndpoint, channelCodes, unsubscribeCodes) -> _updateEndpointSubscriptions(followEndpoint, channelCodes, unsubscribeCodes));
    _listEndpointWithChannels.setAdapter(_channelsAdapter);


    // The device list is optional in the layout, and its adapter is only created when the view
    // exists. This is why later code checks _updatesEndpointAdapter for null.
    if ((_updatesDeviceList = (LinearListView) root.findViewById(R.id.updatesDeviceList)) != null) {
      _updatesEndpointAdapter = new EndpointAdapter(getActivity(), EndpointAdapter.Mode.UPDATES);
      _updatesDeviceList.setAdapter(_updatesEndpointAdapter);
      _updatesEndpointAdapter.setOnCheckedChangedListener((endpoint, checked) -> {
        // The endpoint is changed locally before the request is sent. With a null listener, the
        // row keeps the new state without waiting for the service's answer.
        endpoint.setReceivesUpdates(checked);
        _followService.updateEndpointReceivesUpdates(endpoint.getToken(), checked, null);
      });
    }

    LinearListView followChannelList = (LinearListView) root.findViewById(R.id.followChannelList);
    if (followChannelList != null) {
      // The old graph sets the adapter's bus and subscription manager
      // (SubscriptionListAdapter_MembersInjector).
      _subscriptionListAdapter = new SubscriptionListAdapter(getActivity(), null, null);
      RngApplication.get(getActivity()).component().inject(_subscriptionListAdapter);
      followChannelList.setAdapter(_subscriptionListAdapter);
      followChannelList.setOnItemClickListener((parent, view, position, id) -> {
        _subscriptionListAdapter.toggleBlock(position);
      });
    }

    LinearListView remindersList = (LinearListView) root.findViewById(R.id.remindersList);
    if (remindersList != null) {
      _reminderAdapter = new ReminderListAdapter(getActivity());
      remindersList.setAdapter(_reminderAdapter);
    }


    // Registered here and unregistered in onDestroy, so a user change can reload the lists for as
    // long as the fragment exists.
    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_userChangedListener, new IntentFilter(FollowService.ACTION_USER_CHANGED));
    return root;
  }



  @Override
  public void onResume() {
    super.onResume();
    if (this.getActivity() != null && _isFirstResume) {
      _updateContents();
      _isFirstResume = false;
    }
  }

  @Override
  public void onDestroy() {
    // Pairs with the registration in onCreateView.
    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_userChangedListener);
    super.onDestroy();
  }

  /**
   * The two fetches are independent; each fills its own views when its callback arrives.
   */
  private void _updateContents() {
    _fetchSubscriptions();
    _fetchEndpoints();
  }

  /**
   * Expires every cookie for the domain by rewriting it with an empty value and an expiry in the
   * past, then unlinks the user and reloads. Example: "a=1; b=2" splits into "a=1" and " b=2",
   * giving names "a" and " b", which trim turns into "a" and "b".
   */
  private void _logout() {
    // Must run before CookieSyncManager.getInstance() below, which throws if no instance was
    // created.
    CookieSyncManager.createInstance(getActivity());
    CookieManager cookieManager = CookieManager.getInstance();

    String cookieString = cookieManager.getCookie(".broadcaster.example");
    if (cookieString != null) {

      String[] cookies = cookieString.split(";");
      for (int i = 0; i < cookies.length; i++) {
        String cookieName = cookies[i].split("=")[0];
        String expireCookie = cookieName.trim() + "=; Expires=Wed, 31 Dec 1970 23:59:59 GMT";
        cookieManager.setCookie(".broadcaster.example", expireCookie);
      }

      CookieSyncManager.getInstance().sync();
    }
    _followService.unlinkUser();
    _updateContents();
  }


  private void _fetchSubscriptions() {


    // Follow tags fill the followed-channel list; the second fetch uses alert tags to fill the
    // reminders. A null or empty result, like an error, shows the matching empty label.
    _followService.fetchSubscriptionsWithTags(_configService.getFollowTags(), null, null, new FollowService.OnFetchListListener<FollowSub>() {

      @Override
      public void onFetchComplete(FollowSub[] items, boolean fromNetwork) {
        if (items != null && items.length > 0) {
          _subscriptionListAdapter.setChannels(FollowChannel2.fromFollowSubs(items));

          if (_noChannelsLabel != null) {
            _noChannelsLabel.setVisibility(View.GONE);
          }

          // Returns to the top after the list contents change.
          _scrollView.scrollTo(0, 0);
        } else {
          if (_noChannelsLabel != null) {
            _noChannelsLabel.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override
      public void onFetchError(String msg) {
        Log.w(TAG, msg);

        if (_noChannelsLabel != null) {
          _noChannelsLabel.setVisibility(View.VISIBLE);
        }
      }
    });

    _followService.fetchSubscriptionsWithTags(_configService.getAlertTags(), null, null, new FollowService.OnFetchListListener<FollowSub>() {

      @Override
      public void onFetchComplete(FollowSub[] items, boolean fromNetwork) {
        if (items != null && items.length > 0) {
          if (_reminderAdapter != null) {
            _reminderAdapter.setItems(items);
          }
          if (_noRemindersLabel != null) {
            _noRemindersLabel.setVisibility(View.GONE);
          }

          _scrollView.scrollTo(0, 0);
        } else {

          if (_noRemindersLabel != null) {
            _noRemindersLabel.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override
      public void onFetchError(String msg) {

        if (_noRemindersLabel != null) {
          _noRemindersLabel.setVisibility(View.VISIBLE);
        }

        Log.w(TAG, msg);
      }
    });
  }

  private void _fetchChannelGroups(FollowEndpoint[] endpoints) {

    List<Pair<FollowEndpoint, List<ChannelCodeGroup>>> items = new ArrayList<>();
    // Captures the round when the requests are sent. _fetchEndpoints increments the field before
    // each new round, so replies from a superseded fetch change nothing.
    final int round = _endpointRound;

    for (FollowEndpoint endpoint : endpoints) {
      _followService.fetchSubscriptionsForEndpoint(endpoint.getToken(), 20, 0, new FollowService.OnFetchListListener<FollowSub>() {
        @Override
        public void onFetchComplete(FollowSub[] subs, boolean fromNetwork) {
          if (round != _endpointRound) {
            return;
          }


          try {

            List<ChannelCodeGroup> test = _configService.getAlertChannelGroups();

            _updateFollowChannelState(test, subs);

            // Drops any earlier pair for this endpoint before adding, so each endpoint appears
            // once in items.
            Iterator<Pair<FollowEndpoint, List<ChannelCodeGroup>>> iterator2 = items.iterator();
            while (iterator2.hasNext()) {
              if (iterator2.next().first.equals(endpoint)) {
                iterator2.remove();
              }
            }

            items.add(new Pair<>(endpoint,test));

          } catch (Exception ex) {
            Timber.e(ex, "Error while parsing followChannelGroups");
          }

          // A parse failure counts too, as the error path does, so one failing endpoint does not
          // keep the list from being set.
          _endpointWithChannelsCounter++;

          // Update the list once every endpoint has reported back
          if (_endpointWithChannelsCounter == endpoints.length) {
            // post runs the adapter update on the UI thread through the list view's message queue.
            _listEndpointWithChannels.post(() -> {
              _channelsAdapter.setEndpointWithChannels(items);
              _scrollView.scrollTo(0, 0);
            });
          }
        }





        @Override
        public void onFetchError(String msg) {
          // Logged before the round check, so errors from a superseded round are still recorded.
          Timber.e("Error while fetching subscriptions for endpoint, message: " + msg);
          if (round != _endpointRound) {
            return;
          }

          _endpointWithChannelsCounter++;

          if (_endpointWithChannelsCounter == endpoints.length) {
            _channelsAdapter.setEndpointWithChannels(items);
            _scrollView.scrollTo(0, 0);
          }


        }
      });
    }
  }

  /**
   * Example: subscribed codes [B1, N1] with a group whose breaking code is B1 and non-breaking
   * code is N1 gives ALL, and [B1] alone gives BREAKING. [N1] alone gives NONE, because the
   * non-breaking code is only checked once the breaking code is present.
   */
  private void _updateFollowChannelState(List<ChannelCodeGroup> channelGroups, FollowSub[] itemsToFullfill) {

    List<String> followChannels = new ArrayList<String>();
    for (FollowSub item : itemsToFullfill) {
      followChannels.add(item.getCode());
    }

    // Derive each group's state from the subscribed channel codes
    for (ChannelCodeGroup group : channelGroups) {
      if (followChannels.contains(group.getChannelCodeBreaking())) {
        if (followChannels.contains(group.getChannelCodeNonBreaking())) {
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
   * One request is sent per code, with subscriptions issued before unsubscriptions. The requests
   * are not awaited, so completion order is up to the service. Errors are only logged, and nothing
   * is undone.
   */
  private void _updateEndpointSubscriptions(FollowEndpoint endPoint, List<String> channelCodesToSubscribe, List<String> channelCodesToUnsubscribe) {
    // Subscribe
    for (String channelCode : channelCodesToSubscribe) {
      _followService.followForEndpoint(channelCode, endPoint.getToken(), new FollowService.OnActionListener() {
        @Override
        public void onActionError(String msg) {
          Log.e(TAG, "Error while subscribing for channel : " + channelCode + " for endpoint: " + endPoint.getToken() + " message: " + msg);
        }

        @Override
        public void onActionComplete() {
        }
      });
    }

    // Unsubscribe
    for (String unsubscribeCode : channelCodesToUnsubscribe) {
      _followService.unfollowForEndpoint(unsubscribeCode, endPoint.getToken(), new FollowService.OnActionListener() {
        @Override
        public void onActionError(String msg) {
          Log.e(TAG, "Error while unsubscribing from channel : " + unsubscribeCode + " for endpoint: " + endPoint.getToken() + " message: " + msg);
        }

        @Override
        public void onActionComplete() {
        }
      });
    }
  }

  private void _fetchEndpoints() {

    // Clears the channels list first so the previous endpoints are not shown while the new round
    // loads.
    _channelsAdapter.clear();
    _followService.fetchEndpoints(new FollowService.OnFetchListListener<FollowEndpoint>() {
      @Override
      public void onFetchComplete(FollowEndpoint[] items, boolean fromNetwork) {

        // Resets the counter and starts a new round before any per-endpoint request is sent,
        // because _fetchChannelGroups captures the round number. With zero endpoints no request is
        // sent and the channels list stays cleared.
        _endpointWithChannelsCounter = 0;
        _endpointRound++;
        _fetchChannelGroups(items);

        if (_updatesEndpointAdapter != null) {
          _updatesDeviceList.post(() -> {
            _updatesEndpointAdapter.setItems(items);
            ViewAnimationUtils.expand(_updatesDeviceList, true);
          });
        }

      }

      @Override
      public void onFetchError(String msg) {
        Log.w(TAG, msg);

        if (_updatesEndpointAdapter != null) {
          // On error the device list is emptied instead of keeping stale entries.
          _updatesEndpointAdapter.setItems(new FollowEndpoint[0]);
        }
      }
    });
  }

  /**
   * Pairs codes with labels by index. The labels array must be at least as long as the codes
   * array, or indexing throws. The first constructor argument is always null.
   */
  private List<NewsLetterItem> _buildNewsletters() {
    List<NewsLetterItem> newsLetterItems = new ArrayList<NewsLetterItem>();
    String[] newsletterCodes = getResources().getStringArray(R.array.newsletters_names);
    String[] newsletterLabels = getResources().getStringArray(R.array.newsletters_labels);

    for (int i = 0; i < newsletterCodes.length; i++) {
      newsLetterItems.add(new NewsLetterItem(null,newsletterLabels[i],newsletterCodes[i]));
    }
    return newsLetterItems;
  }

}
