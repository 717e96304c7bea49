/*
 * Shows a dialog for one author with a header image and title, a styled tip, a subscription to
 * that author's follow channel, and a grid of other columnists with checkable follow states.
 * newInstance stores the author in the arguments and shows the dialog, and onCreate restores it.
 * Each onResume runs bindAuthorHeader, which leads through loadSuggestions, onColumnistsFetched
 * and loadFollowStates to bindOtherAuthors once subscription states arrive. Toggling a grid item
 * subscribes or unsubscribes and reverts the check if that fails. onDestroyView disposes a pending
 * fetch and unbinds the views, and late callbacks detect this by finding null views.
 */
package nl.elletec.rng.follow.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import nl.elletec.rng.events.FollowEvent;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.Disposable;

import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.data.entity.Persons;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AuthorService;
import nl.elletec.rng.service.TaxonomyService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.CustomTypefaceSpan;
import nl.elletec.rtlnieuws.R;

import spans.ColoredBackgroundSpan;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public class FollowAuthorDialog extends HiltFragmentBase implements CheckableAuthorsAdapter.AuthorToggleListener {
    private static final String TAG = FollowAuthorDialog.class.getName();

    @BindView(R.id.dialogRoot)
    protected View _dialogRoot;

    @BindView(R.id.dialogTitle)
    protected TextView _dialogTitle;

    @BindView(R.id.dialogSubTitle)
    protected TextView _dialogSubTitle;

    @BindView(R.id.authorsImage)
    protected ImageView _authorsImage;

    @BindView(R.id.tipTextView)
    protected TextView _tipTextView;

    @BindView(R.id.loadingSpinner)
    protected ProgressBar _loadingSpinner;

    @BindView(R.id.otherAuthors)
    protected RecyclerView _otherAuthors;

    @BindView(R.id.fetchSuggestionsError)
    protected View _fetchSuggestionsError;

    protected Picasso imageLoader;

    protected EventBus eventBus;

    protected SubscriptionManager followManager;

    protected AnalyticsTracker analyticsTracker;

    protected AuthorService personsService;

    // Set only by the old graph (FollowAuthorDialog_MembersInjector); the dialog uses the fields
    // above, which the Hilt graph sets.
    protected Picasso _picasso;
    protected EventBus _bus;
    protected FollowService _followService;
    protected TrackerService _trackerService;
    protected TaxonomyService _taxonomyService;

    /**
     * Set in onCreate from the arguments or saved state; bindAuthorHeader and onAuthorToggled
     * dereference it, so it must be non-null by onResume.
     */
    private Author author;

    private Unbinder unbinder;

    /**
     * Kept so onDestroyView can dispose an unfinished columnist fetch before the views are
     * unbound.
     */
    private Disposable columnistsSubscription;


    /**
     * Builds a flag list parallel to suggestionsSource by index, which the adapter pairs with the
     * authors. Each author with a channel name takes the value of the first matching entry in
     * follows, and that entry is removed from the caller's map, so a later author with the same
     * channel finds nothing and gets false. Authors without a channel or without an entry also get
     * false. E.g. [A("x"), B("x"), C(no channel)] with {"x": true} gives [true, false, false] and
     * one FollowEvent for "x".
     */
    private void bindOtherAuthors(List<Author> suggestionsSource, HashMap<String, Boolean> follows) {
        List<Boolean> followAuthors = new ArrayList<>();

        for (Author item : suggestionsSource) {
            boolean handled = false;
            if (item != null && item.getFollowChannel() != null && item.getFollowChannel().getName() != null) {
                for (Iterator<Map.Entry<String, Boolean>> iter = follows.entrySet().iterator(); iter.hasNext() && !handled;) {
                    Map.Entry<String, Boolean> row = iter.next();
                    if (item.getFollowChannel().getName().equals(row.getKey())) {
                        followAuthors.add(row.getValue());
                        iter.remove();
                        handled = true;

                        // This author is followed according to the follows map, so post a follow event for it
                        if (Boolean.TRUE.equals(row.getValue())) {
                            eventBus.post(new FollowEvent(item.getFollowChannel().getName(), true));
                        }
                    }
                }
                if (!handled) {
                    followAuthors.add(false);
                }
            } else {
                followAuthors.add(false);
            }
        }

        _loadingSpinner.setVisibility(View.GONE);

        _otherAuthors.setNestedScrollingEnabled(false);
        _otherAuthors.setHasFixedSize(true);

        // Columns are the usable width (root width minus the inset on both sides) divided by the
        // item width, never fewer than 3. E.g. width 1080, inset 48, item 300 gives (1080 - 96) /
        // 300 = 3, and width 1440 gives 1344 / 300 = 4. A root not yet measured reports 0, which
        // gives 3.
        int maxWidth = _dialogRoot.getMeasuredWidth() - (2 * getResources().getDimensionPixelSize(R.dimen.follow_author_dialog_inset));
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.checkable_author_width);
        int spanCount = Math.max(3, maxWidth / itemWidth);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        _otherAuthors.setLayoutManager(layoutManager);
        _otherAuthors.setAdapter(new CheckableAuthorsAdapter(imageLoader, suggestionsSource, followAuthors, this));
        _otherAuthors.setVisibility(View.VISIBLE);
    }

    private void loadSuggestions() {
        // An adapter is already present once suggestions were bound. onResume runs bindAuthorHeader on
        // every call, so this stops a second fetch.
        if (_otherAuthors.getAdapter() != null) {
            return;
        }

        _loadingSpinner.setVisibility(View.VISIBLE);

        // Results go to onColumnistsFetched and failures to onColumnistsError; the Disposable is
        // kept for onDestroyView.
        columnistsSubscription = personsService.loadAuthors(Boolean.TRUE)
                .subscribe(this::onColumnistsFetched,
                        this::onColumnistsError);
    }

    /**
     * Builds the tip as spans over one string that must be at least four characters long: the
     * first four characters get a bold font and the last four a colored background in another
     * font. Between them exactly four '|' markers are expected, and the first and second pair each
     * bound a highlighted range, markers included and left in the text. E.g. markers at 5, 7, 13
     * and 15 highlight 5 to 8 and 13 to 16, end exclusive.
     */
    private void setupTipText() {
        String tip = getString(R.string.follow_author_dialog_tip);
        SpannableString spannableString = new SpannableString(tip);

        Typeface tipTypeface = ResourcesCompat.getFont(getContext(), R.font.aktiv_grotesk_a_x_bold);
        spannableString.setSpan(new CustomTypefaceSpan("sans-serif", tipTypeface), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        // Find all positions of the marker characters ('|') so we know where to apply fancy markings
        List<Integer> markerPositions = new ArrayList<>();
        final String markerCharacter = "|";
        // With no marker at all, indexOf returns -1 and that -1 is still added, so the size check
        // fails and only the error is logged.
        int searchFrom = tip.indexOf(markerCharacter);
        markerPositions.add(searchFrom);
        while (searchFrom >= 0) {
            searchFrom = tip.indexOf(markerCharacter, searchFrom + 1);
            if (searchFrom >= 0) {
                markerPositions.add(searchFrom);
            }
        }

        if (markerPositions.size() != 4) {
            CrashLogger.logError(TAG, "Expected 4 marker positions!");
        } else {
            // Color the two marked parts of the tip
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.follow_author_tip_highlight)), markerPositions.get(0), markerPositions.get(1) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.follow_author_tip_highlight)), markerPositions.get(2), markerPositions.get(3) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        Typeface arrowTypeface = ResourcesCompat.getFont(getContext(), R.font.interstate_black);
        spannableString.setSpan(new ColoredBackgroundSpan(
                        ContextCompat.getColor(getContext(), R.color.colorPrimary),
                        ContextCompat.getColor(getContext(), R.color.white),
                        getResources().getDimensionPixelSize(R.dimen.follow_author_dialog_tip_text_size),
                        arrowTypeface
                ),
                tip.length() - 4,
                tip.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        _tipTextView.setText(spannableString);
        _tipTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the image scaled to fill the view, decoded as RGB_565, which uses two bytes per pixel
     * and drops alpha. It then sets the title and subtitle, subscribes to the author's channel,
     * and builds the tip and the suggestions.
     */
    private void bindAuthorHeader() {
        imageLoader.load(author.getImageUrl()).fit().centerCrop()
                .config(Bitmap.Config.RGB_565).into(_authorsImage);

        _dialogTitle.setText(getString(R.string.follow_author_dialog_following_title, author.getName()));

        _dialogSubTitle.setText(getString(R.string.follow_author_dialo_following_subtitle));

        // This runs on every onResume, so the header author's channel is subscribed again each time the
        // dialog resumes.
        if (author.getFollowChannel() != null && author.getFollowChannel().getName() != null) {
            followManager.subscribe(author.getFollowChannel().getName(), new SubscriptionManager.ActionCallback() {
                @Override
                public void onSuccess() {
                    CrashLogger.logInfo(TAG, "Subscribed to channel " + author.getFollowChannel().getName());
                }

                @Override
                public void onError(String err) {
                    CrashLogger.logError(TAG, "Can not follow channel " + author.getFollowChannel().getName() + ", reason: " + err);
                }
            });
        }


        setupTipText();

        loadSuggestions();
    }


    private void loadFollowStates(List<Author> suggestionsSource, Set<String> authorIDs) {
        // Only onResult binds the list; onProgress results are ignored.
        followManager.fetchSubscriptionStates(authorIDs, new SubscriptionManager.StateCallback() {

            @Override
            public void onError(String error) {
                // The callback may arrive after onDestroyView, when unbind has nulled the views;
                // in that case nothing is touched.
                if (_loadingSpinner == null) {
                    return;
                }
                _loadingSpinner.setVisibility(View.GONE);
                _fetchSuggestionsError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgress(HashMap<String, Boolean> hashMap) {
            }

            @Override
            public void onResult(HashMap<String, Boolean> hashMap) {
                // Same guard as onError: a null list view means the dialog's views are gone.
                if (_otherAuthors == null) {
                    return;
                }
                bindOtherAuthors(suggestionsSource, hashMap);
            }
        });
    }

    @OnClick(R.id.closeDialog)
    public void onCloseButtonClicked() {
        dismiss();
    }

    /**
     * Shows the dialog at once under TAG and returns the instance already shown.
     */
    public static FollowAuthorDialog newInstance(AppCompatActivity fromActivity, Author author) {
        FollowAuthorDialog instance = new FollowAuthorDialog();

        Bundle args = new Bundle();
        // Written and read under "key_author" here, in onCreate and in onSaveInstanceState; the keys must match.
        args.putParcelable("key_author", Parcels.wrap(author));
        instance.setArguments(args);

        instance.show(fromActivity.getSupportFragmentManager(), TAG);

        return instance;
    }

    /**
     * Collects the distinct channel names of the fetched authors, skipping null authors and those
     * without a channel. The full list, nulls included, is passed on, and bindOtherAuthors marks
     * the skipped ones as not followed.
     */
    private void onColumnistsFetched(Persons<Author> persons) throws Exception {
        CrashLogger.logInfo(TAG, "Got " + persons.getTerms().size() + " columnists.");

        Set<String> authorIDs = new HashSet<>();
        for (Author author : persons.getTerms()) {
            if (!(author == null || author.getFollowChannel() == null || author.getFollowChannel().getName() == null)) {
                authorIDs.add(author.getFollowChannel().getName());
            }
        }

        loadFollowStates(persons.getTerms(), authorIDs);
    }

    /**
     * Logs the failure and swaps the spinner for the error view.
     */
    private void onColumnistsError(Throwable error) throws Exception {
        CrashLogger.logException(TAG, "Error fetching columnists", error);
        _loadingSpinner.setVisibility(View.GONE);
        _fetchSuggestionsError.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter author is the toggled grid item and shadows the field, while both analytics
     * calls use this.author, the dialog's header author. A failed subscribe unchecks the item
     * again and a failed unsubscribe checks it again, restoring what it showed before the toggle.
     */
    @Override
    public void onAuthorToggled(Author author, boolean followed) {
        if (followed) {
            analyticsTracker.trackNodeView("Follow", null, "columnist", this.author.getName(), "Columnisten");

            followManager.subscribe(author.getFollowChannel().getName(), new SubscriptionManager.ActionCallback() {
                @Override
                public void onSuccess() {
                    CrashLogger.logInfo(TAG, "Author " + author.getName() + " is now followed.");
                }

                @Override
                public void onError(String err) {
                    CrashLogger.logError(TAG, "Could not follow author " + author.getName() + ". Reason: " + err);

                    if (_otherAuthors != null && _otherAuthors.getAdapter() != null) {
                        // Update the visible state of the author view
                        ((CheckableAuthorsAdapter)_otherAuthors.getAdapter()).setChecked(author, false);
                    }
                }
            });
        } else {
            analyticsTracker.trackNodeView("Unfollow", null, "columnist", this.author.getName(), "Columnisten");

            followManager.unsubscribe(author.getFollowChannel().getName(), new SubscriptionManager.ActionCallback() {
                @Override
                public void onSuccess() {
                    CrashLogger.logInfo(TAG, "Author " + author.getName() + " is not followed anymore.");
                }

                @Override
                public void onError(String err) {
                    CrashLogger.logError(TAG, "Could not unfollow author " + author.getName() + ". Reason: " + err);

                    if (_otherAuthors != null && _otherAuthors.getAdapter() != null) {
                        // Update the visible state of the author view
                        ((CheckableAuthorsAdapter)_otherAuthors.getAdapter()).setChecked(author, true);
                    }
                }
            });
        }
    }

    /**
     * Prefers the arguments written by newInstance and falls back to the saved state; if neither
     * holds the key, author stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(2, R.style.AppTheme_Dialog);

        if (getArguments() != null && getArguments().containsKey("key_author")) {
            author = (Author) Parcels.unwrap(getArguments().getParcelable("key_author"));
        } else if (savedInstanceState != null && savedInstanceState.containsKey("key_author")) {
            author = (Author) Parcels.unwrap(savedInstanceState.getParcelable("key_author"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_follow_author, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Disposes first so no fetch result runs against views, then unbinds, which nulls every bound
     * view field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (columnistsSubscription != null) {
            columnistsSubscription.dispose();
            columnistsSubscription = null;
        }
        unbinder.unbind();
    }

    /**
     * Runs on every resume; loadSuggestions skips the fetch once the grid has an adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindAuthorHeader();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads as a fallback.
        outState.putParcelable("key_author", Parcels.wrap(author));
    }
}
