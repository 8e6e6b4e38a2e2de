/*
 * Drives the account screens under Robolectric against one server started for the whole class. The
 * tests cover launch, registration, login, password reset and change, feedback, logout and
 * switching user. Each step checks what the user would see, mostly the toast a click brings. The
 * outcome is then confirmed by posting to the server directly, for example by logging in with the
 * new password.
 */
package com.briverex;

import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.briverex.activity.ChangePassword_;
import com.briverex.activity.ForgetPassword_;
import com.briverex.activity.HomePage_;
import com.briverex.activity.MainActivity_;
import com.briverex.activity.Opinion_;
import com.briverex.activity.Register_;
import com.briverex.activity.Set_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for the toast it brings. */
    static void click(Activity a, int id, String toast) {
        // Reset first, so a toast left by an earlier click cannot satisfy the wait or the
        // assertion.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Responses come back asynchronously, so the toast is polled for before it is compared.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The screen that the activity started last, built from the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The shadow hands out each started intent once and returns null when none is left, which
        // the start test relies on.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup drives the screen through create, start and resume, so its views exist and any
        // request made on creation is under way.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Once the screen's request for a code is answered (the field holds the answer), the code
     * that the phone received; the screen itself never holds it.
     */
    static String code(Activity a, String field, String tel) {
        // The private field named by field stays null until the screen's request is answered.
        waitFor(() -> ReflectionHelpers.getField(a, field) != null);
        String code = TestServer.standin("sms", "tel", tel);
        // The whole answer text is searched, so the code appearing anywhere in it fails the test.
        assertFalse(ReflectionHelpers.getField(a, field).toString().contains(code));
        return code;
    }

    /** A company user made on the server, not logged in here. */
    static String registered() {
        // nanoTime makes each name unique, so tests that share the server never collide.
        String name = "u" + System.nanoTime();
        // Registration needs a code for the same phone number, and the password is sent as MD5
        // hex, matching logsIn.
        TestServer.post("/phoneCompany/register_phoneCompany", "userName", name,
                "pwd", MD5.getMD5Str("secret"), "tel", "13800000000", "code", TestServer.sms("13800000000"));
        return name;
    }

    static void logsIn(String name, String pwd) {
        // Passes only if the server accepts the pair; a refused post throws, as the logout test
        // shows.
        TestServer.post("/phoneCompany/login_phoneCompany", "userName", name, "pwd", MD5.getMD5Str(pwd));
    }

    @Test
    public void start() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // With no stored login, the main screen shows the user-name field and starts nothing.
        assertNotNull(main.findViewById(R.id.editText18));
        assertNull(shadowOf(main).getNextStartedActivity());
        TestServer.loggedInCompany();
        // After a login, a fresh main screen goes straight to the home page and finishes itself.
        main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        assertEquals(HomePage_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void register() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.button2).performClick();
        Register_ reg = next(main, Register_.class);
        TextView send = reg.findViewById(R.id.textView24);
        type(reg, R.id.editText27, "1380000");
        click(reg, R.id.textView24, "请输入正确手机号码");
        type(reg, R.id.editText27, "13800000000");
        send.performClick();
        // Sending starts a countdown that must show 59s, with the button disabled and grey in the
        // meantime.
        waitFor(() -> send.getText().toString().equals("59s"));
        assertFalse(send.isClickable());
        assertEquals(R.drawable.button_biankuang_gray, shadowOf(send.getBackground()).getCreatedFromResId());
        // getVerify is the field where the register screen keeps the answer to its code request.
        String code = code(reg, "getVerify", "13800000000");
        String name = "r" + System.nanoTime();
        type(reg, R.id.editText29, name);
        type(reg, R.id.editText30, "secret");
        // Picks a six-digit value that cannot equal the real code, so the wrong-code toast is
        // certain.
        type(reg, R.id.editText28, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.button16, "验证码不正确");
        type(reg, R.id.editText28, code);
        click(reg, R.id.button16, "注册成功");
        assertTrue(reg.isFinishing());
        logsIn(name, "secret");
    }

    @Test
    public void logInStoresUserAndOpensHome() {
        String name = registered();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        type(main, R.id.editText18, name);
        type(main, R.id.editText19, "wrong");
        click(main, R.id.button, "用户名或密码错误");
        type(main, R.id.editText19, "secret");
        // No toast is awaited here; the test waits for the main screen to finish instead.
        main.findViewById(R.id.button).performClick();
        waitFor(main::isFinishing);
        next(main, HomePage_.class);
        assertEquals(name, BaseApplication.getInstance().getLoginUser().getUserName());
        // A feedback post with the saved token shows that the server accepts the token the app
        // stored.
        TestServer.post("/phoneCompany/save_phoneCompanyFeedBack",
                "data.token", BaseApplication.getInstance().getToken(), "descrrptron", "ok");
    }

    @Test
    public void forgottenPassword() {
        String name = registered();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.forget).performClick();
        ForgetPassword_ fp = next(main, ForgetPassword_.class);
        type(fp, R.id.name, name);
        fp.findViewById(R.id.getVerify).performClick();
        // On this screen, the answered field is named map.
        String code = code(fp, "map", "13800000000");
        type(fp, R.id.verify, code.equals("000000") ? "111111" : "000000");
        type(fp, R.id.newPwd, "newpass");
        click(fp, R.id.button29, "验证码不正确");
        type(fp, R.id.verify, code);
        // Four characters, one short of the five the toast asks for.
        type(fp, R.id.newPwd, "abcd");
        click(fp, R.id.button29, "密码长度不能小于5位");
        type(fp, R.id.newPwd, "newpass");
        click(fp, R.id.button29, "密码修改成功");
        assertTrue(fp.isFinishing());
        logsIn(name, "newpass");
    }

    @Test
    public void settingsChangePasswordAndOpinion() {
        // Its password is secret, which the successful change below relies on.
        String name = TestServer.loggedInCompany();
        Set_ set = Robolectric.buildActivity(Set_.class).setup().get();
        set.findViewById(R.id.changePassword).performClick();
        ChangePassword_ cp = next(set, ChangePassword_.class);
        click(cp, R.id.button29, "密码不能为空");
        type(cp, R.id.oldPwd, "wrong");
        type(cp, R.id.newPwd, "newpass");
        type(cp, R.id.confirmPwd, "newpas");
        click(cp, R.id.button29, "两次输入的密码不一样");
        type(cp, R.id.confirmPwd, "newpass");
        // Now that the new fields match, the wrong old password is what gets refused.
        click(cp, R.id.button29, "原密码不正确");
        type(cp, R.id.oldPwd, "secret");
        click(cp, R.id.button29, "密码修改成功");
        assertTrue(cp.isFinishing());
        logsIn(name, "newpass");
        // Settings is still open after the change screen finished, so it can open feedback next.
        set.findViewById(R.id.opinion).performClick();
        Opinion_ op = next(set, Opinion_.class);
        click(op, R.id.textView200, "请输入意见反馈");
        type(op, R.id.editText16, "很好用");
        click(op, R.id.textView200, "提交成功");
    }

    @Test
    public void settingsLogOutAndSwitchUser() {
        TestServer.loggedInCompany();
        String token = BaseApplication.getInstance().getToken();
        // A second open screen checks that logging out finishes it too, not only settings.
        Opinion_ op = Robolectric.buildActivity(Opinion_.class).setup().get();
        Set_ set = Robolectric.buildActivity(Set_.class).setup().get();
        set.findViewById(R.id.exit).performClick();
        waitFor(() -> BaseApplication.getInstance().getLoginUser() == null);
        assertTrue(set.isFinishing() && op.isFinishing());
        try {
            // The old token must now be refused; the refusal surfaces as an IllegalStateException
            // whose message ends with the server's 请先登录.
            TestServer.post("/phoneCompany/save_phoneCompanyFeedBack", "data.token", token, "descrrptron", "x");
            fail("token still valid");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().endsWith("请先登录"));
        }
        // Logging out cleared the session, so the test logs in again before trying the user
        // switch.
        TestServer.loggedInCompany();
        Set_ set2 = Robolectric.buildActivity(Set_.class).setup().get();
        set2.findViewById(R.id.changeUser).performClick();
        waitFor(() -> BaseApplication.getInstance().getLoginUser() == null);
        assertTrue(set2.isFinishing());
        // Switching user also clears the login and then opens the main screen.
        assertEquals(MainActivity_.class.getName(), shadowOf(set2).getNextStartedActivity().getComponent().getClassName());
    }
}
