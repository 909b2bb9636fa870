package com.nb.level.zanbala;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.nb.level.zanbala.util.DefaultShared;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

/** Base of the app's tests: a fresh backend replacement per test, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // ButterKnife's click debouncing is one static flag, set again by a post to the main looper;
        // a test that ends before that post runs would leave every later test's clicks ignored.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Each test is a fresh start of the app: no subscriber of an earlier test's screens stays.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A tap on a screen that the manifest does not declare fails, as it would on a device; the
        // device's own screens that the app asks for (permission dialog, installer, browser) are there.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String controller = pm.getPermissionControllerPackageName();
        systemScreen(new ComponentName(controller, controller + ".GrantPermissionsActivity"),
                new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
        systemScreen(new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart"),
                IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        systemScreen(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"), web);
        server = BackendServer.start();
        System.setProperty("zanbala.server", server.url());
    }

    private static void systemScreen(ComponentName screen, IntentFilter filter) {
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(screen);
        pm.addIntentFilterForActivity(screen, filter);
    }

    @After
    public void stopServer() {
        System.clearProperty("zanbala.server");
        server.stop();
    }

    /**
     * Runs the main looper until cond holds; fails after 10 s. A row that a list has not laid out
     * yet (a null view holder while its adapter is being told) counts as not met.
     */
    protected void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        NullPointerException unread = null;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Read under the server state's lock, which a handler holds while it runs: a handler's
            // changes are seen whole or not at all.
            synchronized (server.state()) {
                try {
                    if (cond.getAsBoolean()) {
                        return;
                    }
                } catch (NullPointerException e) {
                    unread = e;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s", unread);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user with that phone on the server (made if new), logged in as the app stores it. */
    protected State.User login(String phone) {
        State.User u = server.state().userByPhone(phone);
        if (u == null) {
            u = server.state().createUser(phone);
        }
        server.state().issueToken(u);
        DefaultShared.putStringValue(RuntimeEnvironment.getApplication(), "uid", u.uid);
        DefaultShared.putStringValue(RuntimeEnvironment.getApplication(), "utoken", u.token);
        return u;
    }
}
