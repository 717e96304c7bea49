/*
 * Implemented by the component; HiltFragmentBase casts to it to inject FollowAuthorDialog once.
 */
package nl.elletec.rng.follow.ui;

public interface FollowAuthorDialogInjector {
  void injectFollowAuthorDialog(FollowAuthorDialog followAuthorDialog);
}
