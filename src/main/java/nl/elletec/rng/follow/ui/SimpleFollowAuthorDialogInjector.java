/*
 * Single-method interface for injecting dependencies into a SimpleFollowAuthorDialog.
 */
package nl.elletec.rng.follow.ui;

public interface SimpleFollowAuthorDialogInjector {
  void injectSimpleFollowAuthorDialog(SimpleFollowAuthorDialog simpleFollowAuthorDialog);
}
