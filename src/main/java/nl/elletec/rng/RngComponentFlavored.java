/*
 * Declares the app's Dagger component. It is built from AppModule and adds, on top of
 * RngComponent, inject methods for several fragments, adapters and adapter delegates, plus
 * accessors that hand out services directly. Initializer.init builds it from the application, and
 * each inject method fills the @Inject fields of the object passed to it.
 */
package nl.elletec.rng;

import app.billing.BillingManager;
import app.readstate.ReadStateRepository;

import com.squareup.picasso.Picasso;

import dagger.Component;

import javax.inject.Singleton;

import nl.elletec.rng.dagger.AppModule;
import nl.elletec.rng.dagger.RngComponent;
import nl.elletec.rng.dni.DniFragment;
import nl.elletec.rng.intro.IntroFragment1;
import nl.elletec.rng.intro.IntroFragment2;
import nl.elletec.rng.nodes.MoreMenuFragment;
import nl.elletec.rng.nodes.adapters.MagazineHighlightsPagerAdapter;
import nl.elletec.rng.nodes.delegates.ColormodeSwitchAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniBarChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniChartTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniHorizontalChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniLineChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSourceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineCoverAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PuzzleBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleDarkDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemColumnAdapterDelegate;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.WeatherRepository;

import org.greenrobot.eventbus.EventBus;

import socialmedia.EmbeddedTwitterRepository;

/**
 * Singleton-scoped bindings get one instance per component object. Each call to Initializer.init
 * therefore produces a separate graph with its own singletons.
 */
@Singleton
@Component(modules = {
    AppModule.class,
})

public interface RngComponentFlavored extends RngComponent {
    // Dagger matches inject methods by the exact declared parameter type. If a subclass is passed,
    // only the fields of the declared class are filled.
    void inject (MagazineHighlightsPagerAdapter magazineHighlightsPagerAdapter);

    void inject (DniFragment dniFragment);

    void inject (DniSourceAdapterDelegate delegate);

    void inject (DniChartTitleAdapterDelegate delegate);

    void inject (ColormodeSwitchAdapterDelegate delegate);

    void inject (DniBarChartAdapterDelegate delegate);

    void inject (DniHorizontalChartAdapterDelegate delegate);

    void inject (DniLineChartAdapterDelegate delegate);

    void inject (IntroFragment1 fragment);

    void inject (IntroFragment2 fragment);

    void inject (SectionItemColumnAdapterDelegate delegate);

    void inject (SectionItemArticleDarkDelegate delegate);

    void inject (MagazineArticleHeaderAdapterDelegate delegate);

    void inject (MagazineCoverAdapterDelegate delegate);

    void inject(MoreMenuFragment moreMenuFragment);

    void inject (PuzzleBlockAdapterDelegate puzzleBlockAdapterDelegate);

    // The services that the delegates ContentAdapter builds with their activity alone take from
    // this graph (the same instances its injectors set).
    EventBus eventBus();

    Picasso picasso();

    AnalyticsTracker analyticsTracker();

    AppConfig appConfig();

    ConsentService consentService();

    BillingManager billingManager();

    InstagramRepository instagramRepository();

    ReadStateRepository readStateRepository();

    EmbeddedTwitterRepository embeddedTwitterRepository();

    WeatherRepository weatherRepository();

    final class Initializer {
        /**
         * The private constructor prevents instantiation; the class only hosts init.
         */
        private Initializer() {
        }

        /**
         * DaggerRngComponentFlavored implements this interface. AppModule is given the application
         * so that its bindings can use it. Reuse the returned component, because each call builds
         * a new graph.
         */
        public static RngComponentFlavored init(RngApplication application) {
            return DaggerRngComponentFlavored.builder()
                .appModule(new AppModule(application))
                .build();
        }
    }
}
