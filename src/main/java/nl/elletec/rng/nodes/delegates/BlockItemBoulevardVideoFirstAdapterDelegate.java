/*
 * Renders boulevard "video first" entries in a RecyclerView. isForViewType claims positions of
 * that content type, onCreateViewHolder inflates the video-first layout into a holder with room
 * for related articles, and onBindViewHolder adds to the base binding. Binding sets the image's
 * aspect ratio and, when the payload is a BaseSectionItem, either fills a nested vertical list
 * with its related articles or hides the list and its title. The bus, Picasso and config are
 * injected in the constructor, and the tracker comes from the base class.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemWithRelatedViewHolder;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.widget.AspectRatioImageView;

import org.greenrobot.eventbus.EventBus;

public class BlockItemBoulevardVideoFirstAdapterDelegate extends SectionItemBaseAdapterDelegate
{

    /****************************************************************************************************
     *
     *  C O N S T A N T S
     ****************************************************************************************************/

    private final static float IMAGE_ASPECT_RATIO	= 1.7708334f;


    /****************************************************************************************************
     *
     *  R E F E R E N C E S
     ****************************************************************************************************/

    protected LayoutInflater _inflater;

    /**
     * Serves as the Context for the nested layout manager and adapter that are created on each
     * bind.
     */
    protected Activity _activity;

    /**
     * Filled through the application component at the end of the constructor and null until then.
     */
    @Inject
    protected EventBus _bus;

    @Inject
    protected Picasso _picasso;

    @Inject
    protected ConfigService _configService;


    /****************************************************************************************************
     *
     *  C O N S T R U C T O R
     ****************************************************************************************************/

    public BlockItemBoulevardVideoFirstAdapterDelegate( Activity context )
    {
        super( context );

        _inflater = context.getLayoutInflater();
        _activity = context;

        // Must finish before holders are created, since onCreateViewHolder hands the injected bus
        // and Picasso to each one.
        RngApplication.get( context ).component().inject( this );
    }


    /****************************************************************************************************
     *
     *  A B S T R A C T   M E T H O D S / 	C L A S S E S
     ****************************************************************************************************/

    @Override
    public boolean isForViewType(List<Content2> items, int position)
    {
        // Throws if position is out of range; otherwise true only for the video-first type
        // constant.
        return items.get( position ).getType() == Content2.ContentType.BLOCK_ITEM_BOULEVARD_VIDEO_BOULEVARD_FIRST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent )
    {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies layout params.
        View layout = _inflater.inflate( R.layout.viewholder_video_boulevard_first, parent, false );                    // inflate ViewHolder layout

        // _trackerService is not declared in this class, so it is the field inherited from
        // SectionItemBaseAdapterDelegate that the base injector fills.
        return new BaseSectionItemWithRelatedViewHolder( layout, _bus, _picasso, _trackerService );
    }

    @Override
    public void onBindViewHolder( List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads )
    {
        // The base binding runs first, and the steps below only add this layout's specifics.
        super.onBindViewHolder( items, position, holder, payloads );

        BaseSectionItemWithRelatedViewHolder viewHolder		= ( BaseSectionItemWithRelatedViewHolder ) holder;

        Content2						data		= items.get( position );                                             // fetch data from item

        // Casting null succeeds, so the null check below also covers layouts without an image; a
        // non-null view of another type would throw ClassCastException.
        AspectRatioImageView	iv  		= ( AspectRatioImageView ) viewHolder.image;

        if ( iv != null )
        {
            iv.setAspectRatio( IMAGE_ASPECT_RATIO );
        }

        // Both conditions must hold for the related block; a layout without the list, or a payload
        // that is null or not a BaseSectionItem, skips it entirely.
        if ( viewHolder.relatedArticlesList != null && data.getData() instanceof BaseSectionItem )
        {
            BaseSectionItem entity = ( BaseSectionItem ) data.getData();

            Utils.setTextOrHide( viewHolder.titleRelated, entity.getTitleRelated() );

            List<BaseSectionItem> relatedArticles = entity.getInternalRelatedArticles();

            // On empty the title is hidden explicitly after the setTextOrHide call, so no heading
            // remains without a list.
            if ( Utils.isEmpty( relatedArticles ) )
            {
                viewHolder.relatedArticlesList.setVisibility( View.GONE );

                if ( viewHolder.titleRelated != null )
                {
                    viewHolder.titleRelated.setVisibility( View.GONE );
                }
            }
            else
            {
                // Built fresh on every bind, so a recycled holder never shows the previous entry's
                // related articles.
                LinearLayoutManager layoutManager = new LinearLayoutManager( _activity );

                layoutManager.setOrientation( RecyclerView.VERTICAL );

                viewHolder.relatedArticlesList.setLayoutManager( layoutManager );
                // Fixed size lets the inner list skip relayout when its adapter changes; disabling
                // nested scrolling leaves scroll gestures to the outer list.
                viewHolder.relatedArticlesList.setHasFixedSize( true );
                viewHolder.relatedArticlesList.setNestedScrollingEnabled( false );

                OpeningRelatedArticlesAdapter relatedArticlesAdapter = new OpeningRelatedArticlesAdapter( _activity, _bus );
                relatedArticlesAdapter.setItems( relatedArticles );

                viewHolder.relatedArticlesList.setAdapter( relatedArticlesAdapter );
                // Needed because a recycled holder may still be GONE from an earlier entry that
                // had no related articles.
                viewHolder.relatedArticlesList.setVisibility( View.VISIBLE );
            }
        }
    }

}
