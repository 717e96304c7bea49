// Stand-in for the Krux (Salesforce DMP) SDK's consent callback (the SDK is not served).
package com.krux.androidsdk.aggregator;

public interface KruxConsentCallback {
    void handleConsentGetResponse(String response);

    void handleConsentGetError(String response);

    void handleConsentSetResponse(String response);

    void handleConsentSetError(String response);

    void handleConsumerRemoveResponse(String response);

    void handleConsumerRemoveError(String response);

    void handleConsumerPortabilityResponse(String response);

    void handleConsumerPortabilityError(String response);
}
