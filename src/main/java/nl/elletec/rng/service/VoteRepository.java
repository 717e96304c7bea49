/*
 * Records a poll vote locally, sends it to the server, and reports which choice is stored for a
 * poll. The choice id is saved under the poll id in VotedPollsPrefs before the request starts, so
 * getVotedChoiceId reports it even if the request fails. The request runs on the io scheduler, and
 * its success or error is only logged through CrashLogger.
 */
package nl.elletec.rng.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import nl.elletec.rng.data.api.client.VoteClient;
import nl.elletec.rng.data.entity.Poll;
import nl.elletec.rng.data.entity.PollChoice;
import nl.elletec.rng.utils.CrashLogger;

import io.reactivex.disposables.Disposable;

public class VoteRepository {
    private static final String TAG = "nl.elletec.rng.service.p";

    private final Context context;
    private final SharedPreferences votePreferences;
    private final VoteClient voteClient;

    public VoteRepository(Context context, retrofit2.Retrofit serviceLocator) {
        this.context = context;
        this.voteClient = serviceLocator.create(VoteClient.class);
        votePreferences = context.getSharedPreferences("VotedPollsPrefs", Context.MODE_PRIVATE);
    }

    @SuppressLint("ApplySharedPref")
    public Disposable vote(Poll poll, PollChoice pollChoice) {
        String pollId = String.valueOf(poll.getId());
        // commit() writes synchronously on the caller's thread, so a read right after vote()
        // already sees the choice.
        votePreferences.edit().putInt(pollId, pollChoice.getId()).commit();

        return voteClient.vote(pollChoice.getVoteUrl())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(() -> logVoteSuccess(pollChoice), e -> logVoteError(pollChoice, e));
    }

    private static void logVoteSuccess(PollChoice pollChoice) throws Exception {
        CrashLogger.logDebug(TAG, "Voted for " + pollChoice.getVoteUrl());
    }

    private static void logVoteError(PollChoice pollChoice, Throwable e) throws Exception {
        CrashLogger.logException(TAG, "Error while voting for " + pollChoice.getVoteUrl(), e);
    }

    public int getVotedChoiceId(Poll poll) {
        String pollId = String.valueOf(poll.getId());
        // -1 means no vote is stored for this poll.
        return votePreferences.getInt(pollId, -1);
    }
}
