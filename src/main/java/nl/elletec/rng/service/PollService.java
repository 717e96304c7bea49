/*
 * Records poll votes: the chosen choice ID is stored locally under the poll ID, then the vote URL
 * is called on the io scheduler.
 */
package nl.elletec.rng.service;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.elletec.rng.data.api.client.VoteClient;
import nl.elletec.rng.data.entity.Poll;
import nl.elletec.rng.data.entity.PollChoice;
import nl.elletec.rng.utils.Log;

import retrofit2.Retrofit;

public class PollService {
	private static final String TAG = PollService.class.getName();
	private static final String POLL_PREFS = "VotedPollsPrefs";


	private final VoteClient _voteClient;
	private final SharedPreferences _sharedPreferences;
	private final Context _context;

	public PollService(Context context, Retrofit retrofit) {
		_context = context;
		_voteClient = retrofit.create(VoteClient.class);
		_sharedPreferences = context.getSharedPreferences(POLL_PREFS, Context.MODE_PRIVATE);
	}

	public Disposable vote(Poll poll, PollChoice choice) {
		String pollId = String.valueOf(poll.getId());
		// commit stores the vote synchronously before the request starts, so getMyVote reports it
		// even if the network call fails.
		_sharedPreferences.edit().putInt(pollId, choice.getId()).commit();
		// The caller owns the returned Disposable; success and failure are only logged.
		return _voteClient.vote(choice.getVoteUrl())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(() -> {
				Log.d(TAG, "Voted for " + choice.getVoteUrl());
			}, throwable -> {
				Log.e(TAG, "Error while voting for " + choice.getVoteUrl(), throwable);
			});
	}

	public int getMyVote(Poll poll) {
		// -1 means no vote for this poll has been stored in these preferences.
		return _sharedPreferences.getInt(String.valueOf(poll.getId()), -1);
	}

}
