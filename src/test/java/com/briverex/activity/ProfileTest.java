/*
 * Tests the company profile screens with the local test server: the details screen and its
 * per-field editors, the info menu, and the logo and business-licence uploads. edit runs an editor
 * from the intent the details screen started and hands its result back. pickImage answers the
 * camera or gallery request, then the crop request, with made-up bitmaps or a content Uri. Server
 * state is read back through the company-info request with the logged-in token, and local state
 * through stored Company rows.
 */
package com.briverex.activity;

import static com.briverex.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.BaseApplication;
import com.briverex.Entity.model.Company;
import com.briverex.MD5;
import com.briverex.R;
import com.briverex.TestServer;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String token() {
        return BaseApplication.getInstance().getToken();
    }

    /**
     * Reads the first company record the server holds for the current token, showing what the
     * screens actually sent.
     */
    private static JSONObject serverCompany() throws Exception {
        return new JSONObject(TestServer.post("/phoneCompany/companyInfo_phoneCompanyInfo", "data.token", token()))
                .getJSONObject("obj").getJSONArray("data").getJSONObject(0);
    }

    /**
     * Saves a full profile straight to the server so screens opened later have data to load.
     */
    private static void saveProfileOnServer() {
        TestServer.post("/phoneCompany/saveCompanyInfo_phoneCompanyInfo", "data.token", token(), "name", "甲公司",
                "homeAddress", "北京", "companyProfile", "简介", "tel", "010-1234", "email", "a@b.cn");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing the given text, as the layouts wire goBack and confirm by onClick. */
    private static void click(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // A view matches when its text contains the label, ignoring case, and the first match is
        // clicked; no match throws.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void toast(String text) {
        // A toast with the same text shown earlier in the test already satisfies this wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks a row of the details screen, types into the editor it opens and confirms. */
    private static void edit(EnterpriseDetails_ details, int row, Class<? extends Activity> editor, String text) {
        details.findViewById(row).performClick();
        // The started intent is used both to build the editor and to return its result to the
        // details screen.
        Intent started = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), started.getComponent().getClassName());
        Activity e = Robolectric.buildActivity(editor, started).setup().get();
        ((EditText) e.findViewById(editor == enterprise_address_.class ? R.id.data : R.id.editText20)).setText(text);
        click(e, "确定");
        assertTrue(e.isFinishing());
        // Robolectric does not return results on its own, so the editor's code and intent are
        // handed back by hand.
        shadowOf(details).receiveResult(started, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
    }

    /** Picks an image in the upload dialog from the camera or the gallery and hands back the crop. */
    private static void pickImage(Activity screen, boolean camera) {
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The actions asserted below show textView274 as the camera entry and textView276 as the
        // gallery entry.
        chooser.findViewById(camera ? R.id.textView274 : R.id.textView276).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // A camera reply carries a 40 × 30 bitmap in the data extra; a gallery reply carries a
        // content Uri.
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick.getAction());
            result.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            result.setData(Uri.parse("content://media/external/images/media/7"));
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        if (camera) { // the shot is kept in the app's own files for the cropper
            assertTrue(crop.getData().getPath().startsWith(screen.getExternalFilesDir(null).getPath()));
            assertTrue(new File(crop.getData().getPath()).isFile());
        } else {
            assertEquals(result.getData(), crop.getData());
        }
        // The crop reply, a 30 × 30 bitmap, completes the pick.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, cropped);
    }

    @Test
    public void detailsSavedThenUpdated() throws Exception {
        TestServer.loggedInCompany();
        new Company().save(); // the row an earlier save on this phone left
        EnterpriseDetails_ details = Robolectric.buildActivity(EnterpriseDetails_.class).setup().get();
        details.findViewById(R.id.button26).performClick();
        // The name is checked first; once the four fields below are filled, only the email is
        // missing.
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        edit(details, R.id.name, enterprise_name_.class, "甲公司");
        edit(details, R.id.address, enterprise_address_.class, "北京");
        edit(details, R.id.intro, enterprise_intro_.class, "简介");
        edit(details, R.id.phone, enterprise_phone_.class, "010-1234");
        details.findViewById(R.id.button26).performClick();
        assertEquals("请输入企业电子邮箱", ShadowToast.getTextOfLatestToast());
        edit(details, R.id.email, enterprise_email_.class, "a@b.cn");
        assertEquals("甲公司", text(details, R.id.enterName));
        details.findViewById(R.id.button26).performClick();
        // Saving goes through the server, so the toast is awaited before the screen is expected to
        // finish.
        toast("保存成功");
        assertTrue(details.isFinishing());
        assertEquals("北京", serverCompany().getString("homeAddress"));
        // The last stored row must carry the email just saved.
        List<Company> local = Company.listAll(Company.class);
        assertEquals("a@b.cn", local.get(local.size() - 1).getEmail());

        details = Robolectric.buildActivity(EnterpriseDetails_.class).setup().get();
        // details is reassigned, so this effectively final copy is what the lambda captures.
        EnterpriseDetails_ reopened = details;
        // The reopened screen fills its fields from the server; the phone number appearing shows
        // loading is done before editing.
        waitFor(() -> "010-1234".equals(text(reopened, R.id.enterTel)));
        edit(details, R.id.name, enterprise_name_.class, "乙公司");
        details.findViewById(R.id.button26).performClick();
        // With a profile already on the server, the same button now reports a change instead of a
        // first save.
        toast("修改成功");
        assertEquals("乙公司", serverCompany().getString("name"));
        local = Company.listAll(Company.class);
        assertEquals("乙公司", local.get(local.size() - 1).getName());
        assertEquals(serverCompany().getString("dsn"), local.get(local.size() - 1).getDsn());
        assertEquals(1, local.size()); // the save and the update rewrote the stored row
    }

    @Test
    public void editorsRefuseEmptyAndGoBackWithNothing() {
        TestServer.loggedInCompany();
        EnterpriseDetails_ details = Robolectric.buildActivity(EnterpriseDetails_.class).setup().get();
        details.findViewById(R.id.name).performClick();
        Intent started = shadowOf(details).getNextStartedActivityForResult().intent;
        enterprise_name_ name = Robolectric.buildActivity(enterprise_name_.class, started).setup().get();
        click(name, "确定");
        // An empty confirm keeps the editor open.
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        click(name, "返回");
        assertTrue(name.isFinishing());
        // Going back still sets a result intent, only without a data extra, so handing it over
        // leaves the name empty.
        assertNull(shadowOf(name).getResultIntent().getStringExtra("data"));
        shadowOf(details).receiveResult(started, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("", text(details, R.id.enterName));
    }

    @Test
    public void logoFromCameraAndGalleryUploaded() throws Exception {
        TestServer.loggedInCompany();
        saveProfileOnServer();
        // Storage is marked mounted before the screen is built; the camera branch of pickImage
        // expects the shot under getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EnterpriseDetails_ details = Robolectric.buildActivity(EnterpriseDetails_.class).setup().get();
        // The name from saveProfileOnServer appearing shows the screen has loaded the profile
        // before the upload starts.
        waitFor(() -> "甲公司".equals(text(details, R.id.enterName)));
        details.findViewById(R.id.upload).performClick();
        pickImage(details, true);
        toast("上传成功");
        String first = serverCompany().getString("headImg");
        assertTrue(first.startsWith("/upload/"));
        // After the server stores the image under /upload/, the stored login user must end up with
        // the same path.
        waitFor(() -> first.equals(BaseApplication.getInstance().getLoginUser().getHeadImg()));
        ImageView logo = details.findViewById(R.id.logo);
        // The logo drawable becomes a Glide drawable only once the image has loaded.
        waitFor(() -> logo.getDrawable() instanceof GlideDrawable);

        // Without this reset, the first upload's identical toast would satisfy the wait for the
        // second.
        ShadowToast.reset();
        details.findViewById(R.id.upload).performClick();
        pickImage(details, false);
        toast("上传成功");
        String second = serverCompany().getString("headImg");
        // Each upload gets its own server path.
        assertNotEquals(first, second);
        waitFor(() -> second.equals(BaseApplication.getInstance().getLoginUser().getHeadImg()));
    }

    @Test
    public void infoMenuOpensEditorsIconsAndHome() {
        // No login here: the test only checks which screens and popup the menu opens.
        EnterpriseInfo_ info = Robolectric.buildActivity(EnterpriseInfo_.class).setup().get();
        int[] rows = {R.id.enterprise_name, R.id.enterprise_address, R.id.enterprise_intro, R.id.enterprise_phone,
                R.id.enterprise_email};
        Class<?>[] editors = {enterprise_name_.class, enterprise_address_.class, enterprise_intro_.class,
                enterprise_phone_.class, enterprise_email_.class};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            // These rows use a plain start, not one for a result, so getNextStartedActivity sees
            // them.
            assertEquals(editors[i].getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        }
        info.findViewById(R.id.enterprise_icon).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // button4 must start the home page and finish this screen.
        info.findViewById(R.id.button4).performClick();
        assertEquals(HomePage_.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    @Test
    public void licenceUploadedForReview() throws Exception {
        String user = TestServer.loggedInCompany();
        // Opened before any profile exists; picking a licence and submitting then leaves it open.
        Authentication_ early = Robolectric.buildActivity(Authentication_.class).setup().get();
        early.findViewById(R.id.businesslicence).performClick();
        pickImage(early, false);
        early.findViewById(R.id.button9).performClick(); // before the profile has loaded: nothing
        assertFalse(early.isFinishing());
        // Drops any intents still queued as started, so the check on the next screen sees only
        // what it starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        saveProfileOnServer();
        Authentication_ auth = Robolectric.buildActivity(Authentication_.class).setup().get();
        auth.findViewById(R.id.button9).performClick();
        // Idling runs whatever the click posted; with a profile but no picked licence, submitting
        // shows no toast and starts nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        auth.findViewById(R.id.businesslicence).performClick();
        pickImage(auth, false);
        auth.findViewById(R.id.button9).performClick();
        toast("上传成功，等待审核");
        // A successful upload shows this toast and closes the screen, and the server then holds
        // the licence under /upload/.
        assertTrue(auth.isFinishing());
        assertTrue(serverCompany().getString("businessLicence").startsWith("/upload/"));
        Authentication_ again = Robolectric.buildActivity(Authentication_.class).setup().get();
        ImageView licence = again.findViewById(R.id.businesslicence);
        // A fresh screen loads the stored licence image through Glide.
        waitFor(() -> licence.getDrawable() instanceof GlideDrawable);
        JSONObject login = new JSONObject(TestServer.post("/phoneCompany/login_phoneCompany", "userName", user,
                "pwd", MD5.getMD5Str("secret"))).getJSONObject("obj").getJSONArray("data").getJSONObject(0);
        // A new log-in answer then reports authState 1 for the company.
        assertEquals(1, login.getInt("authState"));
    }
}
