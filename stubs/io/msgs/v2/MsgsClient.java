// Stand-in for the msgs.io push-subscription SDK (not served): a small JSON-over-HTTP client of the
// push-subscription API at the configured base URL (the stand-in server in tests and runs).
package io.msgs.v2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import io.msgs.common.APIException;
import io.msgs.common.log.Logger;
import io.msgs.v2.entity.Endpoint;
import io.msgs.v2.entity.User;

public class MsgsClient {
    private final String baseUrl;
    private final String apiKey;
    private final String userAgent;
    private boolean loggingEnabled;
    private Logger.Level logLevel = Logger.Level.ERROR;

    private MsgsClient(Builder builder) {
        this.baseUrl = builder.baseUrl.endsWith("/") ? builder.baseUrl.substring(0, builder.baseUrl.length() - 1) : builder.baseUrl;
        this.apiKey = builder.apiKey;
        this.userAgent = builder.userAgent;
    }

    public void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public void setLogLevel(Logger.Level level) {
        logLevel = level;
    }

    public User registerUser(JSONObject user) throws APIException {
        return new User(call("POST", "/users", user));
    }

    public Endpoint registerEndpoint(JSONObject endpoint) throws APIException {
        return new Endpoint(call("POST", "/endpoints", endpoint));
    }

    public RequestHelper forUser(String token) {
        return new RequestHelper(this, "/users/" + token);
    }

    public RequestHelper forEndpoint(String token) {
        return new RequestHelper(this, "/endpoints/" + token);
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request; a 404 surfaces as an APIException caused by FileNotFoundException, as callers expect. */
    JSONObject call(String method, String path, JSONObject body) throws APIException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-Api-Key", apiKey == null ? "" : apiKey);
            connection.setRequestProperty("Accept", "application/json");
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400 && status != 404) {
                throw new APIException("HTTP " + status + " for " + method + " " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                String text = bytes.toString("UTF-8").trim();
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            }
        } catch (IOException | JSONException e) {
            throw new APIException(e.getMessage() == null ? e.toString() : e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static class Builder {
        private final String baseUrl;
        private final String apiKey;
        private String userAgent;

        public Builder(String baseUrl, String apiKey) {
            this.baseUrl = baseUrl;
            this.apiKey = apiKey;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public MsgsClient build() {
            return new MsgsClient(this);
        }
    }
}
