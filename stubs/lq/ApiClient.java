// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions
// uses: the client, built on the io.msgs stand-in.
package lq;

import org.json.JSONObject;

import hq.ApiException;
import io.msgs.common.APIException;
import io.msgs.v2.MsgsClient;
import kq.LogConfig;
import mq.Endpoint;

public class ApiClient {
    private final MsgsClient client;

    private ApiClient(MsgsClient client) {
        this.client = client;
    }

    public void setLoggingEnabled(boolean enabled) {
        client.setLoggingEnabled(enabled);
    }

    public void setLogLevel(LogConfig.LogLevel level) {
        client.setLogLevel(io.msgs.common.log.Logger.Level.valueOf(level.name()));
    }

    public ChannelService forEndpoint(String token) {
        return new ChannelService(client.forEndpoint(token));
    }

    public ChannelService forUser(String token) {
        return new ChannelService(client.forUser(token));
    }

    public Endpoint createEndpoint(JSONObject endpoint) throws ApiException {
        try {
            return new Endpoint(client.registerEndpoint(endpoint).toJSON());
        } catch (APIException e) {
            throw ChannelService.wrap(e);
        }
    }

    public static class ApiClientBuilder {
        private final MsgsClient.Builder builder;

        public ApiClientBuilder(String baseUrl, String apiKey) {
            builder = new MsgsClient.Builder(baseUrl, apiKey);
        }

        public ApiClientBuilder userAgent(String userAgent) {
            builder.setUserAgent(userAgent);
            return this;
        }

        public ApiClient build() {
            return new ApiClient(builder.build());
        }
    }
}
