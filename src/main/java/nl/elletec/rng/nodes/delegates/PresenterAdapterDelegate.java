/*
 * Shows an event presenter item as a title, an HTML description and an optional image loaded with
 * Picasso. isForViewType claims EVENT_PRESENTER items and onCreateViewHolder inflates a holder.
 * onBindViewHolder does all the filling itself and throws when the item's data is not a Presenter.
 * The delegate's Picasso must be set, by argument or by injection, before any item with an image
 * is bound.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Presenter;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class PresenterAdapterDelegate extends AdapterDelegate<List<Content2>> {

    protected Picasso _picasso;

    private LayoutInflater layoutInflater;

    public PresenterAdapterDelegate(Activity activity, Picasso _picasso) {
        this.layoutInflater = activity.getLayoutInflater();
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (PresenterAdapterDelegate_MembersInjector).
     */
    public PresenterAdapterDelegate(Activity activity) {
        this(activity, null);
        // Runs after the chained constructor stored null, so injection supplies the real _picasso.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        return type == Content2.ContentType.EVENT_PRESENTER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {

        // The cast relies on this delegate having created the holder for this item type.
        PresenterViewHolder presenterViewHolder = (PresenterViewHolder) viewHolder;
        Content2 item = items.get(position);

        // Any data other than a Presenter throws instead of leaving the row half bound.
        if (!(item.getData() instanceof Presenter)) {
            throw new RuntimeException("ReadMoreViewHolder can handle only Content with Paragraph data");
        }

        Presenter presenter = (Presenter) item.getData();

        UrlUtils.setTextOrHide(presenterViewHolder.titleView, presenter.getTitle());

        // The description is parsed as HTML; a null description clears the text, so a recycled row
        // shows nothing from the previous presenter.
        if (presenterViewHolder.description != null && presenter.getDescription() != null) {
            presenterViewHolder.description.setText(Html.fromHtml(presenter.getDescription()));
        } else if (presenterViewHolder.description != null) {
            presenterViewHolder.description.setText(null);
        }

        // A null or empty URL counts as "no image".
        if (presenter.getImageUrl() != null && !presenter.getImageUrl().isEmpty()) {
            presenterViewHolder.imageView.setVisibility(View.VISIBLE);

            _picasso
                    .load(presenter.getImageUrl())
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(presenterViewHolder.imageView);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so rows with and without an
            // image share the same layout.
            presenterViewHolder.imageView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PresenterViewHolder(this.layoutInflater.inflate(R.layout.viewholder_presenter, parent, false));
    }

    /**
     * Inner class whose public fields are filled by the view binding when ButterKnife.bind runs.
     */
    public class PresenterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView imageView;

        @BindView(R.id.title)
        public TextView titleView;

        @BindView(R.id.description)
        public TextView description;

        public PresenterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
