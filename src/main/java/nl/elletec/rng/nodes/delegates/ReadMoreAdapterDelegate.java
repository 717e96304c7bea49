/*
 * Renders 'read more' paragraph entries in a RecyclerView list of Content2 items. isForViewType
 * picks rows of type ARTICLE_PARAGRAPH_READ_MORE, onCreateViewHolder inflates viewholder_read_more
 * into a ReadMoreViewHolder, and onBindViewHolder fills the chapeau, title, premium icon and image
 * from the row's Paragraph. The bound paragraph is also stored on the holder, so a tap on the
 * row's parent view opens that paragraph's link.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

/**
 * Read more component
 */

public class ReadMoreAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {
    private Activity activity;
    private LayoutInflater layoutInflater;

    protected Picasso _picasso;

    /**
     * Holds the paragraph of the most recently bound row; each onBindViewHolder call replaces it,
     * so it does not follow any one holder.
     */
    protected Paragraph paragraph;

    /**
     * The inflater is taken from the activity once and reused for every holder created in
     * onCreateViewHolder.
     */
    public ReadMoreAdapterDelegate(Activity activity, Picasso _picasso) {
        this.activity = activity;
        this._picasso = _picasso;

        this.layoutInflater = activity.getLayoutInflater();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (ReadMoreAdapterDelegate_MembersInjector).
     */
    public ReadMoreAdapterDelegate(Activity activity) {
        // Passes null as the image loader; onBindViewHolder calls _picasso on every row, so the
        // inject call below must supply it before anything is bound.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_READ_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View readMore = layoutInflater.inflate(R.layout.viewholder_read_more, parent, false);
        return new ReadMoreViewHolder(readMore);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        final String imageUrl;
        ReadMoreViewHolder vh = (ReadMoreViewHolder) viewHolder;

        final Content2 item = items.get(position);
        // Every row of the read-more type must carry a Paragraph; any other data fails here with a
        // clear message instead of a ClassCastException on the cast.
        if (!(item.getData() instanceof Paragraph)) {
            throw new RuntimeException("ReadMoreViewHolder can handle only Content with Paragraph data");
        }

        paragraph = (Paragraph) item.getData();
        // Because holders are recycled across positions, the holder gets the paragraph on each
        // bind so that onViewClicked opens the link of the row currently shown.
        vh.setParagraph(paragraph);

        UrlUtils.setTextOrHide(vh.chapeauView, paragraph.getChapeau());
        UrlUtils.setTextOrHide(vh.titleView, paragraph.getTitle());

        // chapeauAndTitle exists only in layouts that combine both texts; when it is present, it
        // shows the title with the chapeau as a colored label.
        if(vh.chapeauAndTitle != null) {
            vh.chapeauAndTitle.setText(paragraph.getTitle());
            vh.chapeauAndTitle.setLabelWithColor(paragraph.getChapeau(), R.color.z_default_label);
        }
        // The style sheet's primary color is a color resource id, which is resolved here against
        // the holder's resources.
        if (vh.chapeauView != null)
            vh.chapeauView.setTextColor(vh.itemView.getResources().getColor(item.styleSheet.getPrimaryColor()));

        if (vh.premiumIcon != null) {
            vh.premiumIcon.setVisibility(paragraph.isPremium() ? View.VISIBLE : View.GONE);
        }

        // The image source is the landscape crop of the paragraph image when one exists, and the
        // thumbnail URL otherwise; the thumbnail may itself be null.
        if (paragraph.getImage() != null) {
            imageUrl = paragraph.getImage().getImageUrl(CropType.LANDSCAPE);
        } else {
            imageUrl = paragraph.getThumbnail();
        }

        // fit() decodes at the ImageView's size, and RGB_565 uses half the memory per pixel of
        // ARGB_8888 but drops alpha.
        if(imageUrl != null) {
            _picasso
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(vh.imageView);
        } else {
            // Cancelling first stops a load started for an earlier row on this recycled holder
            // from later overwriting the placeholder.
            _picasso.cancelRequest(vh.imageView);
            vh.imageView.setImageResource(R.drawable.placeholder);
        }
    }

    /**
     * Holds references to views used in 'read more' component
     */
    public class ReadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content) public View contentView;

        @BindView(R.id.image) public ImageView imageView;
        @BindView(R.id.premiumIcon) public ImageView premiumIcon;

        @BindView(R.id.chapeau) public TextView chapeauView;
        @BindView(R.id.title) public TextView titleView;

        @BindView(R.id.chapeauAndTitle) public LabeledTextView chapeauAndTitle;

        private Paragraph paragraph;

        public ReadMoreViewHolder(View itemView) {
            super(itemView);

            // This call fills the @BindView fields and registers the click on parentView; the
            // layout must contain both image and parentView, or binding throws.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.parentView)
        protected void onViewClicked(View view) {
            // The paragraph used here is the one set by the latest setParagraph call.
            UrlUtils.openLink(view.getContext(), paragraph.getLink());
        }

        public void setParagraph(Paragraph paragraph) {
            this.paragraph = paragraph;
        }

    }
}
