package html.validation;

import bw.Element;
import dw.Attribute;

/**
 * The three severity methods share one signature; attributes get their own callback.
 */
public interface HtmlValidationListener {
    void reportError(boolean isGlobal, Element el, HtmlIssueType type);

    void reportWarning(boolean isGlobal, Element el, HtmlIssueType type);

    void reportInfo(boolean isGlobal, Element el, HtmlIssueType type);

    void reportAttribute(Attribute attribute, Element el);
}
