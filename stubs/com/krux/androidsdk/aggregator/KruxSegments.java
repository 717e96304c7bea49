// Stand-in for the Krux (Salesforce DMP) SDK's segments callback (the SDK is not served).
package com.krux.androidsdk.aggregator;

public interface KruxSegments {
    void getSegments(String segments);
}
