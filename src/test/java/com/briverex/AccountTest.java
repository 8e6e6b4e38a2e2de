package com.briverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.briverex.activity.HomePage_;
import com.briverex.activity.MainActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void startShowsLoginForm() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        assertNotNull(main.findViewById(R.id.editText18));
        assertNotNull(main.findViewById(R.id.button));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordRefused() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((EditText) main.findViewById(R.id.editText18)).setText("nobody");
        ((EditText) main.findViewById(R.id.editText19)).setText("wrong");
        main.findViewById(R.id.button).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
