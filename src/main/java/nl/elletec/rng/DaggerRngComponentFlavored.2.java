package nl.elletec.rng;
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

/**
 * As a Dagger members-injection component, every inject overload fills the injected members of an
 * instance the caller already built and returns nothing. Each one only forwards to the helper with
 * the matching name, so the parameter type alone decides which members get filled. The class is
 * final, so no subclass can add or change these overloads.
 */
public final class DaggerRngComponentFlavored implements RngComponentFlavored {

  @Override
  public void inject(BundleItemBaseAdapterDelegate bundleItemBaseAdapterDelegate) {
    injectBundleItemBaseAdapterDelegate(bundleItemBaseAdapterDelegate);
  }

  /**
   * Java picks among these overloads by the argument's declared type at compile time, not by its
   * runtime class. If a BundleItemBigAdapterDelegate is held in a variable whose declared type is
   * another parameter type here, that other overload runs. Any members declared only on the
   * runtime class are then left unfilled.
   */
  @Override
  public void inject(BundleItemBigAdapterDelegate bundleItemBigAdapterDelegate) {
    injectBundleItemBigAdapterDelegate(bundleItemBigAdapterDelegate);
  }

  /**
   * The big and small bundle item delegates each get their own overload rather than going through
   * the BundleItemBaseAdapterDelegate one. Which helper runs depends only on the declared type at
   * the call site.
   */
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

  /**
   * BasePollAdapterDelegate, SectionItemPollAdapterDelegate and ParagraphPollAdapterDelegate each
   * forward to their own helper. Call the overload for the object's own class, following the
   * declared-type rule above.
   */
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

  /**
   * If an argument's declared type is assignable to two of these parameter types and neither of
   * those is more specific, the call does not compile as ambiguous. Cast it to the one intended.
   */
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

  /**
   * SectionItemBasePromoAdapterDelegate and the video, image, standard and series promo delegates
   * below each have a separate overload and helper. None of them forwards to another's.
   */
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
   * This overload and the three after it take delegates from the consent package, as do the
   * AdBlock, AdFreeConsent and AdFreeVideoBannerLarge overloads further down. They are injected by
   * this same component, like the other node delegates.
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

  /**
   * The weather delegates come from their own package but are injected by this same component
   * instance as the node delegates. Both groups therefore get their members from one component.
   */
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

  /**
   * TagsSwitchListAdapter is the only adapter in this list; the rest are delegates and the
   * application. It has its own overload, separate from the TagsSwitchListAdapterDelegate one
   * above, and each of the two forwards to a different helper. Passing one where the other is
   * meant fills the wrong set of members.
   */
  @Override
  public void inject(TagsSwitchListAdapter tagsSwitchListAdapter) {
    injectTagsSwitchListAdapter(tagsSwitchListAdapter);
  }

  /**
   * DniSearchBarAdapterDelegate and DniSearchResultItemAdapterDelegate are separate types with
   * separate overloads. Injecting one does not fill the other.
   */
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
   * The application object is handed in rather than created here. Its injected members are unset
   * until this call returns, so application code that reads them before calling inject sees them
   * empty.
   */
  @Override
  public void inject(RngApplication application) {
    injectRngApplication(application);
  }

}
