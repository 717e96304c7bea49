/*
 * Looks up the three views the tabs holder uses and assigns them to its fields; each is required,
 * so a layout missing any of these ids fails while the binding is built. unbind clears the fields
 * and works once: a second call finds target null and throws IllegalStateException.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.ModifiedTabLayout;

import nl.elletec.rtlnieuws.R;

public class TabsWithArticleViewHolder_ViewBinding implements Unbinder {
    private TabsWithArticleViewHolder target;

    public TabsWithArticleViewHolder_ViewBinding(TabsWithArticleViewHolder target, View source) {
        this.target = target;

        target._topTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field '_topTabs'", ModifiedTabLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.moreButton, "field 'moreButton'", TextView.class);
    }

    @Override
    public void unbind() {
        TabsWithArticleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above.
        this.target = null;

        target._topTabs = null;
        target.list = null;
        target.moreButton = null;
    }
}
