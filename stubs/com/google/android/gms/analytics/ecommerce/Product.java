// Stand-in for GMS Analytics v4 ecommerce Product (not served): keeps the product fields for a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> fields = new HashMap<>();

    public Product setId(String id) {
        fields.put("id", id);
        return this;
    }

    public Product setName(String name) {
        fields.put("nm", name);
        return this;
    }

    public Product setPrice(double price) {
        fields.put("pr", Double.toString(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        fields.put("qt", Integer.toString(quantity));
        return this;
    }

    public Map<String, String> build(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            out.put(prefix + field.getKey(), field.getValue());
        }
        return out;
    }
}
