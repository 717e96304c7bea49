package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.BreakingMessage;
import nl.elletec.rng.data.entity.EntityQueue;
import nl.elletec.rng.data.entity.Menu;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.PremiumCountResponse;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.data.entity.XhtmlContent;

import oq.p_2;

import qw.f_2;
import qw.s_2;
import qw.t_2;
import qw.y_2;

import vr.d_2;

/**
 * Methods whose last argument is a continuation return Object. The others return p_2 and take no
 * continuation.
 */
public interface ContentClient {

  /**
   * format and version are sent under the keys _format and v, as in getQueue and
   * getBreakingMessage.
   */
  @f_2("/entity/menu/{menuPath}")
  Object getMenu(@s_2("menuPath") String menuPath, @t_2("_format") String format, @t_2("v") String version, d_2<? super Menu> continuation);

  /**
   * No fixed path is given here, so the argument supplies the whole address.
   */
  @f_2
  Object getNode(@y_2 String menuPath, d_2<? super Node> continuation);

  /**
   * Same pattern as getNode: url supplies the whole address.
   */
  @f_2
  Object getSection(@y_2 String url, d_2<? super Section> continuation);

  @f_2("/entity/entity_queue/{queuePath}")
  Object getQueue(@s_2("queuePath") String queuePath, @t_2("_format") String format, @t_2("v") String version, d_2<? super EntityQueue> continuation);

  @f_2
  p_2<XhtmlContent> getXhtmlContent(@y_2 String url);

  @f_2("/api/breaking")
  p_2<BreakingMessage> getBreakingMessage(@t_2("_format") String format, @t_2("v") String version);

  @f_2("/premium/count")
  p_2<PremiumCountResponse> getPremiumCount();
}
