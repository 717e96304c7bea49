/*
 * Renders a poll item in a content list as either its selectable choices or its results, inside a
 * nested vertical RecyclerView. isForViewType claims POLL_CHOICES_OR_RESULTS items,
 * onCreateViewHolder inflates the holder, and onBindViewHolder passes the item to bind. bind asks
 * the vote repository whether a choice was already voted and picks the view from that answer. The
 * callback given to the choices adapter records a vote and switches to results, while the optional
 * button toggles between the two views. Every holder shares the delegate's activity, inflater and
 * repository.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Poll;
import nl.elletec.rng.data.entity.PollChoice;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.adapters.ExtendedPollResultsAdapter;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

 public class PollChoicesOrResultsAdapterDelegate extends AdapterDelegate<List<Content2>> {

     protected LayoutInflater layoutInflater;
     protected VoteRepository _pollService;
     private Activity activity;

     /**
      * Either constructor must leave _pollService set before any bind, since bind and
      * onChoiceSelected call it without a null check.
      */
     public PollChoicesOrResultsAdapterDelegate(Activity activity, VoteRepository _pollService) {
         this.activity = activity;
         this.layoutInflater = activity.getLayoutInflater();
         this._pollService = _pollService;
     }

     /**
      * For ContentAdapter, the older adapter, which passes only the activity: the services come
      * from the older graph (PollChoicesOrResultsAdapterDelegate_MembersInjector).
      */
     public PollChoicesOrResultsAdapterDelegate(Activity activity) {
         // Starts with a null repository; the inject call that follows is what fills _pollService,
         // so these two lines must stay in this order.
         this(activity, null);
         RngApplication.get(activity).component().inject(this);
     }

     @Override
     public boolean isForViewType(List<Content2> items, int position) {
         // Only this exact type matches; every other item is left for another delegate.
         Content2.ContentType type = items.get(position).getType();
         return type == Content2.ContentType.POLL_CHOICES_OR_RESULTS;
     }

     @Override
     public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
         // This cast holds only because onCreateViewHolder builds this holder for the same item
         // type.
         PollChoicesOrResultsViewHolder choicesViewHolder = (PollChoicesOrResultsViewHolder)holder;
         choicesViewHolder.bind(items.get(position));
     }

     @Override
     public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
         View view = layoutInflater.inflate(R.layout.viewholder_poll_choices_or_results, parent, false);
         return new PollChoicesOrResultsViewHolder(view);
     }

     /**
      * Non-static inner class, so each holder can reach the delegate's activity and _pollService.
      */
     class PollChoicesOrResultsViewHolder extends RecyclerView.ViewHolder {

         @BindView(R.id.parentView)
         protected View _parentView;

         @BindView(R.id.recyclerView)
         protected RecyclerView _recyclerView;

         @BindView(R.id.showHideResultsButton)
         public Button showHideResultsButton;

         public Poll poll;
         private StyleSheet styleSheet;
         /**
          * Tells the toggle which view is showing; showChoices clears it and showResults sets it.
          */
         private boolean resultsVisible = false;

         public PollChoicesOrResultsViewHolder(View itemView) {
             super(itemView);
             ButterKnife.bind(this, itemView);

             // Nested scrolling is turned off so this inner list does not take part in the outer
             // list's scrolling.
             LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
             layoutManager.setOrientation(RecyclerView.VERTICAL);
             _recyclerView.setLayoutManager(layoutManager);
             _recyclerView.setHasFixedSize(true);
             _recyclerView.setNestedScrollingEnabled(false);
         }

         private void onChoiceSelected(PollChoice choice) {
             // The vote goes to the repository first, then results replace the choices.
             _pollService.vote(poll, choice);
             showResults();
         }

         public void bind(Content2 content) {
             // Data that is not a Poll leaves the holder untouched, so a recycled holder keeps its
             // previous poll and view.
             if (!(content.getData() instanceof Poll)) {
                 return;
             }

             poll = (Poll) content.getData();
             styleSheet = content.getStyleSheet();

             // -1 means no recorded vote and shows the choices; any other id, for example 3, shows
             // the results.
             int votedChoiceId = _pollService.getVotedChoiceId(poll);
             if (votedChoiceId == -1) {
                 showChoices();
             } else {
                 showResults();
             }
         }

         public void showChoices() {
             resultsVisible = false;

             if (showHideResultsButton != null) {
                 showHideResultsButton.setText(R.string.show_results);
             }

             // A fresh adapter is built on each call, and the method reference routes a picked
             // choice back to this holder's poll.
             PollChoicesAdapter adapter = new PollChoicesAdapter(activity, poll, styleSheet, _pollService, this::onChoiceSelected);
             _recyclerView.setAdapter(adapter);
         }

         public void showResults() {
             resultsVisible = true;

             if (showHideResultsButton != null) {
                 showHideResultsButton.setText(R.string.hide_results);
             }

             ExtendedPollResultsAdapter adapter = new ExtendedPollResultsAdapter(activity, poll, styleSheet, _pollService);
             _recyclerView.setAdapter(adapter);
         }

         @Optional
         @OnClick
         public void showHideResultsButtonClicked() {
             // While results are showing, a tap goes back to the choices; otherwise it shows the
             // results.
             if (resultsVisible) {
                 showChoices();
             } else {
                 showResults();
             }
         }
     }

 }
