package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Poll;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class PollHeaderAdapterDelegate extends AdapterDelegate<List<Content2>> {

    private final LayoutInflater layoutInflater;
    /**
     * Set either by the first constructor or, when null is passed, by injection in the second;
     * each holder gets this reference when it is created.
     */
    protected Picasso _picasso;

    public PollHeaderAdapterDelegate(Activity activity, Picasso _picasso) {
        this.layoutInflater = activity.getLayoutInflater();
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (PollHeaderAdapterDelegate_MembersInjector).
     */
    public PollHeaderAdapterDelegate(Activity activity) {
        this(activity, null);
        // Runs after the chained constructor has stored null, so the injected Picasso replaces it.
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = this.layoutInflater.inflate(R.layout.viewholder_poll_header, parent, false);
        // The loader reference is captured here, so it must already be set before the first holder
        // is created.
        return new PollHeaderViewHolder(view, this._picasso);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        return type == Content2.ContentType.POLL_HEADER;
    }

    @Override
    public void onBindViewHolder(List<Content2> items,
                               int position,
                               RecyclerView.ViewHolder holder,
                               List<Object> payloads) {
        // This cast relies on onCreateViewHolder having produced this holder for the same item
        // type.
        PollHeaderViewHolder pollHeaderViewHolder = (PollHeaderViewHolder) holder;
        pollHeaderViewHolder.bind(items.get(position));
    }

    /**
     * Static nested class: the only thing it needs from the delegate is the loader passed in.
     */
    static class PollHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parentView)
        protected View _parentView;

        @BindView(R.id.label)
        protected TextView _label;

        @BindView(R.id.title)
        protected TextView _title;

        @BindView(R.id.date)
        protected TextView _date;

        @BindView(R.id.copyright)
        protected TextView _copyright;
        @BindView(R.id.labelHolder)
        protected View _labelHolder;
        @BindView(R.id.titleHolder)
        protected View _titleHolder;

        @BindView(R.id.image)
        public AspectRatioImageView image;

        private Picasso imageLoader;

        /**
         * The date's top margin from the layout, kept as a fixed base for restoring or doubling on
         * each bind.
         */
        private int dateTopMargin;

        public PollHeaderViewHolder(View itemView, Picasso imageLoader) {
            super(itemView);
            this.imageLoader = imageLoader;
            ButterKnife.bind(this, itemView);
            // The cast assumes the date sits in a RelativeLayout; it is skipped when the layout
            // has no date view.
            if (_date != null) {
                dateTopMargin = ((RelativeLayout.LayoutParams) _date.getLayoutParams()).topMargin;
            }
        }

        public void bind(Content2 content) {
            // These defaults are used as they are when the data is not a Node, giving an empty
            // title and no image.
            String title = "";
            String imageURL = null;
            String copyright = null;

            if (content.getData() instanceof Node) {
                Node node = (Node) content.getData();
                Poll poll = node.getPoll();
                // The title stays empty when the node has no poll or the poll has no label.
                if (poll != null && poll.getLabel() != null) {
                    title = poll.getLabel();
                }
                if (node.getDateCreated() != null) {
                    String createdDate = UrlUtils.formatRelativeDate(
                            itemView.getContext(), node.getDateCreated());

                    UrlUtils.setTextOrHide(this._date, createdDate);
                }
                // Both values come from the node's image, so a node without an image yields null
                // for both.
                imageURL = node.getImage() == null ? null : node.getImage().getImageUrl();
                copyright = node.getImage() == null ? null : node.getImage().getCopyright();
            }

            Context context = _parentView.getContext();
            content.getStyleSheet();

            if (this._label != null) {
                // The label always shows the poll string, whatever the item is.
                String typeLabel = context.getString(R.string.poll);
                this._label.setText(typeLabel);
            }
            if (this._title != null) {
                this._title.setText(title);
            }
            if (!TextUtils.isEmpty(copyright)) {
                String copyrightText = itemView.getResources().getString(R.string.header_image_copyright_s, copyright);
                copyright = copyrightText;
            }
            UrlUtils.setTextOrHide(this._copyright, copyright);

            if (this.image != null) {
                // With an image URL, the label holder goes above the title holder and the date
                // keeps its original margin; without one, the image is gone, the label goes below
                // the title and the date margin is doubled.
                if (!TextUtils.isEmpty(imageURL)) {
                    this.image.setVisibility(View.VISIBLE);
                    if (_labelHolder != null) {
                        RelativeLayout.LayoutParams labelLayoutParams =
                                (RelativeLayout.LayoutParams) _labelHolder.getLayoutParams();
                        // The opposite rule is removed first, so a recycled holder never ends up
                        // both above and below the title holder.
                        labelLayoutParams.removeRule(RelativeLayout.BELOW);
                        labelLayoutParams.addRule(RelativeLayout.ABOVE, R.id.titleHolder);
                        _labelHolder.setLayoutParams(labelLayoutParams);
                    }
                    if (_date != null) {
                        RelativeLayout.LayoutParams dateLayoutParams =
                                (RelativeLayout.LayoutParams) _date.getLayoutParams();
                        // Restores the stored margin, undoing the doubling a previous image-less
                        // bind may have applied.
                        dateLayoutParams.topMargin = dateTopMargin;
                        _date.setLayoutParams(dateLayoutParams);
                    }
                    // Square ratio; fit and centerCrop scale the image to the view and crop the
                    // overflow, and RGB_565 uses 2 bytes per pixel without alpha.
                    this.image.setAspectRatio(1.0f);
                    this.imageLoader.load(imageURL)
                            .fit()
                            .centerCrop()
                            .config(Bitmap.Config.RGB_565)
                            .into(this.image);
                } else {
                    image.setVisibility(View.GONE);
                    if (_labelHolder != null) {
                        RelativeLayout.LayoutParams labelLayoutParams =
                                (RelativeLayout.LayoutParams) _labelHolder.getLayoutParams();
                        // Mirrors the image branch: the ABOVE rule from an earlier bind is removed
                        // before adding BELOW.
                        labelLayoutParams.removeRule(RelativeLayout.ABOVE);
                        labelLayoutParams.addRule(RelativeLayout.BELOW, R.id.titleHolder);

                        if (_date != null) {
                            RelativeLayout.LayoutParams dateLayoutParams =
                                    (RelativeLayout.LayoutParams) _date.getLayoutParams();
                            // Doubles the date's original top margin; for example, 8 becomes 16.
                            dateLayoutParams.topMargin = dateTopMargin * 2;
                        }
                    }
                }
            }
        }

    }

}
