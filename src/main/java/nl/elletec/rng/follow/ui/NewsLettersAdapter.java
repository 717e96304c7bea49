/*
 * Backs a list of newsletter rows, each showing a label and a sliding toggle for the subscription
 * state. addItem keeps at most one item per name by dropping any earlier match before appending.
 * getView recycles row views through a ViewHolder tag and binds a fresh toggle callback on every
 * bind. That callback forwards changes to whatever listener is registered at the moment of the
 * click.
 */
package nl.elletec.rng.follow.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import de.nitri.slidingtoggleswitch.SlidingToggleSwitchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.data.entity.NewsLetterItem;

public class NewsLettersAdapter extends BaseAdapter {

  /**
   * Receives the row's item together with the toggle's new state.
   */
  public interface OnCheckedChangedListener {

    void onCheckedChanged(NewsLetterItem item, boolean isChecked);

  }

  /**
   * Cached child views of an inflated row, stored as the row view's tag so a recycled row skips
   * the findViewById lookups.
   */
  private static class ViewHolder {

    public TextView name;

    public SlidingToggleSwitchView toggle;
  }

  private final List<NewsLetterItem> _items = new ArrayList<>();

  private OnCheckedChangedListener _checkedChangedListener;


  public NewsLettersAdapter(FragmentActivity activity) {
    super();

  }
  public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
    _checkedChangedListener = listener;
  }

  /**
   * Example: with items [a, b] and a new item named a, the old a is removed and the list becomes
   * [b, a], so a replaced item moves to the end. Removal goes through the iterator, since removing
   * from the list inside a for-each would throw ConcurrentModificationException. Stored items need
   * a non-null name, because equals is called on it.
   */
  public void addItem(NewsLetterItem item){
    // Replace any existing item with the same name
    Iterator< NewsLetterItem >  iterator = _items.iterator();
    while (iterator.hasNext())
    {
      if(iterator.next().getName().equals(item.getName()))
      {
        iterator.remove();
      }
    }
    _items.add(item);
    // Makes attached list views redraw with the new contents.
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return _items.size();
  }

  @Override
  public NewsLetterItem getItem(int position) {
    return _items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so an item's id shifts when an earlier item is replaced and moves to
    // the end.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.newsletter_item, parent, false);

      holder = new ViewHolder();
      holder.name = convertView.findViewById(R.id.name);
      holder.toggle = convertView.findViewById(R.id.toggle);

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.name.setEnabled(this.isEnabled(position));
    holder.toggle.setEnabled(this.isEnabled(position));
    String label = this.getItem(position).getLabel();
    // A null label shows as empty text, so a recycled row never keeps the previous row's label.
    holder.name.setText(label == null ? "" : label);
    holder.toggle.setChecked(this.getItem(position).isSubscribed());
    // The callback is rebound on each bind so a recycled row reports the item at its current
    // position. The listener field is read at click time, so a listener set after binding still
    // receives the event.
    holder.toggle.setListener((isChecked) -> {
      OnCheckedChangedListener listener = _checkedChangedListener;
      if (listener != null) {
        listener.onCheckedChanged(this.getItem(position), isChecked);
      }
    });

    return convertView;
  }
  @Override
  public boolean isEnabled(int position) {
    return true;
  }

}
