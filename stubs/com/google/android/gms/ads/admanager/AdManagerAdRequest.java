// Stand-in for the Google Mobile Ads SDK's Ad Manager request (the ads SDK is not in the build): the content URL
// and custom targeting of an ad request.
package com.google.android.gms.ads.admanager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdManagerAdRequest {

    private final String contentUrl;
    private final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        contentUrl = builder.contentUrl;
        customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
    }

    public static class Builder {
        private String contentUrl;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
