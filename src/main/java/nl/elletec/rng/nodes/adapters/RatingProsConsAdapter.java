/*
 * Lists either the pros or the cons of a rating as text rows, each with a plus or minus icon
 * chosen by the adapter's type. Callers pass the strings through setItems, and until then the
 * adapter reports no rows. Each bind reads the current colour mode for the row background and text
 * colour.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class RatingProsConsAdapter extends RecyclerView.Adapter<RatingProsConsAdapter.ProsConsViewHolder> {

    protected Picasso imageLoader;
    protected EventBus listener;

    public enum ProsConsType {
        PROS,
        CONS;
    }

    /**
     * Fixed at construction, so one adapter shows either pros or cons, never a mix.
     */
    private ProsConsType type;
    private List<String> items;
    private Activity activity;

    public RatingProsConsAdapter(Activity activity, ProsConsType type, EventBus listener, Picasso imageLoader) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    @Override
    public ProsConsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_rating_item,
                parent, false);
        return new ProsConsViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(ProsConsViewHolder holder, int position) {
        String item = items.get(position);

        holder.title.setText(item);

        // Minus is the default, so any type other than PROS, in practice CONS, gets the minus
        // icon.
        int drawable = R.drawable.ic_rating_minus;
        if (type == ProsConsType.PROS) {
            drawable = R.drawable.ic_rating_plus;
        }
        holder.image.setImageResource(drawable);

        // This is fetched on every bind rather than cached, so rows rebound after a colour-mode
        // change get the new colours.
        ColorModeStyle cmStyle = ColorModeManager.Companion.getColorModeStyle();

        holder.itemView.setBackgroundColor(
                activity.getResources().getColor(cmStyle.getSectionBackgroundColor())
        );

        holder.title.setTextColor(
                activity.getResources().getColor(cmStyle.getPrimaryTextColor())
        );
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItems is first called, gives zero rows instead of a
        // NullPointerException in RecyclerView.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<String> items) {
        // Only the reference is stored and no change is signalled, so the caller must notify the
        // adapter for new items to appear.
        this.items = items;
    }

    static class ProsConsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.title)
        public TextView title;

        public ProsConsViewHolder(View view, EventBus listener) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
