/*
 * Builds one object graph that fills the fields of the app's activities, fragments, dialogs,
 * adapters, adapter delegates and helpers, and hands a few shared objects out through accessor
 * methods. A Builder collects four modules: AppModule is required, and UiModule, ServiceModule and
 * DataModule are created with defaults when absent. The private constructor then runs initialize,
 * which assigns every provider field in dependency order. Almost every provider is wrapped in
 * DoubleCheck, so each object is created on its first get() and that same instance goes to every
 * later caller. Several providers are lambdas that borrow objects from the program's wider graph
 * through builder.appModule.programSingletons(). Each public inject method forwards to a private
 * method that calls the members injectors for its target, with shared base-class injectors
 * (BaseActivity, ContentFragment, SectionItemBaseAdapterDelegate, consent) running before the
 * class's own.
 */
package nl.elletec.rng;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.activity.BaseMainActivity;
import nl.elletec.rng.activity.DetailActivity;
import nl.elletec.rng.activity.IntroActivity;
import nl.elletec.rng.activity.LoadActivity;
import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.dagger.AppModule_ProvideApplicationContextFactory;
import nl.elletec.rng.dagger.AppModule_ProvideBusFactory;
import nl.elletec.rng.dagger.AppModule_ProvideSecuredSharedPrefsFactory;
import nl.elletec.rng.dagger.UiModule_ProvidePicassoFactory;
import nl.elletec.rng.dagger.ViewModelFactory;
import nl.elletec.rng.data.DataModule_ProvideHeaderInterceptorFactory;
import nl.elletec.rng.data.DataModule_ProvideOkHttpClientFactory;
import nl.elletec.rng.data.DataModule_ProvideRedirectsInterceptorFactory;
import nl.elletec.rng.data.DataModule_ProvideRetrofitFactory;
import net.landevex.HeaderInterceptor;
import nl.elletec.rng.data.api.interceptor.RedirectsInterceptor;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.follow.ui.ChannelsAdapter;
import nl.elletec.rng.follow.ui.ChannelsAdapterNew;
import nl.elletec.rng.follow.ui.EndpointAdapter;
import nl.elletec.rng.follow.ui.EndpointAdapterNew;
import nl.elletec.rng.follow.ui.FollowAuthorDialog;
import nl.elletec.rng.follow.ui.FollowSettingsRemindersFragment;
import nl.elletec.rng.follow.ui.NewSettingsFragment;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment;
import nl.elletec.rng.follow.ui.OldSettingsFragment;
import nl.elletec.rng.follow.ui.ReminderListAdapter;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog;
import nl.elletec.rng.follow.ui.SubscriptionAdapter;
import nl.elletec.rng.follow.ui.SubscriptionListAdapter;
import nl.elletec.rng.follow.ui.SubscriptionsAdapterNew;
import nl.elletec.rng.intro.IntroFragment3;
import nl.elletec.rng.intro.premium.AdFreeFragment;
import nl.elletec.rng.intro.premium.AdFreeViewModel;
import nl.elletec.rng.intro.premium.AdFreeViewModel_Factory;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.SectionFragment;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter;
import nl.elletec.rng.nodes.adapters.ExtendedPollResultsAdapter;
import nl.elletec.rng.nodes.adapters.InlinePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.OpeningListAdapter;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate;
import nl.elletec.rng.service.CampaignService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.InstagramService;
import nl.elletec.rng.service.PollService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.service.PrimedIOService;
import nl.elletec.rng.service.RngFcmListenerService;
import nl.elletec.rng.service.SearchService;
import nl.elletec.rng.service.ServiceModule_ProvideAdFreeManagerFactory;
import nl.elletec.rng.service.ServiceModule_ProvideCampaignServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideConfigServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideConverterFactoryFactory;
import nl.elletec.rng.service.ServiceModule_ProvideDniServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideFollowServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideGsonFactory;
import nl.elletec.rng.service.ServiceModule_ProvideInstagramServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvidePollServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvidePremiumServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvidePrimedIOServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideSearchServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideStockMarketServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideTaxonomyServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideTrackerServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideTrafficServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideWeatherServiceFactory;
import nl.elletec.rng.service.StockMarketService;
import nl.elletec.rng.service.TaxonomyService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.VoteRepository;
import app.subscriptions.SubscriptionManager;
import app.billing.BillingManager;
import app.readstate.ReadStateRepository;
import nl.elletec.rng.service.WeatherRepository;
import socialmedia.EmbeddedTwitterRepository;
import nl.elletec.rng.service.TrafficService;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.video.RTLVideoPlayerFragment;
import nl.elletec.rng.weather.WeatherForecastListAdapter;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscalePromoImageListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemBaseAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.NodeItemColumnAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ParagraphPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticlePopularDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleWithDateAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBoulevardRelatedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoInteractionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoSeriesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowWithPreviewAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeConsentAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeVideoBannerLargeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.HtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.TweetAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.WebViewAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate;
import nl.elletec.rng.activity.BaseActivity_MembersInjector;
import nl.elletec.rng.activity.BaseMainActivity_MembersInjector;
import nl.elletec.rng.activity.DetailActivity_MembersInjector;
import nl.elletec.rng.activity.LoadActivity_MembersInjector;
import nl.elletec.rng.audio.AudioPlayerService_MembersInjector;
import nl.elletec.rng.dni.DniFragment;
import nl.elletec.rng.follow.ui.FollowSettingsRemindersFragment_MembersInjector;
import nl.elletec.rng.follow.ui.NewSettingsFragment_MembersInjector;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment_MembersInjector;
import nl.elletec.rng.follow.ui.OldSettingsFragment_MembersInjector;
import nl.elletec.rng.intro.BaseIntroFragment_MembersInjector;
import nl.elletec.rng.intro.IntroAnimationHelper;
import nl.elletec.rng.intro.IntroFragment1;
import nl.elletec.rng.intro.IntroFragment2;
import nl.elletec.rng.intro.PagingIntroHelper;
import nl.elletec.rng.intro.premium.AdFreeFragment_MembersInjector;
import nl.elletec.rng.intro.premium.AdFreePromptActivity;
import nl.elletec.rng.nodes.CoverFragment_MembersInjector;
import nl.elletec.rng.nodes.MoreMenuFragment;
import nl.elletec.rng.nodes.NodeFragment_MembersInjector;
import nl.elletec.rng.nodes.PremiumHelper;
import nl.elletec.rng.nodes.SectionFragment_MembersInjector;
import nl.elletec.rng.nodes.adapters.MagazineHighlightsPagerAdapter;
import nl.elletec.rng.nodes.delegates.ColormodeSwitchAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.MagazineCoverAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PuzzleBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleDarkDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemColumnAdapterDelegate;
import nl.elletec.rng.service.RngFcmListenerService_MembersInjector;
import nl.elletec.rng.utils.SearchHelper;
import nl.elletec.rng.utils.TabHelper;
import nl.elletec.rng.video.NieuwsPostPlayOverlay;
import nl.elletec.rng.video.PlayerHelper;
import nl.elletec.rng.video.RTLVideoPlayerFragment_MembersInjector;
import nl.elletec.rng.widget.MoveToNieuwsDialog;
import nl.elletec.rng.follow.ui.ChannelsAdapterNew_MembersInjector;
import nl.elletec.rng.follow.ui.ChannelsAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.EndpointAdapterNew_MembersInjector;
import nl.elletec.rng.follow.ui.EndpointAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.FollowAuthorDialog_MembersInjector;
import nl.elletec.rng.follow.ui.ReminderListAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionListAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionsAdapterNew_MembersInjector;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.OpeningListAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BundleItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.WeatherForecastListAdapter_MembersInjector;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardSocialButtonsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowWithPreviewAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PodcastListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.AdBlockAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate_MembersInjector;
import dagger.internal.Preconditions;
import nl.elletec.rng.dagger.AppModule;
import nl.elletec.rng.dagger.UiModule;
import nl.elletec.rng.data.DataModule;
import nl.elletec.rng.dni.DniFragment_MembersInjector;
import nl.elletec.rng.intro.IntroAnimationHelper_MembersInjector;
import nl.elletec.rng.intro.PagingIntroHelper_MembersInjector;
import nl.elletec.rng.nodes.EventHelper;
import nl.elletec.rng.nodes.MoreMenuFragment_MembersInjector;
import nl.elletec.rng.nodes.PremiumHelper_MembersInjector;
import nl.elletec.rng.nodes.SlideshowActivity;
import nl.elletec.rng.nodes.adapters.AutoscaleListAdapter;
import nl.elletec.rng.nodes.adapters.BlockGridAdapter;
import nl.elletec.rng.nodes.adapters.MagazineHighlightsPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.delegates.BuienradarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColormodeSwitchAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniBarChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniChartTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniHorizontalChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniLineChartAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSourceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EmptySpaceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.GreyDividerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.MagazineArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.MagazineCoverAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PuzzleBlockAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.RatingParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SettingsFooterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SummaryItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeVideoBannerLargeAdapterDelegate_MembersInjector;
import nl.elletec.rng.service.ServiceModule;
import nl.elletec.rng.utils.SearchHelper_MembersInjector;
import nl.elletec.rng.utils.TabHelper_MembersInjector;
import nl.elletec.rng.utils.ToolbarThemeHelper;
import nl.elletec.rng.video.NieuwsPostPlayOverlay_MembersInjector;
import nl.elletec.rng.video.PlayerHelper_MembersInjector;
import nl.elletec.rng.widget.MoveToNieuwsDialog_MembersInjector;
import nl.elletec.rng.widget.TranslucentHeaderAnimationHelper;

/**
 * Implements RngComponentFlavored with one Provider field per dependency, and only the Builder can
 * create it. The fields are assigned once in initialize and never reassigned after that. The
 * inject methods and the accessor methods near the end read only these fields. Adding a dependency
 * therefore takes three steps: a field here, an assignment in initialize placed after every
 * provider it consumes, and a use in some inject method or accessor.
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {
  /**
   * Application context from AppModule, cached by DoubleCheck so Picasso, the secured preferences,
   * config and every service built on it share one context object. Most other providers in
   * initialize take this provider as an input, which is why it is assigned first.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Single Picasso instance for the whole graph, built from the cached context the first time
   * anything asks for it. picasso() and every inject method that sets an image loader hand out
   * this one object.
   */
  private Provider<Picasso> providePicassoProvider;

  /**
   * Secured SharedPreferences from AppModule, built from the context. In this wiring only the
   * config service provider consumes it, so the preferences are first created when the config
   * service is.
   */
  private Provider<SharedPreferences> provideSecuredSharedPrefsProvider;

  /**
   * One Gson shared by the config service and by the converter factory behind Retrofit and the
   * HTTP services. OldSettingsFragment and NotificationsSettingsFragment also receive it directly,
   * so all of them use the same Gson object.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * This graph's ConfigService, made from context, secured preferences and Gson. Follow, campaign,
   * ad-free, tracker and Retrofit wiring all take this provider, so the first request for any of
   * them builds config too. It is a separate provider, and a separate type, from
   * programAppConfigProvider, and each inject method picks one of the two per field.
   */
  private Provider<ConfigService> provideConfigServiceProvider;

  /**
   * This graph's FollowService, built from context and config. Some classes receive it, while
   * others receive the program's SubscriptionManager in a setter that is also named for the follow
   * service. Which of the two a class gets is fixed in its inject method below.
   */
  private Provider<FollowService> provideFollowServiceProvider;

  /**
   * EventBus from AppModule, cached so every class injected from this graph posts to and
   * subscribes on the same bus object, the one eventBus() also returns. No other line of
   * initialize reads this provider.
   */
  private Provider<EventBus> provideBusProvider;

  /**
   * CampaignService built from context and config. Beyond being an input of the tracker factory,
   * it is injected only into LoadActivity.
   */
  private Provider<CampaignService> provideCampaignServiceProvider;

  /**
   * This graph's AdFreeManager, built from context and config. Activities, ContentFragment and its
   * subclasses, AdBlockAdapter, AdAdapterDelegate, AdFreeFragment, PlayerHelper and RngApplication
   * receive it. Several other ad-free setters take the program's BillingManager instead.
   */
  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  /**
   * The TrackerService given to activities and to some fragments, dialogs and helpers. Its value
   * is whatever the program's consent service returns after it wraps a tracker freshly built from
   * ServiceModule. That happens once, on the first get(), and programSingletons() must be usable
   * by then.
   */
  private Provider<TrackerService> provideTrackerServiceProvider;

  /**
   * The program's AnalyticsTracker, fetched through programSingletons() on first use. Most
   * adapters and adapter delegates receive this tracker instead of the TrackerService above, and
   * analyticsTracker() returns it.
   */
  private Provider<AnalyticsTracker> programAnalyticsTrackerProvider;

  /**
   * Caches the program's ConsentService the first time anything asks for it. Activities,
   * ContentFragment subclasses, consent-based delegates, AdBlockAdapter,
   * BlockWithSideAdAdapterDelegate and PlayerHelper receive it, and consentService() returns it.
   */
  private Provider<ConsentService> provideConsentServiceProvider;

  /**
   * Header interceptor from DataModule. It takes no input from the graph and is only an input of
   * the OkHttp client provider.
   */
  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  /**
   * Redirects interceptor from DataModule, the second input of the OkHttp client provider, with no
   * graph inputs of its own.
   */
  private Provider<RedirectsInterceptor> provideRedirectsInterceptorProvider;

  /**
   * One OkHttpClient built from both interceptors. Retrofit and the Primed IO, weather, Instagram,
   * traffic, DNI and search services all take this provider, so every one of them that is created
   * receives the same client object.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Gson converter factory built from the shared Gson. Retrofit takes it, and so do the services
   * that are handed the OkHttp client directly instead of Retrofit.
   */
  private Provider<GsonConverterFactory> provideConverterFactoryProvider;

  /**
   * Retrofit built from the shared OkHttp client, the converter factory and this graph's config
   * service. The premium, taxonomy and poll services are created on top of it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The program's ContentService, cached on first use. LoadActivity, the main activities, the
   * ContentFragment subclasses, CoverFragment, NewSettingsFragment, XhtmlAdapterDelegate and
   * TabHelper receive it.
   */
  private Provider<ContentService> provideContentServiceProvider;

  /**
   * The program's AppConfig. The intro fragments, NewSettingsFragment,
   * NotificationsSettingsFragment, IntroAnimationHelper and a few delegates get it where most
   * other classes get ConfigService, and appConfig() returns it.
   */
  private Provider<AppConfig> programAppConfigProvider;

  /**
   * The program's SubscriptionManager. It goes into setters named for the follow service in the
   * newer settings screens, the newer subscription adapters, and the header, video, podcast and
   * livestream delegates.
   */
  private Provider<SubscriptionManager> programSubscriptionManagerProvider;

  /**
   * The program's VoteRepository. Every poll results adapter, the poll choices adapter and every
   * poll delegate receive it through their poll-service setter, so they all hold one repository
   * object.
   */
  private Provider<VoteRepository> programVoteRepositoryProvider;

  /**
   * The program's InstagramRepository. InstagramAdapterDelegate receives it in its Instagram
   * service setter, and instagramRepository() returns it.
   */
  private Provider<InstagramRepository> programInstagramRepositoryProvider;

  /**
   * In this graph the read-state repository is read only by readStateRepository(); no inject
   * method below takes it.
   */
  private Provider<ReadStateRepository> programReadStateRepositoryProvider;

  private Provider<EmbeddedTwitterRepository> programEmbeddedTwitterRepositoryProvider;

  private Provider<WeatherRepository> programWeatherRepositoryProvider;

  /**
   * The program's BillingManager. It feeds the AdFreeViewModel factory and goes to AdFreeFragment,
   * MoreMenuFragment, the dashboard and side-ad delegates, and the consent part of every
   * consent-based delegate. billingManager() returns it.
   */
  private Provider<BillingManager> programBillingManagerProvider;

  /**
   * PremiumService on top of the shared Retrofit. Only the main activities and PremiumHelper
   * receive it.
   */
  private Provider<PremiumService> providePremiumServiceProvider;

  /**
   * PrimedIOService built from the context, the OkHttp client and the converter. NodeFragment is
   * its only consumer here.
   */
  private Provider<PrimedIOService> providePrimedIOServiceProvider;

  /**
   * StockMarketService, whose provider takes only the context. SectionFragment is the only class
   * that receives it.
   */
  private Provider<StockMarketService> provideStockMarketServiceProvider;

  /**
   * Factory for AdFreeViewModel over the billing manager provider. Unlike its neighbours it is not
   * wrapped in DoubleCheck, so this graph caches nothing for it and every get() goes back to the
   * factory. The field is typed as the factory class, which is why the view model map has to cast
   * it to a raw Provider.
   */
  private AdFreeViewModel_Factory adFreeViewModelProvider;

  /**
   * TaxonomyService on top of the shared Retrofit. FollowAuthorDialog is the only class that
   * receives it.
   */
  private Provider<TaxonomyService> provideTaxonomyServiceProvider;

  private Provider<PollService> providePollServiceProvider;

  /**
   * WeatherService built from context, OkHttp client and converter. The weather delegates, the
   * forecast list adapter and the stations autocomplete adapter all share this one cached
   * instance.
   */
  private Provider<WeatherService> provideWeatherServiceProvider;

  private Provider<InstagramService> provideInstagramServiceProvider;

  /**
   * TrafficService built from context, OkHttp client and converter. WeatherTrafficAdapterDelegate
   * is its only consumer.
   */
  private Provider<TrafficService> provideTrafficServiceProvider;

  /**
   * DniService built from context, OkHttp client and converter. DniFragment and
   * DniSearchBarAdapterDelegate receive it.
   */
  private Provider<DniService> provideDniServiceProvider;

  /**
   * SearchService built from context, OkHttp client and converter. SearchHelper is its only
   * consumer.
   */
  private Provider<SearchService> provideSearchServiceProvider;

  /**
   * Private, so a component can only be made by Builder.build(). By that point build() has already
   * checked appModule and filled in the other three modules that initialize reads.
   */
  private DaggerRngComponentFlavored(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. appModule(...) must be called before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      getMapOfClassOfAndProviderOfViewModel() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AdFreeViewModel.class, (Provider) adFreeViewModelProvider);
  }

  /**
   * Wraps a new copy of that map in a new ViewModelFactory on every call and caches neither one.
   * Two calls therefore return two factory objects that share the same AdFreeViewModel factory.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Assigns every provider field in dependency order. A factory's create call receives the
   * provider objects as they are at that moment. A provider must therefore be assigned before any
   * line that passes it on, or that line would pass the field's default null. The lambdas work
   * differently: they read builder.appModule only when first called. They keep the builder
   * reachable from this component, so a later appModule(...) call on the same builder changes
   * which module an unused lambda provider asks.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context comes first because Picasso, the preferences, config and most services take this
    // provider. DoubleCheck keeps the instance from the first successful get(), so AppModule's
    // context method is not asked again after that.
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // Picasso and the secured preferences on the next line need only the context provider assigned
    // just above, plus their module from the builder.
    this.providePicassoProvider = DoubleCheck.provider(UiModule_ProvidePicassoFactory.create(builder.uiModule, provideApplicationContextProvider));
    this.provideSecuredSharedPrefsProvider = DoubleCheck.provider(AppModule_ProvideSecuredSharedPrefsFactory.create(builder.appModule, provideApplicationContextProvider));
    // Gson takes nothing from the graph. It still has to come before the config service and the
    // converter factory, because both take this provider.
    this.provideGsonProvider = DoubleCheck.provider(ServiceModule_ProvideGsonFactory.create(builder.serviceModule));
    // Config needs context, preferences and Gson, all assigned on the lines above. The follow,
    // campaign, ad-free, tracker and Retrofit wiring below all take this provider.
    this.provideConfigServiceProvider = DoubleCheck.provider(ServiceModule_ProvideConfigServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideSecuredSharedPrefsProvider, provideGsonProvider));
    // The follow, campaign and ad-free providers on this line and the lines after it need only
    // context and config. They must exist before the tracker factory, which takes all three.
    this.provideFollowServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFollowServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    // The bus takes no other provider, and no later line of initialize reads it. Only the inject
    // methods and eventBus() use it.
    this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));
    this.provideCampaignServiceProvider = DoubleCheck.provider(ServiceModule_ProvideCampaignServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    this.provideAdFreeManagerProvider = DoubleCheck.provider(ServiceModule_ProvideAdFreeManagerFactory.create(builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    // The screens of the program keep the program's app config, billing manager, tracker
    // (AnalyticsTracker), subscription manager, vote and Instagram repositories; where this graph injects one of them, it hands out those, taken from the
    // program's graph (DaggerAppComponent) on first use, like the bus.
    this.programAppConfigProvider = DoubleCheck.provider((Provider<AppConfig>) () -> builder.appModule.programSingletons().appConfig());
    // The billing manager lambda must be assigned before the AdFreeViewModel factory further down,
    // because that factory receives this field's value when it is created.
    this.programBillingManagerProvider = DoubleCheck.provider((Provider<BillingManager>) () -> builder.appModule.programSingletons().billingManager());
    this.programAnalyticsTrackerProvider = DoubleCheck.provider((Provider<AnalyticsTracker>) () -> builder.appModule.programSingletons().analyticsTracker());
    this.programSubscriptionManagerProvider = DoubleCheck.provider((Provider<SubscriptionManager>) () -> builder.appModule.programSingletons().subscriptionManager());
    this.programVoteRepositoryProvider = DoubleCheck.provider((Provider<VoteRepository>) () -> builder.appModule.programSingletons().voteRepository());
    this.programInstagramRepositoryProvider = DoubleCheck.provider((Provider<InstagramRepository>) () -> builder.appModule.programSingletons().instagramRepository());
    // The delegates that ContentAdapter builds with their activity alone take the program's
    // read-state, embedded-tweet and weather repositories too.
    this.programReadStateRepositoryProvider = DoubleCheck.provider((Provider<ReadStateRepository>) () -> builder.appModule.programSingletons().readStateRepository());
    // Within this graph, the embedded-tweet and weather repository providers on this line and the
    // next are read only by their accessor methods near the end. programSingletons() is asked for
    // them only when those accessors are first called.
    this.programEmbeddedTwitterRepositoryProvider = DoubleCheck.provider((Provider<EmbeddedTwitterRepository>) () -> builder.appModule.programSingletons().embeddedTwitterRepository());
    this.programWeatherRepositoryProvider = DoubleCheck.provider((Provider<WeatherRepository>) () -> builder.appModule.programSingletons().weatherRepository());
    // The tracker depends on the follow, config, campaign and ad-free providers. All four are
    // assigned above, so this line cannot move higher without passing nulls.
    // The consent service is the program's own instance (one consent SDK and one consent state for
    // both graphs); this graph's tracker follows its ad consent from the moment it is made.
    final Provider<TrackerService> trackerServiceFactory = ServiceModule_ProvideTrackerServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideFollowServiceProvider, provideConfigServiceProvider, provideCampaignServiceProvider, provideAdFreeManagerProvider);
    // On the first get(), builds a tracker through the unwrapped factory above and passes it to
    // the program's consent service through withOlderTracker. DoubleCheck then caches the object
    // that call returns, so the factory's tracker is made once per component. If that first call
    // throws, nothing is cached and the next get() runs the whole lambda again.
    this.provideTrackerServiceProvider = DoubleCheck.provider((Provider<TrackerService>) () -> builder.appModule.programSingletons().consentService().withOlderTracker(trackerServiceFactory.get()));
    // Cached on its own field: the tracker lambda above asks programSingletons() for the consent
    // service directly rather than going through this provider.
    this.provideConsentServiceProvider = DoubleCheck.provider((Provider<ConsentService>) () -> builder.appModule.programSingletons().consentService());
    // Both interceptors take nothing from the graph. They have to be assigned before the OkHttp
    // client line, which takes both providers.
    this.provideHeaderInterceptorProvider = DoubleCheck.provider(DataModule_ProvideHeaderInterceptorFactory.create(builder.dataModule));
    this.provideRedirectsInterceptorProvider = DoubleCheck.provider(DataModule_ProvideRedirectsInterceptorFactory.create(builder.dataModule));
    // One client for every HTTP-based service below. It is built from the two interceptors on the
    // first get() from any of those services.
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(builder.dataModule, provideHeaderInterceptorProvider, provideRedirectsInterceptorProvider));
    // The converter factory reuses the shared Gson provider. JSON in Retrofit and in the
    // directly-built services is therefore handled by the same Gson object that config and the
    // settings fragments use.
    this.provideConverterFactoryProvider = DoubleCheck.provider(ServiceModule_ProvideConverterFactoryFactory.create(builder.serviceModule, provideGsonProvider));
    // Retrofit also takes the config service provider. The premium, taxonomy and poll services
    // that depend on Retrofit are assigned only after this line.
    this.provideRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRetrofitFactory.create(builder.dataModule, provideOkHttpClientProvider, provideConverterFactoryProvider, provideConfigServiceProvider));
    // The program's content service (menu, queue and their stored copies), as the program's graph
    // hands it out.
    this.provideContentServiceProvider = DoubleCheck.provider((Provider<ContentService>) () -> builder.appModule.programSingletons().contentService());
    // Premium service needs the context and the shared Retrofit, both already assigned above.
    this.providePremiumServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePremiumServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideRetrofitProvider));
    // The Primed IO, weather, Instagram, traffic, DNI and search services take the OkHttp client
    // and the converter factory directly, not the shared Retrofit. Each of them therefore needs
    // the two lines that assign those providers to run first.
    this.providePrimedIOServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePrimedIOServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    // The stock market service needs only the context, so its place in this sequence is not tied
    // to the HTTP providers.
    this.provideStockMarketServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStockMarketServiceFactory.create(builder.serviceModule, provideApplicationContextProvider));
    // The only assignment here without DoubleCheck. It reads programBillingManagerProvider, which
    // was assigned earlier and so is already set.
    this.adFreeViewModelProvider = AdFreeViewModel_Factory.create(programBillingManagerProvider);
    // Taxonomy and poll services sit on the shared Retrofit and must follow its assignment.
    this.provideTaxonomyServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTaxonomyServiceFactory.create(builder.serviceModule, provideRetrofitProvider));
    this.providePollServiceProvider = DoubleCheck.provider(ServiceModule_ProvidePollServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideRetrofitProvider));
    this.provideWeatherServiceProvider = DoubleCheck.provider(ServiceModule_ProvideWeatherServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideInstagramServiceProvider = DoubleCheck.provider(ServiceModule_ProvideInstagramServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideTrafficServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTrafficServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideDniServiceProvider = DoubleCheck.provider(ServiceModule_ProvideDniServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
    this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(builder.serviceModule, provideApplicationContextProvider, provideOkHttpClientProvider, provideConverterFactoryProvider));
  }

  /**
   * Each inject override forwards to a private method for the same type and ignores the instance
   * that method returns. The caller's object is filled in place, and only the fields that method
   * sets are touched.
   */
  @Override
  public void inject(RngFcmListenerService rngFcmListenerService) {
    injectRngFcmListenerService(rngFcmListenerService);
  }

  @Override
  public void inject(AudioPlayerService audioPlayerService) {
    injectAudioPlayerService(audioPlayerService);
  }

  /**
   * BaseActivity and every activity method below start with the same six base setters, and each
   * subclass then adds its own.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(LoadActivity loadActivity) {
    injectLoadActivity(loadActivity);
  }

  @Override
  public void inject(MainActivityFlavored mainActivityFlavored) {
    injectMainActivityFlavored(mainActivityFlavored);
  }

  @Override
  public void inject(BaseMainActivity baseMainActivity) {
    injectBaseMainActivity(baseMainActivity);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    injectDetailActivity(detailActivity);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    injectIntroActivity(introActivity);
  }

  /**
   * ContentFragment's seven setters also open the NodeFragment, SectionFragment, MoreMenuFragment
   * and DniFragment methods.
   */
  @Override
  public void inject(ContentFragment contentFragment) {
    injectContentFragment(contentFragment);
  }

  @Override
  public void inject(NodeFragment nodeFragment) {
    injectNodeFragment(nodeFragment);
  }

  @Override
  public void inject(SectionFragment sectionFragment) {
    injectSectionFragment(sectionFragment);
  }

  /**
   * The settings, follow-reminder and cover fragments and the intro screens come next. Some of
   * them take this graph's services and others take the program's objects.
   */
  @Override
  public void inject(OldSettingsFragment oldSettingsFragment) {
    injectOldSettingsFragment(oldSettingsFragment);
  }

  @Override
  public void inject(FollowSettingsRemindersFragment followSettingsRemindersFragment) {
    injectFollowSettingsRemindersFragment(followSettingsRemindersFragment);
  }

  @Override
  public void inject(CoverFragment coverFragment) {
    injectCoverFragment(coverFragment);
  }

  @Override
  public void inject(NewSettingsFragment newSettingsFragment) {
    injectNewSettingsFragment(newSettingsFragment);
  }

  @Override
  public void inject(NotificationsSettingsFragment notificationsSettingsFragment) {
    injectNotificationsSettingsFragment(notificationsSettingsFragment);
  }

  @Override
  public void inject(IntroFragment3 introFragment3) {
    injectIntroFragment3(introFragment3);
  }

  @Override
  public void inject(AdFreeFragment adFreeFragment) {
    injectAdFreeFragment(adFreeFragment);
  }

  @Override
  public void inject(RTLVideoPlayerFragment rtlVideoPlayerFragment) {
    injectRTLVideoPlayerFragment(rtlVideoPlayerFragment);
  }

  @Override
  public void inject(FollowAuthorDialog followAuthorDialog) {
    injectFollowAuthorDialog(followAuthorDialog);
  }

  @Override
  public void inject(SimpleFollowAuthorDialog simpleFollowAuthorDialog) {
    injectSimpleFollowAuthorDialog(simpleFollowAuthorDialog);
  }

  /**
   * Adapters start here. Most take the bus and Picasso, and most trackers among them are the
   * program's AnalyticsTracker. ChannelsAdapter and TagsSwitchListAdapter take the consent-wrapped
   * TrackerService instead.
   */
  @Override
  public void inject(PlaylistAdapter playlistAdapter) {
    injectPlaylistAdapter(playlistAdapter);
  }

  @Override
  public void inject(TrendingArticlesAdapter trendingArticlesAdapter) {
    injectTrendingArticlesAdapter(trendingArticlesAdapter);
  }

  @Override
  public void inject(OpeningRelatedArticlesAdapter openingRelatedArticlesAdapter) {
    injectOpeningRelatedArticlesAdapter(openingRelatedArticlesAdapter);
  }

  @Override
  public void inject(SubscriptionAdapter subscriptionAdapter) {
    injectSubscriptionAdapter(subscriptionAdapter);
  }

  @Override
  public void inject(EndpointAdapter endpointAdapter) {
    injectEndpointAdapter(endpointAdapter);
  }

  @Override
  public void inject(SlidesPagerAdapter slidesPagerAdapter) {
    injectSlidesPagerAdapter(slidesPagerAdapter);
  }

  @Override
  public void inject(SlidesPreviewPagerAdapter slidesPreviewPagerAdapter) {
    injectSlidesPreviewPagerAdapter(slidesPreviewPagerAdapter);
  }

  @Override
  public void inject(ReminderListAdapter reminderListAdapter) {
    injectReminderListAdapter(reminderListAdapter);
  }

  @Override
  public void inject(SubscriptionListAdapter subscriptionListAdapter) {
    injectSubscriptionListAdapter(subscriptionListAdapter);
  }

  @Override
  public void inject(ChannelsAdapter channelsAdapter) {
    injectChannelsAdapter(channelsAdapter);
  }

  @Override
  public void inject(BasePollResultsAdapter basePollResultsAdapter) {
    injectBasePollResultsAdapter(basePollResultsAdapter);
  }

  @Override
  public void inject(InlinePollResultsAdapter inlinePollResultsAdapter) {
    injectInlinePollResultsAdapter(inlinePollResultsAdapter);
  }

  @Override
  public void inject(SearchResultsAdapter searchResultsAdapter) {
    injectSearchResultsAdapter(searchResultsAdapter);
  }

  @Override
  public void inject(ExtendedPollResultsAdapter extendedPollResultsAdapter) {
    injectExtendedPollResultsAdapter(extendedPollResultsAdapter);
  }

  @Override
  public void inject(PollChoicesAdapter pollChoicesAdapter) {
    injectPollChoicesAdapter(pollChoicesAdapter);
  }

  @Override
  public void inject(CheckableAuthorsAdapter checkableAuthorsAdapter) {
    injectCheckableAuthorsAdapter(checkableAuthorsAdapter);
  }

  @Override
  public void inject(RatingProsConsAdapter ratingProsConsAdapter) {
    injectRatingProsConsAdapter(ratingProsConsAdapter);
  }

  @Override
  public void inject(BaseMenuItemAdapter baseMenuItemAdapter) {
    injectBaseMenuItemAdapter(baseMenuItemAdapter);
  }

  @Override
  public void inject(ArticleListInTabAdapter articleListInTabAdapter) {
    injectArticleListInTabAdapter(articleListInTabAdapter);
  }

  @Override
  public void inject(OpeningListAdapter openingListAdapter) {
    injectOpeningListAdapter(openingListAdapter);
  }

  @Override
  public void inject(WeatherStationsAutoCompleteAdapter weatherStationsAutoCompleteAdapter) {
    injectWeatherStationsAutoCompleteAdapter(weatherStationsAutoCompleteAdapter);
  }

  @Override
  public void inject(WeatherForecastListAdapter weatherForecastListAdapter) {
    injectWeatherForecastListAdapter(weatherForecastListAdapter);
  }

  @Override
  public void inject(PodcastListAdapter podcastListAdapter) {
    injectPodcastListAdapter(podcastListAdapter);
  }

  @Override
  public void inject(EndpointAdapterNew endpointAdapterNew) {
    injectEndpointAdapterNew(endpointAdapterNew);
  }

  @Override
  public void inject(SubscriptionsAdapterNew subscriptionsAdapterNew) {
    injectSubscriptionsAdapterNew(subscriptionsAdapterNew);
  }

  @Override
  public void inject(ChannelsAdapterNew channelsAdapterNew) {
    injectChannelsAdapterNew(channelsAdapterNew);
  }

  @Override
  public void inject(AdBlockAdapter adBlockAdapter) {
    injectAdBlockAdapter(adBlockAdapter);
  }

  /**
   * Adapter delegates start here. Many share a base injector block, listed in the same order each
   * time, before their own setters.
   */
  @Override
  public void inject(WeatherForecastAdapterDelegate weatherForecastAdapterDelegate) {
    injectWeatherForecastAdapterDelegate(weatherForecastAdapterDelegate);
  }

  @Override
  public void inject(PollChoicesOrResultsAdapterDelegate pollChoicesOrResultsAdapterDelegate) {
    injectPollChoicesOrResultsAdapterDelegate(pollChoicesOrResultsAdapterDelegate);
  }

  @Override
  public void inject(ImageAdapterDelegate imageAdapterDelegate) {
    injectImageAdapterDelegate(imageAdapterDelegate);
  }

  @Override
  public void inject(VideoAdapterDelegate videoAdapterDelegate) {
    injectVideoAdapterDelegate(videoAdapterDelegate);
  }

  @Override
  public void inject(PlaylistAdapterDelegate playlistAdapterDelegate) {
    injectPlaylistAdapterDelegate(playlistAdapterDelegate);
  }

  @Override
  public void inject(BundleHeaderAdapterDelegate bundleHeaderAdapterDelegate) {
    injectBundleHeaderAdapterDelegate(bundleHeaderAdapterDelegate);
  }

  @Override
  public void inject(BundleItemBaseAdapterDelegate bundleItemBaseAdapterDelegate) {
    injectBundleItemBaseAdapterDelegate(bundleItemBaseAdapterDelegate);
  }

  @Override
  public void inject(BundleItemBigAdapterDelegate bundleItemBigAdapterDelegate) {
    injectBundleItemBigAdapterDelegate(bundleItemBigAdapterDelegate);
  }

  @Override
  public void inject(BundleItemSmallAdapterDelegate bundleItemSmallAdapterDelegate) {
    injectBundleItemSmallAdapterDelegate(bundleItemSmallAdapterDelegate);
  }

  @Override
  public void inject(ArticleLinkToBundleAdapterDelegate articleLinkToBundleAdapterDelegate) {
    injectArticleLinkToBundleAdapterDelegate(articleLinkToBundleAdapterDelegate);
  }

  @Override
  public void inject(ReadMoreAdapterDelegate readMoreAdapterDelegate) {
    injectReadMoreAdapterDelegate(readMoreAdapterDelegate);
  }

  @Override
  public void inject(ArticleHeaderAdapterDelegate articleHeaderAdapterDelegate) {
    injectArticleHeaderAdapterDelegate(articleHeaderAdapterDelegate);
  }

  @Override
  public void inject(ColumnHeaderAdapterDelegate columnHeaderAdapterDelegate) {
    injectColumnHeaderAdapterDelegate(columnHeaderAdapterDelegate);
  }

  @Override
  public void inject(ArticleTagsAdapterDelegate articleTagsAdapterDelegate) {
    injectArticleTagsAdapterDelegate(articleTagsAdapterDelegate);
  }

  @Override
  public void inject(AdAdapterDelegate adAdapterDelegate) {
    injectAdAdapterDelegate(adAdapterDelegate);
  }

  @Override
  public void inject(SectionItemArticleAdapterDelegate sectionItemArticleAdapterDelegate) {
    injectSectionItemArticleAdapterDelegate(sectionItemArticleAdapterDelegate);
  }

  @Override
  public void inject(BlockItemOpeningBigAdapterDelegate blockItemOpeningBigAdapterDelegate) {
    injectBlockItemOpeningBigAdapterDelegate(blockItemOpeningBigAdapterDelegate);
  }

  @Override
  public void inject(BlockNieuwsAutoscaleListAdapterDelegate blockNieuwsAutoscaleListAdapterDelegate) {
    injectBlockNieuwsAutoscaleListAdapterDelegate(blockNieuwsAutoscaleListAdapterDelegate);
  }

  @Override
  public void inject(BlockAutoscaleCombinedAdapterDelegate blockAutoscaleCombinedAdapterDelegate) {
    injectBlockAutoscaleCombinedAdapterDelegate(blockAutoscaleCombinedAdapterDelegate);
  }

  @Override
  public void inject(NodeItemColumnAdapterDelegate nodeItemColumnAdapterDelegate) {
    injectNodeItemColumnAdapterDelegate(nodeItemColumnAdapterDelegate);
  }

  @Override
  public void inject(BasePollAdapterDelegate basePollAdapterDelegate) {
    injectBasePollAdapterDelegate(basePollAdapterDelegate);
  }

  @Override
  public void inject(SectionItemPollAdapterDelegate sectionItemPollAdapterDelegate) {
    injectSectionItemPollAdapterDelegate(sectionItemPollAdapterDelegate);
  }

  @Override
  public void inject(ParagraphPollAdapterDelegate paragraphPollAdapterDelegate) {
    injectParagraphPollAdapterDelegate(paragraphPollAdapterDelegate);
  }

  @Override
  public void inject(SectionItemPromoInteractionAdapterDelegate sectionItemPromoInteractionAdapterDelegate) {
    injectSectionItemPromoInteractionAdapterDelegate(sectionItemPromoInteractionAdapterDelegate);
  }

  @Override
  public void inject(TaxonomyArticleAdapterDelegate taxonomyArticleAdapterDelegate) {
    injectTaxonomyArticleAdapterDelegate(taxonomyArticleAdapterDelegate);
  }

  @Override
  public void inject(TaxonomyHeaderAdapterDelegate taxonomyHeaderAdapterDelegate) {
    injectTaxonomyHeaderAdapterDelegate(taxonomyHeaderAdapterDelegate);
  }

  @Override
  public void inject(SlideshowAdapterDelegate slideshowAdapterDelegate) {
    injectSlideshowAdapterDelegate(slideshowAdapterDelegate);
  }

  @Override
  public void inject(SlideshowHeaderAdapterDelegate slideshowHeaderAdapterDelegate) {
    injectSlideshowHeaderAdapterDelegate(slideshowHeaderAdapterDelegate);
  }

  @Override
  public void inject(VideoHeaderAdapterDelegate videoHeaderAdapterDelegate) {
    injectVideoHeaderAdapterDelegate(videoHeaderAdapterDelegate);
  }

  @Override
  public void inject(DashboardAdapterDelegate dashboardAdapterDelegate) {
    injectDashboardAdapterDelegate(dashboardAdapterDelegate);
  }

  @Override
  public void inject(DashboardSocialButtonsAdapterDelegate dashboardSocialButtonsAdapterDelegate) {
    injectDashboardSocialButtonsAdapterDelegate(dashboardSocialButtonsAdapterDelegate);
  }

  @Override
  public void inject(ShowMoreDetailAdapterDelegate showMoreDetailAdapterDelegate) {
    injectShowMoreDetailAdapterDelegate(showMoreDetailAdapterDelegate);
  }

  @Override
  public void inject(AuthorBoxAdapterDelegate authorBoxAdapterDelegate) {
    injectAuthorBoxAdapterDelegate(authorBoxAdapterDelegate);
  }

  @Override
  public void inject(PollHeaderAdapterDelegate pollHeaderAdapterDelegate) {
    injectPollHeaderAdapterDelegate(pollHeaderAdapterDelegate);
  }

  @Override
  public void inject(SectionItemBaseAdapterDelegate sectionItemBaseAdapterDelegate) {
    injectSectionItemBaseAdapterDelegate(sectionItemBaseAdapterDelegate);
  }

  @Override
  public void inject(SectionItemArticlePopularDelegate sectionItemArticlePopularDelegate) {
    injectSectionItemArticlePopularDelegate(sectionItemArticlePopularDelegate);
  }

  @Override
  public void inject(SectionItemBoulevardRelatedAdapterDelegate sectionItemBoulevardRelatedAdapterDelegate) {
    injectSectionItemBoulevardRelatedAdapterDelegate(sectionItemBoulevardRelatedAdapterDelegate);
  }

  @Override
  public void inject(SectionItemArticleWithDateAdapterDelegate sectionItemArticleWithDateAdapterDelegate) {
    injectSectionItemArticleWithDateAdapterDelegate(sectionItemArticleWithDateAdapterDelegate);
  }

  @Override
  public void inject(SocialButtonsAdapterDelegate socialButtonsAdapterDelegate) {
    injectSocialButtonsAdapterDelegate(socialButtonsAdapterDelegate);
  }

  @Override
  public void inject(BlockItemBoulevardOpeningAdapterDelegate blockItemBoulevardOpeningAdapterDelegate) {
    injectBlockItemBoulevardOpeningAdapterDelegate(blockItemBoulevardOpeningAdapterDelegate);
  }

  @Override
  public void inject(BlockItemBoulevardExplainedAdapterDelegate blockItemBoulevardExplainedAdapterDelegate) {
    injectBlockItemBoulevardExplainedAdapterDelegate(blockItemBoulevardExplainedAdapterDelegate);
  }

  @Override
  public void inject(BlockBoulevardTrendingAdapterDelegate blockBoulevardTrendingAdapterDelegate) {
    injectBlockBoulevardTrendingAdapterDelegate(blockBoulevardTrendingAdapterDelegate);
  }

  @Override
  public void inject(BlockItemBoulevardVideoFirstAdapterDelegate blockItemBoulevardVideoFirstAdapterDelegate) {
    injectBlockItemBoulevardVideoFirstAdapterDelegate(blockItemBoulevardVideoFirstAdapterDelegate);
  }

  @Override
  public void inject(BlockItemBoulevardVideoFirstUitzendingAdapterDelegate blockItemBoulevardVideoFirstUitzendingAdapterDelegate) {
    injectBlockItemBoulevardVideoFirstUitzendingAdapterDelegate(blockItemBoulevardVideoFirstUitzendingAdapterDelegate);
  }

  @Override
  public void inject(BlockItemOpeningSmallAdapterDelegate blockItemOpeningSmallAdapterDelegate) {
    injectBlockItemOpeningSmallAdapterDelegate(blockItemOpeningSmallAdapterDelegate);
  }

  @Override
  public void inject(BroadcastItemAdapterDelegate broadcastItemAdapterDelegate) {
    injectBroadcastItemAdapterDelegate(broadcastItemAdapterDelegate);
  }

  @Override
  public void inject(BlockItemAutoscaleOpeningAdapterDelegate blockItemAutoscaleOpeningAdapterDelegate) {
    injectBlockItemAutoscaleOpeningAdapterDelegate(blockItemAutoscaleOpeningAdapterDelegate);
  }

  @Override
  public void inject(SectionItemBasePromoAdapterDelegate sectionItemBasePromoAdapterDelegate) {
    injectSectionItemBasePromoAdapterDelegate(sectionItemBasePromoAdapterDelegate);
  }

  @Override
  public void inject(SectionItemPromoVideoAdapterDelegate sectionItemPromoVideoAdapterDelegate) {
    injectSectionItemPromoVideoAdapterDelegate(sectionItemPromoVideoAdapterDelegate);
  }

  @Override
  public void inject(SectionItemPromoImageAdapterDelegate sectionItemPromoImageAdapterDelegate) {
    injectSectionItemPromoImageAdapterDelegate(sectionItemPromoImageAdapterDelegate);
  }

  @Override
  public void inject(SectionItemStandardPromoAdapterDelegate sectionItemStandardPromoAdapterDelegate) {
    injectSectionItemStandardPromoAdapterDelegate(sectionItemStandardPromoAdapterDelegate);
  }

  @Override
  public void inject(SectionItemPromoSeriesAdapterDelegate sectionItemPromoSeriesAdapterDelegate) {
    injectSectionItemPromoSeriesAdapterDelegate(sectionItemPromoSeriesAdapterDelegate);
  }

  /**
   * Consent-based delegates follow. Each receives the consent block of consent service, bus,
   * program tracker and program billing manager.
   */
  @Override
  public void inject(InstagramAdapterDelegate instagramAdapterDelegate) {
    injectInstagramAdapterDelegate(instagramAdapterDelegate);
  }

  @Override
  public void inject(WebViewAdapterDelegate webViewAdapterDelegate) {
    injectWebViewAdapterDelegate(webViewAdapterDelegate);
  }

  @Override
  public void inject(TweetAdapterDelegate tweetAdapterDelegate) {
    injectTweetAdapterDelegate(tweetAdapterDelegate);
  }

  @Override
  public void inject(HtmlAdapterDelegate htmlAdapterDelegate) {
    injectHtmlAdapterDelegate(htmlAdapterDelegate);
  }

  @Override
  public void inject(YoutubeAdapterDelegate youtubeAdapterDelegate) {
    injectYoutubeAdapterDelegate(youtubeAdapterDelegate);
  }

  @Override
  public void inject(LinkToSectionAdapterDelegate linkToSectionAdapterDelegate) {
    injectLinkToSectionAdapterDelegate(linkToSectionAdapterDelegate);
  }

  @Override
  public void inject(Block4NodesAdapterDelegate block4NodesAdapterDelegate) {
    injectBlock4NodesAdapterDelegate(block4NodesAdapterDelegate);
  }

  @Override
  public void inject(BlockWithSideAdAdapterDelegate blockWithSideAdAdapterDelegate) {
    injectBlockWithSideAdAdapterDelegate(blockWithSideAdAdapterDelegate);
  }

  @Override
  public void inject(BlockWithSidePopularAdapterDelegate blockWithSidePopularAdapterDelegate) {
    injectBlockWithSidePopularAdapterDelegate(blockWithSidePopularAdapterDelegate);
  }

  @Override
  public void inject(SlideshowWithPreviewAdapterDelegate slideshowWithPreviewAdapterDelegate) {
    injectSlideshowWithPreviewAdapterDelegate(slideshowWithPreviewAdapterDelegate);
  }

  @Override
  public void inject(ColumnArticleHeaderAdapterDelegate columnArticleHeaderAdapterDelegate) {
    injectColumnArticleHeaderAdapterDelegate(columnArticleHeaderAdapterDelegate);
  }

  @Override
  public void inject(BreakingNewsbarAdapterDelegate breakingNewsbarAdapterDelegate) {
    injectBreakingNewsbarAdapterDelegate(breakingNewsbarAdapterDelegate);
  }

  @Override
  public void inject(BlockSlideshowAdapterDelegate blockSlideshowAdapterDelegate) {
    injectBlockSlideshowAdapterDelegate(blockSlideshowAdapterDelegate);
  }

  @Override
  public void inject(BlockOpeningCombinedAdapterDelegate blockOpeningCombinedAdapterDelegate) {
    injectBlockOpeningCombinedAdapterDelegate(blockOpeningCombinedAdapterDelegate);
  }

  @Override
  public void inject(DashboardSearchButtonAdapterDelegate dashboardSearchButtonAdapterDelegate) {
    injectDashboardSearchButtonAdapterDelegate(dashboardSearchButtonAdapterDelegate);
  }

  @Override
  public void inject(WeatherSearchBarAdapterDelegate weatherSearchBarAdapterDelegate) {
    injectWeatherSearchBarAdapterDelegate(weatherSearchBarAdapterDelegate);
  }

  @Override
  public void inject(WeatherActualAdapterDelegate weatherActualAdapterDelegate) {
    injectWeatherActualAdapterDelegate(weatherActualAdapterDelegate);
  }

  @Override
  public void inject(WeatherDataAdapterDelegate weatherDataAdapterDelegate) {
    injectWeatherDataAdapterDelegate(weatherDataAdapterDelegate);
  }

  @Override
  public void inject(WeatherCombinedAdapterDelegate weatherCombinedAdapterDelegate) {
    injectWeatherCombinedAdapterDelegate(weatherCombinedAdapterDelegate);
  }

  @Override
  public void inject(BroadcastTabsAdapterDelegate broadcastTabsAdapterDelegate) {
    injectBroadcastTabsAdapterDelegate(broadcastTabsAdapterDelegate);
  }

  @Override
  public void inject(PodcastPlayerAdapterDelegate podcastPlayerAdapterDelegate) {
    injectPodcastPlayerAdapterDelegate(podcastPlayerAdapterDelegate);
  }

  @Override
  public void inject(PodcastListAdapterDelegate podcastListAdapterDelegate) {
    injectPodcastListAdapterDelegate(podcastListAdapterDelegate);
  }

  @Override
  public void inject(SectionItemMostReadAdapterDelegate sectionItemMostReadAdapterDelegate) {
    injectSectionItemMostReadAdapterDelegate(sectionItemMostReadAdapterDelegate);
  }

  @Override
  public void inject(WeatherTrafficAdapterDelegate weatherTrafficAdapterDelegate) {
    injectWeatherTrafficAdapterDelegate(weatherTrafficAdapterDelegate);
  }

  @Override
  public void inject(XhtmlAdapterDelegate xhtmlAdapterDelegate) {
    injectXhtmlAdapterDelegate(xhtmlAdapterDelegate);
  }

  @Override
  public void inject(EventHeaderAdapterDelegate eventHeaderAdapterDelegate) {
    injectEventHeaderAdapterDelegate(eventHeaderAdapterDelegate);
  }

  @Override
  public void inject(PresenterAdapterDelegate presenterAdapterDelegate) {
    injectPresenterAdapterDelegate(presenterAdapterDelegate);
  }

  @Override
  public void inject(EventSignupButtonAdapterDelegate eventSignupButtonAdapterDelegate) {
    injectEventSignupButtonAdapterDelegate(eventSignupButtonAdapterDelegate);
  }

  @Override
  public void inject(EventFollowButtonAdapterDelegate eventFollowButtonAdapterDelegate) {
    injectEventFollowButtonAdapterDelegate(eventFollowButtonAdapterDelegate);
  }

  @Override
  public void inject(EventDetailsAdapterDelegate eventDetailsAdapterDelegate) {
    injectEventDetailsAdapterDelegate(eventDetailsAdapterDelegate);
  }

  @Override
  public void inject(AutoscaleAritcleListItemAdapterDelegate autoscaleAritcleListItemAdapterDelegate) {
    injectAutoscaleAritcleListItemAdapterDelegate(autoscaleAritcleListItemAdapterDelegate);
  }

  @Override
  public void inject(AutoscaleColumnListItemAdapterDelegate autoscaleColumnListItemAdapterDelegate) {
    injectAutoscaleColumnListItemAdapterDelegate(autoscaleColumnListItemAdapterDelegate);
  }

  @Override
  public void inject(AutoscalePromoImageListItemAdapterDelegate autoscalePromoImageListItemAdapterDelegate) {
    injectAutoscalePromoImageListItemAdapterDelegate(autoscalePromoImageListItemAdapterDelegate);
  }

  @Override
  public void inject(BlockGridItemAdapterDelegate blockGridItemAdapterDelegate) {
    injectBlockGridItemAdapterDelegate(blockGridItemAdapterDelegate);
  }

  @Override
  public void inject(BlockSpecialAdapterDelegate blockSpecialAdapterDelegate) {
    injectBlockSpecialAdapterDelegate(blockSpecialAdapterDelegate);
  }

  @Override
  public void inject(ReusableBlockParagraphAdapterDelegate reusableBlockParagraphAdapterDelegate) {
    injectReusableBlockParagraphAdapterDelegate(reusableBlockParagraphAdapterDelegate);
  }

  @Override
  public void inject(TagsSwitchListAdapterDelegate tagsSwitchListAdapterDelegate) {
    injectTagsSwitchListAdapterDelegate(tagsSwitchListAdapterDelegate);
  }

  @Override
  public void inject(TagsSwitchListAdapter tagsSwitchListAdapter) {
    injectTagsSwitchListAdapter(tagsSwitchListAdapter);
  }

  @Override
  public void inject(DniSearchBarAdapterDelegate dniSearchBarAdapterDelegate) {
    injectDniSearchBarAdapterDelegate(dniSearchBarAdapterDelegate);
  }

  @Override
  public void inject(DniSearchResultItemAdapterDelegate dniSearchResultItemAdapterDelegate) {
    injectDniSearchResultItemAdapterDelegate(dniSearchResultItemAdapterDelegate);
  }

  @Override
  public void inject(WatchMoreAdapterDelegate watchMoreAdapterDelegate) {
    injectWatchMoreAdapterDelegate(watchMoreAdapterDelegate);
  }

  @Override
  public void inject(AdBlockAdapterDelegate adBlockAdapterDelegate) {
    injectAdBlockAdapterDelegate(adBlockAdapterDelegate);
  }

  @Override
  public void inject(BlockAlertSuggestionAdapterDelegate blockAlertSuggestionAdapterDelegate) {
    injectBlockAlertSuggestionAdapterDelegate(blockAlertSuggestionAdapterDelegate);
  }

  @Override
  public void inject(AdFreeConsentAdapterDelegate adFreeConsentAdapterDelegate) {
    injectAdFreeConsentAdapterDelegate(adFreeConsentAdapterDelegate);
  }

  @Override
  public void inject(AdFreeVideoBannerLargeAdapterDelegate adFreeVideoBannerLargeAdapterDelegate) {
    injectAdFreeVideoBannerLargeAdapterDelegate(adFreeVideoBannerLargeAdapterDelegate);
  }

  /**
   * Application and helper classes follow. Several of them take this graph's TrackerService and
   * services rather than the program's objects.
   */
  @Override
  public void inject(RngApplication application) {
    injectRngApplication(application);
  }

  @Override
  public void inject(TabHelper tabHelper) {
    injectTabHelper(tabHelper);
  }

  @Override
  public void inject(PlayerHelper playerHelper) {
    injectPlayerHelper(playerHelper);
  }

  @Override
  public void inject(PremiumHelper premiumHelper) {
    injectPremiumHelper(premiumHelper);
  }

  @Override
  public void inject(SearchHelper searchHelper) {
    injectSearchHelper(searchHelper);
  }

  @Override
  public void inject(NieuwsPostPlayOverlay nieuwsPostPlayOverlay) {
    injectNieuwsPostPlayOverlay(nieuwsPostPlayOverlay);
  }

  @Override
  public void inject(PagingIntroHelper pagingIntroHelper) {
    injectPagingIntroHelper(pagingIntroHelper);
  }

  @Override
  public void inject(IntroAnimationHelper introAnimationHelper) {
    injectIntroAnimationHelper(introAnimationHelper);
  }

  @Override
  public void inject(MoveToNieuwsDialog moveToNieuwsDialog) {
    injectMoveToNieuwsDialog(moveToNieuwsDialog);
  }

  @Override
  public void inject(LiveStreamingHeaderAdapterDelegate liveStreamingHeaderAdapterDelegate) {
    injectLiveStreamingHeaderAdapterDelegate(liveStreamingHeaderAdapterDelegate);
  }

  @Override
  public void inject(LivestreamAdapterDelegate livestreamAdapterDelegate) {
    injectLivestreamAdapterDelegate(livestreamAdapterDelegate);
  }

  @Override
  public void inject(AdFreePromptActivity adFreePromptActivity) {
    injectAdFreePromptActivity(adFreePromptActivity);
  }

  @Override
  public void inject(PuzzleBlockAdapterDelegate puzzleBlockAdapterDelegate) {
    injectPuzzleBlockAdapterDelegate(puzzleBlockAdapterDelegate);
  }

  @Override
  public void inject(MagazineCoverAdapterDelegate magazineCoverAdapterDelegate) {
    injectMagazineCoverAdapterDelegate(magazineCoverAdapterDelegate);
  }

  @Override
  public void inject(MagazineHighlightsPagerAdapter magazineHighlightsPagerAdapter) {
    injectMagazineHighlightsPagerAdapter(magazineHighlightsPagerAdapter);
  }

  @Override
  public void inject(MagazineArticleHeaderAdapterDelegate magazineArticleHeaderAdapterDelegate) {
    injectMagazineArticleHeaderAdapterDelegate(magazineArticleHeaderAdapterDelegate);
  }

  @Override
  public void inject(SectionItemColumnAdapterDelegate sectionItemColumnAdapterDelegate) {
    injectSectionItemColumnAdapterDelegate(sectionItemColumnAdapterDelegate);
  }

  @Override
  public void inject(SectionItemArticleDarkDelegate sectionItemArticleDarkDelegate) {
    injectSectionItemArticleDarkDelegate(sectionItemArticleDarkDelegate);
  }

  @Override
  public void inject(MoreMenuFragment moreMenuFragment) {
    injectMoreMenuFragment(moreMenuFragment);
  }

  @Override
  public void inject(ColormodeSwitchAdapterDelegate colormodeSwitchAdapterDelegate) {
    injectColormodeSwitchAdapterDelegate(colormodeSwitchAdapterDelegate);
  }

  @Override
  public void inject(IntroFragment1 introFragment1) {
    injectIntroFragment1(introFragment1);
  }

  @Override
  public void inject(IntroFragment2 introFragment2) {
    injectIntroFragment2(introFragment2);
  }

  @Override
  public void inject(DniFragment dniFragment) {
    injectDniFragment(dniFragment);
  }

  /**
   * First get() calls can set off a chain. Picasso first builds the context and then Picasso
   * itself. The follow service reuses that context and builds the preferences, Gson and config it
   * needs. The config setter that follows then receives the instance already cached by that step.
   */
  private RngFcmListenerService injectRngFcmListenerService(RngFcmListenerService instance) {
    RngFcmListenerService_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    RngFcmListenerService_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    RngFcmListenerService_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Only the bus, so the audio service and the activities hold one shared EventBus object.
   */
  private AudioPlayerService injectAudioPlayerService(AudioPlayerService instance) {
    AudioPlayerService_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The six base fields, in the order every activity method below repeats: bus, config, consent,
   * follow, tracker, ad-free manager. On the first activity injected, programSingletons() is asked
   * for the consent service twice, once for the consent field and once inside the tracker lambda.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Base fields first, then LoadActivity's own setters. These receive the same cached follow,
   * config, tracker and ad-free objects again, plus the content and campaign services. Both sets
   * of fields point to one instance each; for example, the base tracker and LoadActivity's tracker
   * are the same TrackerService.
   */
  private LoadActivity injectLoadActivity(LoadActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    LoadActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    LoadActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    LoadActivity_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    LoadActivity_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    LoadActivity_MembersInjector.inject_campaignService(instance, provideCampaignServiceProvider.get());
    LoadActivity_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Same sequence as injectBaseMainActivity. The premium service is the first Retrofit-backed
   * object an activity asks for, so its first get() builds the interceptors, OkHttp client,
   * converter and Retrofit if nothing else has yet.
   */
  private MainActivityFlavored injectMainActivityFlavored(MainActivityFlavored instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    BaseMainActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseMainActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_premiumService(instance, providePremiumServiceProvider.get());
    return instance;
  }

  /**
   * Identical to the flavored method above, so a change to the main activity's fields has to be
   * made in both.
   */
  private BaseMainActivity injectBaseMainActivity(BaseMainActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    BaseMainActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseMainActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseMainActivity_MembersInjector.inject_premiumService(instance, providePremiumServiceProvider.get());
    return instance;
  }

  /**
   * The tracker is set twice, through BaseActivity's setter and through DetailActivity's, and both
   * receive the one consent-wrapped TrackerService.
   */
  private DetailActivity injectDetailActivity(DetailActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    DetailActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    DetailActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    DetailActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    DetailActivity_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * IntroActivity receives only BaseActivity's six fields, unlike the intro fragments further
   * down, which take the program's AppConfig and AnalyticsTracker.
   */
  private IntroActivity injectIntroActivity(IntroActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * The seven ContentFragment fields, mixing the program's content and consent services with this
   * graph's follow, config, Picasso, bus and ad-free manager.
   */
  private ContentFragment injectContentFragment(ContentFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * NodeFragment is the only consumer of the Primed IO service. Its first get() builds the shared
   * OkHttp client and converter if no other service has.
   */
  private NodeFragment injectNodeFragment(NodeFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    NodeFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    NodeFragment_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    NodeFragment_MembersInjector.inject_primedIOService(instance, providePrimedIOServiceProvider.get());
    return instance;
  }

  /**
   * SectionFragment adds the stock market service, whose provider needs only the context, so no
   * HTTP provider is involved for this extra field.
   */
  private SectionFragment injectSectionFragment(SectionFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    SectionFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionFragment_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionFragment_MembersInjector.inject_stockMarketService(instance, provideStockMarketServiceProvider.get());
    return instance;
  }

  /**
   * Takes this graph's FollowService, ConfigService and TrackerService, plus Gson.
   * NewSettingsFragment and NotificationsSettingsFragment below take the program's
   * SubscriptionManager, AppConfig and AnalyticsTracker instead.
   */
  private OldSettingsFragment injectOldSettingsFragment(OldSettingsFragment instance) {
    OldSettingsFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_gson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Bus, config and follow service, all from this graph's own providers. No tracker is set.
   */
  private FollowSettingsRemindersFragment injectFollowSettingsRemindersFragment(FollowSettingsRemindersFragment instance) {
    FollowSettingsRemindersFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    FollowSettingsRemindersFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    FollowSettingsRemindersFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Combines this graph's config, Picasso and bus with the program's content service.
   */
  private CoverFragment injectCoverFragment(CoverFragment instance) {
    CoverFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    CoverFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    CoverFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    CoverFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The setters named for follow, tracker and config receive the program's SubscriptionManager,
   * AnalyticsTracker and AppConfig. The content and consent setters also get program objects, so
   * bus and Picasso are the only fields here built by this graph's modules.
   */
  private NewSettingsFragment injectNewSettingsFragment(NewSettingsFragment instance) {
    NewSettingsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    NewSettingsFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    NewSettingsFragment_MembersInjector.injectFollowService(instance, programSubscriptionManagerProvider.get());
    NewSettingsFragment_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    NewSettingsFragment_MembersInjector.injectConfigService(instance, programAppConfigProvider.get());
    NewSettingsFragment_MembersInjector.injectContentService(instance, provideContentServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    return instance;
  }

  /**
   * Like NewSettingsFragment, it takes the program's SubscriptionManager, AnalyticsTracker and
   * AppConfig, plus this graph's Gson, which OldSettingsFragment also receives.
   */
  private NotificationsSettingsFragment injectNotificationsSettingsFragment(
      NotificationsSettingsFragment instance) {
    NotificationsSettingsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectFollowService(instance, programSubscriptionManagerProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectConfigService(instance, programAppConfigProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * BaseIntroFragment's three fields: the bus, the program's AppConfig and the program's
   * AnalyticsTracker. IntroFragment1, IntroFragment2 and AdFreeFragment start with the same three
   * lines.
   */
  private IntroFragment3 injectIntroFragment3(IntroFragment3 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, programAppConfigProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Opens with BaseIntroFragment's three fields and ends with this graph's AdFreeManager.
   */
  private AdFreeFragment injectAdFreeFragment(AdFreeFragment instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, programAppConfigProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    // The fragment's viewModelFactory field holds the program's billing manager (its view model
    // is the program's AdFreeViewModel).
    AdFreeFragment_MembersInjector.injectViewModelFactory(instance, programBillingManagerProvider.get());
    AdFreeFragment_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * The video player fragment takes only the bus, so injecting it creates at most the EventBus.
   */
  private RTLVideoPlayerFragment injectRTLVideoPlayerFragment(RTLVideoPlayerFragment instance) {
    RTLVideoPlayerFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The taxonomy service is the only Retrofit-backed field here. If this dialog is the first class
   * injected to need it, its get() builds Retrofit, the OkHttp client and config.
   */
  private FollowAuthorDialog injectFollowAuthorDialog(FollowAuthorDialog instance) {
    FollowAuthorDialog_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    FollowAuthorDialog_MembersInjector.inject_bus(instance, provideBusProvider.get());
    FollowAuthorDialog_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    FollowAuthorDialog_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    FollowAuthorDialog_MembersInjector.inject_taxonomyService(
        instance, provideTaxonomyServiceProvider.get());
    return instance;
  }

  /**
   * Bus and follow service only. FollowAuthorDialog above also takes Picasso, the tracker and the
   * taxonomy service.
   */
  private SimpleFollowAuthorDialog injectSimpleFollowAuthorDialog(SimpleFollowAuthorDialog instance) {
    SimpleFollowAuthorDialog_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SimpleFollowAuthorDialog_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Mixed sources: the tracker is the program's AnalyticsTracker, while config and Picasso come
   * from this graph.
   */
  private PlaylistAdapter injectPlaylistAdapter(PlaylistAdapter instance) {
    PlaylistAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PlaylistAdapter_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    PlaylistAdapter_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    PlaylistAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The trending, related-articles and subscription adapters that follow need nothing beyond the
   * shared bus.
   */
  private TrendingArticlesAdapter injectTrendingArticlesAdapter(TrendingArticlesAdapter instance) {
    TrendingArticlesAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private OpeningRelatedArticlesAdapter injectOpeningRelatedArticlesAdapter(
      OpeningRelatedArticlesAdapter instance) {
    OpeningRelatedArticlesAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private SubscriptionAdapter injectSubscriptionAdapter(SubscriptionAdapter instance) {
    SubscriptionAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The older endpoint adapter gets this graph's FollowService. EndpointAdapterNew further down
   * gets the program's SubscriptionManager.
   */
  private EndpointAdapter injectEndpointAdapter(EndpointAdapter instance) {
    EndpointAdapter_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * The slides adapters take the bus and Picasso. Both slide adapters receive the same two cached
   * objects.
   */
  private SlidesPagerAdapter injectSlidesPagerAdapter(SlidesPagerAdapter instance) {
    SlidesPagerAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlidesPagerAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private SlidesPreviewPagerAdapter injectSlidesPreviewPagerAdapter(
      SlidesPreviewPagerAdapter instance) {
    SlidesPreviewPagerAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlidesPreviewPagerAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * ReminderListAdapter takes this graph's FollowService, while SubscriptionListAdapter right
   * below receives the program's SubscriptionManager in its follow setter.
   */
  private ReminderListAdapter injectReminderListAdapter(ReminderListAdapter instance) {
    ReminderListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ReminderListAdapter_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    return instance;
  }

  private SubscriptionListAdapter injectSubscriptionListAdapter(SubscriptionListAdapter instance) {
    SubscriptionListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SubscriptionListAdapter_MembersInjector.inject_followService(
        instance, programSubscriptionManagerProvider.get());
    return instance;
  }

  /**
   * One of the few adapters given the consent-wrapped TrackerService. ChannelsAdapterNew further
   * down gets the program's AnalyticsTracker.
   */
  private ChannelsAdapter injectChannelsAdapter(ChannelsAdapter instance) {
    ChannelsAdapter_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    ChannelsAdapter_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The poll results adapters share BasePollResultsAdapter's setter. Base, inline and extended
   * results adapters all receive the one cached VoteRepository.
   */
  private BasePollResultsAdapter injectBasePollResultsAdapter(BasePollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(
        instance, programVoteRepositoryProvider.get());
    return instance;
  }

  private InlinePollResultsAdapter injectInlinePollResultsAdapter(InlinePollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(
        instance, programVoteRepositoryProvider.get());
    return instance;
  }

  /**
   * Search results take the bus and Picasso from this graph, the program's AnalyticsTracker, and
   * this graph's ConfigService.
   */
  private SearchResultsAdapter injectSearchResultsAdapter(SearchResultsAdapter instance) {
    SearchResultsAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SearchResultsAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SearchResultsAdapter_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    SearchResultsAdapter_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  private ExtendedPollResultsAdapter injectExtendedPollResultsAdapter(
      ExtendedPollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(
        instance, programVoteRepositoryProvider.get());
    return instance;
  }

  /**
   * The poll choices adapter uses its own injector, but receives the same VoteRepository object as
   * the results adapters.
   */
  private PollChoicesAdapter injectPollChoicesAdapter(PollChoicesAdapter instance) {
    PollChoicesAdapter_MembersInjector.injectPollService(
        instance, programVoteRepositoryProvider.get());
    return instance;
  }

  /**
   * Needs Picasso only.
   */
  private CheckableAuthorsAdapter injectCheckableAuthorsAdapter(CheckableAuthorsAdapter instance) {
    CheckableAuthorsAdapter_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  private RatingProsConsAdapter injectRatingProsConsAdapter(RatingProsConsAdapter instance) {
    RatingProsConsAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    RatingProsConsAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Menu items take the bus and this graph's ConfigService, with no tracker.
   */
  private BaseMenuItemAdapter injectBaseMenuItemAdapter(BaseMenuItemAdapter instance) {
    BaseMenuItemAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseMenuItemAdapter_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * The tab article list and the opening list take bus, Picasso and the program's
   * AnalyticsTracker.
   */
  private ArticleListInTabAdapter injectArticleListInTabAdapter(
      ArticleListInTabAdapter instance) {
    ArticleListInTabAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ArticleListInTabAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ArticleListInTabAdapter_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  private OpeningListAdapter injectOpeningListAdapter(OpeningListAdapter instance) {
    OpeningListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    OpeningListAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    OpeningListAdapter_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Needs only the weather service. Its first get() builds the context, OkHttp client and
   * converter if no other class has.
   */
  private WeatherStationsAutoCompleteAdapter injectWeatherStationsAutoCompleteAdapter(
      WeatherStationsAutoCompleteAdapter instance) {
    WeatherStationsAutoCompleteAdapter_MembersInjector.inject_weatherService(
        instance, provideWeatherServiceProvider.get());
    return instance;
  }

  /**
   * The forecast list shares the weather service with the weather delegates, so all of them use
   * one cached WeatherService.
   */
  private WeatherForecastListAdapter injectWeatherForecastListAdapter(
      WeatherForecastListAdapter instance) {
    WeatherForecastListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherForecastListAdapter_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    WeatherForecastListAdapter_MembersInjector.inject_weatherService(
        instance, provideWeatherServiceProvider.get());
    return instance;
  }

  private PodcastListAdapter injectPodcastListAdapter(PodcastListAdapter instance) {
    PodcastListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PodcastListAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The newer endpoint and subscriptions adapters receive the program's SubscriptionManager in
   * their follow setter.
   */
  private EndpointAdapterNew injectEndpointAdapterNew(EndpointAdapterNew instance) {
    EndpointAdapterNew_MembersInjector.injectFollowService(
        instance, programSubscriptionManagerProvider.get());
    return instance;
  }

  private SubscriptionsAdapterNew injectSubscriptionsAdapterNew(
      SubscriptionsAdapterNew instance) {
    SubscriptionsAdapterNew_MembersInjector.injectFollowService(
        instance, programSubscriptionManagerProvider.get());
    return instance;
  }

  /**
   * ChannelsAdapterNew takes this graph's FollowService together with the program's
   * AnalyticsTracker.
   */
  private ChannelsAdapterNew injectChannelsAdapterNew(ChannelsAdapterNew instance) {
    ChannelsAdapterNew_MembersInjector.injectFollowService(
        instance, provideFollowServiceProvider.get());
    ChannelsAdapterNew_MembersInjector.injectTrackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * All four fields come from this graph's own cached providers, including this graph's
   * AdFreeManager. AdBlockAdapterDelegate further down gets the consent block, where the ad-free
   * setter receives the program's BillingManager.
   */
  private AdBlockAdapter injectAdBlockAdapter(AdBlockAdapter instance) {
    AdBlockAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    AdBlockAdapter_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    AdBlockAdapter_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    AdBlockAdapter_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Bus, weather service and Picasso. It is the same WeatherService instance as the forecast list
   * adapter's.
   */
  private WeatherForecastAdapterDelegate injectWeatherForecastAdapterDelegate(
      WeatherForecastAdapterDelegate instance) {
    WeatherForecastAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherForecastAdapterDelegate_MembersInjector.inject_weatherService(
        instance, provideWeatherServiceProvider.get());
    WeatherForecastAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The choices-or-results delegate gets the same VoteRepository as the poll adapters.
   */
  private PollChoicesOrResultsAdapterDelegate injectPollChoicesOrResultsAdapterDelegate(
      PollChoicesOrResultsAdapterDelegate instance) {
    PollChoicesOrResultsAdapterDelegate_MembersInjector.inject_pollService(
        instance, programVoteRepositoryProvider.get());
    return instance;
  }

  /**
   * Images take this graph's ConfigService and Picasso.
   */
  private ImageAdapterDelegate injectImageAdapterDelegate(ImageAdapterDelegate instance) {
    ImageAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    ImageAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The video delegate's follow setter receives the program's SubscriptionManager.
   */
  private VideoAdapterDelegate injectVideoAdapterDelegate(VideoAdapterDelegate instance) {
    VideoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    VideoAdapterDelegate_MembersInjector.inject_followService(
        instance, programSubscriptionManagerProvider.get());
    VideoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Config here is the program's AppConfig, while PlaylistAdapter above takes this graph's
   * ConfigService.
   */
  private PlaylistAdapterDelegate injectPlaylistAdapterDelegate(PlaylistAdapterDelegate instance) {
    PlaylistAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PlaylistAdapterDelegate_MembersInjector.inject_configService(
        instance, programAppConfigProvider.get());
    return instance;
  }

  /**
   * Bundle header takes Picasso, bus and the program's SubscriptionManager in its follow setter.
   */
  private BundleHeaderAdapterDelegate injectBundleHeaderAdapterDelegate(
      BundleHeaderAdapterDelegate instance) {
    BundleHeaderAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_followService(
        instance, programSubscriptionManagerProvider.get());
    return instance;
  }

  /**
   * The big and small bundle delegates below reuse BundleItemBaseAdapterDelegate's injector with
   * these two fields and nothing of their own.
   */
  private BundleItemBaseAdapterDelegate injectBundleItemBaseAdapterDelegate(
      BundleItemBaseAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private BundleItemBigAdapterDelegate injectBundleItemBigAdapterDelegate(
      BundleItemBigAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private BundleItemSmallAdapterDelegate injectBundleItemSmallAdapterDelegate(
      BundleItemSmallAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The bundle link and read-more delegates each need a single field.
   */
  private ArticleLinkToBundleAdapterDelegate injectArticleLinkToBundleAdapterDelegate(
      ArticleLinkToBundleAdapterDelegate instance) {
    ArticleLinkToBundleAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  private ReadMoreAdapterDelegate injectReadMoreAdapterDelegate(ReadMoreAdapterDelegate instance) {
    ReadMoreAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Article header takes Picasso and the bus.
   */
  private ArticleHeaderAdapterDelegate injectArticleHeaderAdapterDelegate(ArticleHeaderAdapterDelegate instance) {
    ArticleHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ArticleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Column header's follow setter receives the program's SubscriptionManager.
   */
  private ColumnHeaderAdapterDelegate injectColumnHeaderAdapterDelegate(ColumnHeaderAdapterDelegate instance) {
    ColumnHeaderAdapterDelegate_MembersInjector.inject_followService(instance, programSubscriptionManagerProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Article tags need Picasso only.
   */
  private ArticleTagsAdapterDelegate injectArticleTagsAdapterDelegate(ArticleTagsAdapterDelegate instance) {
    ArticleTagsAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Consent setters run first, then the delegate's own. Bus, tracker and consent are set twice
   * with the same cached objects. The two ad-free setters receive different objects: the consent
   * part gets the program's BillingManager, and the delegate's own setter gets this graph's
   * AdFreeManager.
   */
  private AdAdapterDelegate injectAdAdapterDelegate(AdAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, programBillingManagerProvider.get());
    AdAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    AdAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    AdAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    AdAdapterDelegate_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * SectionItemBaseAdapterDelegate's four fields, set in the order Picasso, bus, config, tracker,
   * with this graph's ConfigService and the program's AnalyticsTracker. The same block opens many
   * section-item, opening, poll and boulevard delegates below.
   */
  private SectionItemArticleAdapterDelegate injectSectionItemArticleAdapterDelegate(SectionItemArticleAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The big opening delegate has no injector of its own, so only the section-item block is set.
   */
  private BlockItemOpeningBigAdapterDelegate injectBlockItemOpeningBigAdapterDelegate(BlockItemOpeningBigAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The autoscale list block takes the bus only.
   */
  private BlockNieuwsAutoscaleListAdapterDelegate injectBlockNieuwsAutoscaleListAdapterDelegate(BlockNieuwsAutoscaleListAdapterDelegate instance) {
    BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and the program's AnalyticsTracker, through the combined autoscale delegate's own
   * injector.
   */
  private BlockAutoscaleCombinedAdapterDelegate injectBlockAutoscaleCombinedAdapterDelegate(BlockAutoscaleCombinedAdapterDelegate instance) {
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The column item delegate is another type served only by the section-item block.
   */
  private NodeItemColumnAdapterDelegate injectNodeItemColumnAdapterDelegate(NodeItemColumnAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The section-item block plus the program's VoteRepository. SectionItemPoll and ParagraphPoll
   * below repeat exactly these five lines.
   */
  private BasePollAdapterDelegate injectBasePollAdapterDelegate(BasePollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, programVoteRepositoryProvider.get());
    return instance;
  }

  private SectionItemPollAdapterDelegate injectSectionItemPollAdapterDelegate(SectionItemPollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, programVoteRepositoryProvider.get());
    return instance;
  }

  private ParagraphPollAdapterDelegate injectParagraphPollAdapterDelegate(ParagraphPollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, programVoteRepositoryProvider.get());
    return instance;
  }

  /**
   * SectionItemBasePromoAdapterDelegate's four fields, in a different order from the section-item
   * block: Picasso, config, tracker, bus.
   */
  private SectionItemPromoInteractionAdapterDelegate injectSectionItemPromoInteractionAdapterDelegate(SectionItemPromoInteractionAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Taxonomy article needs Picasso only.
   */
  private TaxonomyArticleAdapterDelegate injectTaxonomyArticleAdapterDelegate(TaxonomyArticleAdapterDelegate instance) {
    TaxonomyArticleAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Taxonomy header gets the program's SubscriptionManager in its follow setter, plus Picasso and
   * bus.
   */
  private TaxonomyHeaderAdapterDelegate injectTaxonomyHeaderAdapterDelegate(TaxonomyHeaderAdapterDelegate instance) {
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_followService(instance, programSubscriptionManagerProvider.get());
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Slideshow config is the program's AppConfig, while SlideshowWithPreviewAdapterDelegate further
   * down takes this graph's ConfigService.
   */
  private SlideshowAdapterDelegate injectSlideshowAdapterDelegate(SlideshowAdapterDelegate instance) {
    SlideshowAdapterDelegate_MembersInjector.inject_configService(instance, programAppConfigProvider.get());
    SlideshowAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The slideshow and video header delegates take bus and Picasso.
   */
  private SlideshowHeaderAdapterDelegate injectSlideshowHeaderAdapterDelegate(SlideshowHeaderAdapterDelegate instance) {
    SlideshowHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlideshowHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private VideoHeaderAdapterDelegate injectVideoHeaderAdapterDelegate(VideoHeaderAdapterDelegate instance) {
    VideoHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    VideoHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The dashboard's ad-free setter receives the program's BillingManager, and its config setter
   * receives the program's AppConfig.
   */
  private DashboardAdapterDelegate injectDashboardAdapterDelegate(DashboardAdapterDelegate instance) {
    DashboardAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    DashboardAdapterDelegate_MembersInjector.inject_adFreeManager(instance, programBillingManagerProvider.get());
    DashboardAdapterDelegate_MembersInjector.inject_configService(instance, programAppConfigProvider.get());
    return instance;
  }

  /**
   * The dashboard social buttons and the show-more delegates need the bus only.
   */
  private DashboardSocialButtonsAdapterDelegate injectDashboardSocialButtonsAdapterDelegate(DashboardSocialButtonsAdapterDelegate instance) {
    DashboardSocialButtonsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private ShowMoreDetailAdapterDelegate injectShowMoreDetailAdapterDelegate(ShowMoreDetailAdapterDelegate instance) {
    ShowMoreDetailAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Author box takes Picasso, the program's SubscriptionManager in its follow setter, and the bus.
   */
  private AuthorBoxAdapterDelegate injectAuthorBoxAdapterDelegate(AuthorBoxAdapterDelegate instance) {
    AuthorBoxAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    AuthorBoxAdapterDelegate_MembersInjector.inject_followService(instance, programSubscriptionManagerProvider.get());
    AuthorBoxAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Poll header needs Picasso only, unlike the poll delegates, which also get the VoteRepository.
   */
  private PollHeaderAdapterDelegate injectPollHeaderAdapterDelegate(PollHeaderAdapterDelegate instance) {
    PollHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The base section-item delegate itself gets the shared block, like its subclasses.
   */
  private SectionItemBaseAdapterDelegate injectSectionItemBaseAdapterDelegate(SectionItemBaseAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The popular, boulevard-related and dated article delegates are all served by the section-item
   * block alone.
   */
  private SectionItemArticlePopularDelegate injectSectionItemArticlePopularDelegate(SectionItemArticlePopularDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  private SectionItemBoulevardRelatedAdapterDelegate injectSectionItemBoulevardRelatedAdapterDelegate(SectionItemBoulevardRelatedAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  private SectionItemArticleWithDateAdapterDelegate injectSectionItemArticleWithDateAdapterDelegate(SectionItemArticleWithDateAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Social buttons take the bus and the program's AnalyticsTracker.
   */
  private SocialButtonsAdapterDelegate injectSocialButtonsAdapterDelegate(SocialButtonsAdapterDelegate instance) {
    SocialButtonsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SocialButtonsAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Section-item block, then the delegate's own four setters. Each of these receives the same
   * cached object as the matching base field: both Picasso setters get one Picasso, and both
   * tracker setters get one AnalyticsTracker.
   */
  private BlockItemBoulevardOpeningAdapterDelegate injectBlockItemBoulevardOpeningAdapterDelegate(BlockItemBoulevardOpeningAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Section-item block, then its own bus, Picasso and config setters. Unlike the boulevard opening
   * delegate, its own injector sets no tracker, so only the base field carries it.
   */
  private BlockItemBoulevardExplainedAdapterDelegate
      injectBlockItemBoulevardExplainedAdapterDelegate(
          BlockItemBoulevardExplainedAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Boulevard trending takes the bus only.
   */
  private BlockBoulevardTrendingAdapterDelegate injectBlockBoulevardTrendingAdapterDelegate(
      BlockBoulevardTrendingAdapterDelegate instance) {
    BlockBoulevardTrendingAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Same shape as the boulevard explained delegate: section-item block, then its own bus, Picasso
   * and config.
   */
  private BlockItemBoulevardVideoFirstAdapterDelegate
      injectBlockItemBoulevardVideoFirstAdapterDelegate(
          BlockItemBoulevardVideoFirstAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * The broadcast-specific video-first delegate follows the same shape with its own injector
   * class.
   */
  private BlockItemBoulevardVideoFirstUitzendingAdapterDelegate
      injectBlockItemBoulevardVideoFirstUitzendingAdapterDelegate(
          BlockItemBoulevardVideoFirstUitzendingAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Small openings and broadcast items below are served by the section-item block only.
   */
  private BlockItemOpeningSmallAdapterDelegate injectBlockItemOpeningSmallAdapterDelegate(
      BlockItemOpeningSmallAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  private BroadcastItemAdapterDelegate injectBroadcastItemAdapterDelegate(
      BroadcastItemAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Section-item block, then its own bus, Picasso and tracker. Config is set only through the base
   * block.
   */
  private BlockItemAutoscaleOpeningAdapterDelegate
      injectBlockItemAutoscaleOpeningAdapterDelegate(
          BlockItemAutoscaleOpeningAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The base promo block alone. Its subclasses below add their own Picasso and config setters.
   */
  private SectionItemBasePromoAdapterDelegate injectSectionItemBasePromoAdapterDelegate(
      SectionItemBasePromoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Base promo block, then the video promo's own Picasso and config, each the same object as the
   * matching base field.
   */
  private SectionItemPromoVideoAdapterDelegate injectSectionItemPromoVideoAdapterDelegate(
      SectionItemPromoVideoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemPromoVideoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemPromoVideoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Base promo block plus the image promo's own Picasso and config.
   * AutoscalePromoImageListItemAdapterDelegate further down repeats these six lines.
   */
  private SectionItemPromoImageAdapterDelegate injectSectionItemPromoImageAdapterDelegate(
      SectionItemPromoImageAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * The standard promo uses the same pattern with its own injector.
   */
  private SectionItemStandardPromoAdapterDelegate injectSectionItemStandardPromoAdapterDelegate(
      SectionItemStandardPromoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemStandardPromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemStandardPromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Series promos get the base promo block only.
   */
  private SectionItemPromoSeriesAdapterDelegate injectSectionItemPromoSeriesAdapterDelegate(
      SectionItemPromoSeriesAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Consent block, then the program's InstagramRepository in the Instagram service setter, and
   * Picasso.
   */
  private InstagramAdapterDelegate injectInstagramAdapterDelegate(InstagramAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, programBillingManagerProvider.get());
    InstagramAdapterDelegate_MembersInjector.inject_instagramService(
        instance, programInstagramRepositoryProvider.get());
    InstagramAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only the consent block: consent service, bus, program tracker and program billing manager in
   * the ad-free setter. The tweet and HTML delegates below repeat exactly these four lines.
   */
  private WebViewAdapterDelegate injectWebViewAdapterDelegate(WebViewAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, programBillingManagerProvider.get());
    return instance;
  }

  private TweetAdapterDelegate injectTweetAdapterDelegate(TweetAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, programBillingManagerProvider.get());
    return instance;
  }

  private HtmlAdapterDelegate injectHtmlAdapterDelegate(HtmlAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, programBillingManagerProvider.get());
    return instance;
  }

  /**
   * YouTube embeds take bus and Picasso, with no consent block.
   */
  private YoutubeAdapterDelegate injectYoutubeAdapterDelegate(YoutubeAdapterDelegate instance) {
    YoutubeAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    YoutubeAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Link to section needs the bus only.
   */
  private LinkToSectionAdapterDelegate injectLinkToSectionAdapterDelegate(
      LinkToSectionAdapterDelegate instance) {
    LinkToSectionAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and the program's AnalyticsTracker.
   */
  private Block4NodesAdapterDelegate injectBlock4NodesAdapterDelegate(
      Block4NodesAdapterDelegate instance) {
    Block4NodesAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    Block4NodesAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    Block4NodesAdapterDelegate_MembersInjector.injectTrackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Mixed sources: config is the program's AppConfig, ad-free is the program's BillingManager, and
   * consent is the cached program consent service. The bus and Picasso come from this graph.
   */
  private BlockWithSideAdAdapterDelegate injectBlockWithSideAdAdapterDelegate(
      BlockWithSideAdAdapterDelegate instance) {
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_configService(
        instance, programAppConfigProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_adFreeManager(
        instance, programBillingManagerProvider.get());
    return instance;
  }

  /**
   * Side-popular block takes bus, Picasso and the program's AnalyticsTracker.
   */
  private BlockWithSidePopularAdapterDelegate injectBlockWithSidePopularAdapterDelegate(
      BlockWithSidePopularAdapterDelegate instance) {
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Takes this graph's ConfigService and Picasso.
   */
  private SlideshowWithPreviewAdapterDelegate injectSlideshowWithPreviewAdapterDelegate(
      SlideshowWithPreviewAdapterDelegate instance) {
    SlideshowWithPreviewAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SlideshowWithPreviewAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Column article header takes Picasso and bus.
   */
  private ColumnArticleHeaderAdapterDelegate injectColumnArticleHeaderAdapterDelegate(
      ColumnArticleHeaderAdapterDelegate instance) {
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The breaking news bar needs the bus only.
   */
  private BreakingNewsbarAdapterDelegate injectBreakingNewsbarAdapterDelegate(
      BreakingNewsbarAdapterDelegate instance) {
    BreakingNewsbarAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Block slideshow takes bus and Picasso.
   */
  private BlockSlideshowAdapterDelegate injectBlockSlideshowAdapterDelegate(BlockSlideshowAdapterDelegate instance) {
    BlockSlideshowAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockSlideshowAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Combined opening takes bus, Picasso and the program's AnalyticsTracker.
   */
  private BlockOpeningCombinedAdapterDelegate injectBlockOpeningCombinedAdapterDelegate(BlockOpeningCombinedAdapterDelegate instance) {
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The dashboard search button and the weather search bar take the bus only.
   */
  private DashboardSearchButtonAdapterDelegate injectDashboardSearchButtonAdapterDelegate(DashboardSearchButtonAdapterDelegate instance) {
    DashboardSearchButtonAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private WeatherSearchBarAdapterDelegate injectWeatherSearchBarAdapterDelegate(WeatherSearchBarAdapterDelegate instance) {
    WeatherSearchBarAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The actual, data and combined weather delegates take the bus, Picasso and one shared
   * WeatherService.
   */
  private WeatherActualAdapterDelegate injectWeatherActualAdapterDelegate(WeatherActualAdapterDelegate instance) {
    WeatherActualAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherActualAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherActualAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private WeatherDataAdapterDelegate injectWeatherDataAdapterDelegate(WeatherDataAdapterDelegate instance) {
    WeatherDataAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherDataAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherDataAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private WeatherCombinedAdapterDelegate injectWeatherCombinedAdapterDelegate(WeatherCombinedAdapterDelegate instance) {
    WeatherCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    WeatherCombinedAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    return instance;
  }

  /**
   * Broadcast tabs need the bus only.
   */
  private BroadcastTabsAdapterDelegate injectBroadcastTabsAdapterDelegate(BroadcastTabsAdapterDelegate instance) {
    BroadcastTabsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The podcast player's follow setter receives the program's SubscriptionManager.
   */
  private PodcastPlayerAdapterDelegate injectPodcastPlayerAdapterDelegate(PodcastPlayerAdapterDelegate instance) {
    PodcastPlayerAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    PodcastPlayerAdapterDelegate_MembersInjector.inject_followService(instance, programSubscriptionManagerProvider.get());
    PodcastPlayerAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Podcast list delegate needs the bus only.
   */
  private PodcastListAdapterDelegate injectPodcastListAdapterDelegate(PodcastListAdapterDelegate instance) {
    PodcastListAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Most-read takes Picasso, bus and the program's AnalyticsTracker through its own injector, not
   * the section-item block.
   */
  private SectionItemMostReadAdapterDelegate injectSectionItemMostReadAdapterDelegate(SectionItemMostReadAdapterDelegate instance) {
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The only consumer of the traffic service. With the weather service, its first injection can be
   * what builds the shared OkHttp client and converter.
   */
  private WeatherTrafficAdapterDelegate injectWeatherTrafficAdapterDelegate(WeatherTrafficAdapterDelegate instance) {
    WeatherTrafficAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_trafficService(instance, provideTrafficServiceProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Needs only the program's content service.
   */
  private XhtmlAdapterDelegate injectXhtmlAdapterDelegate(XhtmlAdapterDelegate instance) {
    XhtmlAdapterDelegate_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    return instance;
  }

  /**
   * Event header and event details take Picasso and the bus. The presenter, signup and
   * follow-button delegates between them need Picasso only.
   */
  private EventHeaderAdapterDelegate injectEventHeaderAdapterDelegate(EventHeaderAdapterDelegate instance) {
    EventHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    EventHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  private PresenterAdapterDelegate injectPresenterAdapterDelegate(PresenterAdapterDelegate instance) {
    PresenterAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private EventSignupButtonAdapterDelegate injectEventSignupButtonAdapterDelegate(EventSignupButtonAdapterDelegate instance) {
    EventSignupButtonAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private EventFollowButtonAdapterDelegate injectEventFollowButtonAdapterDelegate(EventFollowButtonAdapterDelegate instance) {
    EventFollowButtonAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  private EventDetailsAdapterDelegate injectEventDetailsAdapterDelegate(EventDetailsAdapterDelegate instance) {
    EventDetailsAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    EventDetailsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The autoscale article and column list items take bus, Picasso and the program's
   * AnalyticsTracker.
   */
  private AutoscaleAritcleListItemAdapterDelegate injectAutoscaleAritcleListItemAdapterDelegate(AutoscaleAritcleListItemAdapterDelegate instance) {
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  private AutoscaleColumnListItemAdapterDelegate injectAutoscaleColumnListItemAdapterDelegate(AutoscaleColumnListItemAdapterDelegate instance) {
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Same six lines as SectionItemPromoImageAdapterDelegate: the base promo four, then the image
   * promo injector's Picasso and config.
   */
  private AutoscalePromoImageListItemAdapterDelegate injectAutoscalePromoImageListItemAdapterDelegate(AutoscalePromoImageListItemAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * The grid item takes bus, Picasso and the program's AnalyticsTracker. The special block below
   * takes only bus and Picasso.
   */
  private BlockGridItemAdapterDelegate injectBlockGridItemAdapterDelegate(BlockGridItemAdapterDelegate instance) {
    BlockGridItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    BlockGridItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    BlockGridItemAdapterDelegate_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  private BlockSpecialAdapterDelegate injectBlockSpecialAdapterDelegate(BlockSpecialAdapterDelegate instance) {
    BlockSpecialAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    BlockSpecialAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Reusable paragraph blocks need Picasso only.
   */
  private ReusableBlockParagraphAdapterDelegate injectReusableBlockParagraphAdapterDelegate(ReusableBlockParagraphAdapterDelegate instance) {
    ReusableBlockParagraphAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The delegate takes only the bus, while TagsSwitchListAdapter right below also takes follow and
   * tracker services.
   */
  private TagsSwitchListAdapterDelegate injectTagsSwitchListAdapterDelegate(TagsSwitchListAdapterDelegate instance) {
    TagsSwitchListAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The adapter takes this graph's FollowService and the consent-wrapped TrackerService, not the
   * program's AnalyticsTracker.
   */
  private TagsSwitchListAdapter injectTagsSwitchListAdapter(TagsSwitchListAdapter instance) {
    TagsSwitchListAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    TagsSwitchListAdapter_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    TagsSwitchListAdapter_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The DNI search bar takes the bus, Picasso and the DNI service, which it shares with
   * DniFragment.
   */
  private DniSearchBarAdapterDelegate injectDniSearchBarAdapterDelegate(DniSearchBarAdapterDelegate instance) {
    DniSearchBarAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    DniSearchBarAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    DniSearchBarAdapterDelegate_MembersInjector.injectDniService(instance, provideDniServiceProvider.get());
    return instance;
  }

  private DniSearchResultItemAdapterDelegate injectDniSearchResultItemAdapterDelegate(DniSearchResultItemAdapterDelegate instance) {
    DniSearchResultItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The watch-more delegate needs Picasso only.
   */
  private WatchMoreAdapterDelegate injectWatchMoreAdapterDelegate(WatchMoreAdapterDelegate instance) {
    WatchMoreAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Consent block, then the bus again through the delegate's own setter. Both bus setters get the
   * same EventBus.
   */
  private AdBlockAdapterDelegate injectAdBlockAdapterDelegate(AdBlockAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, programBillingManagerProvider.get());
    AdBlockAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * This graph's FollowService together with the program's AnalyticsTracker and the bus.
   */
  private BlockAlertSuggestionAdapterDelegate injectBlockAlertSuggestionAdapterDelegate(BlockAlertSuggestionAdapterDelegate instance) {
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectTrackerService(instance, programAnalyticsTrackerProvider.get());
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The consent block alone, the same four lines as the web view, tweet and HTML delegates.
   */
  private AdFreeConsentAdapterDelegate injectAdFreeConsentAdapterDelegate(AdFreeConsentAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, programAnalyticsTrackerProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, programBillingManagerProvider.get());
    return instance;
  }

  /**
   * If this runs before any other injection, these two calls build the context, secured
   * preferences, Gson, config and ad-free manager. Every later injection reuses those instances.
   */
  private RngApplication injectRngApplication(RngApplication instance) {
    RngApplication_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    RngApplication_MembersInjector.inject_adFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * The tab helper takes the consent-wrapped TrackerService and the program's content service,
   * plus Picasso and the bus.
   */
  private TabHelper injectTabHelper(TabHelper instance) {
    TabHelper_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    TabHelper_MembersInjector.inject_bus(instance, provideBusProvider.get());
    TabHelper_MembersInjector.inject_contentService(
        instance, provideContentServiceProvider.get());
    TabHelper_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The player helper takes this graph's TrackerService and AdFreeManager, and the program's
   * consent service.
   */
  private PlayerHelper injectPlayerHelper(PlayerHelper instance) {
    PlayerHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    PlayerHelper_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    PlayerHelper_MembersInjector.injectConsentService(
        instance, provideConsentServiceProvider.get());
    PlayerHelper_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * PremiumHelper and the main activities are the two consumers of the premium service, and they
   * share one instance.
   */
  private PremiumHelper injectPremiumHelper(PremiumHelper instance) {
    PremiumHelper_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    PremiumHelper_MembersInjector.inject_premiumService(
        instance, providePremiumServiceProvider.get());
    return instance;
  }

  /**
   * The only consumer of the search service. Its tracker is the consent-wrapped TrackerService.
   */
  private SearchHelper injectSearchHelper(SearchHelper instance) {
    SearchHelper_MembersInjector.inject_searchService(
        instance, provideSearchServiceProvider.get());
    SearchHelper_MembersInjector.inject_trackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Accepts the activity but calls no setter, so none of its fields are filled from this graph.
   */
  @Override
  public void inject(SlideshowActivity slideshowActivity) {
  }

  /**
   * The post-play overlay needs Picasso only.
   */
  private NieuwsPostPlayOverlay injectNieuwsPostPlayOverlay(NieuwsPostPlayOverlay instance) {
    NieuwsPostPlayOverlay_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The paging intro helper needs the bus only.
   */
  private PagingIntroHelper injectPagingIntroHelper(PagingIntroHelper instance) {
    PagingIntroHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Takes the program's AppConfig, like the intro fragments, plus the bus.
   */
  private IntroAnimationHelper injectIntroAnimationHelper(IntroAnimationHelper instance) {
    IntroAnimationHelper_MembersInjector.injectConfigService(
        instance, programAppConfigProvider.get());
    IntroAnimationHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The move dialog takes this graph's TrackerService, ConfigService, FollowService and Picasso.
   */
  private MoveToNieuwsDialog injectMoveToNieuwsDialog(MoveToNieuwsDialog instance) {
    MoveToNieuwsDialog_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectFollowService(
        instance, provideFollowServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The translucent header and toolbar theme helpers are accepted but receive nothing.
   */
  @Override
  public void inject(TranslucentHeaderAnimationHelper translucentHeaderAnimationHelper) {
  }

  @Override
  public void inject(ToolbarThemeHelper toolbarThemeHelper) {
  }

  /**
   * The live streaming header takes Picasso and the bus.
   */
  private LiveStreamingHeaderAdapterDelegate injectLiveStreamingHeaderAdapterDelegate(
      LiveStreamingHeaderAdapterDelegate instance) {
    LiveStreamingHeaderAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    LiveStreamingHeaderAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The timeline, rating paragraph, summary, DNI chart, divider and event helper methods below set
   * no field; an injected instance is left as passed.
   */
  @Override
  public void inject(TimelineItemAdapterDelegate timelineItemAdapterDelegate) {
  }

  @Override
  public void inject(TimelineParagraphAdapterDelegate timelineParagraphAdapterDelegate) {
  }

  @Override
  public void inject(TimelineHeaderAdapterDelegate timelineHeaderAdapterDelegate) {
  }

  @Override
  public void inject(RatingParagraphAdapterDelegate ratingParagraphAdapterDelegate) {
  }

  /**
   * Livestream's follow setter receives the program's SubscriptionManager, alongside the bus and
   * Picasso.
   */
  private LivestreamAdapterDelegate injectLivestreamAdapterDelegate(
      LivestreamAdapterDelegate instance) {
    LivestreamAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    LivestreamAdapterDelegate_MembersInjector.inject_followService(
        instance, programSubscriptionManagerProvider.get());
    LivestreamAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(SummaryItemAdapterDelegate summaryItemAdapterDelegate) {
  }

  @Override
  public void inject(DniSourceAdapterDelegate dniSourceAdapterDelegate) {
  }

  @Override
  public void inject(DniChartTitleAdapterDelegate dniChartTitleAdapterDelegate) {
  }

  @Override
  public void inject(DniBarChartAdapterDelegate dniBarChartAdapterDelegate) {
  }

  @Override
  public void inject(DniLineChartAdapterDelegate dniLineChartAdapterDelegate) {
  }

  @Override
  public void inject(DniHorizontalChartAdapterDelegate dniHorizontalChartAdapterDelegate) {
  }

  @Override
  public void inject(GreyDividerAdapterDelegate greyDividerAdapterDelegate) {
  }

  @Override
  public void inject(EventHelper eventHelper) {
  }

  /**
   * Only BaseActivity's six fields, the same set IntroActivity gets.
   */
  private AdFreePromptActivity injectAdFreePromptActivity(AdFreePromptActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(
        instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Puzzle blocks need the bus only.
   */
  private PuzzleBlockAdapterDelegate injectPuzzleBlockAdapterDelegate(
      PuzzleBlockAdapterDelegate instance) {
    PuzzleBlockAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The magazine cover delegate and the highlights pager below both take Picasso and the bus.
   */
  private MagazineCoverAdapterDelegate injectMagazineCoverAdapterDelegate(
      MagazineCoverAdapterDelegate instance) {
    MagazineCoverAdapterDelegate_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    MagazineCoverAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  private MagazineHighlightsPagerAdapter injectMagazineHighlightsPagerAdapter(
      MagazineHighlightsPagerAdapter instance) {
    MagazineHighlightsPagerAdapter_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    MagazineHighlightsPagerAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The grid and autoscale list adapters are accepted without setting any field.
   */
  @Override
  public void inject(BlockGridAdapter blockGridAdapter) {
  }

  @Override
  public void inject(AutoscaleListAdapter autoscaleListAdapter) {
  }

  /**
   * The magazine article header takes Picasso and the bus.
   */
  private MagazineArticleHeaderAdapterDelegate injectMagazineArticleHeaderAdapterDelegate(
      MagazineArticleHeaderAdapterDelegate instance) {
    MagazineArticleHeaderAdapterDelegate_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    MagazineArticleHeaderAdapterDelegate_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The column and dark article delegates below are both served by the section-item block alone.
   */
  private SectionItemColumnAdapterDelegate injectSectionItemColumnAdapterDelegate(
      SectionItemColumnAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The Buienradar delegate is accepted without setting any field.
   */
  @Override
  public void inject(BuienradarAdapterDelegate buienradarAdapterDelegate) {
  }

  private SectionItemArticleDarkDelegate injectSectionItemArticleDarkDelegate(
      SectionItemArticleDarkDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(
        instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(
        instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The section title delegate is accepted without setting any field.
   */
  @Override
  public void inject(SectionTitleAdapterDelegate sectionTitleAdapterDelegate) {
  }

  /**
   * ContentFragment block first, then its own content setter with the same cached object, the
   * program's AnalyticsTracker, and the program's BillingManager in its ad-free setter.
   * ContentFragment's ad-free setter received this graph's AdFreeManager.
   */
  private MoreMenuFragment injectMoreMenuFragment(MoreMenuFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(
        instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(
        instance, provideAdFreeManagerProvider.get());
    MoreMenuFragment_MembersInjector.injectContentService(
        instance, provideContentServiceProvider.get());
    MoreMenuFragment_MembersInjector.injectTrackerService(
        instance, programAnalyticsTrackerProvider.get());
    MoreMenuFragment_MembersInjector.injectAdFreeManager(
        instance, programBillingManagerProvider.get());
    return instance;
  }

  /**
   * The settings footer delegate is accepted without setting any field.
   */
  @Override
  public void inject(SettingsFooterAdapterDelegate settingsFooterAdapterDelegate) {
  }

  /**
   * Bus, the program's AnalyticsTracker and this graph's ConfigService. Unlike the other delegates
   * in the consent package, it does not receive the consent block.
   */
  private AdFreeVideoBannerLargeAdapterDelegate injectAdFreeVideoBannerLargeAdapterDelegate(
      AdFreeVideoBannerLargeAdapterDelegate instance) {
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectTrackerService(
        instance, programAnalyticsTrackerProvider.get());
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectConfigService(
        instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Colour-mode switch takes the program's AppConfig and the bus.
   */
  private ColormodeSwitchAdapterDelegate injectColormodeSwitchAdapterDelegate(
      ColormodeSwitchAdapterDelegate instance) {
    ColormodeSwitchAdapterDelegate_MembersInjector.injectConfigService(
        instance, programAppConfigProvider.get());
    ColormodeSwitchAdapterDelegate_MembersInjector.injectBus(
        instance, provideBusProvider.get());
    return instance;
  }

  /**
   * The three BaseIntroFragment lines, identical for IntroFragment1 and IntroFragment2.
   */
  private IntroFragment1 injectIntroFragment1(IntroFragment1 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(
        instance, programAppConfigProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  private IntroFragment2 injectIntroFragment2(IntroFragment2 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(
        instance, programAppConfigProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(
        instance, programAnalyticsTrackerProvider.get());
    return instance;
  }

  /**
   * ContentFragment block, then the DNI service, content and consent again, and the
   * consent-wrapped TrackerService. Content and consent are set twice with the same cached
   * objects.
   */
  private DniFragment injectDniFragment(DniFragment instance) {
    ContentFragment_MembersInjector.inject_contentService(
        instance, provideContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(
        instance, provideConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(
        instance, provideFollowServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(
        instance, provideConfigServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(
        instance, provideAdFreeManagerProvider.get());
    DniFragment_MembersInjector.injectDniService(instance, provideDniServiceProvider.get());
    DniFragment_MembersInjector.injectContentService(
        instance, provideContentServiceProvider.get());
    DniFragment_MembersInjector.injectConsentService(
        instance, provideConsentServiceProvider.get());
    DniFragment_MembersInjector.injectTrackerService(
        instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The empty-space delegate is accepted without setting any field.
   */
  @Override
  public void inject(EmptySpaceAdapterDelegate emptySpaceAdapterDelegate) {
  }

  /**
   * The accessors return the same cached objects the inject methods use, and a first call creates
   * the object if no injection has yet. eventBus() and picasso() come from this graph's modules,
   * and the other accessors come from the program's graph.
   */
  @Override
  public EventBus eventBus() {
    return provideBusProvider.get();
  }

  @Override
  public Picasso picasso() {
    return providePicassoProvider.get();
  }

  /**
   * Returns the program's AnalyticsTracker, not the consent-wrapped TrackerService that activities
   * receive.
   */
  @Override
  public AnalyticsTracker analyticsTracker() {
    return programAnalyticsTrackerProvider.get();
  }

  @Override
  public AppConfig appConfig() {
    return programAppConfigProvider.get();
  }

  /**
   * Returns the cached value of the consent provider. Its first call asks programSingletons() for
   * the consent service.
   */
  @Override
  public ConsentService consentService() {
    return provideConsentServiceProvider.get();
  }

  /**
   * The same BillingManager instance that the AdFreeViewModel factory and the consent delegates
   * receive.
   */
  @Override
  public BillingManager billingManager() {
    return programBillingManagerProvider.get();
  }

  @Override
  public InstagramRepository instagramRepository() {
    return programInstagramRepositoryProvider.get();
  }

  /**
   * The read-state, embedded-tweet and weather repositories are reached in this graph only through
   * these accessors, each cached after its first call.
   */
  @Override
  public ReadStateRepository readStateRepository() {
    return programReadStateRepositoryProvider.get();
  }

  @Override
  public EmbeddedTwitterRepository embeddedTwitterRepository() {
    return programEmbeddedTwitterRepositoryProvider.get();
  }

  @Override
  public WeatherRepository weatherRepository() {
    return programWeatherRepositoryProvider.get();
  }

  /**
   * Collects the four modules for one component. Each setter rejects null at once and returns the
   * builder for chaining, and setting a module twice keeps the last value. Calling build() twice
   * gives two components with separate caches that read the same module objects.
   */
  public static final class Builder {
    /**
     * Read by initialize and later by every lambda provider on its first get(), so it stays in use
     * after build() returns.
     */
    private AppModule appModule;

    private DataModule dataModule;

    private ServiceModule serviceModule;

    private UiModule uiModule;

    /**
     * Private, so a builder can only come from DaggerRngComponentFlavored.builder().
     */
    private Builder() {
    }

    /**
     * Example: builder().appModule(m).build() fills uiModule, serviceModule and dataModule with
     * new default instances and passes this builder to the constructor. builder().build() without
     * an app module throws IllegalStateException with AppModule's canonical class name followed by
     * " must be set".
     */
    public RngComponentFlavored build() {
      // Unlike the other three modules, no default AppModule is ever created here.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder's fields, so a second build() on the same
      // builder reuses these default objects rather than making new ones.
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerRngComponentFlavored(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a null module fails at
     * the setter rather than later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: a module passed here replaces the default UiModule that build() would otherwise
     * create.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Optional: a module passed here replaces the default DataModule that supplies the
     * interceptors, the OkHttp client and Retrofit.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Optional: a module passed here replaces the default ServiceModule that supplies Gson, config
     * and the services.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
