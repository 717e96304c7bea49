/*
 * Binds the title view of a related-article row and routes clicks on parentView to the holder's
 * onParentClicked through ButterKnife's debouncing listener. The click listener is set in the
 * constructor and removed in unbind.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class OpeningRelatedArticlesAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
    private OpeningRelatedArticlesAdapter.ArticleViewHolder target;

    private View view;

    public OpeningRelatedArticlesAdapter$ArticleViewHolder_ViewBinding(final OpeningRelatedArticlesAdapter.ArticleViewHolder holder, View source) {
        target = holder;

        holder.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.parentView, "method 'onParentClicked'");
        // The debouncing listener suppresses rapid repeat clicks before they reach the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onParentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OpeningRelatedArticlesAdapter.ArticleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captured the holder.
        view.setOnClickListener(null);
        view = null;
    }
}
