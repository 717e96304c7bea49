package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Image;
import nl.elletec.rng.data.entity.Paragraph;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class ImageAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {

    protected Picasso _picasso;
    // Set only by ImageAdapterDelegate_MembersInjector (the older graph); the binding reads none of it.
    protected ConfigService _configService;
    private LayoutInflater inflater;
    /**
     * Read once from resources at construction. Only on tablets do positioned paragraph images get
     * half width.
     */
    private final boolean isTablet;
    private Activity activity;

    public ImageAdapterDelegate(Activity act, Picasso _picasso) {
        this.inflater = act.getLayoutInflater();
        this.activity = act;
        isTablet = act.getResources().getBoolean(R.bool.isTablet);
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (ImageAdapterDelegate_MembersInjector).
     */
    public ImageAdapterDelegate(Activity activity) {
        // _picasso is null here until the inject call below runs, and the bind needs it whenever
        // there is a URL.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ARTICLE_PARAGRAPH_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final ImageViewHolder vh = ((ImageViewHolder) holder);
        Content2 content = items.get(position);

        String imageUrl = null;
        String copyright = null;
        String caption = "";

        if (content.getData() instanceof String) {
            imageUrl = (String) content.getData();
        } else if (content.getData() instanceof Paragraph && ((Paragraph) content.getData()).getImage() != null) {
            Paragraph paragraph = (Paragraph) content.getData();
            Image image = paragraph.getImage();
            // The paragraph's orientation chooses which URL of the image is used.
            imageUrl = ((Paragraph) content.getData()).getImage().getImageUrl(paragraph.getOrientation());
            if (image.getCaption() != null) {
                caption = image.getCaption();
            }
            copyright = image.getCopyright();

            if (!TextUtils.isEmpty(copyright)) {
                copyright = activity.getString(R.string.image_copyright_s, copyright);
            }
        }

        int paddingPx = activity.getResources().getDimensionPixelSize(R.dimen.article_horizontal_margin);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Uses the full device display width, not the parent's. Example: a 1080 px screen with
            // a 48 px margin gives 1080 - 96 = 984 px, halved to 492 px on a tablet with an image
            // position.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels - 2 * paddingPx;
            // Half width needs all three: Paragraph data, a non-null image position and a tablet.
            // A position other than LEFT or RIGHT halves the width but keeps the scale type from
            // the previous bind.
            if (content.getData() instanceof Paragraph && ((Paragraph) content.getData()).getImagePosition() != null && isTablet) {
                width = width / 2;
                switch (((Paragraph) content.getData()).getImagePosition()) {
                    case LEFT:
                        vh.image.setScaleType(ImageView.ScaleType.FIT_START);
                        break;
                    case RIGHT:
                        vh.image.setScaleType(ImageView.ScaleType.FIT_END);
                        break;
                    default:
                        // no op
                        break;
                }
            } else {
                // Phones, bare URLs and paragraphs without a position show the bitmap centered and
                // unscaled.
                vh.image.setScaleType(ImageView.ScaleType.CENTER);
            }
            // Picasso keeps only a weak reference to a Target. Storing this one in the view's tag
            // keeps it alive until a callback runs.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Clearing the tag marks the load as done, so the next bind finds nothing to
                    // cancel.
                    vh.image.setTag(null);
                    // The bitmap was resized with height 0, so its height keeps the source aspect
                    // ratio at the requested width, and the view takes that height.
                    vh.image.getLayoutParams().height = bitmap.getHeight();
                    vh.image.setImageBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    vh.image.setTag(null);
                    vh.image.setImageDrawable(null);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // A recycled holder may still have a load running for an earlier item. Cancelling it
            // stops that bitmap from later landing in this view.
            Object previousTarget = vh.image.getTag();
            if (previousTarget instanceof Target) {
                _picasso.cancelRequest((Target) previousTarget);
            }
            // Height 0 in resize makes Picasso derive the height from the width. RGB_565 stores 2
            // bytes per pixel instead of 4 and has no alpha.
            _picasso.load(imageUrl).resize(width, 0).priority(Picasso.Priority.LOW).config(Bitmap.Config.RGB_565).into(target);
            vh.image.setTag(target);
        } else {
            // With no URL the view is emptied, so a recycled holder shows no stale image.
            vh.image.setImageDrawable(null);
        }

        UrlUtils.setTextOrHide(vh.copyright, copyright);
        UrlUtils.setTextOrHide(vh.caption, caption);

        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        // This runs on every bind, so a color mode change reaches recycled rows too.
        vh.caption.setTextColor(activity.getResources().getColor(colorModeStyle.getSecondaryTextColor()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ImageViewHolder(inflater.inflate(R.layout.viewholder_image, parent, false));
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.caption)
        public TextView caption;

        /**
         * The binding looks this view up as optional, so it can be null.
         */
        @BindView(R.id.copyright)
        public TextView copyright;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
