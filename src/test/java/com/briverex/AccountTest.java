package com.briverex;

import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordRefused() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((EditText) main.findViewById(R.id.editText18)).setText("nobody");
        ((EditText) main.findViewById(R.id.editText19)).setText("wrong");
        main.findViewById(R.id.button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
