/*
 * Extends the content adapter with extra row delegates: the superclass constructor registers its
 * full set first, then this constructor adds fourteen more to the same manager. The manager
 * numbers delegates in the order they are added, so these get higher types than the base ones, and
 * any item a base delegate also accepts goes to the base delegate.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.content.Context;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.RngComponentFlavored;
import nl.elletec.rng.nodes.delegates.BlockquoteMagazineAdapterDelegate;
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
import nl.elletec.rng.nodes.delegates.SettingsTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate;

public class ContentAdapterFlavored extends ContentAdapter {

    public ContentAdapterFlavored(Context context) {
        // Must come first: it creates _delegatesManager, which is null before this call, and
        // registers the base delegates so they take the lower type numbers.
        super(context);

        Activity activity = (Activity) context;
        // The colour mode switch, which the program's build already holds, is built in its written
        // form, with its services from the old graph.
        RngComponentFlavored component = RngApplication.get(activity).component();
        // Added after the base set, so these are asked after every auto-numbered base delegate but
        // before the ad delegate at 1000.
        _delegatesManager
                .addDelegate(new PuzzleBlockAdapterDelegate(activity))
                .addDelegate(new SlideshowAdapterDelegate(activity))
                .addDelegate(new MagazineArticleHeaderAdapterDelegate(activity))
                .addDelegate(new BlockquoteMagazineAdapterDelegate(activity))
                .addDelegate(new MagazineCoverAdapterDelegate(activity))
                .addDelegate(new DniHorizontalChartAdapterDelegate(activity))
                .addDelegate(new DniBarChartAdapterDelegate(activity))
                .addDelegate(new DniLineChartAdapterDelegate(activity))
                .addDelegate(new DniChartTitleAdapterDelegate(activity))
                .addDelegate(new DniSourceAdapterDelegate(activity))
                .addDelegate(new SettingsTitleAdapterDelegate(activity))
                .addDelegate(new ColormodeSwitchAdapterDelegate(activity, component.eventBus(), component.appConfig()))
                .addDelegate(new SectionItemArticleDarkDelegate(activity))
                .addDelegate(new SectionItemColumnAdapterDelegate(activity))
        ;
    }

}
