/*
 * Backs a list of FollowEndpoint rows, each with a name, an on/off toggle and, for email
 * endpoints, a digest frequency spinner. getView inflates or reuses a row through ViewHolder,
 * fills it from getItem, and picks the toggle state from the NotificationType given at
 * construction. Toggle changes go to the ToggleListener set with setListener, while spinner
 * choices go straight to SubscriptionManager.updateTargetType. setItems replaces the whole list
 * and calls notifyDataSetChanged.
 */
package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.subscriptions.SubscriptionManager;

import de.nitri.slidingtoggleswitch.SlidingToggleSwitchView;

import java.util.ArrayList;
import java.util.Arrays;

import nl.elletec.rng.follow.data.entity.FollowEndpoint;

import nl.elletec.rtlnieuws.R;

public class NotificationSettingsAdapter extends BaseAdapter {
    private final ArrayList<FollowEndpoint> items = new ArrayList<>();
    /**
     * Read from the isTablet bool resource. It decides whether a hidden spinner still takes up
     * space (INVISIBLE) or not (GONE).
     */
    private final boolean isTablet;
    private final NotificationType type;
    private ToggleListener listener;
    SubscriptionManager presenter;

    public NotificationSettingsAdapter(final Context context, final NotificationType type, final SubscriptionManager presenter) {
        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        this.type = type;
        this.presenter = presenter;
    }

    /**
     * Bound only at inflation, and only when a listener was already set at that time.
     */
    private void onToggleChanged(final int position, final boolean state) {
        Log.d(NotificationSettingsAdapter.class.getName(), "State: " + state);
        listener.onToggle(getItem(position), state);
    }

    private void onSwitchToggled(final int position, final boolean checked) {
        if (listener != null) {
            listener.onToggle(getItem(position), checked);
        }
    }

    private void onOptionalToggled(final int position, final CompoundButton button, final boolean checked) {
        if (listener != null) {
            listener.onToggle(getItem(position), checked);
        }
    }

    @Override
    public boolean isEnabled(final int position) {
        // Every row counts as enabled, so title, toggle and spinner are always enabled. The
        // optional toggle keeps its previous state until the posted update below runs.
        return true;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        View v = view;
        ViewHolder holder = null;
        final Context context = parent.getContext();
        if (v == null) {
            // attachToRoot is false because the adapter returns the row and the list adds it
            // itself.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_settings_notify_switch, parent, false);

            holder = new ViewHolder();
            holder.title = v.findViewById(R.id.name);
            holder.switchToggle = v.findViewById(R.id.toggle);
            holder.optionalToggle = v.findViewById(R.id.toggleOptional);
            holder.digestSpinner = v.findViewById(R.id.digestSpinner);

            // Each newly inflated row gets its own ArrayAdapter over the digest frequency labels;
            // reused rows keep theirs.
            final CharSequence[] frequencies = context.getResources().getTextArray(R.array.follow_settings_digest_frequencies);
            final ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<>(context, R.layout.follow_settings_dropdown_button, R.id.text, frequencies);
            arrayAdapter.setDropDownViewResource(R.layout.follow_settings_dropdown_item);
            holder.digestSpinner.setAdapter(arrayAdapter);

            // These listeners capture the position at inflation time. The posted block below
            // replaces them with ones bound to the current position.
            if (listener != null) {
                // switchToggle is checked first, and optionalToggle is used only when the row has
                // no switchToggle.
                if (holder.switchToggle != null) {
                    holder.switchToggle.setListener(state -> onToggleChanged(position, state));
                } else if (holder.optionalToggle != null) {
                    holder.optionalToggle.setOnCheckedChangeListener((btn, state) -> onCompoundToggled(position, btn, state));
                }
            }
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.title.setEnabled(isEnabled(position));
        holder.title.setText(getItem(position).getName());
        if (holder.switchToggle != null) {
            holder.switchToggle.setEnabled(isEnabled(position));
        } else if (holder.optionalToggle != null) {
            holder.optionalToggle.setEnabled(isEnabled(position));
        }

        // Only endpoints whose type is exactly "email" show the spinner.
        if ("email".equals(getItem(position).getType())) {
            Log.d(NotificationSettingsAdapter.class.getName(), "Registered frequency: " + getItem(position).getDigestFrequency().name());
            holder.digestSpinner.setVisibility(View.VISIBLE);
            holder.digestSpinner.setEnabled(isEnabled(position));
            // The listener is detached while the stored frequency is selected, then reattached
            // bound to this position.
            holder.digestSpinner.setOnItemSelectedListener(null);
            // The spinner index and the DigestFrequency ordinal are used interchangeably here and
            // in onItemSelected, so the frequency array must list entries in enum order; ordinal 1
            // selects the second label.
            holder.digestSpinner.setSelection(getItem(position).getDigestFrequency().ordinal(), false);
            holder.digestSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View selectedView, final int index, final long id) {
                    Log.d(NotificationSettingsAdapter.class.getName(), "Change frequency: " + FollowEndpoint.DigestFrequency.values()[index].name());
                    // Only the SubscriptionManager is told; this listener does not change the
                    // local FollowEndpoint.
                    presenter.updateTargetType(getItem(position).getId(), FollowEndpoint.DigestFrequency.values()[index], null);
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {
                    // With nothing selected, the local item falls back to DAILY without calling
                    // the presenter.
                    getItem(position).setDigestFrequency(FollowEndpoint.DigestFrequency.DAILY);
                }
            });
        } else {
            holder.digestSpinner.setVisibility(isTablet ? View.INVISIBLE : View.GONE);
        }

        // Stays false if type is null, because none of the comparisons match.
        boolean checked = false;
        if (type == NotificationType.BREAKING_NEWS) {
            checked = getItem(position).isBreakingNewsEnabled();
        } else if (type == NotificationType.UPDATES) {
            checked = getItem(position).isUpdatesEnabled();
        } else if (type == NotificationType.REMINDERS) {
            checked = getItem(position).isUpdatesEnabled();
        }

        // Effectively final copies, so the posted lambda can capture them.
        final ViewHolder finalHolder = holder;
        final boolean finalChecked = checked;
        // Runs on a later message loop pass. The previous listener is detached before setChecked
        // runs, and then the listener is rebound to this position.
        v.post(() -> {
            if (finalHolder.switchToggle != null) {
                // A no-op listener is set while setChecked runs, so restoring the state does not
                // report a toggle.
                finalHolder.switchToggle.setListener(state -> { });
                finalHolder.switchToggle.setChecked(finalChecked);
                finalHolder.switchToggle.setListener(state -> onSwitchToggled(position, state));
            } else if (finalHolder.optionalToggle != null) {
                finalHolder.optionalToggle.setOnCheckedChangeListener(null);
                finalHolder.optionalToggle.setChecked(finalChecked);
                finalHolder.optionalToggle.setOnCheckedChangeListener((button, checked1) -> onOptionalToggled(position, button, checked1));
            }
        });

        return v;
    }

    public void setItems(final FollowEndpoint[] items) {
        this.items.clear();
        this.items.addAll(Arrays.asList(items));
        notifyDataSetChanged();
    }

    public void setListener(final ToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public FollowEndpoint getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are list positions, so they do not stay stable across setItems.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Selects which FollowEndpoint flag getView shows in each row's toggle.
     */
    public enum NotificationType {BREAKING_NEWS, UPDATES, REMINDERS}

    /**
     * Bound at inflation for rows with a CompoundButton toggle; the posted block in getView later
     * replaces it with onOptionalToggled.
     */
    private void onCompoundToggled(final int position, final CompoundButton button, final boolean checked) {
        listener.onToggle(getItem(position), checked);
    }

    public interface ToggleListener {
        void onToggle(FollowEndpoint service, boolean state);
    }

    /**
     * Stored in the row's tag. Either toggle field may be null if the layout lacks that view.
     */
    private static class ViewHolder {
        TextView title;
        SlidingToggleSwitchView switchToggle;
        CompoundButton optionalToggle;
        AppCompatSpinner digestSpinner;
    }
}
