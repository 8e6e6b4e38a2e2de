package com.briverex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briverex.Entity.model.User;
import com.briverex.tool.EncrypAES;
import com.briverex.tool.Jackson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Starts the backend's stand-in (stubs/server/Server.java) for the tests, once, unless something
 * already listens on its port; posts to it; and waits for the app's answers on the main looper.
 */
public final class TestServer {

    static final String HOST = "127.0.0.1";
    static final int PORT = 18086;

    private static boolean started;

    private TestServer() {
    }

    /** Starts the stand-in as a child process if its port is free, and waits until it answers. */
    public static synchronized void start() {
        if (started || listening()) {
            started = true;
            return;
        }
        try {
            File log = new File("target/standin-server.log");
            log.getParentFile().mkdirs();
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            final Process p = new ProcessBuilder(java, "stubs/server/Server.java")
                    .redirectErrorStream(true)
                    .redirectOutput(log)
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            long end = System.currentTimeMillis() + 60_000;
            while (!listening()) {
                if (!p.isAlive() || System.currentTimeMillis() > end) {
                    p.destroy();
                    throw new IllegalStateException("stand-in server did not start; see " + log);
                }
                Thread.sleep(200);
            }
            started = true;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(HOST, PORT), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Posts a stand-in-only action, e.g. {@code standin("apply", "jobListDsn", d, "name", "张三")},
     * and returns the obj text. Throws IllegalStateException with the message when flag is false.
     */
    public static String standin(String action, String... fields) {
        return post("/standin/" + action, fields);
    }

    /** Posts form fields to a path of the stand-in and returns the obj text; refuses as above. */
    public static String post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&")
                        .append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + HOST + ":" + PORT + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            String body;
            try (InputStream in = c.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject answer = new JSONObject(body);
            if (!answer.getBoolean("flag")) {
                throw new IllegalStateException(path + " refused: " + answer.getString("obj"));
            }
            return answer.getString("obj");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(path + " failed", e);
        }
    }

    /** Has the stand-in text a code to the phone, and reads it there as the user would. */
    public static String sms(String tel) {
        post("/phoneCompany/verifyCode_phoneCompany", "smstype", "注册验证", "tel", tel);
        return standin("sms", "tel", tel);
    }

    /**
     * Registers a new company user on the stand-in, logs it in and stores it as the app's logged-in
     * user, as the log-in screen does. Returns the user name.
     */
    public static String loggedInCompany() {
        String name = "c" + System.nanoTime();
        String pwd = MD5.getMD5Str("secret");
        post("/phoneCompany/register_phoneCompany", "userName", name, "pwd", pwd, "tel", "13800000000",
                "code", sms("13800000000"));
        try {
            JSONObject user = new JSONObject(post("/phoneCompany/login_phoneCompany", "userName", name, "pwd", pwd))
                    .getJSONObject("obj").getJSONArray("data").getJSONObject(0);
            Jackson.Json2Bean(user.toString(), User.class).save();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }

    /**
     * For the logged-in company: the profile saved and the business licence uploaded, as their
     * screens send them. The licence then awaits review.
     */
    public static void profileAndLicence() throws Exception {
        String token = BaseApplication.getInstance().getToken();
        post("/phoneCompany/saveCompanyInfo_phoneCompanyInfo", "data.token", token, "name", "青岛会展公司",
                "homeAddress", "市南区", "companyProfile", "会展服务", "tel", "053280000000", "email", "a@b.cn");
        String dsn = new JSONObject(post("/phoneCompany/companyInfo_phoneCompanyInfo", "data.token", token))
                .getJSONObject("obj").getJSONArray("data").getJSONObject(0).getString("dsn");
        String respData = new JSONObject().put("1", EncrypAES.Encrypt("{\"dsn\":\"" + dsn + "\"}")).toString();
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data.token", token).addFormDataPart("respData", respData)
                .addFormDataPart("file", "file.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2}))
                .build();
        String url = "http://" + HOST + ":" + PORT + "/phoneCompany/upcompanyHeadInfo_phoneCompanyInfo";
        new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute().close();
    }

    /** The platform approves the company's licence, and a bank card is bound. */
    public static void approvedWithCard(String userName) {
        standin("approve", "userName", userName);
        post("/phoneCompany/saveBank_phoneCompanyInfo", "data.token", BaseApplication.getInstance().getToken(),
                "bank", "中国银行", "bankDsn", "BMAIB2015000049", "bankCard", "6222000000000000", "name", "赵先生",
                "type", "1", "documentNumber", "370200199001010000", "tel", "13600000000", "code", sms("13600000000"));
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
