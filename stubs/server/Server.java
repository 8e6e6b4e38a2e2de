// The backend's stand-in: a plain-JDK HTTP server that serves the company app's actions
// (/phoneCompany/<action>) and a few stand-in-only actions (/standin/<name>), with its state in memory.
// Run from the project root: java stubs/server/Server.java [port]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Server {

    static final float INS_PRICE = 2.0f; // insurance price per person-day
    static final byte[] AES_KEY = "briverexcompany1".getBytes(StandardCharsets.US_ASCII);

    // A refusal: answered with flag false and this message.
    static class Refuse extends RuntimeException {
        Refuse(String message) {
            super(message);
        }
    }

    static class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }
    }

    static class User {
        String dsn, userName, pwd, tel, headImg = "", token = "";
        int authState; // 0 none, 1 awaiting review, 2 approved
        long crtDt, lastDt;
    }

    static class Company {
        String dsn, uuDsn, name, homeAddress, companyProfile, tel, email, businessLicence = "";
        long crtDt;
    }

    static class Card {
        String bank, bankDsn, bankCard, name, documentNumber, tel;
    }

    static class Order {
        String dsn, userDsn, title, jobType, place, description, contacts, tel, startDate, lng, lat;
        int num, startTime, endTime, area, dateNum, payFlag; // payFlag: 0 unpaid, 2 paying, 3 paid
        float price, insPrice, amt, insAmt, payAmt;
        LocalDate start, end;
        long crtDt, payDt;
        final List<Day> days = new ArrayList<>();
    }

    static class Day {
        String dsn;
        Order order;
        LocalDate date;
    }

    static class Worker {
        String dsn, name, birthday, university, tel, personalProfile, workingExperience, jobIntention;
        String headImg = "";
        int sex;
    }

    static class Request {
        String dsn;
        Day day;
        Worker worker;
        int optCFlag; // 0 pending, 1 agreed, 2 refused
        long crtDt, optCDt;
    }

    // One worker on one day (JobWork) together with its work order (WorkOrder, dsn = workDsn).
    static class Work {
        String dsn, workDsn, discuState = "0", assessC = "", discuCausation = "";
        Day day;
        Worker worker;
        int payFalg, payCFlag, assessCNo, discuFlag;
        float amt, paidAmt, discuAmt;
        long crtDt, payCDt, assessCDt, discuStartDt;
    }

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, String> resetTokens = new HashMap<>();
    static final Map<String, String> inbox = new HashMap<>(); // tel -> the last code sent to it
    static final Map<String, Company> companies = new LinkedHashMap<>(); // by user dsn
    static final Map<String, Card> cards = new HashMap<>(); // by user dsn
    static final Map<String, Order> orders = new LinkedHashMap<>();
    static final Map<String, Day> days = new HashMap<>();
    static final Map<String, Worker> workers = new LinkedHashMap<>();
    static final List<Request> requests = new ArrayList<>();
    static final List<Work> works = new ArrayList<>();
    static final Map<String, List<String>> payments = new HashMap<>(); // tn -> order dsns
    static final List<Map<String, Object>> feedback = new ArrayList<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final SecureRandom random = new SecureRandom();
    static int dayOffset;
    static long seq;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18086;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Server::handle); // default executor: one thread, no locking needed
        server.start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().trim();
            if (ex.getRequestMethod().equals("GET") && files.containsKey(path)) {
                send(ex, 200, "image/jpeg", files.get(path));
                return;
            }
            String action = null;
            boolean standin = false;
            if (path.startsWith("/phoneCompany/")) {
                action = path.substring(14).trim();
            } else if (path.startsWith("/standin/")) {
                action = path.substring(9).trim();
                standin = true;
            }
            if (action == null || !ex.getRequestMethod().equals("POST")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex);
            boolean flag = true;
            String obj;
            try {
                obj = standin ? standin(action, r) : action(action, r);
            } catch (Refuse e) {
                flag = false;
                obj = e.getMessage();
            } catch (RuntimeException e) {
                flag = false;
                obj = "请求有误：" + e;
            }
            if (obj == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = "{\"flag\":" + flag + ",\"obj\":" + json(obj) + "}";
            send(ex, 200, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- actions ----

    static String action(String a, Req r) {
        switch (a) {
            case "verifyCode_phoneCompany": sms(r.get("tel")); return "验证码已发送";
            case "register_phoneCompany": return register(r);
            case "login_phoneCompany": return login(r);
            case "getPassword_phoneCompany": return forgetVerify(r);
            case "changePassword_phoneCompany": return forgetChange(r);
            default: break;
        }
        User u = user(r);
        switch (a) {
            case "logout_phoneCompany": tokens.remove(r.get("data.token")); return "已退出";
            case "changePassword_phoneCompanyInfo": return changePassword(u, r);
            case "save_phoneCompanyFeedBack": return opinion(u, r);
            case "companyInfo_phoneCompanyInfo": return getInfo(u);
            case "saveCompanyInfo_phoneCompanyInfo": return saveInfo(u, r, false);
            case "upcompanyInfo_phoneCompanyInfo": return saveInfo(u, r, true);
            case "head_phoneCompanyInfo": u.headImg = store(r); return "上传成功";
            case "upcompanyHeadInfo_phoneCompanyInfo": return uploadLicence(u, r);
            case "bankInfo_phoneCompanyInfo": return getCard(u);
            case "saveBank_phoneCompanyInfo": return saveCard(u, r);
            case "add_phoneCompanyOrder": return publish(u, r);
            case "findAll_phoneCompanyOrder": return history(u);
            case "submitOrder_phoneCompanyPayOrder": return pay(u, r);
            case "viewWaitConfirm_phoneCompanyOrder": return orderList(u, 0);
            case "viewAreConfirm_phoneCompanyOrder": return orderList(u, 1);
            case "viewDown_phoneCompanyOrder": return orderList(u, 2);
            case "workManage_phoneCompanyOrder": return orderList(u, 3);
            case "deleteConfirm_phoneCompanyOrder": return abolish(u, r);
            case "find_phoneCompanyOrder": return jobDates(u, r);
            case "getWaitByApply_phoneCompanyOrder": return applicants(u, r);
            case "updateReadyByApply_phoneCompanyOrder": return answer(u, r, 1);
            case "updateNotByApply_phoneCompanyOrder": return answer(u, r, 2);
            case "findByApply_phoneCompanyOrder": return resume(r);
            case "getPayworkState_phoneCompanyOrder": return dayWorks(u, r);
            case "upPayState_phoneCompanyWork": return payState(u, r);
            case "getConsultationInfo_phoneCompanyWorkOrder": return consultation(u, r);
            case "agreeOrRefuse_phoneCompanyWorkOrder": return deduct(u, r);
            case "findWait_phoneCompanyWork": return evaluations(u, false);
            case "findReady_phoneCompanyWork": return evaluations(u, true);
            case "saveAssessc_phoneCompanyWork": return rate(u, r);
            case "findck_phoneCompanyWork": return rating(u, r);
            default: return null;
        }
    }

    static String standin(String a, Req r) {
        switch (a) {
            case "apply": return apply(r);
            case "approve": return approve(r);
            case "payNotify": return payNotify(r);
            case "advanceDays": return advanceDays(r);
            case "sms": return inbox.get(r.get("tel").trim());
            default: return null;
        }
    }

    // Accounts

    static String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    // Sends a new code by SMS: here it is printed and kept as the phone's last message.
    static void sms(String tel) {
        String code = code();
        inbox.put(tel.trim(), code);
        System.out.println("SMS to " + tel.trim() + ": " + code);
    }

    // The code the user typed must be the one last sent to that phone; it serves once.
    static void checkCode(String tel, String code) {
        if (code.isBlank() || !code.equals(inbox.get(tel.trim()))) {
            throw new Refuse("验证码不正确");
        }
        inbox.remove(tel.trim());
    }

    static String register(Req r) {
        String name = r.get("userName");
        if (name.isBlank() || r.get("pwd").isBlank()) {
            throw new Refuse("用户名和密码不能为空");
        }
        if (byName(name) != null) {
            throw new Refuse("用户名已存在");
        }
        checkCode(r.get("tel"), r.get("code"));
        User u = new User();
        u.dsn = id("UU");
        u.userName = name;
        u.pwd = r.get("pwd");
        u.tel = r.get("tel");
        u.crtDt = System.currentTimeMillis();
        users.put(u.dsn, u);
        return "注册成功";
    }

    static String login(Req r) {
        User u = byName(r.get("userName"));
        if (u == null || !u.pwd.equals(r.get("pwd"))) {
            throw new Refuse("用户名或密码错误");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.lastDt = System.currentTimeMillis();
        tokens.put(u.token, u.dsn);
        return data(List.of(userJson(u)));
    }

    static String forgetVerify(Req r) {
        User u = byName(r.get("userName"));
        if (u == null) {
            throw new Refuse("用户不存在");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        resetTokens.put(token, u.dsn);
        sms(u.tel);
        return json(obj(map("token", token, "dsn", u.dsn)));
    }

    static String forgetChange(Req r) {
        String dsn = resetTokens.get(r.get("data.token"));
        if (dsn == null || !dsn.equals(r.get("dsn"))) {
            throw new Refuse("验证已失效，请重新获取验证码");
        }
        if (r.get("pwd").isBlank()) {
            throw new Refuse("密码不能为空");
        }
        checkCode(users.get(dsn).tel, r.get("code"));
        users.get(dsn).pwd = r.get("pwd");
        resetTokens.remove(r.get("data.token"));
        return "密码修改成功";
    }

    static String changePassword(User u, Req r) {
        if (!u.pwd.equals(r.get("oldPwd"))) {
            throw new Refuse("原密码不正确");
        }
        if (r.get("pwd").isBlank()) {
            throw new Refuse("密码不能为空");
        }
        u.pwd = r.get("pwd");
        return "密码修改成功";
    }

    static String opinion(User u, Req r) {
        if (r.get("descrrptron").isBlank()) {
            throw new Refuse("请输入意见");
        }
        feedback.add(map("dsn", id("FB"), "uuDsn", u.dsn, "description", r.get("descrrptron"),
                "crtDt", System.currentTimeMillis()));
        return "提交成功";
    }

    // Profile

    static String getInfo(User u) {
        Company c = companies.get(u.dsn);
        return data(c == null ? List.of() : List.of(companyJson(c, u)));
    }

    static String saveInfo(User u, Req r, boolean update) {
        Company c = companies.get(u.dsn);
        if (update && c == null) {
            throw new Refuse("请先保存企业信息");
        }
        String[] names = {"name", "homeAddress", "companyProfile", "tel", "email"};
        for (String n : names) {
            if (r.get(n).isBlank()) {
                throw new Refuse("请填写完整的企业信息");
            }
        }
        if (c == null) {
            c = new Company();
            c.dsn = id("CO");
            c.uuDsn = u.dsn;
            c.crtDt = System.currentTimeMillis();
            companies.put(u.dsn, c);
        }
        c.name = r.get("name");
        c.homeAddress = r.get("homeAddress");
        c.companyProfile = r.get("companyProfile");
        c.tel = r.get("tel");
        c.email = r.get("email");
        return update ? "修改成功" : "保存成功";
    }

    static String uploadLicence(User u, Req r) {
        String dsn = find(decrypt(find(r.get("respData"), "1")), "dsn");
        Company c = companies.get(u.dsn);
        if (c == null || !c.dsn.equals(dsn)) {
            throw new Refuse("企业信息不存在");
        }
        c.businessLicence = store(r);
        u.authState = 1;
        return "上传成功，等待审核";
    }

    static String getCard(User u) {
        Card c = cards.get(u.dsn);
        return data(c == null ? List.of() : List.of(map("bank", c.bank, "bankDsn", c.bankDsn,
                "bankCard", c.bankCard, "name", c.name, "documentNumber", c.documentNumber, "tel", c.tel)));
    }

    static String saveCard(User u, Req r) {
        if (r.get("bankDsn").isBlank() || r.get("bankCard").isBlank() || r.get("name").isBlank()) {
            throw new Refuse("请填写完整的银行卡信息");
        }
        checkCode(r.get("tel"), r.get("code"));
        Card c = new Card();
        c.bank = r.get("bank");
        c.bankDsn = r.get("bankDsn");
        c.bankCard = r.get("bankCard");
        c.name = r.get("name");
        c.documentNumber = r.get("documentNumber");
        c.tel = r.get("tel");
        cards.put(u.dsn, c);
        return "保存成功";
    }

    // Orders

    static String publish(User u, Req r) {
        Order o = new Order();
        o.title = r.get("jobOrderTitle").isEmpty() ? r.get("jobTitle") : r.get("jobOrderTitle");
        o.jobType = r.get("jobType");
        if (o.title.isBlank() || o.jobType.isBlank()) {
            throw new Refuse("请填写兼职标题和类型");
        }
        o.num = toInt(r.get("num"));
        o.price = (float) toNum(r.get("price"));
        if (o.num < 1 || o.price <= 0) {
            throw new Refuse("人数和工资须大于0");
        }
        o.startDate = r.get("startDate").trim();
        String[] range = o.startDate.split("\\s+-\\s+");
        try {
            o.start = LocalDate.parse(range[0]);
            o.end = LocalDate.parse(range[range.length - 1]);
        } catch (RuntimeException e) {
            throw new Refuse("日期格式有误");
        }
        if (o.end.isBefore(o.start)) {
            throw new Refuse("日期格式有误");
        }
        o.dsn = id("JO");
        o.userDsn = u.dsn;
        o.place = r.get("jobPlace");
        o.description = r.get("jobDescription");
        o.contacts = r.get("jobContacts");
        o.tel = r.get("jobTel");
        o.startTime = toInt(r.get("startTime"));
        o.endTime = toInt(r.get("endTime"));
        o.area = r.get("area").isBlank() ? 0 : toInt(r.get("area"));
        o.lng = r.get("mapLongitude");
        o.lat = r.get("mapLatitude");
        o.dateNum = (int) (o.end.toEpochDay() - o.start.toEpochDay()) + 1;
        o.insPrice = INS_PRICE;
        o.amt = round(o.num * o.price * o.dateNum);
        o.insAmt = round(o.num * o.insPrice * o.dateNum);
        o.payAmt = round(o.amt + o.insAmt);
        o.crtDt = System.currentTimeMillis();
        for (LocalDate d = o.start; !d.isAfter(o.end); d = d.plusDays(1)) {
            Day day = new Day();
            day.dsn = id("JL");
            day.order = o;
            day.date = d;
            o.days.add(day);
            days.put(day.dsn, day);
        }
        orders.put(o.dsn, o);
        return data(List.of(orderJson(o)));
    }

    static String history(User u) {
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userDsn.equals(u.dsn)) {
                list.add(orderJson(o));
            }
        }
        Collections.reverse(list);
        return data(list);
    }

    // kind: 0 pending payment, 1 recruiting, 2 finished, 3 job management
    static String orderList(User u, int kind) {
        List<Object> list = new ArrayList<>();
        LocalDate today = today();
        for (Order o : orders.values()) {
            boolean paid = o.payFlag == 3;
            boolean over = o.end.isBefore(today);
            boolean in = kind == 0 ? !paid : kind == 1 ? paid && !over : kind == 2 ? paid && over : paid;
            if (o.userDsn.equals(u.dsn) && in) {
                list.add(orderJson(o));
            }
        }
        return data(list);
    }

    static String pay(User u, Req r) {
        if (u.authState == 1) {
            throw new Refuse("待审核");
        }
        if (!companies.containsKey(u.dsn)) {
            throw new Refuse("请先完善企业信息");
        }
        if (u.authState != 2) {
            throw new Refuse("请先完成实名认证");
        }
        if (!cards.containsKey(u.dsn)) {
            throw new Refuse("请先绑定银行卡");
        }
        List<String> list = new ArrayList<>();
        for (String dsn : split(r.get("strDsn"))) {
            Order o = order(u, dsn);
            if (o.payFlag == 3) {
                throw new Refuse("订单已支付");
            }
            list.add(dsn);
        }
        if (list.isEmpty()) {
            throw new Refuse("请选择订单");
        }
        for (String dsn : list) {
            orders.get(dsn).payFlag = 2;
        }
        String tn = System.currentTimeMillis() + String.format("%04d", ++seq % 10000);
        payments.put(tn, list);
        return tn;
    }

    static String abolish(User u, Req r) {
        Order o = order(u, r.get("dsn"));
        if (o.payFlag == 3) {
            throw new Refuse("订单已支付，不能删除");
        }
        orders.remove(o.dsn);
        for (Day d : o.days) {
            days.remove(d.dsn);
        }
        requests.removeIf(q -> q.day.order == o);
        works.removeIf(w -> w.day.order == o);
        return "删除成功";
    }

    static String jobDates(User u, Req r) {
        List<Object> list = new ArrayList<>();
        for (Day d : order(u, r.get("dsn")).days) {
            list.add(dayJson(d));
        }
        return data(list);
    }

    static String applicants(User u, Req r) {
        Day d = day(u, r.get("jobListDsn"));
        List<Object> list = new ArrayList<>();
        for (Request q : requests) {
            if (q.day == d) {
                list.add(requestJson(q));
            }
        }
        return data(list);
    }

    // jobDsn is the day's dsn (as GET_APPLICANT gives it); an order's dsn covers all its days.
    static String answer(User u, Req r, int flag) {
        String jobDsn = r.get("jobDsn");
        List<String> mm = split(r.get("mmDsn"));
        int n = 0;
        for (Request q : requests) {
            boolean match = q.day.dsn.equals(jobDsn) || q.day.order.dsn.equals(jobDsn);
            if (match && q.optCFlag == 0 && q.day.order.userDsn.equals(u.dsn) && mm.contains(q.worker.dsn)) {
                q.optCFlag = flag;
                q.optCDt = System.currentTimeMillis();
                if (flag == 1) {
                    hire(q);
                }
                n++;
            }
        }
        if (n == 0) {
            throw new Refuse("没有待处理的申请");
        }
        return flag == 1 ? "已同意" : "已拒绝";
    }

    static void hire(Request q) {
        Work w = new Work();
        w.dsn = id("JW");
        w.workDsn = id("WO");
        w.day = q.day;
        w.worker = q.worker;
        w.amt = q.day.order.price;
        w.paidAmt = q.day.order.price; // the wage already paid with the order
        w.crtDt = System.currentTimeMillis();
        works.add(w);
    }

    static String resume(Req r) {
        Worker w = workers.get(r.get("mmDsn"));
        if (w == null) {
            throw new Refuse("简历不存在");
        }
        return data(List.of(map("name", w.name, "sex", w.sex, "birthday", w.birthday, "university", w.university,
                "tel", w.tel, "personalProfile", w.personalProfile, "workingExperience", w.workingExperience,
                "jobIntention", w.jobIntention)));
    }

    static String dayWorks(User u, Req r) {
        Day d = day(u, r.get("jobListDsn"));
        List<Object> list = new ArrayList<>();
        for (Work w : works) {
            if (w.day == d) {
                list.add(workJson(w));
            }
        }
        return data(list);
    }

    static String payState(User u, Req r) {
        int flag = toInt(r.get("payCFlag"));
        if (flag != 1 && flag != 2) {
            throw new Refuse("操作有误");
        }
        int n = 0;
        for (String dsn : split(r.get("dsn"))) {
            Work w = work(u, dsn, false);
            if (w.payCFlag == 0) {
                w.payCFlag = flag;
                w.payCDt = System.currentTimeMillis();
                n++;
            }
        }
        if (n == 0) {
            throw new Refuse("请选择人员");
        }
        return "操作成功";
    }

    static String consultation(User u, Req r) {
        Work w = work(u, r.get("dsn"), true);
        return json(obj(map("data", map("dsn", w.workDsn, "jobDsn", w.day.order.dsn, "mmDsn", w.worker.dsn,
                "num", 1, "amt", w.amt, "paidAmt", w.paidAmt, "discuAmt", w.discuAmt,
                "discuCausation", w.discuCausation, "discuFlag", w.discuFlag,
                "discuState", Integer.parseInt(w.discuState), "discuStartDt", w.discuStartDt, "crtDt", w.crtDt))));
    }

    static String deduct(User u, Req r) {
        Work w = work(u, r.get("dsn"), true);
        float amt;
        try {
            amt = (float) toNum(r.get("discuAmt"));
        } catch (RuntimeException e) {
            throw new Refuse("请输入正确的金额");
        }
        w.discuAmt = amt;
        w.discuCausation = r.get("discuCausation");
        w.discuFlag = 1;
        w.discuState = "3";
        w.discuStartDt = System.currentTimeMillis();
        w.payCFlag = 1;
        return "已发起磋商";
    }

    static String evaluations(User u, boolean rated) {
        List<Object> list = new ArrayList<>();
        for (Work w : works) {
            boolean done = w.assessCDt > 0;
            if (w.day.order.userDsn.equals(u.dsn) && (rated ? done : w.payCFlag == 1 && !done)) {
                list.add(workJson(w));
            }
        }
        return data(list);
    }

    static String rate(User u, Req r) {
        Work w = work(u, r.get("dsn"), false);
        if (r.get("assessC").isBlank()) {
            throw new Refuse("请输入评价信息");
        }
        w.assessC = r.get("assessC");
        w.assessCNo = toInt(r.get("assessCNo"));
        w.assessCDt = System.currentTimeMillis();
        return "评价成功";
    }

    static String rating(User u, Req r) {
        return data(List.of(workJson(work(u, r.get("dsn"), false))));
    }

    // Stand-in-only actions

    static String apply(Req r) {
        Day d = days.get(r.get("jobListDsn"));
        if (d == null) {
            throw new Refuse("工作日不存在");
        }
        if (r.get("name").isBlank()) {
            throw new Refuse("姓名不能为空");
        }
        Worker w = null;
        for (Worker x : workers.values()) {
            if (r.get("tel").isBlank() ? x.name.equals(r.get("name")) : x.tel.equals(r.get("tel"))) {
                w = x;
            }
        }
        for (Request q : requests) {
            if (q.day == d && q.worker == w) {
                throw new Refuse("已申请");
            }
        }
        if (w == null) {
            w = new Worker();
            w.dsn = id("MM");
            workers.put(w.dsn, w);
        }
        w.name = r.get("name");
        w.sex = r.get("sex").isBlank() ? 1 : toInt(r.get("sex"));
        w.birthday = r.get("birthday");
        w.university = r.get("university");
        w.tel = r.get("tel");
        w.personalProfile = r.get("personalProfile");
        w.workingExperience = r.get("workingExperience");
        w.jobIntention = r.get("jobIntention");
        Request q = new Request();
        q.dsn = id("JR");
        q.day = d;
        q.worker = w;
        q.crtDt = System.currentTimeMillis();
        requests.add(q);
        return w.dsn;
    }

    static String approve(Req r) {
        User u = byName(r.get("userName"));
        if (u == null || u.authState != 1) {
            throw new Refuse("没有待审核的营业执照");
        }
        u.authState = 2;
        return "审核通过";
    }

    static String payNotify(Req r) {
        List<String> list = payments.remove(r.get("tn"));
        if (list == null) {
            throw new Refuse("交易号不存在");
        }
        for (String dsn : list) {
            Order o = orders.get(dsn);
            if (o != null) {
                o.payFlag = 3;
                o.payDt = System.currentTimeMillis();
            }
        }
        return "支付成功";
    }

    static String advanceDays(Req r) {
        dayOffset += toInt(r.get("days"));
        return today().toString();
    }

    // ---- lookups ----

    static User user(Req r) {
        String dsn = tokens.get(r.get("data.token"));
        if (dsn == null) {
            throw new Refuse("请先登录");
        }
        return users.get(dsn);
    }

    static User byName(String name) {
        for (User u : users.values()) {
            if (u.userName.equals(name)) {
                return u;
            }
        }
        return null;
    }

    static Order order(User u, String dsn) {
        Order o = orders.get(dsn);
        if (o == null || !o.userDsn.equals(u.dsn)) {
            throw new Refuse("订单不存在");
        }
        return o;
    }

    static Day day(User u, String dsn) {
        Day d = days.get(dsn);
        if (d == null || !d.order.userDsn.equals(u.dsn)) {
            throw new Refuse("工作日不存在");
        }
        return d;
    }

    // By the work row's dsn, or by its workDsn (the work order).
    static Work work(User u, String dsn, boolean byWorkDsn) {
        for (Work w : works) {
            if ((byWorkDsn ? w.workDsn : w.dsn).equals(dsn) && w.day.order.userDsn.equals(u.dsn)) {
                return w;
            }
        }
        throw new Refuse("记录不存在");
    }

    static LocalDate today() {
        return LocalDate.now().plusDays(dayOffset);
    }

    // ---- entity JSON ----

    static Map<String, Object> userJson(User u) {
        return map("dsn", u.dsn, "userName", u.userName, "pwd", u.pwd, "token", u.token, "headImg", u.headImg,
                "userState", 1, "authState", u.authState, "crtDt", u.crtDt, "lastDt", u.lastDt);
    }

    static Map<String, Object> companyJson(Company c, User u) {
        return map("dsn", c.dsn, "uuDsn", c.uuDsn, "crtDsn", c.uuDsn, "name", c.name, "homeAddress", c.homeAddress,
                "companyProfile", c.companyProfile, "tel", c.tel, "email", c.email, "headImg", u.headImg,
                "businessLicence", c.businessLicence, "status", 1, "crtDt", c.crtDt);
    }

    static Map<String, Object> orderJson(Order o) {
        int requested = 0;
        int agreed = 0;
        for (Request q : requests) {
            if (q.day.order == o) {
                requested++;
                agreed += q.optCFlag == 1 ? 1 : 0;
            }
        }
        return map("dsn", o.dsn, "userDsn", o.userDsn, "jobOrderTitle", o.title, "jobTitle", o.title,
                "jobType", o.jobType, "jobPlace", o.place, "jobDescription", o.description,
                "jobContacts", o.contacts, "jobTel", o.tel, "price", o.price, "num", o.num,
                "requestNum", requested, "ccAgreementNum", agreed, "startDt", millis(o.start),
                "endDt", millis(o.end), "dateNum", o.dateNum, "insPrice", o.insPrice, "amt", o.amt,
                "insAmt", o.insAmt, "payAmt", o.payAmt, "payFlag", o.payFlag, "startTime", o.startTime,
                "endTime", o.endTime, "area", o.area, "mapLongitude", o.lng, "mapLatitude", o.lat,
                "startDate", o.startDate, "crtDt", o.crtDt, "payDt", o.payDt);
    }

    static Map<String, Object> dayJson(Day d) {
        int requested = 0;
        int agreed = 0;
        for (Request q : requests) {
            if (q.day == d) {
                requested++;
                agreed += q.optCFlag == 1 ? 1 : 0;
            }
        }
        Order o = d.order;
        return map("dsn", d.dsn, "jobDsn", o.dsn, "userDsn", o.userDsn, "startDt", millis(d.date),
                "startTm", o.startTime, "endTm", o.endTime, "num", o.num, "price", o.price,
                "insPrice", o.insPrice, "requestNum", requested, "ccAgreementNum", agreed);
    }

    static Map<String, Object> requestJson(Request q) {
        int sum = 0;
        int count = 0;
        for (Work w : works) {
            if (w.worker == q.worker && w.assessCDt > 0) {
                sum += w.assessCNo;
                count++;
            }
        }
        return map("dsn", q.dsn, "jobDsn", q.day.dsn, "jobListDsn", q.day.dsn, "mmDsn", q.worker.dsn,
                "userName", q.worker.name, "name", q.worker.name, "headImg", q.worker.headImg,
                "assessMAverage", count == 0 ? 0 : Math.round((float) sum / count), "optCFlag", q.optCFlag,
                "jobDt", millis(q.day.date), "crtDt", q.crtDt);
    }

    static Map<String, Object> workJson(Work w) {
        Order o = w.day.order;
        return map("dsn", w.dsn, "workDsn", w.workDsn, "jobDsn", o.dsn, "jobListDsn", w.day.dsn,
                "uuDsn", w.worker.dsn, "name", w.worker.name, "userName", w.worker.name, "head", w.worker.headImg,
                "jobOrderTitle", o.title, "jobType", o.jobType, "startDt", millis(w.day.date), "optCFlag", 1,
                "payFalg", w.payFalg, "payCFlag", w.payCFlag, "payCDt", w.payCDt, "discuState", w.discuState,
                "assessC", w.assessC, "assessCNo", w.assessCNo, "assessCDt", w.assessCDt,
                "assessM", "", "assessMNo", -1, "crtDt", w.crtDt);
    }

    // ---- helpers ----

    static String id(String prefix) {
        return prefix + String.format("%08d", ++seq);
    }

    static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static float round(float x) {
        return Math.round(x * 100) / 100f;
    }

    static double toNum(String s) {
        return Double.parseDouble(s.trim());
    }

    static int toInt(String s) {
        try {
            return (int) toNum(s);
        } catch (RuntimeException e) {
            throw new Refuse("数字格式有误：" + s);
        }
    }

    static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.isBlank()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static String store(Req r) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new Refuse("请选择图片");
        }
        String path = "/upload/" + UUID.randomUUID() + ".jpg";
        files.put(path, file);
        return path;
    }

    // EncrypAES: AES/ECB/PKCS5Padding, Base64 text. Text that is not a cipher is taken as plain
    // (the app sends the plain JSON when encryption fails).
    static String decrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }

    // The string value of a key in flat JSON text, or "".
    static String find(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) {
            return "";
        }
        return m.group(1).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> obj(Object inner) {
        return map("obj", inner);
    }

    // obj text holding {"obj":{"data":[...]}}
    static String data(List<?> list) {
        return json(obj(map("data", list)));
    }

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    static void write(StringBuilder b, Object o) {
        if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                write(b, e.getKey());
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof List) {
            b.append('[');
            String sep = "";
            for (Object x : (List<?>) o) {
                b.append(sep);
                write(b, x);
                sep = ",";
            }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else {
            b.append('"');
            for (char c : String.valueOf(o).toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        }
    }

    // ---- request parsing ----

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (!pair.isEmpty()) {
                    int i = pair.indexOf('=');
                    String k = i < 0 ? pair : pair.substring(0, i);
                    String v = i < 0 ? "" : pair.substring(i + 1);
                    r.fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
        }
        return r;
    }

    // Works on ISO-8859-1 text so that bytes map one to one.
    static void parseMultipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start + 2, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    if (head.toLowerCase().contains("filename=")) {
                        r.files.put(name.group(1), content);
                    } else {
                        r.fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }
}
