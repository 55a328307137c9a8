/*
 * Runs CallAPI.callGet against a local MoreAppsServer that holds one entry for Glob.appID, and
 * checks which callback each answer reaches. Each test starts a fresh server and points
 * CallAPI.BASE_URL at the address that start() returns. The assertions read results right after
 * callGet returns, so they rely on the callback having run by then.
 */
package garbedor.applock.security.app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import garbedor.applock.security.app.locker.Splash.TokanData.CallAPI;
import garbedor.applock.security.app.locker.Splash.TokanData.Glob;
import moreapps.MoreAppsServer;

/* CallAPI against the more-apps stand-in on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class CallAPITest {
    private MoreAppsServer server;
    /**
     * Each callback adds one line, so a line's index is the order in which the calls were
     * answered.
     */
    private final List<String> results = new ArrayList<>();

    private final CallAPI.ResultCallBack callBack = new CallAPI.ResultCallBack() {
        @Override
        public void onSuccess(int code, String body) {
            results.add("ok " + code + " " + body);
        }

        @Override
        public void onFailure(int code, String body) {
            results.add("fail " + code);
        }

        @Override
        public void onCancelled() {
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new MoreAppsServer(Glob.appID).add("Notes", "market://details?id=notes", "notes.png");
        // BASE_URL is static, so every later call in the test goes to this server until the next
        // test sets it again.
        CallAPI.BASE_URL = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTwoHundredAnswerReachesOnSuccessWithItsBody() throws Exception {
        CallAPI.callGet("", "splash_27/" + Glob.appID, false, callBack);
        assertTrue(results.get(0), results.get(0).startsWith("ok 200 "));
        JSONObject json = new JSONObject(results.get(0).substring("ok 200 ".length()));
        assertEquals("Notes", json.getJSONArray("data").getJSONObject(0).getString("application_name"));
    }

    @Test
    public void anErrorAnswerAndADeadServerReachOnFailure() {
        // Only Glob.appID was added to the server, so this path is expected to answer 404.
        // Stopping the server before the second call leaves nothing listening, which is expected
        // to reach onFailure with -1.
        CallAPI.callGet("", "splash_27/another.app", false, callBack);
        server.stop();
        CallAPI.callGet("", "splash_27/" + Glob.appID, false, callBack);
        assertEquals("fail 404", results.get(0));
        assertEquals("fail -1", results.get(1));
    }
}
