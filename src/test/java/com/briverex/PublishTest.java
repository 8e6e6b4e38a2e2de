/*
 * Drives the job-publishing screen against the local test server, filling the form as a user would
 * through the location button, the type and calendar dialogs and the hour wheels. One test checks
 * the job order handed to the payment screen. The other checks the refusal toast for each missing
 * field in turn. Each test first registers and logs in a fresh company.
 */
package com.briverex;

import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briverex.Entity.model.JobOrder;
import com.briverex.activity.HomePage_;
import com.briverex.activity.Publish_;
import com.briverex.activity.Publish_Pay_;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * TestServer.start is synchronized and returns at once when the port already answers, so test
     * classes share one server process.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Puts the phone at a place in 市南区, fed to the publish screen's location client. */
    static void placePhone(Publish_ p) {
        // The second test skips placePhone and gets the location-failure toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(36.06);
        loc.setLongitude(120.38);
        LocationManager lm = (LocationManager) p.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(loc);
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, "青岛市市南区香港中路1号");
        a.setSubLocality("市南区");
        // The geocoder sits in a private field of the activity's location client, so it is reached
        // by reflection and its shadow made to answer every reverse lookup with this address; this
        // must happen before doLocation is clicked.
        ShadowGeocoder g = Shadow.extract(ReflectionHelpers.getField(p.mLocationClient, "geocoder"));
        g.setFromLocation(Collections.singletonList(a));
    }

    static void idle() {
        // Dialogs are shown through the main looper, so callers idle before looking one up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a time wheel by whole rows: positive moves to later hours. */
    static void turn(View wheel, int rows) {
        // One row is twice 16 sp in pixels; at a density and font scale of 1 that is 32 px, so
        // rows = 1 lifts the finger from y = 200 to 168 and rows = -1 drags it down to 232.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                wheel.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 200 - rows * row, 0));
    }

    static void pickType(Publish_ p, int position) {
        p.findViewById(R.id.jobType).performClick();
        idle();
        // The list is looked up in the newest dialog, which must be the type dialog opened just
        // above.
        ListView types = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView5);
        shadowOf(types).performItemClick(position);
    }

    /** Picks today to today + days on the calendar dialog. */
    static void pickDates(Publish_ p, int days) {
        p.findViewById(R.id.date_pick).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar end = Calendar.getInstance();
        // Only the end date is selected; the first test's check expects the range to begin today,
        // and days = 0 makes it a one-day range.
        end.add(Calendar.DAY_OF_MONTH, days);
        ((CalendarPickerView) shadowOf(dialog).getView()).selectDate(end.getTime());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void pickTime(Publish_ p, int startRows, int endRows) {
        p.findViewById(R.id.time_pick).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In the first test, one row later on the start wheel and one row earlier on the end wheel
        // give 9 to 17.
        turn(dialog.findViewById(R.id.start_hour), startRows);
        turn(dialog.findViewById(R.id.end_hour), endRows);
        dialog.findViewById(R.id.button18).performClick();
    }

    static void type(Publish_ p, int id, String text) {
        ((EditText) p.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void publishOpensPaySummary() {
        TestServer.loggedInCompany();
        HomePage_ home = Robolectric.buildActivity(HomePage_.class).setup().get();
        home.findViewById(R.id.publish_job).performClick();
        Publish_ p = Robolectric.buildActivity(Publish_.class, shadowOf(home).getNextStartedActivity()).setup().get();

        placePhone(p);
        p.findViewById(R.id.doLocation).performClick();
        assertEquals("青岛市市南区香港中路1号", text(p, R.id.jobPlace));
        pickType(p, 1);
        assertEquals("服务员", text(p, R.id.textView55));
        pickDates(p, 2);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 2);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(f.format(new Date()) + " - " + f.format(end.getTime()), text(p, R.id.date_pick).trim());
        pickTime(p, 1, -1);
        assertEquals("9时0分-17时0分", text(p, R.id.time_pick).trim());
        type(p, R.id.tittle, "周末商场促销员");
        type(p, R.id.peopleNum, "3");
        type(p, R.id.money, "120");
        type(p, R.id.jobDescription, "发传单");
        type(p, R.id.jobContacts, "王经理");
        type(p, R.id.jobTel, "13900000000");

        // Only the clickable flag waits for checkBox3, because performClick reaches the listener
        // regardless; the second test relies on that to run the checks early.
        assertFalse(p.findViewById(R.id.button8).isClickable());
        p.findViewById(R.id.checkBox3).performClick();
        assertTrue(p.findViewById(R.id.button8).isClickable());
        p.findViewById(R.id.button8).performClick();
        // The publish request is answered off the main thread, so the looper is idled until a
        // started activity appears; peek leaves it queued for the next line.
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);

        Intent toPay = shadowOf(p).getNextStartedActivity();
        JobOrder jo = (JobOrder) toPay.getSerializableExtra("jobOrder");
        assertEquals(1370, jo.getArea());
        assertEquals(9, jo.getStartTime());
        assertEquals(17, jo.getEndTime());
        assertEquals("A44fb2015000002", jo.getJobType());
        Publish_Pay_ pay = Robolectric.buildActivity(Publish_Pay_.class, toPay).setup().get();
        assertEquals("周末商场促销员", text(pay, R.id.title));
        assertEquals("3", text(pay, R.id.date));
        // 1080.0 matches 3 people × 120 a day × the 3 days from today to today + 2, and 1080.0 +
        // 18.0 gives the 1098.0 total.
        assertEquals("1080.0", text(pay, R.id.salaryTotal));
        assertEquals("18.0", text(pay, R.id.insuranceTotal));
        assertEquals("1098.0", text(pay, R.id.totalPay));
    }

    @Test
    public void publishRefusesUntilFormComplete() {
        TestServer.loggedInCompany();
        // A past order is posted with this company's token so the history popup has one entry; its
        // 7-character title passes the at-least-5 title check.
        TestServer.post("/phoneCompany/add_phoneCompanyOrder", "data.token", BaseApplication.getInstance().getToken(),
                "jobOrderTitle", "上次的展会礼仪", "jobType", "A44fb2015000007", "num", "4", "price", "150.0",
                "startDate", "2030-05-01 - 2030-05-01", "startTime", "8", "endTime", "18", "jobDescription", "迎宾",
                "jobContacts", "李女士", "jobTel", "13700000000", "jobPlace", "会展中心");
        Publish_ p = Robolectric.buildActivity(Publish_.class).setup().get(); // a failed fix, with no district

        p.findViewById(R.id.doLocation).performClick();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // The title is the first field checked, and it is still empty.
        p.findViewById(R.id.button8).performClick();
        assertEquals("兼职标题不能少于5个字", ShadowToast.getTextOfLatestToast());

        p.findViewById(R.id.history).performClick(); // before the history has loaded: an empty list
        // Dismissing the empty popup lets the next getLatestPopupWindow return the one opened
        // after loading.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(p, "historyOrder").isEmpty());
        p.findViewById(R.id.history).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf((ListView) pop.getContentView().findViewById(R.id.listView2)).performItemClick(0);
        // Choosing a row closes the popup and copies the order's text fields into the form.
        assertFalse(pop.isShowing());
        assertEquals("上次的展会礼仪", text(p, R.id.tittle));
        assertEquals("4", text(p, R.id.peopleNum));
        assertEquals("150.0", text(p, R.id.money));
        assertEquals("13700000000", text(p, R.id.jobTel));

        p.findViewById(R.id.button8).performClick();
        // Type, dates and hours stay unset after the copy and are checked in this order, before
        // the remaining fields.
        assertEquals("请选择兼职类型", ShadowToast.getTextOfLatestToast());
        pickType(p, 4);
        p.findViewById(R.id.button8).performClick();
        assertEquals("请选择兼职日期", ShadowToast.getTextOfLatestToast());
        pickDates(p, 0);
        p.findViewById(R.id.button8).performClick();
        assertEquals("请选择兼职时间", ShadowToast.getTextOfLatestToast());
        pickTime(p, 0, 0);
        int[] fields = {R.id.peopleNum, R.id.money, R.id.jobDescription, R.id.jobContacts, R.id.jobTel};
        String[] refusals = {"请输入兼职人数", "请输入兼职单日工资", "请输入兼职描述", "请输入兼职联系人", "请输入联系电话"};
        for (int id : fields) {
            type(p, id, "");
        }
        // Each click shows the refusal for the first still-empty field, which is then filled with
        // 1, so the toasts must come in array order.
        for (int i = 0; i < fields.length; i++) {
            p.findViewById(R.id.button8).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            type(p, fields[i], "1");
        }
    }
}
