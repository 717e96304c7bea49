/*
 * Renders boulevard "video first" broadcast entries in a RecyclerView. isForViewType claims
 * positions of that content type, and onCreateViewHolder inflates the broadcast layout into a
 * plain BaseSectionItemViewHolder. After the base binding, onBindViewHolder only fixes the image's
 * aspect ratio; no related-articles list is set up here. The bus, Picasso and config are injected
 * in the constructor, and the tracker is the field inherited from the base class.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.widget.AspectRatioImageView;

import org.greenrobot.eventbus.EventBus;

public class BlockItemBoulevardVideoFirstUitzendingAdapterDelegate extends SectionItemBaseAdapterDelegate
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

    protected Activity _activity;

    /**
     * Filled through the application component at the end of the constructor and null until that
     * call returns.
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

    public BlockItemBoulevardVideoFirstUitzendingAdapterDelegate( Activity context )
    {
        super( context );

        _inflater = context.getLayoutInflater();
        _activity = context;

        // Must complete before holders are created, because onCreateViewHolder passes the injected
        // bus and Picasso to each one.
        RngApplication.get( context ).component().inject( this );
    }


    /****************************************************************************************************
     *
     *  A B S T R A C T   M E T H O D S / 	C L A S S E S
     ****************************************************************************************************/

    @Override
    public boolean isForViewType(List<Content2> items, int position)
    {
        // Throws if position is outside items; otherwise true only for the broadcast type
        // constant.
        return items.get( position ).getType() == Content2.ContentType.BLOCK_ITEM_BOULEVARD_VIDEO_BOULEVARD_FIRST_BROADCAST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent )
    {
        View						layout		= _inflater.inflate( R.layout.viewholder_video_boulevard_first_broadcast, parent, false );
        // _trackerService is the field inherited from SectionItemBaseAdapterDelegate, which the
        // base injector fills.
        BaseSectionItemViewHolder   holder		= new BaseSectionItemViewHolder( layout, _bus, _picasso, _trackerService );

        return holder;
    }

    @Override
    public void onBindViewHolder( List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads )
    {
        // The base binding runs first; this class only adjusts the image afterwards.
        super.onBindViewHolder( items, position, holder, payloads );

        BaseSectionItemViewHolder   viewHolder		= ( BaseSectionItemViewHolder ) holder;

        // Casting null succeeds, so the check below also covers layouts without an image; a
        // non-null view of another type would throw ClassCastException.
        AspectRatioImageView	iv  		= ( AspectRatioImageView ) viewHolder.image;

        if ( iv != null )
        {
            iv.setAspectRatio( IMAGE_ASPECT_RATIO );
        }
    }

}
