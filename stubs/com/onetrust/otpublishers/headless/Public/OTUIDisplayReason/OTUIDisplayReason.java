// Stand-in for the OneTrust headless consent SDK (not served): why a consent view is shown.
package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
}
