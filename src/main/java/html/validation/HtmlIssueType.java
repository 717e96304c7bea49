/*
 * Kinds of HTML problem passed to a validation listener.
 */
package html.validation;

public enum HtmlIssueType {
    FatalTagMissing,
    NotAllowedTag,
    RequiredParentMissing,
    UnclosedTag,
    UniqueTagDuplicated,
    Deprecated,
    UnpermittedChild,
    Unknown,
}
