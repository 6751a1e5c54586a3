/*
 * Base for Robolectric tests that reach OrderServer over HTTP. A fresh server is made on port
 * 18089 before each test, and whatever the server field holds afterwards is stopped, so a test may
 * stop and replace it midway. The static helpers wait for replies, open the order form once its
 * lists load, build maps, send a bare HttpRequest and collect views by type.
 */
package com.ixtalor.qingkcloud.mvc.civilization.ordersheet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.http.HttpCallback;
import com.ixtalor.qingkcloud.http.HttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.OrderServer;

/** Starts the server stand-in on the port that the server_url setting names, and waits for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    OrderServer server;

    @Before
    public void startServer() throws Exception {
        server = new OrderServer(18089);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies come from other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of a 10 ms sleep and a main-looper idle, about five seconds, so
        // posted callbacks get to run. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static CitizenOrderAddActivity openForm() throws InterruptedException {
        CitizenOrderAddActivity activity = Robolectric.buildActivity(CitizenOrderAddActivity.class).setup().get();
        // Three entries in each list show that the form's initial loads have answered.
        await(() -> activity.orderTypeList.size() == 3 && activity.organizationMenuInfoList.size() == 3);
        return activity;
    }

    /** A map of the given keys and values, in turn. */
    static Map<String, String> form(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Reads keys and values alternately; a repeated key keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Sends the map through HttpRequest; gives 200 on success, else the failure code. */
    static int send(Map<String, String> map) throws InterruptedException {
        // A one-element array lets the callback write the code; 0 means no answer yet.
        int[] code = {0};
        // An anonymous class with type argument Object, so HttpRequest derives
        // BeanWorldRequestBean<Object> from it.
        new HttpRequest<Object>(map, RuntimeEnvironment.getApplication()).send(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                code[0] = 200;
            }

            @Override
            public void onFailure(int failureCode) {
                code[0] = failureCode;
            }
        });
        await(() -> code[0] != 0);
        return code[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Searches depth-first, the root before its children in child order, so get(0) is the
        // first match in that order.
        if (type.isInstance(root)) {
            found.add((T) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }
}
