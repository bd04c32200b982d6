package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.utils.DoubleUtils;
import com.raldera.bwsc.utils.HelperUtils;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** stubs/server in-process on 127.0.0.1 for the start and account tests; SMS codes are read from its log. */
public final class Backend {
    private static StubServer server;
    private static String lastTestClass = "";
    private static final StringBuffer log = new StringBuffer();

    private Backend() {
    }

    public static synchronized StubServer start() {
        // each test class gets the server's first data: tests change passwords, phones and balances
        String owner = java.util.Arrays.stream(new Throwable().getStackTrace()).map(StackTraceElement::getClassName)
                .filter(n -> n.endsWith("Test")).findFirst().orElse("");
        if (server != null && !owner.isEmpty() && !owner.equals(lastTestClass)) {
            server.stop();
            log.setLength(0);   // codes texted by the last server are void
            server = StubServer.start(0);
        }
        if (!owner.isEmpty()) lastTestClass = owner;
        if (server == null) {
            PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    log.append((char) b);
                }
            }, true));
            server = StubServer.start(0);
        }
        System.setProperty("bwsc.server.url", server.url());
        System.setProperty("bwsc.review.seconds", "0");   // profile changes pass review at once unless a test holds them
        EMClient.getInstance().logout(false);   // the chat stand-in is one per JVM: each test starts logged out
        // tap guards are statics that outlive a test (on a real clock, or on Robolectric's, restarted per test)
        ReflectionHelpers.setStaticField(HelperUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        return server;
    }

    /** Sets a seed user's gold on stubs/server: the seed holds none and the payment stand-in sells none. */
    public static void gold(int userId, double gold) {
        ReflectionHelpers.setField(((Map<?, ?>) ReflectionHelpers.getField(server.state(), "users")).get(userId), "gold", gold);
    }

    /** On the login screen: the SMS tab, this phone, the code the server texted, "log in". */
    public static com.raldera.bwsc.login.view.LoginPhoneFragment smsLogin(com.raldera.bwsc.login.view.LoginActivity login, String phone) {
        ShadowLooper.idleMainLooper();
        login.binding.numberLoginCheck.performClick();
        com.raldera.bwsc.login.view.LoginPhoneFragment f = fragment(login, com.raldera.bwsc.login.view.LoginPhoneFragment.class);
        f.binding.numberInputNumber.setText(phone);
        pauseTaps();
        f.binding.numberSendCode.performClick();
        await(() -> f.msgId != null);
        f.binding.numberInputCode.setText(smsCode(phone));
        pauseTaps();
        f.binding.numberLoginBtn.performClick();
        return f;
    }

    /** The fragment of this type that the activity hosts. */
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the activity has started another one and returns its class name (permission requests skipped). */
    public static String nextStarted(Activity activity) {
        await(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the screen the last tap started (permission requests skipped), checks its type and builds it, shown. */
    public static <A extends Activity> A opened(Class<A> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().visible().get();
    }

    /** Buttons that ignore a tap within 800 ms of the last one: wait that out. */
    public static void pauseTaps() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest code the server texted to this phone, as its log shows it. */
    public static String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": code (\\d+)").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Runs the main looper until done holds (answers come back on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
