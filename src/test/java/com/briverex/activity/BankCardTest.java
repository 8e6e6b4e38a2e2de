/*
 * Tests the bank-card binding screen with the local test server. One test saves a card through the
 * SMS code flow and sees it loaded by a new screen. The other walks the checks that refuse a card
 * before any request is sent.
 */
package com.briverex.activity;

import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.briverex.R;
import com.briverex.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static void type(BindBankcard_ card, int id, String text) {
        ((TextView) card.findViewById(id)).setText(text);
    }

    /** Clicks save and returns the toast it shows at once (the checks answer without the server). */
    private static String save(BindBankcard_ card) {
        // Clearing toasts first makes a click that shows none return null rather than an older
        // message.
        ShadowToast.reset();
        card.findViewById(R.id.button5).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void pickBank(BindBankcard_ card, int position) {
        card.findViewById(R.id.bankName).performClick();
        ListView banks = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView5);
        // The row view comes from the adapter so the listener gets a real view, position and id;
        // position 2 gives 中国建设银行.
        banks.performItemClick(banks.getAdapter().getView(position, null, banks), position, position);
    }

    @Test
    public void cardSavedWithSmsCodeThenLoaded() {
        TestServer.loggedInCompany();
        BindBankcard_ card = Robolectric.buildActivity(BindBankcard_.class).setup().get();
        pickBank(card, 2);
        assertEquals("中国建设银行", ((TextView) card.findViewById(R.id.bankName)).getText().toString());
        type(card, R.id.bankNum, "6217000010001234"); // 16 digits
        type(card, R.id.name, "张三");
        type(card, R.id.IDnum, "11010119900101123X");
        type(card, R.id.tel, "13800000000");
        Button send = card.findViewById(R.id.send_verify);
        send.performClick();
        // The code is requested off the main thread; a countdown label from 50 to 59 seconds shows
        // the timer has begun.
        waitFor(() -> card.getVerify != null && send.getText().toString().matches("5\\ds"));
        assertFalse(send.isClickable());
        String code = TestServer.standin("sms", "tel", "13800000000"); // as the phone received it
        // A trailing extra digit makes the code wrong, so this first save ends in the wrong-code
        // toast and only the exact code saves.
        type(card, R.id.verify, code + "0");
        save(card);
        waitFor(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(card, R.id.verify, code);
        save(card);
        card.doTime = false;
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new screen loads the saved card from the server, so the number is awaited before the
        // other fields are checked.
        BindBankcard_ again = Robolectric.buildActivity(BindBankcard_.class).setup().get();
        waitFor(() -> "6217000010001234".equals(((TextView) again.findViewById(R.id.bankNum)).getText().toString()));
        assertEquals("中国建设银行", ((TextView) again.findViewById(R.id.bankName)).getText().toString());
        assertEquals("11010119900101123X", ((TextView) again.findViewById(R.id.IDnum)).getText().toString());
    }

    @Test
    public void checksRefuseIncompleteCard() {
        TestServer.loggedInCompany();
        BindBankcard_ card = Robolectric.buildActivity(BindBankcard_.class).setup().get();
        // 19 digits pass, so the first refusal is for the unpicked bank.
        type(card, R.id.bankNum, "6217000010001234567");
        type(card, R.id.name, "张三");
        type(card, R.id.IDnum, "11010119900101123X");
        type(card, R.id.tel, "13800000000");
        assertEquals("请选择开户银行", save(card));
        pickBank(card, 0);
        // 15 digits are refused while 16 and 19 pass.
        type(card, R.id.bankNum, "621700001000123");
        assertEquals("银行卡号不正确", save(card));
        type(card, R.id.bankNum, "6217000010001234567");
        // 17 characters are refused; the 18-character form ending in X passes.
        type(card, R.id.IDnum, "11010119900101123");
        assertEquals("证件号码不正确", save(card));
        type(card, R.id.IDnum, "11010119900101123X");
        // Ten digits are refused; eleven pass.
        type(card, R.id.tel, "1380000000");
        assertEquals("手机号码不正确", save(card));
    }
}
