/*
 * Shows reminder settings as two lists: endpoints, whose update switch is saved straight to
 * FollowService, and reminder subscriptions, whose items toggle on tap. Dependencies are injected
 * in onAttach and the adapters are built in onCreateView. Each onResume registers for user-change
 * broadcasts and reloads both lists; onPause unregisters and drops the cached reminders. A reload
 * first empties both adapters, then starts two independent fetches whose callbacks refill them.
 */
package nl.elletec.rng.follow.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.follow.data.entity.FollowEndpoint;
import nl.elletec.rng.follow.data.entity.FollowSub;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;

import org.greenrobot.eventbus.EventBus;

public class FollowSettingsRemindersFragment extends Fragment {
	
	private final static String TAG = FollowSettingsRemindersFragment.class.getName();

	public static FollowSettingsRemindersFragment getInstance() {
		return new FollowSettingsRemindersFragment();
	}

	/**
	 * Null until onAttach runs the component injection; the switch listener built in onCreateView
	 * relies on _followService being set by then.
	 */
	@Inject EventBus _bus;
	@Inject ConfigService _configService;
	@Inject FollowService _followService;
	
	private ReminderListAdapter _reminderAdapter;
	private EndpointAdapter _remindersEndpointAdapter;
	/**
	 * Holds the result of the last successful reminder fetch, so a failed fetch still has
	 * something to redisplay.
	 */
	private ArrayList<FollowSub> _reminders = new ArrayList<>();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		// di
		RngApplication.get(getActivity()).component().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.follow_settings_reminders_fragment, container, false);

		
		// List view and its adapters
		LinearListView annDetailsList = (LinearListView) v.findViewById(R.id.announcementDeviceList);
		annDetailsList.setAdapter(_remindersEndpointAdapter = new EndpointAdapter(getActivity(), EndpointAdapter.Mode.REMINDERS));
		// Updates the endpoint object first so later reads of it match the switch, then sends its
		// token and the new value to FollowService, passing null as the last argument.
		_remindersEndpointAdapter.setOnCheckedChangedListener((endpoint, isChecked) -> {
			// store this setting
			endpoint.setReceivesUpdates(isChecked);
			_followService.updateEndpointReceivesUpdates(endpoint.getToken(), isChecked, null);
		});

		// Reminders list, tapping an item toggles it
		LinearListView selectList = (LinearListView) v.findViewById(R.id.remindersList);
		selectList.setAdapter(_reminderAdapter = new ReminderListAdapter(getActivity()));
		selectList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(LinearListView linearListView, View view, int i, long l) {
				// Toggling is left entirely to the adapter; the fragment neither saves nor
				// refetches here.
				_reminderAdapter.toggle(i);
			}
		});
		
		return v;
	}

	private final BroadcastReceiver _userChangedListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			_updateForUserState();
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		
		// Both the receiver registration and the reload are skipped when no activity is attached.
		if(getActivity() != null) {
			// listen for user changes and refresh
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
					_userChangedListener, new IntentFilter(FollowService.ACTION_USER_CHANGED));
			// Reloads right away, because broadcasts sent while the fragment was paused were never
			// received.
			_updateForUserState();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// unregister from events
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_userChangedListener);

		// clear cached reminders
		_reminders.clear();
	}
	
	private void _updateForUserState() {
		// Empty arrays go in first so rows from a previous user disappear while the new fetches
		// are in flight.
		_reminderAdapter.setItems(new FollowSub[0]);
		_remindersEndpointAdapter.setItems(new FollowEndpoint[0]);
		
		// reload data
		_fetchReminders();
		_fetchEndpoints();
	}

	private void _fetchReminders() {
	
		// clear!
		_reminders.clear();
		
		// fetch all subscriptions
		_followService.fetchSubscriptionsWithTags(_configService.getAlertTags(), null, null, new FollowService.OnFetchListListener<FollowSub>() {
			@Override
			public void onFetchComplete(FollowSub[] results, boolean hasNext) {
				// Cleared again inside the callback so the cache holds exactly this result, even
				// if another fetch added to it after the request began.
				_reminders.clear();
				_reminders.addAll(Arrays.asList(results));
				_reminderAdapter.setItems(results);
			}
			
			@Override
			public void onFetchError(String error) {
				// On failure, redisplays whatever _reminders holds at that moment;
				// _updateForUserState has already emptied the adapter.
				_reminderAdapter.setItems(_reminders.toArray(new FollowSub[] {}));
				Log.w(TAG, error);
			}
		});
	}
	
	private void _fetchEndpoints() {
		
		// fetch all endpoints
		_followService.fetchEndpoints(new FollowService.OnFetchListListener<FollowEndpoint>() {
			@Override
			public void onFetchComplete(FollowEndpoint[] results, boolean hasNext) {
				_remindersEndpointAdapter.setItems(results);
			}
			@Override
			public void onFetchError(String error) {
				// Endpoints have no cache, so an error leaves this list empty.
				_remindersEndpointAdapter.setItems(new FollowEndpoint[] {});
				Log.w(TAG, error);
			}
		});
	}
}
