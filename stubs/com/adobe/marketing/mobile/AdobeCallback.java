// Stand-in for Adobe Experience Platform AdobeCallback (not served): a callback with one value.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
