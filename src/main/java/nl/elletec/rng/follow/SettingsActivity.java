/*
 * Hosts settings screens in one fragment container. The SettingsScreen from the launch intent, or
 * from a ShowSettingsScreenEvent on the event bus, selects the notifications fragment or, for any
 * other value, the follow fragment. Each switch pushes a back-stack entry, swaps the toolbar icon
 * to a back arrow, sets the section label and reapplies the current color-mode colors. Backing out
 * of the first entry closes the activity instead of leaving the container empty.
 */
package nl.elletec.rng.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.elletec.rng.events.DniResultsClickedEvent;
import nl.elletec.rng.events.ShowSettingsScreenEvent;

import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.follow.ui.FollowSettingsFragment;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment;
import nl.elletec.rtlnieuws.R;

import nl.elletec.rng.follow.data.SettingsScreen;

import org.greenrobot.eventbus.Subscribe;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    protected Toolbar _toolbar;

    @BindView(R.id.sectionName)
    protected TextView _sectionName;

    @BindView(R.id.toolbarIcon)
    protected View _toolbarIcon;

    @Subscribe
    public void onShowSettingsScreenEvent(ShowSettingsScreenEvent showSettingsScreenEvent) {
        showScreen(showSettingsScreenEvent.getScreen());
    }

    /**
     * NOTIFICATIONS picks the notifications fragment and everything else, null included, picks the
     * follow fragment; a null screen is labelled as ALL. The label and colors are only touched
     * when the optional section-name view was bound.
     */
    private void showScreen(SettingsScreen screen) {
        if (SettingsScreen.NOTIFICATIONS == screen) {
            replaceFragment(NotificationsSettingsFragment.Companion.newInstance());
        } else {
            replaceFragment(FollowSettingsFragment.newInstance());
        }

        if (_sectionName != null) {
            if (screen == null) {
                screen = SettingsScreen.ALL;
            }

            _sectionName.setText(screen.getName(this));
            // The event argument is never read, so passing null just triggers a recolor.
            onInvalidateContentEvent(null);
        }
    }

    /**
     * Every call adds a back-stack entry, so the screen shown from onCreate is entry 1, the count
     * onBackPressed checks before finishing. The arrow is black on a white header and white
     * otherwise.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

        int imageResource = isWhiteHeader() ? R.drawable.ic_arrow_back_black : R.drawable.ic_arrow_back_white;
        _toolbar.setNavigationIcon(imageResource);
    }

    /**
     * Passes the result on to whichever fragment currently fills the container.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (content != null) {
            content.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * At one entry a pop would leave the container empty, so the activity finishes instead. After
     * any other pop the label is reset to ALL, whichever screen is revealed.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
            if (_sectionName != null) {
                _sectionName.setText(SettingsScreen.ALL.getName(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settings);
        ButterKnife.bind(this);

        // Menu icon only until showScreen or the restore branch below sets the back arrow.
        _toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        _toolbar.setTitle(null);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        _sectionName.setVisibility(View.VISIBLE);

        _toolbarIcon.setVisibility(View.GONE);

        SettingsScreen screen = (SettingsScreen) getIntent().getSerializableExtra("screen");
        // On recreation the fragment manager restores the fragments and back stack itself, so only
        // the icon, label and colors are reapplied; calling showScreen here would push a second
        // entry.
        if (savedInstanceState == null) {
            showScreen(screen);
        } else {
            _toolbar.setNavigationIcon(isWhiteHeader() ? R.drawable.ic_arrow_back_black : R.drawable.ic_arrow_back_white);
            _sectionName.setText((screen == null ? SettingsScreen.ALL : screen).getName(this));
            onInvalidateContentEvent(null);
        }
    }

    /**
     * Applies the current ColorModeStyle: the content background color to the toolbar and the
     * primary text color to the label.
     */
    @Subscribe
    public void onInvalidateContentEvent(DniResultsClickedEvent invalidateContentEvent) {
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        _toolbar.setBackgroundColor(getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        _sectionName.setTextColor(getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button behaves exactly like back, including finishing on the last entry.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
