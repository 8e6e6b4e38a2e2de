/*
 * Drives the company's hiring screens end to end against the test server, checking the status each
 * list row shows. paidOrder builds the server state each test starts from: a logged-in, approved
 * company with a card, one paid order on a chosen date, and applicants who are pending or hired.
 * The helpers then walk Robolectric activities: next builds whatever screen the current one
 * started, loaded and row wait for list content from the server, reused rebinds a row view to test
 * recycling, and returned feeds a finished screen's result back. The tests use different dates, so
 * finishedOrderListsAndOpens can move the server's today without ending the others' orders.
 */
package com.briverex;

import static com.briverex.TestServer.post;
import static com.briverex.TestServer.standin;
import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.briverex.Entity.model.Company;
import com.briverex.activity.HomePage_;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HiringTest {
    /**
     * TestServer.start is called once per class, before any of its tests run.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * A logged-in company with a profile, an approved licence and a bank card, and a paid
     * one-day order on that date to which these workers applied (and were taken on, if hired).
     * Returns the day's dsn.
     */
    static String paidOrder(LocalDate date, boolean hired, String... workers) throws Exception {
        // The login must come first, because its token is read on the next line and sent with
        // every call below.
        String user = TestServer.loggedInCompany();
        String t = BaseApplication.getInstance().getToken();
        TestServer.profileAndLicence();
        TestServer.approvedWithCard(user);
        // The order covers a single day, date to date, 9 to 17, with 3 places at 100.0; its dsn is
        // in the first entry of the reply's obj.data. finishedOrderListsAndOpens later checks the
        // title and the "100.0元/天" price built from these fields.
        String order = data(post("/phoneCompany/add_phoneCompanyOrder", "data.token", t, "jobTitle", "周末派单员",
                "jobOrderTitle", "周末派单员", "jobType", "A44fb2015000001", "num", "3", "price", "100.0",
                "jobDescription", "发传单", "jobPlace", "北京", "jobTel", "13800000000", "jobContacts", "李四",
                "startDate", date + " - " + date, "startTime", "9", "endTime", "17"))
                .getJSONObject(0).getString("dsn");
        // The whole reply of submitOrder is passed as tn to the standin call payNotify, so the
        // order becomes paid without any UnionPay screen.
        standin("payNotify", "tn", post("/phoneCompany/submitOrder_phoneCompanyPayOrder", "data.token", t,
                "strDsn", order + ","));
        // Finding the order by its dsn lists its day rows; the order spans one day, so row 0 is
        // that day, and its dsn is what applications, hiring and the return value use.
        String day = data(post("/phoneCompany/find_phoneCompanyOrder", "data.token", t, "dsn", order))
                .getJSONObject(0).getString("dsn");
        // Collects each applicant's dsn, each followed by a comma, e.g. "d1,d2,d3," for three
        // workers, the same trailing-comma form as strDsn above.
        StringBuilder mm = new StringBuilder();
        for (String w : workers) {
            // Appending System.nanoTime gives each applicant a distinct phone number, even across
            // tests that reuse a name.
            mm.append(standin("apply", "jobListDsn", day, "name", w, "sex", "1", "university", "北京大学",
                    "tel", w + System.nanoTime())).append(',');
        }
        // With hired false the applicants stay pending, as the applicant test needs; with true all
        // of them are taken on in one call, as the job-management and evaluation tests need.
        if (hired) {
            post("/phoneCompany/updateReadyByApply_phoneCompanyOrder", "data.token", t, "jobDsn", day, "mmDsn", mm.toString());
        }
        return day;
    }

    /**
     * Unwraps obj then data from a server reply; a reply that is not JSON or lacks either key
     * throws and fails the calling test.
     */
    static JSONArray data(String obj) throws Exception {
        return new JSONObject(obj).getJSONObject("obj").getJSONArray("data");
    }

    /** Waits until the given activity starts another one, and builds that as Android would. */
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call to next handles the
        // next started screen exactly once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
            // Building from the started intent passes its extras to the new screen, and setup
            // takes it through create, start and resume.
            return Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name becomes a test failure, so callers need not handle a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Hands a finished activity's result back to the one that started it for a result. */
    static void returned(Activity done, Activity to) {
        // Robolectric does not deliver results on its own; the finished screen's intent serves as
        // the request, followed by its result code and data.
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Waits for an adapter with at least one row; populateItems then creates the child views, so
     * getChildAt(0) returns a row rather than null.
     */
    static ListView loaded(Activity a, int id) {
        waitFor(() -> a.<ListView>findViewById(id).getAdapter() != null
                && a.<ListView>findViewById(id).getAdapter().getCount() > 0);
        ListView lv = a.findViewById(id);
        shadowOf(lv).populateItems();
        return lv;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at a position once the list shows this text in it. */
    static View row(Activity a, int list, int position, int id, String text) {
        // Repopulates on every pass, since the adapter's data can change after a server reply;
        // e.g. it waits for textView32 at position 0 to read "已同意" once an agree call has come
        // back.
        waitFor(() -> {
            ListView lv = a.findViewById(list);
            shadowOf(lv).populateItems();
            return text.equals(text(lv.getChildAt(position), id));
        });
        return a.<ListView>findViewById(list).getChildAt(position);
    }

    /** Binds row {@code to} into a view made for row {@code from}, as the list does on a scroll. */
    static View reused(ListView lv, int from, int to) {
        // getView(from, null) makes a fresh view for row from; passing it as convertView for row
        // to makes the adapter rebind it, so the test sees whether any state from row from
        // survives.
        ListAdapter a = lv.getAdapter();
        return a.getView(to, a.getView(from, null, lv), lv);
    }

    static boolean shows(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean checked(View row, int id) {
        return ((CheckBox) row.findViewById(id)).isChecked();
    }

    /**
     * Returns the popup most recently shown in the app, which in these tests is the bar that
     * appears while rows are checked.
     */
    static PopupWindow bar() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void recruitingDayApplicantsAgreedRefusedAndResume() throws Exception {
        // Thirty days ahead, with three applicants left pending.
        paidOrder(LocalDate.now().plusDays(30), false, "张三", "李梅", "王芳");
        HomePage_ home = Robolectric.buildActivity(HomePage_.class).setup().get();
        home.findViewById(R.id.my).performClick();
        waitFor(() -> home.findViewById(R.id._recruiting) != null);
        home.findViewById(R.id._recruiting).performClick();
        ListView orders = loaded(home, R.id.listView3);
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        Activity days = next(home);
        ListView dayList = loaded(days, R.id.listView7);
        // Three applications were posted, so the day row reads "3人申请".
        assertEquals("3人申请", text(dayList.getChildAt(0), R.id.textView26));
        dayList.performItemClick(dayList.getChildAt(0), 0, 0);
        Activity details = next(days);
        details.findViewById(R.id.lookApplicant).performClick();
        Activity applicant = next(details);
        ListView people = loaded(applicant, R.id.listView6);
        // Checking 张三's row brings up the bar; its agree button sends the choice, and row waits
        // for the reply to show "已同意".
        people.getChildAt(0).findViewById(R.id.checkBox4).performClick();
        assertTrue(bar().isShowing());
        bar().getContentView().findViewById(R.id.agree).performClick();
        row(applicant, R.id.listView6, 0, R.id.textView32, "已同意");
        assertFalse(bar().isShowing());
        // the bar comes back for the next choice
        row(applicant, R.id.listView6, 1, R.id.textView71, "李梅").findViewById(R.id.checkBox4).performClick();
        assertTrue(bar().isShowing());
        // a row reused on a scroll shows its own applicant: agreed 张三, checked 李梅
        people = applicant.findViewById(R.id.listView6);
        // 张三, now agreed, bound into 李梅's view must hide and clear the check box and show his
        // status; the reverse rebind must show 李梅's box checked and no status.
        View reused = reused(people, 1, 0);
        assertFalse(shows(reused, R.id.checkBox4) || checked(reused, R.id.checkBox4));
        assertEquals("已同意", text(reused, R.id.textView32));
        reused = reused(people, 0, 1);
        assertTrue(shows(reused, R.id.checkBox4) && checked(reused, R.id.checkBox4));
        assertFalse(shows(reused, R.id.textView32));
        // select all adds 王芳 once; clearing all closes the bar
        CheckBox all = bar().getContentView().findViewById(R.id.checkBox6);
        all.performClick();
        // itemIds holds positions: 李梅 at 1 was already checked and agreed 张三 at 0 is passed over,
        // so select-all adds only 王芳 at 2, giving [1, 2] with no second 1.
        assertEquals(Arrays.asList(1, 2), ReflectionHelpers.getField(applicant, "itemIds"));
        // The second click clears every selection, and with nothing selected the bar closes.
        all.performClick();
        assertFalse(bar().isShowing());
        // 李梅 is checked again and refused, and her row then reads "已拒绝".
        row(applicant, R.id.listView6, 1, R.id.textView71, "李梅").findViewById(R.id.checkBox4).performClick();
        bar().getContentView().findViewById(R.id.refuse).performClick();
        row(applicant, R.id.listView6, 1, R.id.textView32, "已拒绝");

        people = applicant.findViewById(R.id.listView6);
        people.getChildAt(2).findViewById(R.id.checkBox4).performClick(); // checked, then opened
        assertTrue(bar().isShowing());
        people.performItemClick(people.getChildAt(2), 2, 2);
        // The item click opens 王芳's resume even though her row is checked.
        Activity resume = next(applicant);
        assertEquals("王芳", ((TextView) resume.findViewById(R.id.name)).getText().toString());
        // Agreeing from the resume finishes that screen; returned hands its result to the
        // applicant list, which reloads and shows 王芳 agreed.
        resume.findViewById(R.id.agree).performClick();
        waitFor(resume::isFinishing);
        returned(resume, applicant);
        row(applicant, R.id.listView6, 2, R.id.textView32, "已同意");
        assertFalse(bar().isShowing()); // the reload cleared the selection, and its bar with it
    }

    @Test
    public void finishedOrderListsAndOpens() throws Exception {
        // The one place that moves the server's today: three days on, this order is over, while
        // the other tests' orders (20 days ahead and more) still run.
        LocalDate date = LocalDate.now().plusDays(1);
        // No applicants are needed; the test only looks for the order in the finished list.
        paidOrder(date, false);
        // Moves the server's today three days on, so the order's single day, tomorrow, is past.
        standin("advanceDays", "days", "3");
        HomePage_ home = Robolectric.buildActivity(HomePage_.class).setup().get();
        home.findViewById(R.id.my).performClick();
        waitFor(() -> home.findViewById(R.id._ending) != null);
        home.findViewById(R.id._ending).performClick();
        ListView orders = loaded(home, R.id.listView3);
        assertEquals("周末派单员", text(orders.getChildAt(0), R.id.textView71));
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        Activity details = next(home);
        assertEquals("周末派单员", text(details.getWindow().getDecorView(), R.id.jobTitle));
        // jobTime shows the single date in the ISO form LocalDate.toString gives.
        assertEquals(date.toString(), text(details.getWindow().getDecorView(), R.id.jobTime));
        assertEquals("100.0元/天", text(details.getWindow().getDecorView(), R.id.jobPrice));
    }

    @Test
    public void jobManagePayAbsentAndConsultation() throws Exception {
        // Twenty days ahead with three workers hired at once, so the job-management day row reads
        // "3人".
        paidOrder(LocalDate.now().plusDays(20), true, "赵一", "钱二", "孙三");
        // A local Company record named 星河科技, which the refund and consultation screens show in
        // companyName.
        Company company = new Company();
        company.setName("星河科技"); // as EnterpriseDetails' save leaves it
        company.save();
        HomePage_ home = Robolectric.buildActivity(HomePage_.class).setup().get();
        home.findViewById(R.id.manage).performClick();
        ListView orders = loaded(home, R.id.listView2);
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        Activity days = next(home);
        ListView dayList = loaded(days, R.id.listView7);
        assertEquals("3人", text(dayList.getChildAt(0), R.id.textView26));
        dayList.performItemClick(dayList.getChildAt(0), 0, 0);
        Activity cuoShang = next(days);
        loaded(cuoShang, R.id.listView9);
        // Checking 赵一's row shows the bar; button21 followed by the dialog's positive button turns
        // his status to "已确认支付".
        cuoShang.<ListView>findViewById(R.id.listView9).getChildAt(0).findViewById(R.id.checkBox7).performClick();
        assertTrue(bar().isShowing());
        bar().getContentView().findViewById(R.id.button21).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(cuoShang, R.id.listView9, 0, R.id.textView31, "已确认支付");
        ListView workers = cuoShang.findViewById(R.id.listView9);
        // As with applicants: paid 赵一 bound into another row's view hides checkBox7 and shows his
        // status, and 钱二 bound into 赵一's view shows an unchecked box and no status.
        View reused = reused(workers, 1, 0);
        assertFalse(shows(reused, R.id.checkBox7));
        assertEquals("已确认支付", text(reused, R.id.textView31));
        reused = reused(workers, 0, 1);
        assertTrue(shows(reused, R.id.checkBox7) && !checked(reused, R.id.checkBox7));
        assertFalse(shows(reused, R.id.textView31));
        CheckBox all = cuoShang.findViewById(R.id.checkBox8);
        all.performClick();
        // joList holds the selected workers; select-all takes only the two not yet paid, 钱二 and
        // 孙三.
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(cuoShang, "joList")).size());
        all.performClick();
        assertFalse(bar().isShowing());
        row(cuoShang, R.id.listView9, 1, R.id.textView71, "钱二").findViewById(R.id.checkBox7).performClick();
        assertTrue(bar().isShowing());
        // button22 confirmed on 钱二 marks his row "旷离".
        bar().getContentView().findViewById(R.id.button22).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(cuoShang, R.id.listView9, 1, R.id.textView31, "旷离");
        row(cuoShang, R.id.listView9, 2, R.id.textView71, "孙三").findViewById(R.id.checkBox7).performClick();
        // button23 confirmed on 孙三 opens the refund screen rather than changing the row directly.
        bar().getContentView().findViewById(R.id.button23).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Activity refund = next(cuoShang);
        View r = refund.getWindow().getDecorView();
        assertEquals("孙三", text(r, R.id.workerName));
        // oldPay is the day's price of 100.0 from paidOrder; an amount of 20 and a reason are
        // entered and sent with button25.
        assertEquals("100.0", text(r, R.id.oldPay));
        assertEquals("星河科技", text(r, R.id.companyName));
        ((EditText) r.findViewById(R.id.money)).setText("20");
        ((EditText) r.findViewById(R.id.reason)).setText("迟到一小时");
        r.findViewById(R.id.button25).performClick();
        waitFor(refund::isFinishing);
        returned(refund, cuoShang);
        // Once the refund result is returned, 孙三's row reads "磋商中", and clicking that status opens
        // the consultation view.
        row(cuoShang, R.id.listView9, 2, R.id.textView322, "磋商中").findViewById(R.id.textView322).performClick();
        Activity check = next(cuoShang);
        View c = check.getWindow().getDecorView();
        // Waits because the values come from the server; the entered 20 comes back as "20.0".
        waitFor(() -> "20.0".equals(text(c, R.id.money)));
        assertEquals("迟到一小时", text(c, R.id.reason));
        assertEquals("100.0", text(c, R.id.oldPay));
        assertEquals("孙三", text(c, R.id.workerName));
        assertEquals("星河科技", text(c, R.id.companyName));
    }

    @Test
    public void evaluationGivenAndShown() throws Exception {
        // One hired worker, 25 days ahead; the day's dsn is needed to find the work record.
        String day = paidOrder(LocalDate.now().plusDays(25), true, "吴五");
        String t = BaseApplication.getInstance().getToken();
        String work = data(post("/phoneCompany/getPayworkState_phoneCompanyOrder", "data.token", t, "jobListDsn", day))
                .getJSONObject(0).getString("dsn");
        // Posts payCFlag 1 for the first work record of the day, in the trailing-comma list form;
        // after that the worker is expected in the list awaiting evaluation.
        post("/phoneCompany/upPayState_phoneCompanyWork", "data.token", t, "dsn", work + ",", "payCFlag", "1");
        HomePage_ home = Robolectric.buildActivity(HomePage_.class).setup().get();
        // Drawer position 2 opens the evaluation list, as HomeTest's drawer check also expects.
        shadowOf(home.<ListView>findViewById(R.id.left_drawer)).performItemClick(2);
        Activity list = next(home);
        ListView waiting = loaded(list, R.id.activity_parttime_one_key_ecalution_lv);
        assertEquals("吴五", text(waiting.getChildAt(0), R.id.textView255));
        waiting.getChildAt(0).findViewById(R.id.button27).performClick();
        Activity rate = next(list);
        View v = rate.getWindow().getDecorView();
        v.findViewById(R.id.button28).performClick();
        // A submit with no rating and no text is refused with this toast.
        assertEquals("请输入评价信息", ShadowToast.getTextOfLatestToast());
        ((RatingBar) v.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) v.findViewById(R.id.content)).setText("认真负责");
        // With rating 4 and text the submit finishes the rating screen and the list under it, and
        // the rating screen starts a fresh list, built by next.
        v.findViewById(R.id.button28).performClick();
        waitFor(rate::isFinishing);
        assertTrue(list.isFinishing());
        Activity again = next(rate);
        waitFor(() -> again.<ListView>findViewById(R.id.activity_parttime_one_key_ecalution_lv).getAdapter() != null);
        // yipingjia switches to the rated entries, where 吴五 now appears; his button opens the
        // saved evaluation.
        again.findViewById(R.id.yipingjia).performClick();
        ListView rated = loaded(again, R.id.activity_parttime_one_key_ecalution_lv);
        assertEquals("吴五", text(rated.getChildAt(0), R.id.textView255));
        rated.getChildAt(0).findViewById(R.id.button27).performClick();
        Activity look = next(again);
        waitFor(() -> "认真负责".equals(text(look.getWindow().getDecorView(), R.id.contents1)));
        // The stored rating must come back as exactly 4, hence the zero delta.
        assertEquals(4f, ((RatingBar) look.findViewById(R.id.rait1)).getRating(), 0f);
    }
}
