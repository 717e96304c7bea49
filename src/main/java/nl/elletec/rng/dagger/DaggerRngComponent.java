/*
 * Builds and holds the app's dependency graph with Dagger's provider types. The Builder collects
 * the AppModule, UiModule, DataModule and ServiceModule, and the private constructor runs
 * initialize once to create one Provider per dependency. The inject overloads then hand values
 * from those providers to activities, fragments, adapters, adapter delegates, services and
 * helpers. Every provider except the AdFreeViewModel one is wrapped with DoubleCheck, so a
 * dependency is created on its first get() and that same instance goes to every later injection
 * from this component. Injection helpers for subclasses run the parent class's member injectors
 * before the subclass's own.
 */
package nl.elletec.rng.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import nl.elletec.rng.ContentFragment;
import nl.elletec.rng.ContentFragment_MembersInjector;
import nl.elletec.rng.MainActivityFlavored;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.RngApplication_MembersInjector;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.activity.BaseActivity_MembersInjector;
import nl.elletec.rng.activity.BaseMainActivity;
import nl.elletec.rng.activity.BaseMainActivity_MembersInjector;
import nl.elletec.rng.activity.DetailActivity;
import nl.elletec.rng.activity.DetailActivity_MembersInjector;
import nl.elletec.rng.activity.IntroActivity;
import nl.elletec.rng.activity.LoadActivity;
import nl.elletec.rng.activity.LoadActivity_MembersInjector;
import nl.elletec.rng.audio.AudioPlayerService;
import nl.elletec.rng.audio.AudioPlayerService_MembersInjector;
import nl.elletec.rng.data.DataModule;
import nl.elletec.rng.data.DataModule_ProvideHeaderInterceptorFactory;
import nl.elletec.rng.data.DataModule_ProvideOkHttpClientFactory;
import nl.elletec.rng.data.DataModule_ProvideRedirectsInterceptorFactory;
import nl.elletec.rng.data.DataModule_ProvideRetrofitFactory;
import nl.elletec.rng.data.api.interceptor.HeaderInterceptor;
import nl.elletec.rng.data.api.interceptor.RedirectsInterceptor;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.follow.ui.ChannelsAdapter;
import nl.elletec.rng.follow.ui.ChannelsAdapterNew;
import nl.elletec.rng.follow.ui.ChannelsAdapterNew_MembersInjector;
import nl.elletec.rng.follow.ui.ChannelsAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.EndpointAdapter;
import nl.elletec.rng.follow.ui.EndpointAdapterNew;
import nl.elletec.rng.follow.ui.EndpointAdapterNew_MembersInjector;
import nl.elletec.rng.follow.ui.EndpointAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.FollowAuthorDialog;
import nl.elletec.rng.follow.ui.FollowAuthorDialog_MembersInjector;
import nl.elletec.rng.follow.ui.FollowSettingsRemindersFragment;
import nl.elletec.rng.follow.ui.FollowSettingsRemindersFragment_MembersInjector;
import nl.elletec.rng.follow.ui.NewSettingsFragment;
import nl.elletec.rng.follow.ui.NewSettingsFragment_MembersInjector;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment;
import nl.elletec.rng.follow.ui.NotificationsSettingsFragment_MembersInjector;
import nl.elletec.rng.follow.ui.OldSettingsFragment;
import nl.elletec.rng.follow.ui.OldSettingsFragment_MembersInjector;
import nl.elletec.rng.follow.ui.ReminderListAdapter;
import nl.elletec.rng.follow.ui.ReminderListAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog;
import nl.elletec.rng.follow.ui.SimpleFollowAuthorDialog_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionAdapter;
import nl.elletec.rng.follow.ui.SubscriptionAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionListAdapter;
import nl.elletec.rng.follow.ui.SubscriptionListAdapter_MembersInjector;
import nl.elletec.rng.follow.ui.SubscriptionsAdapterNew;
import nl.elletec.rng.follow.ui.SubscriptionsAdapterNew_MembersInjector;
import nl.elletec.rng.intro.BaseIntroFragment_MembersInjector;
import nl.elletec.rng.intro.IntroAnimationHelper;
import nl.elletec.rng.intro.IntroAnimationHelper_MembersInjector;
import nl.elletec.rng.intro.IntroFragment1;
import nl.elletec.rng.intro.IntroFragment2;
import nl.elletec.rng.intro.IntroFragment3;
import nl.elletec.rng.intro.PagingIntroHelper;
import nl.elletec.rng.intro.PagingIntroHelper_MembersInjector;
import nl.elletec.rng.intro.premium.AdFreeFragment;
import nl.elletec.rng.intro.premium.AdFreeFragment_MembersInjector;
import nl.elletec.rng.intro.premium.AdFreePromptActivity;
import nl.elletec.rng.intro.premium.AdFreeViewModel;
import nl.elletec.rng.intro.premium.AdFreeViewModel_Factory;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.CoverFragment_MembersInjector;
import nl.elletec.rng.nodes.EventHelper;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.NodeFragment_MembersInjector;
import nl.elletec.rng.nodes.PremiumHelper;
import nl.elletec.rng.nodes.PremiumHelper_MembersInjector;
import nl.elletec.rng.nodes.SectionFragment;
import nl.elletec.rng.nodes.SectionFragment_MembersInjector;
import nl.elletec.rng.nodes.SlideshowActivity;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter;
import nl.elletec.rng.nodes.adapters.AdBlockAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter;
import nl.elletec.rng.nodes.adapters.ArticleListInTabAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.AutoscaleListAdapter;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter;
import nl.elletec.rng.nodes.adapters.BaseMenuItemAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.BasePollResultsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.BlockGridAdapter;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter;
import nl.elletec.rng.nodes.adapters.CheckableAuthorsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.ExtendedPollResultsAdapter;
import nl.elletec.rng.nodes.adapters.InlinePollResultsAdapter;
import nl.elletec.rng.nodes.adapters.OpeningListAdapter;
import nl.elletec.rng.nodes.adapters.OpeningListAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter;
import nl.elletec.rng.nodes.adapters.OpeningRelatedArticlesAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter;
import nl.elletec.rng.nodes.adapters.PodcastListAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter;
import nl.elletec.rng.nodes.adapters.PollChoicesAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter;
import nl.elletec.rng.nodes.adapters.RatingProsConsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter;
import nl.elletec.rng.nodes.adapters.SlidesPreviewPagerAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter;
import nl.elletec.rng.nodes.adapters.TagsSwitchListAdapter_MembersInjector;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter;
import nl.elletec.rng.nodes.adapters.TrendingArticlesAdapter_MembersInjector;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AdAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleLinkToBundleAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ArticleTagsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AuthorBoxAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleAritcleListItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.AutoscaleColumnListItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.AutoscalePromoImageListItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.Block4NodesAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAlertSuggestionAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockAutoscaleCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockBoulevardTrendingAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockGridItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardExplainedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardOpeningAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockItemOpeningSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockOpeningCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSlideshowAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockSpecialAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSideAdAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BlockWithSidePopularAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BreakingNewsbarAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BroadcastItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BroadcastTabsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BuienradarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BundleItemBaseAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.BundleItemBigAdapterDelegate;
import nl.elletec.rng.nodes.delegates.BundleItemSmallAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnArticleHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ColumnHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSearchButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DashboardSocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DashboardSocialButtonsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchBarAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.DniSearchResultItemAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EmptySpaceAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventDetailsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventFollowButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate;
import nl.elletec.rng.nodes.delegates.EventSignupButtonAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.GreyDividerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LinkToSectionAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LiveStreamingHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate;
import nl.elletec.rng.nodes.delegates.LivestreamAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.NodeItemColumnAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ParagraphPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PlaylistAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PodcastListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollChoicesOrResultsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PollHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.PresenterAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.RatingParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReadMoreAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ReusableBlockParagraphAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticlePopularDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemArticleWithDateAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBaseAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemBasePromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemBoulevardRelatedAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemMostReadAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemPollAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoImageAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemPromoInteractionAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoSeriesAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemPromoVideoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SectionItemStandardPromoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SectionTitleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SettingsFooterAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate;
import nl.elletec.rng.nodes.delegates.ShowMoreDetailAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SlideshowWithPreviewAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SlideshowWithPreviewAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate;
import nl.elletec.rng.nodes.delegates.SocialButtonsAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.SummaryItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TagsSwitchListAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyArticleAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TaxonomyHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.TimelineHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineItemAdapterDelegate;
import nl.elletec.rng.nodes.delegates.TimelineParagraphAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate;
import nl.elletec.rng.nodes.delegates.VideoHeaderAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate;
import nl.elletec.rng.nodes.delegates.WatchMoreAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.XhtmlAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.YoutubeAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.AdBlockAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdBlockAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.AdFreeConsentAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeVideoBannerLargeAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.AdFreeVideoBannerLargeAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.HtmlAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.InstagramAdapterDelegate_MembersInjector;
import nl.elletec.rng.nodes.delegates.consent.TweetAdapterDelegate;
import nl.elletec.rng.nodes.delegates.consent.WebViewAdapterDelegate;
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
import nl.elletec.rng.service.RngFcmListenerService_MembersInjector;
import nl.elletec.rng.service.SearchService;
import nl.elletec.rng.service.ServiceModule;
import nl.elletec.rng.service.ServiceModule_ProvideAdFreeManagerFactory;
import nl.elletec.rng.service.ServiceModule_ProvideCampaignServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideConfigServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideConsentServiceFactory;
import nl.elletec.rng.service.ServiceModule_ProvideContentServiceFactory;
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
import nl.elletec.rng.service.TrafficService;
import nl.elletec.rng.service.WeatherService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.utils.SearchHelper;
import nl.elletec.rng.utils.SearchHelper_MembersInjector;
import nl.elletec.rng.utils.TabHelper;
import nl.elletec.rng.utils.TabHelper_MembersInjector;
import nl.elletec.rng.utils.ToolbarThemeHelper;
import nl.elletec.rng.video.NieuwsPostPlayOverlay;
import nl.elletec.rng.video.NieuwsPostPlayOverlay_MembersInjector;
import nl.elletec.rng.video.PlayerHelper;
import nl.elletec.rng.video.PlayerHelper_MembersInjector;
import nl.elletec.rng.video.RTLVideoPlayerFragment;
import nl.elletec.rng.video.RTLVideoPlayerFragment_MembersInjector;
import nl.elletec.rng.weather.WeatherForecastListAdapter;
import nl.elletec.rng.weather.WeatherForecastListAdapter_MembersInjector;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter;
import nl.elletec.rng.weather.WeatherStationsAutoCompleteAdapter_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherActualAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherCombinedAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherDataAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherForecastAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherSearchBarAdapterDelegate_MembersInjector;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate;
import nl.elletec.rng.weather.delegates.WeatherTrafficAdapterDelegate_MembersInjector;
import nl.elletec.rng.widget.MoveToNieuwsDialog;
import nl.elletec.rng.widget.MoveToNieuwsDialog_MembersInjector;
import nl.elletec.rng.widget.TranslucentHeaderAnimationHelper;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements RngComponent with the Provider fields as its only state. An instance can only be
 * obtained through builder().build(), and after that any inject overload may be called at any
 * time, each reading from the same providers.
 */
public final class DaggerRngComponent implements RngComponent {
  /**
   * Application Context taken from AppModule. Picasso, the secured preferences, ConfigService and
   * most ServiceModule service providers receive this provider, so they all see one cached
   * Context.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Picasso from UiModule, built from the context provider. Many adapters, delegates, fragments
   * and helpers receive it, and because it is cached they all share one image loader.
   */
  private Provider<Picasso> providePicassoProvider;

  /**
   * SharedPreferences from AppModule. In this class its only consumer is the ConfigService
   * provider; nothing injects it directly.
   */
  private Provider<SharedPreferences> provideSecuredSharedPrefsProvider;

  /**
   * Gson from ServiceModule. It feeds the ConfigService, converter factory and ContentService
   * providers, and is also injected directly into OldSettingsFragment and
   * NotificationsSettingsFragment.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * ConfigService, built from the context, secured preferences and Gson providers. The
   * FollowService, CampaignService, AdFreeManager, TrackerService and Retrofit providers all
   * receive this provider as an input.
   */
  private Provider<ConfigService> provideConfigServiceProvider;

  /**
   * FollowService, built from context and ConfigService. Besides its many direct injections, the
   * TrackerService and ContentService providers take it as an input.
   */
  private Provider<FollowService> provideFollowServiceProvider;

  /**
   * AdFreeManager, built from context and ConfigService. It is also the only input of the
   * AdFreeViewModel factory, so the view model and the screens that get the manager directly draw
   * on the same cached instance.
   */
  private Provider<AdFreeManager> provideAdFreeManagerProvider;

  /**
   * EventBus from AppModule, with no provider inputs. Because it is cached, every class injected
   * with it posts to and listens on one shared bus.
   */
  private Provider<EventBus> provideBusProvider;

  /**
   * CampaignService, built from context and ConfigService. It feeds the TrackerService provider
   * and is injected directly only into LoadActivity.
   */
  private Provider<CampaignService> provideCampaignServiceProvider;

  /**
   * TrackerService has the most inputs of any provider here: context, FollowService,
   * ConfigService, CampaignService and AdFreeManager.
   */
  private Provider<TrackerService> provideTrackerServiceProvider;

  /**
   * ConsentService, built from context, TrackerService and the EventBus. It is the only provider
   * in initialize that receives the bus.
   */
  private Provider<ConsentService> provideConsentServiceProvider;

  /**
   * Header interceptor from DataModule. Its only consumer in this class is the OkHttpClient
   * provider.
   */
  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  /**
   * Redirects interceptor from DataModule. Like the header interceptor, it is used only to build
   * the OkHttpClient.
   */
  private Provider<RedirectsInterceptor> provideRedirectsInterceptorProvider;

  /**
   * OkHttpClient built from both interceptors. The Retrofit provider takes it, and so do the
   * PrimedIOService, WeatherService, InstagramService, TrafficService, DniService and
   * SearchService providers.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * GsonConverterFactory made from the shared Gson provider. It goes alongside the OkHttpClient
   * into Retrofit and into the same six service providers.
   */
  private Provider<GsonConverterFactory> provideConverterFactoryProvider;

  /**
   * Retrofit, built from the client, the converter factory and ConfigService. It is the input for
   * ContentService, PremiumService, TaxonomyService and PollService.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * ContentService, built from context, Retrofit, Gson and FollowService. It is injected into
   * activities, fragments, XhtmlAdapterDelegate and TabHelper.
   */
  private Provider<ContentService> provideContentServiceProvider;

  /**
   * PremiumService, built from context and Retrofit. It is injected into MainActivityFlavored,
   * BaseMainActivity and PremiumHelper.
   */
  private Provider<PremiumService> providePremiumServiceProvider;

  /**
   * PrimedIOService, built from context, OkHttpClient and the converter factory rather than
   * Retrofit. It is injected only into NodeFragment.
   */
  private Provider<PrimedIOService> providePrimedIOServiceProvider;

  /**
   * StockMarketService needs only the context. It is injected only into SectionFragment.
   */
  private Provider<StockMarketService> provideStockMarketServiceProvider;

  /**
   * Kept as the concrete factory type and not wrapped in DoubleCheck, so nothing in this class
   * caches what its get() returns. It is read only by getMapOfClassOfAndProviderOfViewModel.
   */
  private AdFreeViewModel_Factory adFreeViewModelProvider;

  /**
   * TaxonomyService takes only Retrofit, with no context. It is injected only into
   * FollowAuthorDialog.
   */
  private Provider<TaxonomyService> provideTaxonomyServiceProvider;

  /**
   * PollService, built from context and Retrofit. The poll result and choice adapters and the poll
   * adapter delegates all receive this one cached instance.
   */
  private Provider<PollService> providePollServiceProvider;

  /**
   * WeatherService, built from context, OkHttpClient and the converter factory. It is shared by
   * the weather list adapters and the weather adapter delegates.
   */
  private Provider<WeatherService> provideWeatherServiceProvider;

  /**
   * InstagramService, built from context, OkHttpClient and the converter factory. Its only
   * injection target is InstagramAdapterDelegate.
   */
  private Provider<InstagramService> provideInstagramServiceProvider;

  /**
   * TrafficService, built from the same three inputs. It is consumed only by
   * WeatherTrafficAdapterDelegate.
   */
  private Provider<TrafficService> provideTrafficServiceProvider;

  /**
   * DniService, built from the same three inputs. It is injected only into
   * DniSearchBarAdapterDelegate.
   */
  private Provider<DniService> provideDniServiceProvider;

  /**
   * SearchService, built from the same three inputs. It is injected only into SearchHelper.
   */
  private Provider<SearchService> provideSearchServiceProvider;

  /**
   * Private, so Builder.build is the only way in. By the time this runs, build has checked
   * appModule and filled defaults for the other three modules.
   */
  private DaggerRngComponent(Builder builder) {
    // All wiring happens here at construction. No dependency object is created yet, because each
    // DoubleCheck wrapper defers the module call until its first get().
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder on each call, so separate callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the map that ViewModelFactory receives. The raw Provider cast is needed because the
   * factory is a provider of AdFreeViewModel while the map values are Provider<ViewModel>. The
   * suppression silences that unchecked conversion.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
    // ImmutableMap.of with one pair gives a map whose only key is AdFreeViewModel.class. Any other
    // ViewModel needs its own factory field, a line in initialize and an entry here before this
    // map can supply it.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
        AdFreeViewModel.class, (Provider) adFreeViewModelProvider);
  }

  /**
   * Called only from injectAdFreeFragment. Each call builds a new map and a new ViewModelFactory,
   * so every AdFreeFragment injection gets its own factory object, while the AdFreeManager behind
   * the view model stays the cached one.
   */
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Order is the rule here. Each create call captures the current value of the provider fields
   * passed to it, so a provider assigned below its consumer would be handed over as null. For
   * example, the ConfigService factory needs the context, preferences and Gson providers already
   * assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned first because Picasso, the secured preferences and most service factories below
    // take this provider.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // UiModule builds Picasso from the context provider. With DoubleCheck the Picasso instance is
    // made once, on the first get() by any injector.
    this.providePicassoProvider =
        DoubleCheck.provider(
            UiModule_ProvidePicassoFactory.create(
                builder.uiModule, provideApplicationContextProvider));
    // Must come after the context provider and before ConfigService, its only consumer.
    this.provideSecuredSharedPrefsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSecuredSharedPrefsFactory.create(
                builder.appModule, provideApplicationContextProvider));
    // Gson has no provider inputs. Its only ordering constraint is to precede ConfigService and
    // the converter factory, which receive it.
    this.provideGsonProvider =
        DoubleCheck.provider(ServiceModule_ProvideGsonFactory.create(builder.serviceModule));
    // ConfigService needs the three providers assigned just above. The FollowService,
    // CampaignService, AdFreeManager, TrackerService and Retrofit assignments below all depend on
    // this field being set.
    this.provideConfigServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideConfigServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideSecuredSharedPrefsProvider,
                provideGsonProvider));
    // Comes after ConfigService since that provider is one of its two inputs.
    this.provideFollowServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFollowServiceFactory.create(
                builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    // The bus needs only AppModule. It has to be set before ConsentService, which is the provider
    // below that takes it.
    this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));
    // CampaignService must be assigned before TrackerService, which receives it.
    this.provideCampaignServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCampaignServiceFactory.create(
                builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    // AdFreeManager must also precede TrackerService and the AdFreeViewModel factory, both of
    // which take this provider.
    this.provideAdFreeManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAdFreeManagerFactory.create(
                builder.serviceModule, provideApplicationContextProvider, provideConfigServiceProvider));
    // TrackerService receives five providers, all assigned above. Moving this assignment above any
    // of them would pass a null provider into the factory.
    this.provideTrackerServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTrackerServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideFollowServiceProvider,
                provideConfigServiceProvider,
                provideCampaignServiceProvider,
                provideAdFreeManagerProvider));
    // ConsentService takes TrackerService and the bus, so it has to follow both.
    this.provideConsentServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideConsentServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideTrackerServiceProvider,
                provideBusProvider));
    // The network stack starts here. The header interceptor needs only DataModule, so it can come
    // first.
    this.provideHeaderInterceptorProvider =
        DoubleCheck.provider(
            DataModule_ProvideHeaderInterceptorFactory.create(builder.dataModule));
    // Second interceptor, also without provider inputs. Both interceptors must exist before the
    // OkHttpClient line.
    this.provideRedirectsInterceptorProvider =
        DoubleCheck.provider(
            DataModule_ProvideRedirectsInterceptorFactory.create(builder.dataModule));
    // The OkHttpClient combines the two interceptor providers. Retrofit and six service providers
    // further down reuse this one cached client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            DataModule_ProvideOkHttpClientFactory.create(
                builder.dataModule,
                provideHeaderInterceptorProvider,
                provideRedirectsInterceptorProvider));
    // The converter factory is built from the shared Gson provider, so JSON conversion uses the
    // same Gson that ConfigService and ContentService receive.
    this.provideConverterFactoryProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideConverterFactoryFactory.create(
                builder.serviceModule, provideGsonProvider));
    // Retrofit joins the client, the converter and ConfigService. ContentService, PremiumService,
    // TaxonomyService and PollService are assigned after it for that reason.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            DataModule_ProvideRetrofitFactory.create(
                builder.dataModule,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider,
                provideConfigServiceProvider));
    // ContentService needs both Retrofit and FollowService, each assigned above.
    this.provideContentServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideContentServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideRetrofitProvider,
                provideGsonProvider,
                provideFollowServiceProvider));
    // PremiumService combines the context with the shared Retrofit.
    this.providePremiumServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePremiumServiceFactory.create(
                builder.serviceModule, provideApplicationContextProvider, provideRetrofitProvider));
    // PrimedIOService takes the client and converter directly instead of Retrofit, like the
    // weather, Instagram, traffic, Dni and search providers below.
    this.providePrimedIOServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePrimedIOServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider));
    // StockMarketService depends only on the context, so its position is constrained only by that
    // provider.
    this.provideStockMarketServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStockMarketServiceFactory.create(
                builder.serviceModule, provideApplicationContextProvider));
    // A plain factory with no DoubleCheck: unlike every other field, repeated get() calls on it
    // are not served from a cache here. It must follow AdFreeManager, its one input.
    this.adFreeViewModelProvider = AdFreeViewModel_Factory.create(provideAdFreeManagerProvider);
    // TaxonomyService receives only Retrofit and ServiceModule, with no context.
    this.provideTaxonomyServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTaxonomyServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    // PollService takes context and Retrofit.
    this.providePollServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePollServiceFactory.create(
                builder.serviceModule, provideApplicationContextProvider, provideRetrofitProvider));
    // This and the next four assignments share one pattern: context plus the shared client and
    // converter factory. Each result is cached by its own DoubleCheck, so the services stay
    // distinct objects.
    this.provideWeatherServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWeatherServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider));
    // Same three inputs as the weather provider, cached separately.
    this.provideInstagramServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideInstagramServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider));
    // Same three inputs again; its only consumer is the traffic-and-weather delegate.
    this.provideTrafficServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTrafficServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider));
    // Same three inputs; only DniSearchBarAdapterDelegate reads this provider.
    this.provideDniServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDniServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider));
    // Last assignment. Nothing in initialize reads it, so it could sit anywhere after the client
    // and converter lines.
    this.provideSearchServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchServiceFactory.create(
                builder.serviceModule,
                provideApplicationContextProvider,
                provideOkHttpClientProvider,
                provideConverterFactoryProvider));
  }

  /**
   * Forwards to the private helper and discards its return value, which is just the instance the
   * caller passed in.
   */
  @Override
  public void inject(RngFcmListenerService rngFcmListenerService) {
    injectRngFcmListenerService(rngFcmListenerService);
  }

  /**
   * Empty body: this overload reads no provider and hands nothing to the EventHelper.
   */
  @Override
  public void inject(EventHelper eventHelper) {
  }

  /**
   * The helper gives AudioPlayerService only the bus.
   */
  @Override
  public void inject(AudioPlayerService audioPlayerService) {
    injectAudioPlayerService(audioPlayerService);
  }

  /**
   * The six-member BaseActivity block in this helper also opens every other activity helper in
   * this class.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * LoadActivity gets the BaseActivity block followed by its own injector.
   */
  @Override
  public void inject(LoadActivity loadActivity) {
    injectLoadActivity(loadActivity);
  }

  /**
   * The parameter is MainActivityFlavored. Its helper runs the BaseActivity injector, then the
   * BaseMainActivity one.
   */
  @Override
  public void inject(MainActivityFlavored mainActivity) {
    injectMainActivityFlavored(mainActivity);
  }

  /**
   * Runs the same injector sequence as the MainActivityFlavored overload, on a BaseMainActivity.
   */
  @Override
  public void inject(BaseMainActivity baseMainActivity) {
    injectBaseMainActivity(baseMainActivity);
  }

  /**
   * DetailActivity gets the BaseActivity block plus four members of its own.
   */
  @Override
  public void inject(DetailActivity detailActivity) {
    injectDetailActivity(detailActivity);
  }

  /**
   * IntroActivity receives only the BaseActivity block; no IntroActivity-specific injector is
   * called.
   */
  @Override
  public void inject(IntroActivity introActivity) {
    injectIntroActivity(introActivity);
  }

  /**
   * Empty body: no dependency is handed to a SlideshowActivity through this overload.
   */
  @Override
  public void inject(SlideshowActivity slideshowActivity) {
  }

  /**
   * The ContentFragment sequence in this helper is also the first half of the NodeFragment and
   * SectionFragment helpers.
   */
  @Override
  public void inject(ContentFragment contentFragment) {
    injectContentFragment(contentFragment);
  }

  /**
   * NodeFragment gets the ContentFragment members first, then its own.
   */
  @Override
  public void inject(NodeFragment nodeFragment) {
    injectNodeFragment(nodeFragment);
  }

  /**
   * SectionFragment gets the ContentFragment members first, then its own.
   */
  @Override
  public void inject(SectionFragment sectionFragment) {
    injectSectionFragment(sectionFragment);
  }

  /**
   * OldSettingsFragment and NotificationsSettingsFragment are the fragments here that receive Gson
   * directly.
   */
  @Override
  public void inject(OldSettingsFragment oldSettingsFragment) {
    injectOldSettingsFragment(oldSettingsFragment);
  }

  /**
   * Reminders fragment: bus, ConfigService and FollowService, with no TrackerService.
   */
  @Override
  public void inject(FollowSettingsRemindersFragment remindersFragment) {
    injectFollowSettingsRemindersFragment(remindersFragment);
  }

  /**
   * CoverFragment does not inherit the ContentFragment block; it has its own four-member injector.
   */
  @Override
  public void inject(CoverFragment coverFragment) {
    injectCoverFragment(coverFragment);
  }

  /**
   * NewSettingsFragment uses camel-case injector method names; they are called the same way as the
   * underscore-style ones.
   */
  @Override
  public void inject(NewSettingsFragment newSettingsFragment) {
    injectNewSettingsFragment(newSettingsFragment);
  }

  @Override
  public void inject(NotificationsSettingsFragment notificationsSettingsFragment) {
    injectNotificationsSettingsFragment(notificationsSettingsFragment);
  }

  /**
   * The three IntroFragment overloads run identical BaseIntroFragment injections.
   */
  @Override
  public void inject(IntroFragment1 introFragment1) {
    injectIntroFragment1(introFragment1);
  }

  @Override
  public void inject(IntroFragment2 introFragment2) {
    injectIntroFragment2(introFragment2);
  }

  @Override
  public void inject(IntroFragment3 introFragment3) {
    injectIntroFragment3(introFragment3);
  }

  /**
   * AdFreeFragment is the only target in this class that receives a ViewModelFactory.
   */
  @Override
  public void inject(AdFreeFragment adFreeFragment) {
    injectAdFreeFragment(adFreeFragment);
  }

  /**
   * The video player fragment receives only the bus.
   */
  @Override
  public void inject(RTLVideoPlayerFragment rtlVideoPlayerFragment) {
    injectRTLVideoPlayerFragment(rtlVideoPlayerFragment);
  }

  /**
   * FollowAuthorDialog receives five members, including the only injection of TaxonomyService.
   */
  @Override
  public void inject(FollowAuthorDialog followAuthorDialog) {
    injectFollowAuthorDialog(followAuthorDialog);
  }

  /**
   * The simple dialog receives just the bus and FollowService, a subset of the full dialog's
   * members.
   */
  @Override
  public void inject(SimpleFollowAuthorDialog simpleFollowAuthorDialog) {
    injectSimpleFollowAuthorDialog(simpleFollowAuthorDialog);
  }

  /**
   * PlaylistAdapter receives bus, TrackerService, ConfigService and Picasso.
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
  public void inject(
      OpeningRelatedArticlesAdapter openingRelatedArticlesAdapter) {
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
  public void inject(
      SubscriptionListAdapter subscriptionListAdapter) {
    injectSubscriptionListAdapter(subscriptionListAdapter);
  }

  @Override
  public void inject(
      ChannelsAdapter channelsAdapter) {
    injectChannelsAdapter(channelsAdapter);
  }

  /**
   * BasePollResultsAdapter, InlinePollResultsAdapter and ExtendedPollResultsAdapter all go through
   * BasePollResultsAdapter_MembersInjector and receive only PollService.
   */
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
  public void inject(
      CheckableAuthorsAdapter checkableAuthorsAdapter) {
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
  public void inject(
      ArticleListInTabAdapter articleListInTabAdapter) {
    injectArticleListInTabAdapter(articleListInTabAdapter);
  }

  /**
   * Empty body: an AutoscaleListAdapter passed here receives nothing.
   */
  @Override
  public void inject(AutoscaleListAdapter autoscaleListAdapter) {
  }

  /**
   * Empty body: a BlockGridAdapter passed here receives nothing.
   */
  @Override
  public void inject(BlockGridAdapter blockGridAdapter) {
  }

  @Override
  public void inject(OpeningListAdapter openingListAdapter) {
    injectOpeningListAdapter(openingListAdapter);
  }

  /**
   * The autocomplete adapter's only dependency is WeatherService.
   */
  @Override
  public void inject(
      WeatherStationsAutoCompleteAdapter weatherStationsAutoCompleteAdapter) {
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

  /**
   * The three "New" follow adapters in these overloads use camel-case injector names, and each
   * receives FollowService.
   */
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

  /**
   * AdBlockAdapter receives bus, ConfigService, ConsentService and AdFreeManager.
   */
  @Override
  public void inject(AdBlockAdapter adBlockAdapter) {
    injectAdBlockAdapter(adBlockAdapter);
  }

  /**
   * Empty body: a BuienradarAdapterDelegate passed here receives no provider value.
   */
  @Override
  public void inject(BuienradarAdapterDelegate buienradarAdapterDelegate) {
  }

  @Override
  public void inject(
      WeatherForecastAdapterDelegate weatherForecastAdapterDelegate) {
    injectWeatherForecastAdapterDelegate(weatherForecastAdapterDelegate);
  }

  @Override
  public void inject(
      PollChoicesOrResultsAdapterDelegate pollChoicesOrResultsAdapterDelegate) {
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

  /**
   * The base, big and small bundle item delegates all route through
   * BundleItemBaseAdapterDelegate_MembersInjector.
   */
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
  public void inject(
      ArticleLinkToBundleAdapterDelegate articleLinkToBundleAdapterDelegate) {
    injectArticleLinkToBundleAdapterDelegate(articleLinkToBundleAdapterDelegate);
  }

  @Override
  public void inject(ReadMoreAdapterDelegate readMoreAdapterDelegate) {
    injectReadMoreAdapterDelegate(readMoreAdapterDelegate);
  }

  /**
   * Empty body: this overload reads no provider.
   */
  @Override
  public void inject(
      EmptySpaceAdapterDelegate emptySpaceAdapterDelegate) {
  }

  @Override
  public void inject(
      ArticleHeaderAdapterDelegate articleHeaderAdapterDelegate) {
    injectArticleHeaderAdapterDelegate(articleHeaderAdapterDelegate);
  }

  @Override
  public void inject(ColumnHeaderAdapterDelegate columnHeaderAdapterDelegate) {
    injectColumnHeaderAdapterDelegate(columnHeaderAdapterDelegate);
  }

  @Override
  public void inject(
      ArticleTagsAdapterDelegate articleTagsAdapterDelegate) {
    injectArticleTagsAdapterDelegate(articleTagsAdapterDelegate);
  }

  /**
   * AdAdapterDelegate receives the consent block and then its own four members.
   */
  @Override
  public void inject(AdAdapterDelegate adAdapterDelegate) {
    injectAdAdapterDelegate(adAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemArticleAdapterDelegate sectionItemArticleAdapterDelegate) {
    injectSectionItemArticleAdapterDelegate(sectionItemArticleAdapterDelegate);
  }

  @Override
  public void inject(
      BlockItemOpeningBigAdapterDelegate blockItemOpeningBigAdapterDelegate) {
    injectBlockItemOpeningBigAdapterDelegate(blockItemOpeningBigAdapterDelegate);
  }

  @Override
  public void inject(
      BlockNieuwsAutoscaleListAdapterDelegate blockNieuwsAutoscaleListAdapterDelegate) {
    injectBlockNieuwsAutoscaleListAdapterDelegate(blockNieuwsAutoscaleListAdapterDelegate);
  }

  @Override
  public void inject(
      BlockAutoscaleCombinedAdapterDelegate blockAutoscaleCombinedAdapterDelegate) {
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
  public void inject(
      SectionItemPollAdapterDelegate sectionItemPollAdapterDelegate) {
    injectSectionItemPollAdapterDelegate(sectionItemPollAdapterDelegate);
  }

  @Override
  public void inject(
      ParagraphPollAdapterDelegate paragraphPollAdapterDelegate) {
    injectParagraphPollAdapterDelegate(paragraphPollAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemPromoInteractionAdapterDelegate sectionItemPromoInteractionAdapterDelegate) {
    injectSectionItemPromoInteractionAdapterDelegate(sectionItemPromoInteractionAdapterDelegate);
  }

  /**
   * Empty body: no dependency reaches the timeline header delegate through this call.
   */
  @Override
  public void inject(TimelineHeaderAdapterDelegate timelineHeaderAdapterDelegate) {
  }

  /**
   * Empty body, like the timeline header overload.
   */
  @Override
  public void inject(TimelineItemAdapterDelegate timelineItemAdapterDelegate) {
  }

  /**
   * Empty body: the divider delegate gets nothing here.
   */
  @Override
  public void inject(GreyDividerAdapterDelegate greyDividerAdapterDelegate) {
  }

  /**
   * Empty body: nothing is handed to the rating paragraph delegate.
   */
  @Override
  public void inject(
      RatingParagraphAdapterDelegate ratingParagraphAdapterDelegate) {
  }

  /**
   * Empty body: nothing is handed to the timeline paragraph delegate.
   */
  @Override
  public void inject(
      TimelineParagraphAdapterDelegate timelineParagraphAdapterDelegate) {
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
  public void inject(
      SlideshowHeaderAdapterDelegate slideshowHeaderAdapterDelegate) {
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
  public void inject(
      DashboardSocialButtonsAdapterDelegate dashboardSocialButtonsAdapterDelegate) {
    injectDashboardSocialButtonsAdapterDelegate(dashboardSocialButtonsAdapterDelegate);
  }

  /**
   * Empty body: the summary item delegate gets nothing.
   */
  @Override
  public void inject(SummaryItemAdapterDelegate summaryItemAdapterDelegate) {
  }

  /**
   * Empty body: the section title delegate gets nothing.
   */
  @Override
  public void inject(SectionTitleAdapterDelegate sectionTitleAdapterDelegate) {
  }

  /**
   * Empty body: the settings footer delegate gets nothing.
   */
  @Override
  public void inject(SettingsFooterAdapterDelegate settingsFooterAdapterDelegate) {
  }

  @Override
  public void inject(
      ShowMoreDetailAdapterDelegate showMoreDetailAdapterDelegate) {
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
  public void inject(
      SectionItemBaseAdapterDelegate sectionItemBaseAdapterDelegate) {
    injectSectionItemBaseAdapterDelegate(sectionItemBaseAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemArticlePopularDelegate sectionItemArticlePopularDelegate) {
    injectSectionItemArticlePopularDelegate(sectionItemArticlePopularDelegate);
  }

  @Override
  public void inject(
      SectionItemBoulevardRelatedAdapterDelegate sectionItemBoulevardRelatedAdapterDelegate) {
    injectSectionItemBoulevardRelatedAdapterDelegate(sectionItemBoulevardRelatedAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemArticleWithDateAdapterDelegate sectionItemArticleWithDateAdapterDelegate) {
    injectSectionItemArticleWithDateAdapterDelegate(sectionItemArticleWithDateAdapterDelegate);
  }

  @Override
  public void inject(SocialButtonsAdapterDelegate socialButtonsAdapterDelegate) {
    injectSocialButtonsAdapterDelegate(socialButtonsAdapterDelegate);
  }

  @Override
  public void inject(
      BlockItemBoulevardOpeningAdapterDelegate blockItemBoulevardOpeningAdapterDelegate) {
    injectBlockItemBoulevardOpeningAdapterDelegate(blockItemBoulevardOpeningAdapterDelegate);
  }

  @Override
  public void inject(
      BlockItemBoulevardExplainedAdapterDelegate blockItemBoulevardExplainedAdapterDelegate) {
    injectBlockItemBoulevardExplainedAdapterDelegate(blockItemBoulevardExplainedAdapterDelegate);
  }

  @Override
  public void inject(
      BlockBoulevardTrendingAdapterDelegate blockBoulevardTrendingAdapterDelegate) {
    injectBlockBoulevardTrendingAdapterDelegate(blockBoulevardTrendingAdapterDelegate);
  }

  @Override
  public void inject(
      BlockItemBoulevardVideoFirstAdapterDelegate blockItemBoulevardVideoFirstAdapterDelegate) {
    injectBlockItemBoulevardVideoFirstAdapterDelegate(blockItemBoulevardVideoFirstAdapterDelegate);
  }

  @Override
  public void inject(
      BlockItemBoulevardVideoFirstUitzendingAdapterDelegate blockItemBoulevardVideoFirstUitzendingAdapterDelegate) {
    injectBlockItemBoulevardVideoFirstUitzendingAdapterDelegate(blockItemBoulevardVideoFirstUitzendingAdapterDelegate);
  }

  @Override
  public void inject(
      BlockItemOpeningSmallAdapterDelegate blockItemOpeningSmallAdapterDelegate) {
    injectBlockItemOpeningSmallAdapterDelegate(blockItemOpeningSmallAdapterDelegate);
  }

  @Override
  public void inject(BroadcastItemAdapterDelegate broadcastItemAdapterDelegate) {
    injectBroadcastItemAdapterDelegate(broadcastItemAdapterDelegate);
  }

  @Override
  public void inject(
      BlockItemAutoscaleOpeningAdapterDelegate blockItemAutoscaleOpeningAdapterDelegate) {
    injectBlockItemAutoscaleOpeningAdapterDelegate(blockItemAutoscaleOpeningAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemBasePromoAdapterDelegate sectionItemBasePromoAdapterDelegate) {
    injectSectionItemBasePromoAdapterDelegate(sectionItemBasePromoAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemPromoVideoAdapterDelegate sectionItemPromoVideoAdapterDelegate) {
    injectSectionItemPromoVideoAdapterDelegate(sectionItemPromoVideoAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemPromoImageAdapterDelegate sectionItemPromoImageAdapterDelegate) {
    injectSectionItemPromoImageAdapterDelegate(sectionItemPromoImageAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemStandardPromoAdapterDelegate sectionItemStandardPromoAdapterDelegate) {
    injectSectionItemStandardPromoAdapterDelegate(sectionItemStandardPromoAdapterDelegate);
  }

  @Override
  public void inject(
      SectionItemPromoSeriesAdapterDelegate sectionItemPromoSeriesAdapterDelegate) {
    injectSectionItemPromoSeriesAdapterDelegate(sectionItemPromoSeriesAdapterDelegate);
  }

  /**
   * InstagramAdapterDelegate is the only target that receives InstagramService.
   */
  @Override
  public void inject(InstagramAdapterDelegate instagramAdapterDelegate) {
    injectInstagramAdapterDelegate(instagramAdapterDelegate);
  }

  /**
   * The WebView, tweet and HTML delegates receive only the four consent members.
   */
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
  public void inject(
      LinkToSectionAdapterDelegate linkToSectionAdapterDelegate) {
    injectLinkToSectionAdapterDelegate(linkToSectionAdapterDelegate);
  }

  @Override
  public void inject(
      Block4NodesAdapterDelegate block4NodesAdapterDelegate) {
    injectBlock4NodesAdapterDelegate(block4NodesAdapterDelegate);
  }

  @Override
  public void inject(
      BlockWithSideAdAdapterDelegate blockWithSideAdAdapterDelegate) {
    injectBlockWithSideAdAdapterDelegate(blockWithSideAdAdapterDelegate);
  }

  @Override
  public void inject(
      BlockWithSidePopularAdapterDelegate blockWithSidePopularAdapterDelegate) {
    injectBlockWithSidePopularAdapterDelegate(blockWithSidePopularAdapterDelegate);
  }

  @Override
  public void inject(
      SlideshowWithPreviewAdapterDelegate slideshowWithPreviewAdapterDelegate) {
    injectSlideshowWithPreviewAdapterDelegate(slideshowWithPreviewAdapterDelegate);
  }

  @Override
  public void inject(
      ColumnArticleHeaderAdapterDelegate columnArticleHeaderAdapterDelegate) {
    injectColumnArticleHeaderAdapterDelegate(columnArticleHeaderAdapterDelegate);
  }

  @Override
  public void inject(BreakingNewsbarAdapterDelegate breakingNewsbarAdapterDelegate) {
    injectBreakingNewsbarAdapterDelegate(breakingNewsbarAdapterDelegate);
  }

  @Override
  public void inject(
      BlockSlideshowAdapterDelegate blockSlideshowAdapterDelegate) {
    injectBlockSlideshowAdapterDelegate(blockSlideshowAdapterDelegate);
  }

  @Override
  public void inject(
      BlockOpeningCombinedAdapterDelegate blockOpeningCombinedAdapterDelegate) {
    injectBlockOpeningCombinedAdapterDelegate(blockOpeningCombinedAdapterDelegate);
  }

  @Override
  public void inject(
      DashboardSearchButtonAdapterDelegate dashboardSearchButtonAdapterDelegate) {
    injectDashboardSearchButtonAdapterDelegate(dashboardSearchButtonAdapterDelegate);
  }

  @Override
  public void inject(
      WeatherSearchBarAdapterDelegate weatherSearchBarAdapterDelegate) {
    injectWeatherSearchBarAdapterDelegate(weatherSearchBarAdapterDelegate);
  }

  @Override
  public void inject(
      WeatherActualAdapterDelegate weatherActualAdapterDelegate) {
    injectWeatherActualAdapterDelegate(weatherActualAdapterDelegate);
  }

  @Override
  public void inject(WeatherDataAdapterDelegate weatherDataAdapterDelegate) {
    injectWeatherDataAdapterDelegate(weatherDataAdapterDelegate);
  }

  @Override
  public void inject(
      WeatherCombinedAdapterDelegate weatherCombinedAdapterDelegate) {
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
  public void inject(
      SectionItemMostReadAdapterDelegate sectionItemMostReadAdapterDelegate) {
    injectSectionItemMostReadAdapterDelegate(sectionItemMostReadAdapterDelegate);
  }

  /**
   * The weather-traffic delegate is the only target that receives TrafficService.
   */
  @Override
  public void inject(WeatherTrafficAdapterDelegate weatherTrafficAdapterDelegate) {
    injectWeatherTrafficAdapterDelegate(weatherTrafficAdapterDelegate);
  }

  /**
   * XhtmlAdapterDelegate receives only ContentService.
   */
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
  public void inject(
      EventSignupButtonAdapterDelegate eventSignupButtonAdapterDelegate) {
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
  public void inject(
      AutoscaleAritcleListItemAdapterDelegate autoscaleAritcleListItemAdapterDelegate) {
    injectAutoscaleAritcleListItemAdapterDelegate(autoscaleAritcleListItemAdapterDelegate);
  }

  @Override
  public void inject(
      AutoscaleColumnListItemAdapterDelegate autoscaleColumnListItemAdapterDelegate) {
    injectAutoscaleColumnListItemAdapterDelegate(autoscaleColumnListItemAdapterDelegate);
  }

  @Override
  public void inject(
      AutoscalePromoImageListItemAdapterDelegate autoscalePromoImageListItemAdapterDelegate) {
    injectAutoscalePromoImageListItemAdapterDelegate(autoscalePromoImageListItemAdapterDelegate);
  }

  @Override
  public void inject(
      BlockGridItemAdapterDelegate blockGridItemAdapterDelegate) {
    injectBlockGridItemAdapterDelegate(blockGridItemAdapterDelegate);
  }

  @Override
  public void inject(
      BlockSpecialAdapterDelegate blockSpecialAdapterDelegate) {
    injectBlockSpecialAdapterDelegate(blockSpecialAdapterDelegate);
  }

  @Override
  public void inject(
      ReusableBlockParagraphAdapterDelegate reusableBlockParagraphAdapterDelegate) {
    injectReusableBlockParagraphAdapterDelegate(reusableBlockParagraphAdapterDelegate);
  }

  @Override
  public void inject(
      TagsSwitchListAdapterDelegate tagsSwitchListAdapterDelegate) {
    injectTagsSwitchListAdapterDelegate(tagsSwitchListAdapterDelegate);
  }

  /**
   * The list adapter overload here, unlike the delegate overload just above, also receives
   * FollowService and TrackerService.
   */
  @Override
  public void inject(TagsSwitchListAdapter tagsSwitchListAdapter) {
    injectTagsSwitchListAdapter(tagsSwitchListAdapter);
  }

  @Override
  public void inject(DniSearchBarAdapterDelegate dniSearchBarAdapterDelegate) {
    injectDniSearchBarAdapterDelegate(dniSearchBarAdapterDelegate);
  }

  @Override
  public void inject(
      DniSearchResultItemAdapterDelegate dniSearchResultItemAdapterDelegate) {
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
  public void inject(
      BlockAlertSuggestionAdapterDelegate blockAlertSuggestionAdapterDelegate) {
    injectBlockAlertSuggestionAdapterDelegate(blockAlertSuggestionAdapterDelegate);
  }

  @Override
  public void inject(AdFreeConsentAdapterDelegate adFreeConsentAdapterDelegate) {
    injectAdFreeConsentAdapterDelegate(adFreeConsentAdapterDelegate);
  }

  @Override
  public void inject(
      AdFreeVideoBannerLargeAdapterDelegate adFreeVideoBannerLargeAdapterDelegate) {
    injectAdFreeVideoBannerLargeAdapterDelegate(adFreeVideoBannerLargeAdapterDelegate);
  }

  /**
   * The Application object receives only ConfigService and AdFreeManager.
   */
  @Override
  public void inject(RngApplication rngApplication) {
    injectRngApplication(rngApplication);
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

  /**
   * Empty body: ToolbarThemeHelper receives nothing through this overload.
   */
  @Override
  public void inject(ToolbarThemeHelper toolbarThemeHelper) {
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

  /**
   * Empty body: no provider is read and nothing is handed to the header animation helper.
   */
  @Override
  public void inject(
      TranslucentHeaderAnimationHelper translucentHeaderAnimationHelper) {
  }

  @Override
  public void inject(MoveToNieuwsDialog moveToNieuwsDialog) {
    injectMoveToNieuwsDialog(moveToNieuwsDialog);
  }

  @Override
  public void inject(
      LiveStreamingHeaderAdapterDelegate liveStreamingHeaderAdapterDelegate) {
    injectLiveStreamingHeaderAdapterDelegate(liveStreamingHeaderAdapterDelegate);
  }

  @Override
  public void inject(LivestreamAdapterDelegate livestreamAdapterDelegate) {
    injectLivestreamAdapterDelegate(livestreamAdapterDelegate);
  }

  /**
   * AdFreePromptActivity receives only the BaseActivity block.
   */
  @Override
  public void inject(AdFreePromptActivity adFreePromptActivity) {
    injectAdFreePromptActivity(adFreePromptActivity);
  }

  /**
   * Hands the cached Picasso, FollowService and ConfigService to the listener's member injector.
   * Each get() returns the component-wide instance, so the listener shares them with every
   * activity and adapter.
   */
  private RngFcmListenerService injectRngFcmListenerService(
      RngFcmListenerService instance) {
    RngFcmListenerService_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    RngFcmListenerService_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    RngFcmListenerService_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Only the bus is handed over, so on a fresh component this injection creates nothing but the
   * EventBus.
   */
  private AudioPlayerService injectAudioPlayerService(AudioPlayerService instance) {
    AudioPlayerService_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus first, then ConfigService, ConsentService, FollowService, TrackerService and
   * AdFreeManager. Every later activity helper repeats these six calls in this order before adding
   * its own members.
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
   * The BaseActivity block comes first, then LoadActivity's own six calls. FollowService,
   * ConfigService, TrackerService and AdFreeManager are passed to both injectors, and since the
   * providers are cached, both receive the identical objects. ContentService and CampaignService
   * appear only in LoadActivity's part.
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
   * BaseActivity block, then six BaseMainActivity calls. The bus, FollowService, ConfigService and
   * ConsentService are passed twice, and each pair is the same cached object. ContentService and
   * PremiumService come only from the BaseMainActivity part, and both draw on the one shared
   * Retrofit provider.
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
   * Identical call sequence to injectMainActivityFlavored, typed for BaseMainActivity. Keeping the
   * two in step keeps both activity types wired alike.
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
   * BaseActivity block, then DetailActivity's bus, FollowService, ConfigService and
   * TrackerService. All four were already requested in the first block, so the second injector
   * gets the same cached instances and no new type is resolved.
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
   * Only the BaseActivity block; IntroActivity has no extra members here.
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
   * Seven members: ContentService, ConsentService, FollowService, ConfigService, Picasso, bus and
   * AdFreeManager. NodeFragment and SectionFragment start with this exact sequence.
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
   * After the ContentFragment block, NodeFragment's injector gets the bus again, TrackerService
   * and PrimedIOService. PrimedIOService is the only type not requested earlier in this helper.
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
   * Same shape as the NodeFragment helper, with StockMarketService as the extra. That provider
   * needs only the context.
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
   * Four members: FollowService, ConfigService, TrackerService and the shared Gson.
   */
  private OldSettingsFragment injectOldSettingsFragment(OldSettingsFragment instance) {
    OldSettingsFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    OldSettingsFragment_MembersInjector.inject_gson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * Bus, ConfigService and FollowService only; no TrackerService or Picasso.
   */
  private FollowSettingsRemindersFragment injectFollowSettingsRemindersFragment(
      FollowSettingsRemindersFragment instance) {
    FollowSettingsRemindersFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    FollowSettingsRemindersFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    FollowSettingsRemindersFragment_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * CoverFragment receives ConfigService, ContentService, Picasso and the bus through its own
   * injector rather than the ContentFragment one.
   */
  private CoverFragment injectCoverFragment(CoverFragment instance) {
    CoverFragment_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    CoverFragment_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    CoverFragment_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    CoverFragment_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Seven members, covering both ContentService and ConsentService, which
   * NotificationsSettingsFragment does not get.
   */
  private NewSettingsFragment injectNewSettingsFragment(NewSettingsFragment instance) {
    NewSettingsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    NewSettingsFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    NewSettingsFragment_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectContentService(instance, provideContentServiceProvider.get());
    NewSettingsFragment_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    return instance;
  }

  /**
   * Five members, including Gson, but no ContentService or ConsentService.
   */
  private NotificationsSettingsFragment injectNotificationsSettingsFragment(
      NotificationsSettingsFragment instance) {
    NotificationsSettingsFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    NotificationsSettingsFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
    return instance;
  }

  /**
   * BaseIntroFragment_MembersInjector hands over the bus, ConfigService and TrackerService.
   */
  private IntroFragment1 injectIntroFragment1(IntroFragment1 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Same three BaseIntroFragment members as IntroFragment1.
   */
  private IntroFragment2 injectIntroFragment2(IntroFragment2 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Same three BaseIntroFragment members as IntroFragment1.
   */
  private IntroFragment3 injectIntroFragment3(IntroFragment3 instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * After the three intro members, the fragment gets a new ViewModelFactory and the cached
   * AdFreeManager. The factory's map holds the AdFreeViewModel factory whose only input is that
   * same AdFreeManager provider, so both paths lead to one manager instance.
   */
  private AdFreeFragment injectAdFreeFragment(AdFreeFragment instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    AdFreeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
    AdFreeFragment_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Bus only; no tracking or consent service is handed to the player fragment here.
   */
  private RTLVideoPlayerFragment injectRTLVideoPlayerFragment(RTLVideoPlayerFragment instance) {
    RTLVideoPlayerFragment_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso, bus, FollowService, TrackerService and TaxonomyService. This is the one place
   * TaxonomyService is requested.
   */
  private FollowAuthorDialog injectFollowAuthorDialog(FollowAuthorDialog instance) {
    FollowAuthorDialog_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    FollowAuthorDialog_MembersInjector.inject_bus(instance, provideBusProvider.get());
    FollowAuthorDialog_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    FollowAuthorDialog_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    FollowAuthorDialog_MembersInjector.inject_taxonomyService(instance, provideTaxonomyServiceProvider.get());
    return instance;
  }

  /**
   * Two members, the bus and FollowService, which are also the first two the full dialog shares.
   */
  private SimpleFollowAuthorDialog injectSimpleFollowAuthorDialog(
      SimpleFollowAuthorDialog instance) {
    SimpleFollowAuthorDialog_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SimpleFollowAuthorDialog_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Bus, TrackerService, ConfigService and Picasso, all shared instances.
   */
  private PlaylistAdapter injectPlaylistAdapter(PlaylistAdapter instance) {
    PlaylistAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PlaylistAdapter_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    PlaylistAdapter_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    PlaylistAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private TrendingArticlesAdapter injectTrendingArticlesAdapter(
      TrendingArticlesAdapter instance) {
    TrendingArticlesAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only, as with TrendingArticlesAdapter.
   */
  private OpeningRelatedArticlesAdapter injectOpeningRelatedArticlesAdapter(
      OpeningRelatedArticlesAdapter instance) {
    OpeningRelatedArticlesAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private SubscriptionAdapter injectSubscriptionAdapter(SubscriptionAdapter instance) {
    SubscriptionAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * FollowService only.
   */
  private EndpointAdapter injectEndpointAdapter(EndpointAdapter instance) {
    EndpointAdapter_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso.
   */
  private SlidesPagerAdapter injectSlidesPagerAdapter(SlidesPagerAdapter instance) {
    SlidesPagerAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlidesPagerAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso, the same pair as SlidesPagerAdapter.
   */
  private SlidesPreviewPagerAdapter injectSlidesPreviewPagerAdapter(
      SlidesPreviewPagerAdapter instance) {
    SlidesPreviewPagerAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlidesPreviewPagerAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus and FollowService.
   */
  private ReminderListAdapter injectReminderListAdapter(ReminderListAdapter instance) {
    ReminderListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ReminderListAdapter_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Bus and FollowService, the same pair as ReminderListAdapter.
   */
  private SubscriptionListAdapter injectSubscriptionListAdapter(SubscriptionListAdapter instance) {
    SubscriptionListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SubscriptionListAdapter_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * FollowService and TrackerService.
   */
  private ChannelsAdapter injectChannelsAdapter(ChannelsAdapter instance) {
    ChannelsAdapter_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ChannelsAdapter_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * PollService only.
   */
  private BasePollResultsAdapter injectBasePollResultsAdapter(BasePollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * Reuses the base results injector, so this subclass gets exactly PollService and nothing of its
   * own.
   */
  private InlinePollResultsAdapter injectInlinePollResultsAdapter(
      InlinePollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso, TrackerService and ConfigService.
   */
  private SearchResultsAdapter injectSearchResultsAdapter(SearchResultsAdapter instance) {
    SearchResultsAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SearchResultsAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SearchResultsAdapter_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SearchResultsAdapter_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Same as the inline results helper: only the base injector's PollService.
   */
  private ExtendedPollResultsAdapter injectExtendedPollResultsAdapter(
      ExtendedPollResultsAdapter instance) {
    BasePollResultsAdapter_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * PollService through the choices adapter's own injector rather than the results one.
   */
  private PollChoicesAdapter injectPollChoicesAdapter(PollChoicesAdapter instance) {
    PollChoicesAdapter_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private CheckableAuthorsAdapter injectCheckableAuthorsAdapter(
      CheckableAuthorsAdapter instance) {
    CheckableAuthorsAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso.
   */
  private RatingProsConsAdapter injectRatingProsConsAdapter(RatingProsConsAdapter instance) {
    RatingProsConsAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    RatingProsConsAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus and ConfigService.
   */
  private BaseMenuItemAdapter injectBaseMenuItemAdapter(BaseMenuItemAdapter instance) {
    BaseMenuItemAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseMenuItemAdapter_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService.
   */
  private ArticleListInTabAdapter injectArticleListInTabAdapter(
      ArticleListInTabAdapter instance) {
    ArticleListInTabAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ArticleListInTabAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ArticleListInTabAdapter_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService, the same set as ArticleListInTabAdapter.
   */
  private OpeningListAdapter injectOpeningListAdapter(OpeningListAdapter instance) {
    OpeningListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    OpeningListAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    OpeningListAdapter_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * WeatherService only.
   */
  private WeatherStationsAutoCompleteAdapter injectWeatherStationsAutoCompleteAdapter(
      WeatherStationsAutoCompleteAdapter instance) {
    WeatherStationsAutoCompleteAdapter_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and WeatherService.
   */
  private WeatherForecastListAdapter injectWeatherForecastListAdapter(
      WeatherForecastListAdapter instance) {
    WeatherForecastListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherForecastListAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    WeatherForecastListAdapter_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso.
   */
  private PodcastListAdapter injectPodcastListAdapter(PodcastListAdapter instance) {
    PodcastListAdapter_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PodcastListAdapter_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * FollowService only, through a camel-case injector method.
   */
  private EndpointAdapterNew injectEndpointAdapterNew(EndpointAdapterNew instance) {
    EndpointAdapterNew_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * FollowService only.
   */
  private SubscriptionsAdapterNew injectSubscriptionsAdapterNew(
      SubscriptionsAdapterNew instance) {
    SubscriptionsAdapterNew_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * FollowService and TrackerService, matching the members of the older ChannelsAdapter.
   */
  private ChannelsAdapterNew injectChannelsAdapterNew(ChannelsAdapterNew instance) {
    ChannelsAdapterNew_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    ChannelsAdapterNew_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus, ConfigService, ConsentService and AdFreeManager.
   */
  private AdBlockAdapter injectAdBlockAdapter(AdBlockAdapter instance) {
    AdBlockAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    AdBlockAdapter_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    AdBlockAdapter_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    AdBlockAdapter_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Bus, WeatherService and Picasso.
   */
  private WeatherForecastAdapterDelegate injectWeatherForecastAdapterDelegate(
      WeatherForecastAdapterDelegate instance) {
    WeatherForecastAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherForecastAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherForecastAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * PollService only.
   */
  private PollChoicesOrResultsAdapterDelegate injectPollChoicesOrResultsAdapterDelegate(
      PollChoicesOrResultsAdapterDelegate instance) {
    PollChoicesOrResultsAdapterDelegate_MembersInjector.inject_pollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * ConfigService and Picasso.
   */
  private ImageAdapterDelegate injectImageAdapterDelegate(ImageAdapterDelegate instance) {
    ImageAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    ImageAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus, FollowService and Picasso.
   */
  private VideoAdapterDelegate injectVideoAdapterDelegate(VideoAdapterDelegate instance) {
    VideoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    VideoAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    VideoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus and ConfigService.
   */
  private PlaylistAdapterDelegate injectPlaylistAdapterDelegate(
      PlaylistAdapterDelegate instance) {
    PlaylistAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    PlaylistAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Picasso, bus and FollowService.
   */
  private BundleHeaderAdapterDelegate injectBundleHeaderAdapterDelegate(
      BundleHeaderAdapterDelegate instance) {
    BundleHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    return instance;
  }

  /**
   * Picasso and bus. The big and small bundle item helpers call this same injector and add
   * nothing.
   */
  private BundleItemBaseAdapterDelegate injectBundleItemBaseAdapterDelegate(
      BundleItemBaseAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Only the base bundle item injector; no subclass-specific members.
   */
  private BundleItemBigAdapterDelegate injectBundleItemBigAdapterDelegate(
      BundleItemBigAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Only the base bundle item injector, identical to the big variant.
   */
  private BundleItemSmallAdapterDelegate injectBundleItemSmallAdapterDelegate(
      BundleItemSmallAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private ArticleLinkToBundleAdapterDelegate injectArticleLinkToBundleAdapterDelegate(
      ArticleLinkToBundleAdapterDelegate instance) {
    ArticleLinkToBundleAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private ReadMoreAdapterDelegate injectReadMoreAdapterDelegate(
      ReadMoreAdapterDelegate instance) {
    ReadMoreAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and bus.
   */
  private ArticleHeaderAdapterDelegate injectArticleHeaderAdapterDelegate(
      ArticleHeaderAdapterDelegate instance) {
    ArticleHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ArticleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * FollowService, Picasso and bus.
   */
  private ColumnHeaderAdapterDelegate injectColumnHeaderAdapterDelegate(
      ColumnHeaderAdapterDelegate instance) {
    ColumnHeaderAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private ArticleTagsAdapterDelegate injectArticleTagsAdapterDelegate(
      ArticleTagsAdapterDelegate instance) {
    ArticleTagsAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Four ConsentAdapterDelegate members, then AdAdapterDelegate's own four of the same types: bus,
   * TrackerService, ConsentService and AdFreeManager. Each pair receives one cached object, so
   * both levels of the class hierarchy point at the same services.
   */
  private AdAdapterDelegate injectAdAdapterDelegate(AdAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    AdAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    AdAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    AdAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    AdAdapterDelegate_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * The SectionItemBaseAdapterDelegate block: Picasso, bus, ConfigService and TrackerService. Many
   * section and block item delegates below reuse exactly this block.
   */
  private SectionItemArticleAdapterDelegate injectSectionItemArticleAdapterDelegate(
      SectionItemArticleAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block only; no injector of its own is called.
   */
  private BlockItemOpeningBigAdapterDelegate injectBlockItemOpeningBigAdapterDelegate(
      BlockItemOpeningBigAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private BlockNieuwsAutoscaleListAdapterDelegate injectBlockNieuwsAutoscaleListAdapterDelegate(
      BlockNieuwsAutoscaleListAdapterDelegate instance) {
    BlockNieuwsAutoscaleListAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService.
   */
  private BlockAutoscaleCombinedAdapterDelegate injectBlockAutoscaleCombinedAdapterDelegate(
      BlockAutoscaleCombinedAdapterDelegate instance) {
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockAutoscaleCombinedAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block only.
   */
  private NodeItemColumnAdapterDelegate injectNodeItemColumnAdapterDelegate(
      NodeItemColumnAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block followed by PollService. The section item and paragraph poll helpers
   * repeat this sequence.
   */
  private BasePollAdapterDelegate injectBasePollAdapterDelegate(BasePollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * Same sequence as BasePollAdapterDelegate: the SectionItemBase block plus PollService.
   */
  private SectionItemPollAdapterDelegate injectSectionItemPollAdapterDelegate(
      SectionItemPollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * Same sequence as BasePollAdapterDelegate.
   */
  private ParagraphPollAdapterDelegate injectParagraphPollAdapterDelegate(
      ParagraphPollAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BasePollAdapterDelegate_MembersInjector.injectPollService(instance, providePollServiceProvider.get());
    return instance;
  }

  /**
   * The SectionItemBasePromo block: Picasso, ConfigService, TrackerService and bus. The order
   * differs from the SectionItemBase block, but with cached providers the order changes no value
   * handed over.
   */
  private SectionItemPromoInteractionAdapterDelegate injectSectionItemPromoInteractionAdapterDelegate(
      SectionItemPromoInteractionAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private TaxonomyArticleAdapterDelegate injectTaxonomyArticleAdapterDelegate(
      TaxonomyArticleAdapterDelegate instance) {
    TaxonomyArticleAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * FollowService, Picasso and bus.
   */
  private TaxonomyHeaderAdapterDelegate injectTaxonomyHeaderAdapterDelegate(
      TaxonomyHeaderAdapterDelegate instance) {
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    TaxonomyHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * ConfigService and Picasso.
   */
  private SlideshowAdapterDelegate injectSlideshowAdapterDelegate(
      SlideshowAdapterDelegate instance) {
    SlideshowAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SlideshowAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso.
   */
  private SlideshowHeaderAdapterDelegate injectSlideshowHeaderAdapterDelegate(
      SlideshowHeaderAdapterDelegate instance) {
    SlideshowHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SlideshowHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and bus.
   */
  private VideoHeaderAdapterDelegate injectVideoHeaderAdapterDelegate(
      VideoHeaderAdapterDelegate instance) {
    VideoHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    VideoHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, AdFreeManager and ConfigService.
   */
  private DashboardAdapterDelegate injectDashboardAdapterDelegate(
      DashboardAdapterDelegate instance) {
    DashboardAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    DashboardAdapterDelegate_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    DashboardAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private DashboardSocialButtonsAdapterDelegate injectDashboardSocialButtonsAdapterDelegate(
      DashboardSocialButtonsAdapterDelegate instance) {
    DashboardSocialButtonsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private ShowMoreDetailAdapterDelegate injectShowMoreDetailAdapterDelegate(
      ShowMoreDetailAdapterDelegate instance) {
    ShowMoreDetailAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso, FollowService and bus.
   */
  private AuthorBoxAdapterDelegate injectAuthorBoxAdapterDelegate(
      AuthorBoxAdapterDelegate instance) {
    AuthorBoxAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    AuthorBoxAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    AuthorBoxAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private PollHeaderAdapterDelegate injectPollHeaderAdapterDelegate(
      PollHeaderAdapterDelegate instance) {
    PollHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * The SectionItemBase block applied to the base class itself.
   */
  private SectionItemBaseAdapterDelegate injectSectionItemBaseAdapterDelegate(
      SectionItemBaseAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block only.
   */
  private SectionItemArticlePopularDelegate injectSectionItemArticlePopularDelegate(
      SectionItemArticlePopularDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block only.
   */
  private SectionItemBoulevardRelatedAdapterDelegate injectSectionItemBoulevardRelatedAdapterDelegate(
      SectionItemBoulevardRelatedAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block only.
   */
  private SectionItemArticleWithDateAdapterDelegate injectSectionItemArticleWithDateAdapterDelegate(
      SectionItemArticleWithDateAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus and TrackerService.
   */
  private SocialButtonsAdapterDelegate injectSocialButtonsAdapterDelegate(
      SocialButtonsAdapterDelegate instance) {
    SocialButtonsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SocialButtonsAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block, then the delegate's own injector with the same four types. Each type is
   * fetched twice and both fetches return the same cached instance.
   */
  private BlockItemBoulevardOpeningAdapterDelegate injectBlockItemBoulevardOpeningAdapterDelegate(
      BlockItemBoulevardOpeningAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BlockItemBoulevardOpeningAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block, then its own bus, Picasso and ConfigService, with no second
   * TrackerService call.
   */
  private BlockItemBoulevardExplainedAdapterDelegate injectBlockItemBoulevardExplainedAdapterDelegate(
      BlockItemBoulevardExplainedAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockItemBoulevardExplainedAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private BlockBoulevardTrendingAdapterDelegate injectBlockBoulevardTrendingAdapterDelegate(
      BlockBoulevardTrendingAdapterDelegate instance) {
    BlockBoulevardTrendingAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block plus its own bus, Picasso and ConfigService.
   */
  private BlockItemBoulevardVideoFirstAdapterDelegate injectBlockItemBoulevardVideoFirstAdapterDelegate(
      BlockItemBoulevardVideoFirstAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockItemBoulevardVideoFirstAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Same pattern as the video-first delegate: the base block plus bus, Picasso and ConfigService.
   */
  private BlockItemBoulevardVideoFirstUitzendingAdapterDelegate injectBlockItemBoulevardVideoFirstUitzendingAdapterDelegate(
      BlockItemBoulevardVideoFirstUitzendingAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockItemBoulevardVideoFirstUitzendingAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block only.
   */
  private BlockItemOpeningSmallAdapterDelegate injectBlockItemOpeningSmallAdapterDelegate(
      BlockItemOpeningSmallAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block only.
   */
  private BroadcastItemAdapterDelegate injectBroadcastItemAdapterDelegate(
      BroadcastItemAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * SectionItemBase block plus its own bus, Picasso and TrackerService, without ConfigService.
   */
  private BlockItemAutoscaleOpeningAdapterDelegate injectBlockItemAutoscaleOpeningAdapterDelegate(
      BlockItemAutoscaleOpeningAdapterDelegate instance) {
    SectionItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBaseAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockItemAutoscaleOpeningAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * The SectionItemBasePromo block on its own, for the base promo class.
   */
  private SectionItemBasePromoAdapterDelegate injectSectionItemBasePromoAdapterDelegate(
      SectionItemBasePromoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Promo block, then SectionItemPromoVideoAdapterDelegate's own Picasso and ConfigService.
   */
  private SectionItemPromoVideoAdapterDelegate injectSectionItemPromoVideoAdapterDelegate(
      SectionItemPromoVideoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemPromoVideoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemPromoVideoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Promo block, then its own Picasso and ConfigService. The autoscale promo image helper repeats
   * this exact sequence.
   */
  private SectionItemPromoImageAdapterDelegate injectSectionItemPromoImageAdapterDelegate(
      SectionItemPromoImageAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Promo block plus its own Picasso and ConfigService.
   */
  private SectionItemStandardPromoAdapterDelegate injectSectionItemStandardPromoAdapterDelegate(
      SectionItemStandardPromoAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemStandardPromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemStandardPromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Promo block only; no series-specific injector is called.
   */
  private SectionItemPromoSeriesAdapterDelegate injectSectionItemPromoSeriesAdapterDelegate(
      SectionItemPromoSeriesAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Consent block, then InstagramService and Picasso from the delegate's own injector.
   */
  private InstagramAdapterDelegate injectInstagramAdapterDelegate(
      InstagramAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    InstagramAdapterDelegate_MembersInjector.inject_instagramService(instance, provideInstagramServiceProvider.get());
    InstagramAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Consent block only: ConsentService, bus, TrackerService and AdFreeManager.
   */
  private WebViewAdapterDelegate injectWebViewAdapterDelegate(WebViewAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Consent block only, identical to the WebView helper.
   */
  private TweetAdapterDelegate injectTweetAdapterDelegate(TweetAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Consent block only.
   */
  private HtmlAdapterDelegate injectHtmlAdapterDelegate(HtmlAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso; this delegate does not go through the consent block.
   */
  private YoutubeAdapterDelegate injectYoutubeAdapterDelegate(YoutubeAdapterDelegate instance) {
    YoutubeAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    YoutubeAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private LinkToSectionAdapterDelegate injectLinkToSectionAdapterDelegate(
      LinkToSectionAdapterDelegate instance) {
    LinkToSectionAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService, through camel-case injector methods.
   */
  private Block4NodesAdapterDelegate injectBlock4NodesAdapterDelegate(
      Block4NodesAdapterDelegate instance) {
    Block4NodesAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    Block4NodesAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    Block4NodesAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Five members: bus, Picasso, ConfigService, ConsentService and AdFreeManager.
   */
  private BlockWithSideAdAdapterDelegate injectBlockWithSideAdAdapterDelegate(
      BlockWithSideAdAdapterDelegate instance) {
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BlockWithSideAdAdapterDelegate_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService.
   */
  private BlockWithSidePopularAdapterDelegate injectBlockWithSidePopularAdapterDelegate(
      BlockWithSidePopularAdapterDelegate instance) {
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockWithSidePopularAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * ConfigService and Picasso.
   */
  private SlideshowWithPreviewAdapterDelegate injectSlideshowWithPreviewAdapterDelegate(
      SlideshowWithPreviewAdapterDelegate instance) {
    SlideshowWithPreviewAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SlideshowWithPreviewAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and bus.
   */
  private ColumnArticleHeaderAdapterDelegate injectColumnArticleHeaderAdapterDelegate(
      ColumnArticleHeaderAdapterDelegate instance) {
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    ColumnArticleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private BreakingNewsbarAdapterDelegate injectBreakingNewsbarAdapterDelegate(
      BreakingNewsbarAdapterDelegate instance) {
    BreakingNewsbarAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso.
   */
  private BlockSlideshowAdapterDelegate injectBlockSlideshowAdapterDelegate(
      BlockSlideshowAdapterDelegate instance) {
    BlockSlideshowAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockSlideshowAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService.
   */
  private BlockOpeningCombinedAdapterDelegate injectBlockOpeningCombinedAdapterDelegate(
      BlockOpeningCombinedAdapterDelegate instance) {
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    BlockOpeningCombinedAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private DashboardSearchButtonAdapterDelegate injectDashboardSearchButtonAdapterDelegate(
      DashboardSearchButtonAdapterDelegate instance) {
    DashboardSearchButtonAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private WeatherSearchBarAdapterDelegate injectWeatherSearchBarAdapterDelegate(
      WeatherSearchBarAdapterDelegate instance) {
    WeatherSearchBarAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, WeatherService and Picasso.
   */
  private WeatherActualAdapterDelegate injectWeatherActualAdapterDelegate(
      WeatherActualAdapterDelegate instance) {
    WeatherActualAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherActualAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherActualAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus, WeatherService and Picasso, the same set as the actual-weather delegate.
   */
  private WeatherDataAdapterDelegate injectWeatherDataAdapterDelegate(
      WeatherDataAdapterDelegate instance) {
    WeatherDataAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherDataAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherDataAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and WeatherService.
   */
  private WeatherCombinedAdapterDelegate injectWeatherCombinedAdapterDelegate(
      WeatherCombinedAdapterDelegate instance) {
    WeatherCombinedAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherCombinedAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    WeatherCombinedAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private BroadcastTabsAdapterDelegate injectBroadcastTabsAdapterDelegate(
      BroadcastTabsAdapterDelegate instance) {
    BroadcastTabsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso, FollowService and bus.
   */
  private PodcastPlayerAdapterDelegate injectPodcastPlayerAdapterDelegate(
      PodcastPlayerAdapterDelegate instance) {
    PodcastPlayerAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    PodcastPlayerAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    PodcastPlayerAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private PodcastListAdapterDelegate injectPodcastListAdapterDelegate(
      PodcastListAdapterDelegate instance) {
    PodcastListAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso, bus and TrackerService.
   */
  private SectionItemMostReadAdapterDelegate injectSectionItemMostReadAdapterDelegate(
      SectionItemMostReadAdapterDelegate instance) {
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemMostReadAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus, WeatherService, TrafficService and Picasso. This is the one place TrafficService is
   * requested.
   */
  private WeatherTrafficAdapterDelegate injectWeatherTrafficAdapterDelegate(
      WeatherTrafficAdapterDelegate instance) {
    WeatherTrafficAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_weatherService(instance, provideWeatherServiceProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_trafficService(instance, provideTrafficServiceProvider.get());
    WeatherTrafficAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * ContentService only, so this delegate draws on the whole Retrofit-based network stack through
   * that one dependency.
   */
  private XhtmlAdapterDelegate injectXhtmlAdapterDelegate(XhtmlAdapterDelegate instance) {
    XhtmlAdapterDelegate_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    return instance;
  }

  /**
   * Picasso and bus.
   */
  private EventHeaderAdapterDelegate injectEventHeaderAdapterDelegate(
      EventHeaderAdapterDelegate instance) {
    EventHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    EventHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private PresenterAdapterDelegate injectPresenterAdapterDelegate(
      PresenterAdapterDelegate instance) {
    PresenterAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private EventSignupButtonAdapterDelegate injectEventSignupButtonAdapterDelegate(
      EventSignupButtonAdapterDelegate instance) {
    EventSignupButtonAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private EventFollowButtonAdapterDelegate injectEventFollowButtonAdapterDelegate(
      EventFollowButtonAdapterDelegate instance) {
    EventFollowButtonAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and bus.
   */
  private EventDetailsAdapterDelegate injectEventDetailsAdapterDelegate(
      EventDetailsAdapterDelegate instance) {
    EventDetailsAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    EventDetailsAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService.
   */
  private AutoscaleAritcleListItemAdapterDelegate injectAutoscaleAritcleListItemAdapterDelegate(
      AutoscaleAritcleListItemAdapterDelegate instance) {
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    AutoscaleAritcleListItemAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService, the same set as the article list item delegate.
   */
  private AutoscaleColumnListItemAdapterDelegate injectAutoscaleColumnListItemAdapterDelegate(
      AutoscaleColumnListItemAdapterDelegate instance) {
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    AutoscaleColumnListItemAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Promo block, then SectionItemPromoImageAdapterDelegate's Picasso and ConfigService. This is
   * the same call sequence as injectSectionItemPromoImageAdapterDelegate.
   */
  private AutoscalePromoImageListItemAdapterDelegate injectAutoscalePromoImageListItemAdapterDelegate(
      AutoscalePromoImageListItemAdapterDelegate instance) {
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    SectionItemBasePromoAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    SectionItemPromoImageAdapterDelegate_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and TrackerService.
   */
  private BlockGridItemAdapterDelegate injectBlockGridItemAdapterDelegate(
      BlockGridItemAdapterDelegate instance) {
    BlockGridItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    BlockGridItemAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    BlockGridItemAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus and Picasso.
   */
  private BlockSpecialAdapterDelegate injectBlockSpecialAdapterDelegate(
      BlockSpecialAdapterDelegate instance) {
    BlockSpecialAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    BlockSpecialAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private ReusableBlockParagraphAdapterDelegate injectReusableBlockParagraphAdapterDelegate(
      ReusableBlockParagraphAdapterDelegate instance) {
    ReusableBlockParagraphAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private TagsSwitchListAdapterDelegate injectTagsSwitchListAdapterDelegate(
      TagsSwitchListAdapterDelegate instance) {
    TagsSwitchListAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, FollowService and TrackerService.
   */
  private TagsSwitchListAdapter injectTagsSwitchListAdapter(TagsSwitchListAdapter instance) {
    TagsSwitchListAdapter_MembersInjector.injectBus(instance, provideBusProvider.get());
    TagsSwitchListAdapter_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    TagsSwitchListAdapter_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus, Picasso and DniService; the only request for DniService.
   */
  private DniSearchBarAdapterDelegate injectDniSearchBarAdapterDelegate(
      DniSearchBarAdapterDelegate instance) {
    DniSearchBarAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    DniSearchBarAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    DniSearchBarAdapterDelegate_MembersInjector.injectDniService(instance, provideDniServiceProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private DniSearchResultItemAdapterDelegate injectDniSearchResultItemAdapterDelegate(
      DniSearchResultItemAdapterDelegate instance) {
    DniSearchResultItemAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private WatchMoreAdapterDelegate injectWatchMoreAdapterDelegate(
      WatchMoreAdapterDelegate instance) {
    WatchMoreAdapterDelegate_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Consent block, then the bus again from the delegate's own injector. Both bus calls return the
   * one cached EventBus.
   */
  private AdBlockAdapterDelegate injectAdBlockAdapterDelegate(AdBlockAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    AdBlockAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * FollowService, TrackerService and bus.
   */
  private BlockAlertSuggestionAdapterDelegate injectBlockAlertSuggestionAdapterDelegate(
      BlockAlertSuggestionAdapterDelegate instance) {
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BlockAlertSuggestionAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Consent block only.
   */
  private AdFreeConsentAdapterDelegate injectAdFreeConsentAdapterDelegate(
      AdFreeConsentAdapterDelegate instance) {
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Bus, TrackerService and ConfigService. Despite its package, this delegate is not given the
   * consent block.
   */
  private AdFreeVideoBannerLargeAdapterDelegate injectAdFreeVideoBannerLargeAdapterDelegate(
      AdFreeVideoBannerLargeAdapterDelegate instance) {
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    AdFreeVideoBannerLargeAdapterDelegate_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    return instance;
  }

  /**
   * ConfigService and then AdFreeManager; the manager's provider also takes the ConfigService
   * provider, so both refer to one ConfigService.
   */
  private RngApplication injectRngApplication(RngApplication instance) {
    RngApplication_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    RngApplication_MembersInjector.inject_adFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Picasso, bus, ContentService and TrackerService.
   */
  private TabHelper injectTabHelper(TabHelper instance) {
    TabHelper_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    TabHelper_MembersInjector.inject_bus(instance, provideBusProvider.get());
    TabHelper_MembersInjector.inject_contentService(instance, provideContentServiceProvider.get());
    TabHelper_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Bus, TrackerService, ConsentService and AdFreeManager.
   */
  private PlayerHelper injectPlayerHelper(PlayerHelper instance) {
    PlayerHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    PlayerHelper_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    PlayerHelper_MembersInjector.injectConsentService(instance, provideConsentServiceProvider.get());
    PlayerHelper_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * FollowService and PremiumService.
   */
  private PremiumHelper injectPremiumHelper(PremiumHelper instance) {
    PremiumHelper_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    PremiumHelper_MembersInjector.inject_premiumService(instance, providePremiumServiceProvider.get());
    return instance;
  }

  /**
   * SearchService and TrackerService; the only request for SearchService.
   */
  private SearchHelper injectSearchHelper(SearchHelper instance) {
    SearchHelper_MembersInjector.inject_searchService(instance, provideSearchServiceProvider.get());
    SearchHelper_MembersInjector.inject_trackerService(instance, provideTrackerServiceProvider.get());
    return instance;
  }

  /**
   * Picasso only.
   */
  private NieuwsPostPlayOverlay injectNieuwsPostPlayOverlay(NieuwsPostPlayOverlay instance) {
    NieuwsPostPlayOverlay_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private PagingIntroHelper injectPagingIntroHelper(PagingIntroHelper instance) {
    PagingIntroHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * ConfigService and bus.
   */
  private IntroAnimationHelper injectIntroAnimationHelper(IntroAnimationHelper instance) {
    IntroAnimationHelper_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    IntroAnimationHelper_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * TrackerService, ConfigService, FollowService and Picasso.
   */
  private MoveToNieuwsDialog injectMoveToNieuwsDialog(MoveToNieuwsDialog instance) {
    MoveToNieuwsDialog_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectFollowService(instance, provideFollowServiceProvider.get());
    MoveToNieuwsDialog_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Picasso and bus.
   */
  private LiveStreamingHeaderAdapterDelegate injectLiveStreamingHeaderAdapterDelegate(
      LiveStreamingHeaderAdapterDelegate instance) {
    LiveStreamingHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    LiveStreamingHeaderAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Bus, FollowService and Picasso.
   */
  private LivestreamAdapterDelegate injectLivestreamAdapterDelegate(
      LivestreamAdapterDelegate instance) {
    LivestreamAdapterDelegate_MembersInjector.inject_bus(instance, provideBusProvider.get());
    LivestreamAdapterDelegate_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    LivestreamAdapterDelegate_MembersInjector.inject_picasso(instance, providePicassoProvider.get());
    return instance;
  }

  /**
   * Only the BaseActivity block, the same as IntroActivity.
   */
  private AdFreePromptActivity injectAdFreePromptActivity(AdFreePromptActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, provideBusProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, provideConfigServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, provideConsentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, provideFollowServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, provideTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, provideAdFreeManagerProvider.get());
    return instance;
  }

  /**
   * Collects the four modules before construction. build enforces that AppModule is present and
   * fills in the others.
   */
  public static final class Builder {
    /**
     * Required: build throws if this was never set, since no default is created for it.
     */
    private AppModule appModule;

    /**
     * Optional; build creates a default UiModule when the setter was never called.
     */
    private UiModule uiModule;

    /**
     * Optional; defaulted with new DataModule() in build.
     */
    private DataModule dataModule;

    /**
     * Optional; defaulted with new ServiceModule() in build.
     */
    private ServiceModule serviceModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * Validates, fills defaults, then constructs. Each call makes a new component with its own
     * DoubleCheck providers, so two components built from one Builder share the module objects but
     * not their cached instances.
     */
    public RngComponent build() {
      // Checked before any default is filled, so a missing AppModule throws IllegalStateException
      // naming the class and the Builder is left unchanged.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The defaults below apply only when the setter was never called. Setters reject null, so a
      // module the caller supplied is never replaced.
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      // Default ServiceModule built with its no-argument constructor.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Default DataModule built with its no-argument constructor.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Hands the Builder itself to the private constructor, which reads the four module fields
      // inside initialize.
      return new DaggerRngComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails here rather than in
     * build. Returns this so setters can be chained before build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Overrides the default UiModule; passing null throws at once instead of falling back to the
     * default.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Overrides the default DataModule, with the same null rejection.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Overrides the default ServiceModule; null throws immediately.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
