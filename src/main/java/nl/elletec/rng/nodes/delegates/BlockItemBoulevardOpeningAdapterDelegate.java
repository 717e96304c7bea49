/*
 * Renders list entries of the boulevard-opening content type in a RecyclerView. isForViewType
 * claims positions of that type, onCreateViewHolder inflates the opening layout into a holder that
 * can show related articles, and onBindViewHolder adds this layout's specifics after the base
 * binding. Binding sets the image's aspect ratio and, when the entry's payload is a
 * BaseSectionItem, fills a nested vertical list with its related articles, or hides that list and
 * its title when there are none. The bus, Picasso, config and tracker are injected at the end of
 * the constructor.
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
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.widget.AspectRatioImageView;

import org.greenrobot.eventbus.EventBus;

public class BlockItemBoulevardOpeningAdapterDelegate extends SectionItemBaseAdapterDelegate
{

    /****************************************************************************************************
     *
     *  C O N S T A N T S
     ****************************************************************************************************/

    @SuppressWarnings("unused")
    private final static String TAG = "nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate";

    /**
     * Passed to the holder's AspectRatioImageView on every bind, so recycled holders always get
     * this layout's ratio back.
     */
    private final static float IMAGE_ASPECT_RATIO	= 1.5625f;


    /****************************************************************************************************
     *
     *  R E F E R E N C E S
     ****************************************************************************************************/

    protected LayoutInflater _inflater;

    /**
     * Serves as the Context for the nested list's layout manager and adapter, which are built on
     * each bind.
     */
    protected Activity _activity;

    /**
     * Filled through the application component in the constructor and null until that inject call
     * returns.
     */
    @Inject
    protected EventBus _bus;

    @Inject
    protected Picasso _picasso;

    @Inject
    protected ConfigService _configService;

    @Inject
    protected AnalyticsTracker _trackerService;


    /****************************************************************************************************
     *
     *  C O N S T R U C T O R
     ****************************************************************************************************/

    public BlockItemBoulevardOpeningAdapterDelegate( Activity context )
    {
        super( context );
        _inflater = context.getLayoutInflater();
        _activity = context;

        // Injection must complete before any holder is created, because onCreateViewHolder hands
        // _bus, _picasso and _trackerService to each new holder.
        RngApplication.get( context ).component().inject( this );
    }


    /****************************************************************************************************
     *
     *  A B S T R A C T   M E T H O D S / 	C L A S S E S
     ****************************************************************************************************/

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Throws if position is outside items; otherwise true only when that entry's type is the
        // boulevard-opening constant.
        return items.get(position).getType() == Content2.ContentType.BLOCK_ITEM_BOULEVARD_OPENING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent )
    {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is still
        // passed so the layout's params are resolved against it.
        View layout = _inflater.inflate( R.layout.viewholder_blockitem_boulevard_opening, parent, false );

        return new BaseSectionItemWithRelatedViewHolder( layout, _bus, _picasso, _trackerService );
    }

    @Override
    public void onBindViewHolder( List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads )
    {
        // The base binding runs first, and the steps below only add to what it set.
        super.onBindViewHolder( items, position, holder, payloads );

        BaseSectionItemWithRelatedViewHolder   viewHolder		= ( BaseSectionItemWithRelatedViewHolder ) holder;

        // Casting null succeeds in Java, so the null check below also covers layouts without an
        // image; a non-null view of another type would throw ClassCastException here.
        AspectRatioImageView	iv  		= ( AspectRatioImageView ) viewHolder.image;

        if ( iv != null )
        {
            iv.setAspectRatio( IMAGE_ASPECT_RATIO );
        }

        Content2				data		= items.get( position );

        // The whole related-articles block is skipped when the layout has no list or the payload
        // is not a BaseSectionItem; instanceof is also false for a null payload.
        if ( viewHolder.relatedArticlesList != null && data.getData() instanceof BaseSectionItem )
        {
            BaseSectionItem entity = ( BaseSectionItem ) data.getData();

            Utils.setTextOrHide( viewHolder.titleRelated, entity.getTitleRelated() );

            List<BaseSectionItem> relatedArticles = entity.getInternalRelatedArticles();

            // On an empty result the title is hidden explicitly after the setTextOrHide call, so
            // no related heading is left showing without a list.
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
                // A new layout manager and adapter are built on every bind, so a recycled holder
                // never keeps the previous entry's related articles.
                LinearLayoutManager layoutManager = new LinearLayoutManager( _activity );

                layoutManager.setOrientation( RecyclerView.VERTICAL );

                viewHolder.relatedArticlesList.setLayoutManager( layoutManager );
                // Fixed size lets the inner list skip relayout requests when its adapter changes;
                // disabling nested scrolling stops it from taking scroll gestures away from the
                // outer list.
                viewHolder.relatedArticlesList.setHasFixedSize( true );
                viewHolder.relatedArticlesList.setNestedScrollingEnabled( false );

                OpeningRelatedArticlesAdapter relatedArticlesAdapter = new OpeningRelatedArticlesAdapter( _activity, _bus );
                relatedArticlesAdapter.setItems( relatedArticles );

                viewHolder.relatedArticlesList.setAdapter( relatedArticlesAdapter );
                // Set explicitly because a recycled holder may still be GONE from an earlier bind
                // of an entry without related articles.
                viewHolder.relatedArticlesList.setVisibility( View.VISIBLE );
            }
        }
    }

}
