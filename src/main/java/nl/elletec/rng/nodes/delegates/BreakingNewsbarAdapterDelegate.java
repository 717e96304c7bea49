/*
 * Shows a BREAKING_NEWSBAR list item as a one-line bar whose text is built from the breaking
 * message's title, with its leading characters in a semibold font. The bound message is kept on
 * the holder, so a tap on the close button or on the bar itself posts a BreakingNewsEvent carrying
 * that message on the event bus, with a flag that tells the two taps apart.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.events.BreakingNewsEvent;

import java.util.List;

import timber.log.Timber;

import nl.elletec.rng.data.entity.BreakingMessage;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.CustomTypefaceSpan;
import nl.elletec.rtlnieuws.R;

public class BreakingNewsbarAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;
    protected EventBus _bus;

    public BreakingNewsbarAdapterDelegate(Activity activity, EventBus _bus) {
        this.activity = activity;
        Timber.d("Breaking news! adatper delegate called");

        inflater = activity.getLayoutInflater();
        this._bus = _bus;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (BreakingNewsbarAdapterDelegate_MembersInjector).
     */
    public BreakingNewsbarAdapterDelegate(Activity activity) {
        // The null bus set by this call is replaced by the injection that follows; swapping the
        // two lines would leave the bus null.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_breaking_newsbar, parent, false);
        return new TitleViewHolder(view, _bus);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BREAKING_NEWSBAR;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> log) {
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        Content2 item = items.get(position);

        if (item.getData() instanceof BreakingMessage) {
            BreakingMessage breakingMessage = (BreakingMessage) item.getData();

            Context context = holder.itemView.getContext();
            // The title is inserted into the breaking_newsbar_message string resource, so the
            // final text and its length depend on that resource's format.
            String message = context.getString(R.string.breaking_newsbar_message, breakingMessage.getTitle());

            // Stored before the text is set so the click handlers post the message of this bind;
            // for data that is not a BreakingMessage the holder keeps its previous message and
            // text.
            viewHolder.message = breakingMessage;
            SpannableString spannable = new SpannableString(message);
            Typeface tf = ResourcesCompat.getFont(context, R.font.rtl_graphik_semibold);
            // The span covers characters 0 to 7 of the formatted text, so that text must be at
            // least eight characters long or setSpan throws IndexOutOfBoundsException.
            spannable.setSpan(new CustomTypefaceSpan("", tf), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.textView.setText(spannable);
        }
    }

    private Activity activity;

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public BreakingMessage message;

        @BindView(R.id.text) public TextView textView;
        private EventBus eventBus;

        public TitleViewHolder(View itemView, EventBus eventBus) {
            super(itemView);
            this.eventBus = eventBus;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Posts with false, the popup handler with true; both send the same message object, which
         * is null if the holder was never bound with a BreakingMessage.
         */
        @OnClick(R.id.closeButton)
        public void onCloseButtonClicked() {
            eventBus.post(new BreakingNewsEvent(message, false));
        }

        @OnClick(R.id.breakingNewsPopup)
        public void onPopupClicked() {
            eventBus.post(new BreakingNewsEvent(message, true));
        }
    }
}
