package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.ContentKind;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;
import events.ArticleNavigationAction;
import org.greenrobot.eventbus.EventBus;

public class BlockSlideshowAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;

    protected Activity activity;
    protected EventBus _bus;
    protected Picasso _picasso;

    public BlockSlideshowAdapterDelegate(
            Activity activity,
            EventBus _bus,
            Picasso _picasso) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._picasso = _picasso;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (BlockSlideshowAdapterDelegate_MembersInjector).
     */
    public BlockSlideshowAdapterDelegate(Activity activity) {
        // Both services start as null, and the application component is then asked to inject this
        // delegate's members.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_block_slideshow, parent, false);
        // The holder takes the delegate's bus and loader as they are at creation time, so later
        // changes to those fields do not reach existing holders.
        BlockSlideshowViewHolder holder = new BlockSlideshowViewHolder(view, _bus, _picasso);
        return holder;
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_SLIDESHOW;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        BlockSlideshowViewHolder holder = (BlockSlideshowViewHolder) viewHolder;

        Content2 wrapper = items.get(position);
        Object obj = wrapper.getData();
        if (obj instanceof Block) {
            // Data of any other type leaves the holder as it was.
            holder.bind((Block)obj, _picasso);
        }
    }

    static class BlockSlideshowViewHolder extends RecyclerView.ViewHolder {
        private EventBus actionHandler;
        private Picasso imageLoader;

        @BindView(R.id.linkButton)
        public TextView linkButton;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.caption)
        public TextView caption;
        @BindView(R.id.copyright)
        public TextView copyright;
        @BindView(R.id.image)
        public AspectRatioImageView image;

        /**
         * Holds the block from the last bind, which the click handler reads. It stays null until
         * the first bind.
         */
        private Block block;


        public BlockSlideshowViewHolder(View itemView,
                                        EventBus actionHandler,
                                        Picasso imageLoader) {
            super(itemView);
            this.actionHandler = actionHandler;
            this.imageLoader = imageLoader;
            ButterKnife.bind(this, itemView);
        }

        public void bind(Block object, Picasso imageLoader) {
            // The block is stored first, so a tap after this bind uses this block's link.
            this.block = object;

            this.image.setAspectRatio(1.77f);

            if (object.getSlide() != null) {
                this.title.setText(object.getSlide().getLabel());
                this.caption.setText(object.getSlide().getText());
                this.copyright.setText(object.getSlide().getImage().getCopyright());

                if (this.image != null) {
                    String imageUrl = object.getSlide().getImage().getImageUrl();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // UrlUtils.isProduction() picks the error drawable: the plain placeholder
                        // in production, and a separate error image otherwise.
                        int errorResourceId = UrlUtils.isProduction() ? R.drawable.placeholder : R.drawable.picasso_error_image;
                        // The image loads at low priority, is scaled to the view with fit and
                        // centerCrop, and is decoded as RGB_565, which uses two bytes per pixel
                        // instead of four and has no alpha.
                        this.imageLoader.load(imageUrl).error(errorResourceId).priority(Picasso.Priority.LOW).placeholder(R.drawable.placeholder).fit().centerCrop().config(Bitmap.Config.RGB_565).into(image);
                    } else {
                        // An empty or null URL shows the placeholder directly, which also replaces
                        // an image from an earlier bind.
                        this.image.setImageResource(R.drawable.placeholder);
                    }
                }

            }

            if (object.getLink() != null) {
                // The button text is only set when the block has a link.
                this.linkButton.setText(object.getLink().getText());
            }
        }

        @OnClick
        public void onLinkButtonClicked() {
            // A block without a link does nothing on tap.
            if (this.block.getLink() != null) {
                actionHandler.post(new ArticleNavigationAction(block.getLink().getUrl(), ContentKind.UNKNOWN));
            }
        }
    }
}
