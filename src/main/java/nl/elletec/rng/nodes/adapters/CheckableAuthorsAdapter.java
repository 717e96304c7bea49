/*
 * Shows authors as rows that the user toggles on and off by tapping. The checked states sit in a
 * caller-supplied list that runs parallel to the author list, and the adapter writes straight into
 * it. A tap flips the state, reports it to the listener, then animates the border colour, name
 * colour and check-mark scale over 300 ms, starting from the row's current look. A plain bind,
 * including the one triggered by setChecked, draws the final look with no animation.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import nl.elletec.rng.data.entity.Author;
import nl.elletec.rng.utils.ArgbColorEvaluator;
import nl.elletec.rtlnieuws.R;

public class CheckableAuthorsAdapter extends RecyclerView.Adapter<CheckableAuthorsAdapter.CheckableAuthorViewHolder> {

    /**
     * Holds one row's views and the shared Picasso instance used to load the author's avatar.
     */
    public static class CheckableAuthorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.authorsImage)
        protected CircleImageView _authorsImage;

        @BindView(R.id.authorName)
        protected TextView _authorName;

        @BindView(R.id.selectedCheck)
        protected ImageView _selectedCheck;

        private Picasso imageLoader;

        public CheckableAuthorViewHolder(View itemView, Picasso imageLoader) {
            super(itemView);
            this.imageLoader = imageLoader;
            // Fills the @BindView fields through the generated binding. The fields stay null until
            // this call.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Applies the final look with no animation. Checked rows get the selected colour on the
         * name and border and a full-size check mark. Unchecked rows shrink the mark to scale 0,
         * which hides it but keeps its layout space. A null or empty image URL clears the image
         * view.
         */
        public void bind(Author author, boolean checked) {
            final Context context = _authorsImage.getContext();
            if (!TextUtils.isEmpty(author.getImageUrl())) {
                imageLoader.load(author.getImageUrl())
                        .fit()
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(_authorsImage);
            } else {
                // Cancelling keeps a still-pending load for a previous author, started on this
                // recycled row, from landing here after the image is cleared.
                imageLoader.cancelRequest(_authorsImage);
                _authorsImage.setImageDrawable(null);
            }
            _authorName.setText(author.getName());


            if (checked) {
                _authorName.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.author_selected_border));
                _authorsImage.setBorderColor(androidx.core.content.ContextCompat.getColor(context, R.color.author_selected_border));
                _selectedCheck.setScaleX(1.0f);
                _selectedCheck.setScaleY(1.0f);
            } else {
                _authorName.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.author_name_unselected));
                _authorsImage.setBorderColor(androidx.core.content.ContextCompat.getColor(context, R.color.author_unselected_border));
                _selectedCheck.setScaleX(0);
                _selectedCheck.setScaleY(0);
            }
        }
    }

    public interface AuthorToggleListener {
        void onAuthorToggled(final Author author, final boolean checked);
    }

    protected Picasso imageLoader;
    private List<Author> authors;
    /**
     * Index i holds the state of author i. The list must be at least as long as authors, or
     * binding and clicking throw on the missing index.
     */
    private List<Boolean> checkedStates;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private AuthorToggleListener listener;

    public CheckableAuthorsAdapter(Picasso imageLoader, final List<Author> authors, final List<Boolean> checkedStates, final AuthorToggleListener listener) {
        this.authors = authors;
        this.checkedStates = checkedStates;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    /**
     * Runs on each frame of the border animator. The animated value is the current ARGB border
     * colour and the fraction goes from 0 to 1. When checking, the mark grows from 0 to full size;
     * when unchecking, it shrinks. For example, at fraction 0.25 while unchecking the scale is 1 -
     * 0.25 = 0.75.
     */
    private static void updateBorderAndCheck(CheckableAuthorViewHolder holder, boolean checked, ValueAnimator update) {
        holder._authorsImage.setBorderColor((int) update.getAnimatedValue());
        if (checked) {
            holder._selectedCheck.setScaleX(update.getAnimatedFraction());
            holder._selectedCheck.setScaleY(update.getAnimatedFraction());
        } else {
            holder._selectedCheck.setScaleX(1.f - update.getAnimatedFraction());
            holder._selectedCheck.setScaleY(1.f - update.getAnimatedFraction());
        }
    }

    private void onItemClicked(final int position, CheckableAuthorViewHolder holder, View v) {
        // Toggle state
        boolean checked = !checkedStates.get(position);
        // The list is updated before the listener runs, so a listener that reads checkedStates
        // sees the new value.
        checkedStates.set(position, checked);
        listener.onAuthorToggled(authors.get(position), checked);

        // Animate change
        int curBorderColor = holder._authorsImage.getBorderColor();
        int newBorderColor = androidx.core.content.ContextCompat.getColor(v.getContext(),
                checked ? R.color.author_selected_border : R.color.author_unselected_border);

        int curNameColor = holder._authorName.getCurrentTextColor();
        int newNameColor = androidx.core.content.ContextCompat.getColor(v.getContext(),
                !checked ? R.color.author_name_unselected : R.color.author_selected_border);

        ValueAnimator borderUpdate = ValueAnimator.ofObject(new ArgbColorEvaluator(), curBorderColor, newBorderColor);
        borderUpdate.setDuration(300);

        // The check-mark scale rides on the border animator, so it shares its 300 ms timing.
        borderUpdate.addUpdateListener(anim -> updateBorderAndCheck(holder, checked, anim));

        ValueAnimator nameUpdate = ValueAnimator.ofObject(new ArgbColorEvaluator(), curNameColor, newNameColor);
        nameUpdate.setDuration(300);
        nameUpdate.addUpdateListener(anim -> updateNameColor(holder, anim));
        // Both animators start in the same call, so the name and border change in step.
        nameUpdate.start();

        borderUpdate.start();
    }


    private static void updateNameColor(CheckableAuthorViewHolder holder, ValueAnimator update) {
        int colorId = (int) update.getAnimatedValue();
        holder._authorName.setTextColor(colorId);
    }

    @Override
    public int getItemCount() {
        // The count comes from authors alone; checkedStates is never consulted for size.
        return authors.size();
    }

    @Override
    public void onBindViewHolder(final CheckableAuthorViewHolder holder, final int position) {
        holder.bind(authors.get(position), checkedStates.get(position));
        // Each bind replaces the click listener, so the captured position is the one from this
        // bind.
        holder.itemView.setOnClickListener(v -> onItemClicked(position, holder, v));
    }

    @Override
    public CheckableAuthorViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view = inflater.inflate(R.layout.viewholder_checkable_author, parent, false);
        CheckableAuthorViewHolder viewHolder = new CheckableAuthorViewHolder(view, imageLoader);
        return viewHolder;
    }

    /**
     * Finds the row with indexOf, so matching uses Author.equals and only the first match changes.
     * An author not in the list is ignored. notifyItemChanged rebinds the row through bind, which
     * applies the final look without animation.
     */
    public void setChecked(final Author item, final boolean checked) {
        int index = authors.indexOf(item);
        if (index >= 0) {
            checkedStates.set(index, checked);
            notifyItemChanged(index);
        }
    }
}
