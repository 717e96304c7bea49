/*
 * Looks up SearchHelper's views inside a root view, assigns them to its fields and wires the close
 * button, then clears all of it on unbind. Required views fail at once through findRequiredView
 * when absent, while the top block and the close button are looked up with findViewById and may
 * stay null.
 */
package nl.elletec.rng.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.ModifiedTabLayout;

import nl.elletec.rng.R;

public class SearchHelper_ViewBinding implements Unbinder {
  private SearchHelper target;

  private View closeButtonView;

  public SearchHelper_ViewBinding(SearchHelper target, View view) {
    this.target = target;

    View closeButton;
    target._searchSpinner = Utils.findRequiredView(view, R.id.searchSpinner, "field '_searchSpinner'");
    target._searchInput = Utils.findRequiredViewAsType(view, R.id.searchInput, "field '_searchInput'", EditText.class);
    target._title = Utils.findRequiredViewAsType(view, R.id.title, "field '_title'", TextView.class);
    target._resultsRecyclerView = Utils.findRequiredViewAsType(view, R.id.resultsRecyclerView, "field '_resultsRecyclerView'", RecyclerView.class);
    target._searchLayer = Utils.findRequiredView(view, R.id.searchLayer, "field '_searchLayer'");
    // Optional: refreshUI checks this field for null.
    target._topBlock = view.findViewById(R.id.topBlock);
    target._topTabs = Utils.findRequiredViewAsType(view, R.id.searchTabs, "field '_topTabs'", ModifiedTabLayout.class);
    closeButton = view.findViewById(R.id.closeButton);
    if (closeButton != null) {
      closeButtonView = closeButton;
      // The debouncing listener ignores rapid repeat taps, so close runs once per burst.
      closeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCloseButtonClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SearchHelper target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._searchSpinner = null;
    target._searchInput = null;
    target._title = null;
    target._resultsRecyclerView = null;
    target._searchLayer = null;
    target._topBlock = null;
    target._topTabs = null;

    // The button reference is kept only so its listener can be removed here.
    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }
  }
}
