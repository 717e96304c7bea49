/*
 * Cover page fragment created through newInstance with a URL alias in its arguments. onAttach
 * reads the alias back, and onCreateView inflates the cover layout. onViewCreated binds the
 * annotated views with Butter Knife, and onDestroyView unbinds them and disposes held
 * subscriptions. The next button posts a navigation event on the EventBus held in navigator.
 */
package nl.elletec.rng.nodes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import events.NavigationEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ContentService;

import nl.elletec.rtlnieuws.R;

public class CoverFragment extends HiltBaseFragment {
    protected AppConfig newsService;
    protected com.squareup.picasso.Picasso mediaService;
    protected org.greenrobot.eventbus.EventBus navigator;
    protected ContentService contentService;
    /** Set by the older graph's injector. */
    protected nl.elletec.rng.service.ConfigService _configService;

    @BindView(R.id.image) protected ImageView _image;
    @BindView(R.id.date) protected TextView _dateView;
    @BindView(R.id.caption) protected TextView _caption;
    @BindView(R.id.copyright) protected TextView _copyright;
    @BindView(R.id.title) protected TextView _title;
    @BindView(R.id.fallbackWebview) protected WebView _fallbackWebview;

    /**
     * Created once per fragment but disposed in onDestroyView. A disposed CompositeDisposable
     * disposes anything added later at once.
     */
    protected final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    protected Unbinder viewUnbinder;

    private String urlAlias;

    /**
     * Prints the literal Dag, then the day of the year (D), then a bullet-separated date with the
     * Dutch month name and a 24-hour time.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("'Dag' D  \u2022  dd MMMM yyyy  \u2022  HH:mm", new Locale("nl", "NL") );

    /**
     * The alias travels in the arguments bundle, so it survives fragment recreation. onAttach
     * reads it back under the same key.
     */
    public static CoverFragment newInstance(String urlAlias) {
        CoverFragment fragment = new CoverFragment();
        Bundle arguments = new Bundle();
        arguments.putString("urlAlias", urlAlias);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the arguments set by newInstance; the key must match the one written there.
        urlAlias = getArguments().getString("urlAlias");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so nothing after this point may touch them.
        viewUnbinder.unbind();
        disposables.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The @BindView fields are filled here and stay null before this call.
        viewUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cover, container, false);
    }

    @OnClick(R.id.nextButton)
    public void onNextButtonClicked() {
        // Handled by whatever subscribes to NavigationEvent on this bus, not by the fragment
        // itself.
        navigator.post(new NavigationEvent(1));
    }
}
