/*
 * Pays for orders through three screens, the pay step of publishing, the single-order screen and
 * the merged-order screen, with the UnionPay activity built from each request and its result fed
 * back by hand. Orders are posted to the server directly, one day forty days ahead.
 * refusedThenUnpaid walks the checks the server makes before any pay, adding the missing company
 * data one step at a time, and ends on an unpaid UnionPay answer; paid then notifies the server
 * and reports success. The tests judge each step by the latest toast and finally by which server
 * list holds the order.
 */
package com.briverex;

import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.briverex.Entity.model.JobOrder;
import com.briverex.activity.HomePage_;
import com.briverex.activity.MergePay_;
import com.briverex.activity.Publish_;
import com.briverex.activity.Publish_Pay_;
import com.briverex.activity.SinglePay_;
import com.briverex.tool.Jackson;
import com.unionpay.UPPayActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * The toast expected before profileAndLicence has run.
     */
    static final String NOT_READY = "资料未完善，请检查企业信息、实名认证、绑定银行卡等步骤是否完成";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static String token() {
        return BaseApplication.getInstance().getToken();
    }

    /** An unpaid order of the logged-in company, dated weeks ahead, as the server answers it. */
    static String order(String title, String type, int num, int price) throws Exception {
        // A single day forty days from now, used as both ends of startDate's range.
        String day = LocalDate.now().plusDays(40).toString();
        String answer = TestServer.post("/phoneCompany/add_phoneCompanyOrder", "data.token", token(),
                "jobOrderTitle", title, "jobType", type, "num", "" + num, "price", "" + price,
                "startDate", day + " - " + day, "startTime", "8", "endTime", "18", "jobDescription", "布展",
                "jobContacts", "赵先生", "jobTel", "13600000000", "jobPlace", "国际会展中心");
        // The first data entry as JSON text, ready for Jackson to map onto JobOrder or for reading
        // its dsn.
        return new JSONObject(answer).getJSONObject("obj").getJSONArray("data").getJSONObject(0).toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void toast(String expected) {
        // Waits since toasts follow server replies; only the latest toast is compared, so an
        // earlier match does not count.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The payer's UnionPay request goes to the stand-in, whose answer comes back; returns the request. */
    static Intent unionPay(Activity payer) {
        // The payer starts UnionPay for a result, so the request sits in the for-result queue, and
        // the next call removes it from there.
        waitFor(() -> shadowOf(payer).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult up = shadowOf(payer).getNextStartedActivityForResult();
        assertEquals(UPPayActivity.class.getName(), up.intent.getComponent().getClassName());
        // Built from the request, the UnionPay activity sets its result, which is handed to the
        // payer as Android would on return.
        Activity bank = Robolectric.buildActivity(UPPayActivity.class, up.intent).setup().get();
        shadowOf(payer).receiveResult(up.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        // The request is returned because paid needs its orderInfo extra.
        return up.intent;
    }

    /**
     * Pay is refused until the company has a profile and licence (待审核 while it awaits review),
     * an approval and a card; then UnionPay answers unpaid. Returns the UnionPay request.
     */
    static Intent refusedThenUnpaid(Activity payer, int button, String name) throws Exception {
        // With nothing set up yet, the first click gets NOT_READY.
        click(payer, button);
        toast(NOT_READY);
        TestServer.profileAndLicence();
        click(payer, button);
        // With profile and licence but no approval the answer is "待审核".
        toast("待审核");
        TestServer.approvedWithCard(name);
        // Only after approval and card does the click reach UnionPay, whose answer here leads to
        // "支付失败！".
        click(payer, button);
        Intent up = unionPay(payer);
        toast("支付失败！");
        return up;
    }

    /** As a test alone may: the bank notifies the server, and the payer hears success. */
    static void paid(Activity payer, Intent up) {
        // The server is notified with the request's orderInfo as tn before the payer gets
        // RESULT_OK with pay_result "success".
        TestServer.standin("payNotify", "tn", up.getStringExtra("orderInfo"));
        shadowOf(payer).receiveResult(up, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
    }

    static boolean listed(String action, String dsn) {
        // True when the list action's raw reply contains the dsn anywhere in its text.
        return TestServer.post("/phoneCompany/" + action, "data.token", token()).contains(dsn);
    }

    @Test
    public void publishPayRefusedThenPaid() throws Exception {
        String name = TestServer.loggedInCompany();
        // 2 workers at 100 give wages of 200, and the screen shows 204.0; across this file the
        // expected totals are the wages plus 2.0 per worker: 2 give 204.0, 3+1 give 608.0, 5 give
        // 410.0.
        JobOrder jo = Jackson.Json2Bean(order("会展布展", "A44fb2015000013", 2, 100), JobOrder.class);
        // Publish_ is built first so the test can see that a successful pay finishes it as well.
        Publish_ publish = Robolectric.buildActivity(Publish_.class).setup().get();
        Publish_Pay_ pay = Robolectric.buildActivity(Publish_Pay_.class,
                new Intent().putExtra("jobOrder", jo)).setup().get();
        assertEquals("204.0", text(pay, R.id.totalPay));

        Intent up = refusedThenUnpaid(pay, R.id.button20, name);
        // A failed pay keeps the screen open for another try.
        assertFalse(pay.isFinishing());

        paid(pay, up);
        toast("支付成功");
        assertTrue(pay.isFinishing());
        assertTrue(publish.isFinishing());
        // After pay the order has left the wait-confirm list and is in the are-confirm list.
        assertFalse(listed("viewWaitConfirm_phoneCompanyOrder", jo.getDsn()));
        assertTrue(listed("viewAreConfirm_phoneCompanyOrder", jo.getDsn()));
    }

    /** Opens my publications; its first tab lists the unpaid orders. */
    static ListView waitPayTab(HomePage_ home, int rows) {
        click(home, R.id.my);
        waitFor(() -> home.findViewById(R.id.listView3) != null);
        ListView lv = home.findViewById(R.id.listView3);
        // Waits for an exact row count because the list fills from the server.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        return lv;
    }

    /** Hands a finished screen's result back to the home page, as Android does. */
    static void returned(HomePage_ home, ShadowActivity.IntentForResult started, Activity done) {
        // The screen must have finished before its result is handed to the home page.
        assertTrue(done.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    @Test
    public void waitPayCancelsAndMergesOrders() throws Exception {
        String name = TestServer.loggedInCompany();
        // This first order is the one deleted below, leaving b and c to be merged.
        order("展会礼仪三天", "A44fb2015000007", 2, 150);
        String b = new JSONObject(order("会场服务员", "A44fb2015000002", 3, 100)).getString("dsn");
        String c = new JSONObject(order("展台翻译", "A44fb2015000009", 1, 300)).getString("dsn");
        HomePage_ home = Robolectric.buildActivity(HomePage_.class).setup().get();
        ListView lv = waitPayTab(home, 3);

        // Row 0 is the first order posted, as the title check below confirms.
        shadowOf(lv).performItemClick(0);
        ShadowActivity.IntentForResult toSingle = shadowOf(home).getNextStartedActivityForResult();
        SinglePay_ single = Robolectric.buildActivity(SinglePay_.class, toSingle.intent).setup().get();
        assertEquals("展会礼仪三天", text(single, R.id.jobTitle));
        assertEquals("礼仪", text(single, R.id.jobType));
        assertEquals("150.0元/天", text(single, R.id.jobPrice));
        // abolish_work deletes the order; once its result is back, the home list reloads to two
        // rows.
        click(single, R.id.abolish_work);
        toast("删除成功");
        returned(home, toSingle, single);
        waitFor(() -> lv.getAdapter().getCount() == 2);

        View merge = home.findViewById(R.id.merge_pay);
        // Merge pay is hidden while no row is checked.
        assertEquals(View.GONE, merge.getVisibility());
        lv.getChildAt(0).findViewById(R.id.checkBox4).performClick();
        // the checked row's view, reused on a scroll for the other order and back
        CheckBox box = lv.getChildAt(0).findViewById(R.id.checkBox4);
        // Rebinding row 1 into the checked view clears the box and rebinding row 0 sets it again,
        // so the check belongs to the order, not to the view.
        lv.getAdapter().getView(1, lv.getChildAt(0), lv);
        assertFalse(box.isChecked());
        lv.getAdapter().getView(0, lv.getChildAt(0), lv);
        assertTrue(box.isChecked());
        lv.getChildAt(1).findViewById(R.id.checkBox4).performClick();
        assertEquals(View.VISIBLE, merge.getVisibility());
        merge.performClick();
        ShadowActivity.IntentForResult toMerge = shadowOf(home).getNextStartedActivityForResult();
        MergePay_ mergePay = Robolectric.buildActivity(MergePay_.class, toMerge.intent).setup().get();
        // b at 3×100 plus c at 1×300 gives 600.0; with 4 workers at 2.0 each the total is 608.0.
        assertEquals("600.0", text(mergePay, R.id.salaryTotal));
        assertEquals("608.0", text(mergePay, R.id.totalPay));

        Intent up = refusedThenUnpaid(mergePay, R.id.confirm, name);
        paid(mergePay, up);
        toast("支付成功");
        returned(home, toMerge, mergePay);
        // Both merged orders leave the unpaid tab.
        waitFor(() -> lv.getAdapter().getCount() == 0);
        assertTrue(listed("viewAreConfirm_phoneCompanyOrder", b));
        assertTrue(listed("viewAreConfirm_phoneCompanyOrder", c));
    }

    @Test
    public void singlePayPaysOneOrder() throws Exception {
        String name = TestServer.loggedInCompany();
        order("周末派单", "A44fb2015000001", 5, 80);
        // The company is set up before paying here, so the first confirm goes straight to
        // UnionPay.
        TestServer.profileAndLicence();
        TestServer.approvedWithCard(name);
        HomePage_ home = Robolectric.buildActivity(HomePage_.class).setup().get();
        ListView lv = waitPayTab(home, 1);

        shadowOf(lv).performItemClick(0);
        ShadowActivity.IntentForResult toSingle = shadowOf(home).getNextStartedActivityForResult();
        SinglePay_ single = Robolectric.buildActivity(SinglePay_.class, toSingle.intent).setup().get();
        // SinglePay_'s pay button hands the order on to MergePay_ rather than paying itself.
        click(single, R.id.pay);
        ShadowActivity.IntentForResult toMerge = shadowOf(single).getNextStartedActivityForResult();
        MergePay_ mergePay = Robolectric.buildActivity(MergePay_.class, toMerge.intent).setup().get();
        // 5×80 gives 400 in wages, plus 2.0 for each of the 5 workers, 410.0.
        assertEquals("410.0", text(mergePay, R.id.totalPay));
        click(mergePay, R.id.confirm);
        paid(mergePay, unionPay(mergePay));
        toast("支付成功");
        assertTrue(mergePay.isFinishing());
        // Results travel back one screen at a time: MergePay_ to SinglePay_, then SinglePay_ to
        // the home page, whose unpaid list then empties.
        shadowOf(single).receiveResult(toMerge.intent, shadowOf(mergePay).getResultCode(),
                shadowOf(mergePay).getResultIntent());
        returned(home, toSingle, single);
        waitFor(() -> lv.getAdapter().getCount() == 0);
    }
}
