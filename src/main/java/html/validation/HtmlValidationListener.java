/*
 * Receives HTML validation findings on tag nodes: error, warning or info, each with an issue kind
 * and a global flag, plus attribute findings.
 */
package html.validation;

import org.htmlcleaner.TagNode;
import org.htmlcleaner.conditional.ITagNodeCondition;

public interface HtmlValidationListener {
    void reportError(boolean isGlobal, TagNode el, HtmlIssueType type);

    void reportWarning(boolean isGlobal, TagNode el, HtmlIssueType type);

    void reportInfo(boolean isGlobal, TagNode el, HtmlIssueType type);

    void reportAttribute(ITagNodeCondition attribute, TagNode el);
}
