package nl.elletec.rng.utils;

/**
 * Empty class; used as the receiver of ToolbarThemeHelper_ViewBinding.
 */
public class ToolbarThemeHelper {
}
