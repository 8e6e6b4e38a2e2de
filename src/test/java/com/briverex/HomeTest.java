/*
 * Drives the home page, the person info screen and a set of layout-only screens in Robolectric,
 * checking which screen, fragment, popup or toast each control brings up. Small helpers read this
 * state through shadows: the class of the next started intent, the resource an image was built
 * from, the visible fragment in the home container and fragment counts per container.
 * homePageTabsDrawerMessageAndBack is one sequence on one activity, so its tab, drawer, rotation
 * and back-key steps depend on the earlier ones. Each layout-only screen must contain exactly one
 * view whose text is "返回".
 */
package com.briverex;

import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briverex.activity.*;
import com.briverex.fragment.JobManage_;
import com.briverex.fragment.MyPublish_;
import com.briverex.fragment.PublishParttime_;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home page, person info, and the screens that only show a layout and go back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void server() {
        // TestServer.start is called once per class, before any of its tests run.
        TestServer.start();
    }

    private static Class<?> next(Activity a) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // started screen; if none was started it returns null and this line throws.
        return Class.forName(shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static int icon(Activity a, int id) {
        // Gives the resource id the image's drawable was created from, so tab icons can be
        // compared with R.drawable values.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Fragment shown(HomePage_ home) {
        // All three tabs stay in fff (three are counted after recreation), so the first fragment
        // there that is not hidden is the tab on screen; null means none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fff && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** How many fragments a manager holds in the given container. */
    private static int in(android.support.v4.app.FragmentManager fm, int container) {
        int n = 0;
        for (Fragment f : fm.getFragments()) {
            // Null entries in the list are counted as none.
            n += f != null && f.getId() == container ? 1 : 0;
        }
        return n;
    }

    private static View backControl(Activity a) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, "返回", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required, so a screen with no such control or with several fails
        // here.
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void homePageTabsDrawerMessageAndBack() throws Exception {
        // Logged in so the tabs' lists load without a refusal, as the toast count below checks.
        TestServer.loggedInCompany();
        ActivityController<HomePage_> built = Robolectric.buildActivity(HomePage_.class).setup();
        HomePage_ home = built.get();
        // Publishing is the tab shown on start.
        waitFor(() -> shown(home) instanceof PublishParttime_);

        home.findViewById(R.id.my).performClick();
        waitFor(() -> shown(home) instanceof MyPublish_
                && ((ListView) home.findViewById(R.id.listView3)).getAdapter() != null);
        // The selected tab's image takes the drawable ending in 1 and the tab just left goes back
        // to its plain one.
        assertEquals(R.drawable.my_publish1, icon(home, R.id.imageView26));
        assertEquals(R.drawable.pub_parttime, icon(home, R.id.imageView25));
        home.findViewById(R.id.manage).performClick();
        waitFor(() -> shown(home) instanceof JobManage_
                && ((ListView) home.findViewById(R.id.listView2)).getAdapter() != null);
        assertEquals(R.drawable.job_manager1, icon(home, R.id.imageView27));
        assertEquals(R.drawable.my_publish, icon(home, R.id.imageView26));
        home.findViewById(R.id.publish).performClick();
        waitFor(() -> shown(home) instanceof PublishParttime_);
        assertEquals(R.drawable.pub_parttime1, icon(home, R.id.imageView25));
        assertEquals(R.drawable.job_manager, icon(home, R.id.imageView27));

        // every tab header: its center opens the drawer, its message button opens Message_
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // Each tab's fragment has its own header with center and message controls, so all three
        // are checked.
        for (int tab : new int[] {R.id.publish, R.id.my, R.id.manage}) {
            home.findViewById(tab).performClick();
            waitFor(() -> true);
            View header = shown(home).getView();
            header.findViewById(R.id.center).performClick();
            // Up to 60 steps of 16 ms, about a second, ending early once the drawer reports open.
            for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(Gravity.START); frame++) {
                // Robolectric draws no frames, so run the drawer's slide as drawing would
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            // Closed without animation so the next tab starts with the drawer shut.
            drawer.closeDrawer(Gravity.START, false);
            header.findViewById(R.id.message).performClick();
            assertEquals(Message_.class, next(home));
        }

        ListView menu = (ListView) home.findViewById(R.id.left_drawer);
        Class<?>[] opens = {EnterpriseDetails_.class, Authentication_.class, EvaluateList_.class,
                BindBankcard_.class, Set_.class};
        for (int p = 0; p < opens.length; p++) {
            // Rows are built with getView instead of read from child views, which need not exist
            // without a layout pass.
            View row = menu.getAdapter().getView(p, null, menu);
            if (p == 0) {
                row.performClick(); // the header, wired by android:onClick
            } else {
                menu.performItemClick(row, p, p);
            }
            // Position p must open opens[p]: 0 the enterprise details, 1 authentication, 2 the
            // evaluation list, 3 card binding, 4 settings.
            assertEquals(opens[p], next(home));
        }
        assertEquals(0, ShadowToast.shownToastCount()); // the lists loaded without a refusal

        // turned: each tab comes back once, and my publications shows one list
        HomePage_ turned = built.recreate().get();
        waitFor(() -> true);
        assertEquals(3, in(turned.getSupportFragmentManager(), R.id.fff));
        Fragment my = turned.getSupportFragmentManager().findFragmentByTag("my");
        assertEquals(1, in(my.getChildFragmentManager(), R.id.ff));

        // The first back key only warns with a toast and keeps the page open; the second, sent
        // right after, finishes it.
        turned.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(turned.isFinishing());
        turned.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(turned.isFinishing());
    }

    @Test
    public void personInfoRowsAndPopups() throws Exception {
        // No login is made here; the rows open their screens without one.
        PersonInfo_ info = Robolectric.buildActivity(PersonInfo_.class).setup().get();
        int[] rows = {R.id.person_nick_name, R.id.person_name, R.id.person_phone_number, R.id.person_email,
                R.id.person_address, R.id.button3};
        Class<?>[] opens = {NickName_.class, Name_.class, PhoneNumber_.class, Email_.class, Address_.class,
                HomePage_.class};
        // rows[i] must open opens[i]; button3 leads back to the home page.
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            waitFor(() -> true); // the binder's debounce lets the next click through
            assertEquals(opens[i], next(info));
        }
        int[] popupRows = {R.id.person_icon, R.id.person_sex};
        String[] popupTexts = {"拍照", "男"};
        for (int i = 0; i < popupRows.length; i++) {
            info.findViewById(popupRows[i]).performClick();
            waitFor(() -> true);
            // These two rows open a popup instead of a screen; each must hold exactly one view
            // with its option text and is dismissed, so the next row's popup becomes the latest.
            PopupWindow window = shadowOf(info.getApplication()).getLatestPopupWindow();
            assertTrue(window.isShowing());
            ArrayList<View> found = new ArrayList<>();
            window.getContentView().findViewsWithText(found, popupTexts[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            window.dismiss();
        }
    }

    @Test
    public void plainScreensShowTheirLayoutAndGoBack() throws Exception {
        // Seventeen screens, each built with an empty intent; its single back control must finish
        // it.
        Class<?>[] screens = {AccountBook_.class, AccountInfo_.class, Address_.class, Complain_.class,
                CreditScore_.class, Email_.class, EvaluateSubmit_.class, Message_.class, MessageSet_.class,
                Name_.class, NickName_.class, PhoneNumber_.class, Recharge_.class, Reserve_.class,
                SetPayWord_.class, TransferToBankcard_.class, TransferToZhifubao2_.class};
        for (Class<?> c : screens) {
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class), new Intent()).setup().get();
            backControl(a).performClick();
            // The simple name is the failure message, naming the screen that stayed open.
            assertTrue(c.getSimpleName(), a.isFinishing());
        }

        Evaluate_ evaluate = Robolectric.buildActivity(Evaluate_.class).setup().get();
        evaluate.findViewById(R.id.evaluate_details).performClick();
        // evaluate_details starts CreditScore_; building it from that intent and pressing its back
        // finishes only the score screen, while evaluate stays open.
        Intent toScore = shadowOf(evaluate).getNextStartedActivity();
        assertEquals(CreditScore_.class.getName(), toScore.getComponent().getClassName());
        Activity score = Robolectric.buildActivity(CreditScore_.class, toScore).setup().get();
        backControl(score).performClick();
        assertTrue(score.isFinishing());
        assertFalse(evaluate.isFinishing());
        backControl(evaluate).performClick();
        assertTrue(evaluate.isFinishing());

        // a screen that closed itself has left the stack: back then closes the screen under it
        Activity under = Robolectric.buildActivity(Message_.class, new Intent()).setup().get();
        ActivityController<EnterpriseInfo_> info = Robolectric.buildActivity(EnterpriseInfo_.class).setup();
        // button4 makes the screen close itself; destroy then removes it.
        info.get().findViewById(R.id.button4).performClick();
        info.destroy(); // as Android does with a finished screen
        backControl(under).performClick();
        assertTrue(under.isFinishing());
    }
}
