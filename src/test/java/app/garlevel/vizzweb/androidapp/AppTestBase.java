package app.garlevel.vizzweb.androidapp;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.garlevel.vizzweb.androidapp.ExternalFilesRequest.VolleyMethods;
import app.garlevel.vizzweb.androidapp.Models.CategoriesReturnModelDatum;
import app.garlevel.vizzweb.androidapp.Models.LoginReturModelDatum;
import app.garlevel.vizzweb.androidapp.Prefrences.SettingsPrefrences;

import com.bumptech.glide.Glide;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub backend once per test JVM and points VolleyMethods at it, starts the manifest's
 * content provider as the platform does, and lets a test wait for Volley's answers on the main looper.
 */
public abstract class AppTestBase {

    static {
        if (System.getProperty("deals.base_url") == null) {
            System.setProperty("deals.base_url", StubBackend.start(0).baseUrl());
        }
    }

    /** Robolectric creates no content provider on its own; the platform starts the manifest's one. */
    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /** Glide keeps one instance per class loader, bound to the application of the test that made it. */
    @After
    public void stopGlide() {
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds, or fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Posts the JSON object of keyValues (alternate names and values) to the stub backend as the app does; the whole answer. */
    public static JsonObject backend(String api, String... keyValues) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(VolleyMethods.BASE_URL + api).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Signs up or in at the backend (api) and keeps the user's login through the app's own SettingsPrefrences. */
    public static LoginReturModelDatum keepLogin(String api, String... keyValues) {
        LoginReturModelDatum login = new Gson().fromJson(backend(api, keyValues).get("data"), LoginReturModelDatum.class);
        new SettingsPrefrences(RuntimeEnvironment.getApplication()).hSaveLoginData(login);
        return login;
    }

    /** An email address no other test uses, at a mail host with capitals, digits, a hyphen and a subdomain. */
    public static String newEmail(String name) {
        return name + System.nanoTime() + "@Mail.deals-2.test";
    }

    /** Runs the steps with no connection to be had: every address goes through a proxy that refuses it. */
    public static void offline(Runnable steps) {
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            steps.run();
        } finally {
            ProxySelector.setDefault(network);
        }
    }

    /** Every category the backend offers. */
    public static List<CategoriesReturnModelDatum> categories() {
        return new Gson().fromJson(backend("deals_api/fetch_categories").get("data"), new TypeToken<List<CategoriesReturnModelDatum>>() { }.getType());
    }

    /** Once the scroll has run, the last card of a category list is drawn whole. */
    public static void assertNewestPickShown(RecyclerView picked) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View newest = picked.findViewHolderForAdapterPosition(picked.getAdapter().getItemCount() - 1).itemView;
        assertTrue(newest.getHeight() > 0 && newest.getLeft() >= 0 && newest.getRight() <= picked.getWidth());
    }

    /** Taps a view and lets the main looper run. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown TextView under root, one a line. */
    public static String visibleText(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
