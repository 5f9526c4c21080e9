package graph;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Facebook Graph API server (graph.facebook.com), which this host can't reach.
 * A Robolectric shadow of the SDK's one call that opens the connection, registered for every run in
 * robolectric.properties; the SDK reads the answer and calls back itself. /me answers for the user
 * of the request's access token from the accounts below, and a Graph error for any other user;
 * other paths (the SDK's own settings lookups) get an empty object.
 */
@Implements(GraphRequest.class)
public class GraphApiStandIn {

    /** id, email, first name, last name. */
    private static final String[][] ACCOUNTS = {
            {"fb-3003", "bob@deals.test", "Bob", "Green"},
            {"fb-5005", "lena@facebook.test", "Lena", "Ortiz"},
    };

    @Implementation
    protected static HttpURLConnection toHttpConnection(GraphRequestBatch requests) throws Exception {
        GraphRequest request = requests.get(0);
        if (!"me".equals(request.getGraphPath())) {
            return answer(request.getGraphPath(), 200, "{}".getBytes(StandardCharsets.UTF_8));
        }
        // The SDK's own profile request carries the current token as a parameter, not as its token.
        AccessToken token = request.getAccessToken() != null ? request.getAccessToken() : AccessToken.getCurrentAccessToken();
        JsonObject body = new JsonObject();
        for (String[] account : ACCOUNTS) {
            if (token != null && account[0].equals(token.getUserId())) {
                body.addProperty("id", account[0]);
                body.addProperty("email", account[1]);
                body.addProperty("first_name", account[2]);
                body.addProperty("last_name", account[3]);
                body.addProperty("name", account[2] + " " + account[3]);
            }
        }
        int code = 200;
        if (body.size() == 0) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Unknown user " + (token == null ? "" : token.getUserId()));
            error.addProperty("type", "GraphMethodException");
            error.addProperty("code", 100);
            body.add("error", error);
            code = 400;
        }
        return answer(request.getGraphPath(), code, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static HttpURLConnection answer(String path, int code, byte[] body) throws Exception {
        return new HttpURLConnection(new URL("https://graph.facebook.com/" + path)) {
            @Override
            public int getResponseCode() {
                return code;
            }

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(body);
            }

            @Override
            public InputStream getErrorStream() {
                return new ByteArrayInputStream(body);
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
