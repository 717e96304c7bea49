/*
 * Static setters that each write one CoverFragment field directly, with no checks beyond the
 * parameter type.
 */
package nl.elletec.rng.nodes;

import com.squareup.picasso.Picasso;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ContentService;

import org.greenrobot.eventbus.EventBus;

public final class CoverFragmentInjections {
  public static void injectEventTracker(CoverFragment instance, EventBus value) {
    instance.navigator = value;
  }

  public static void injectPlayerService(CoverFragment instance, AppConfig value) {
    // Stores the AppConfig in newsService.
    instance.newsService = value;
  }

  public static void injectSessionService(CoverFragment instance, ContentService value) {
    instance.contentService = value;
  }

  public static void injectSettings(CoverFragment instance, Picasso value) {
    // Stores the Picasso instance in mediaService.
    instance.mediaService = value;
  }
}
