/*
 * Holds the server endpoint URLs the app posts to, each built by appending a fixed path to a host
 * string read from the app's string resources. The host is read once, when the class is first
 * initialized, through BaseApplication.getInstance(), so the application instance must already
 * exist before any constant here is touched. The list fragments pass these constants to
 * Okhttp.post together with the login token.
 */
package com.briverex.constants;

import com.briverex.BaseApplication;
import com.briverex.R;

public class InterfaceConstants {
    /**
     * HOST is not final, but every URL below is computed from it once, during class
     * initialization, so assigning HOST later leaves the already built URLs pointing at the old
     * host.
     */
    public static String HOST = BaseApplication.getInstance().getString(R.string.host);

    /**
     * Account endpoints: verification code, registration, login and the company profile read,
     * update and save calls.
     */
    public static final String GET_VERIFY_CODE = HOST + "/phoneCompany/verifyCode_phoneCompany";  //获取验证码
    public static final String REGISTER = HOST + "/phoneCompany/register_phoneCompany";  //注册
    public static final String LOG_IN = HOST + "/phoneCompany/login_phoneCompany";  //登录
    public static final String GET_INFO = HOST + "/phoneCompany/companyInfo_phoneCompanyInfo";  //获取公司基本信息
    public static final String UPDATE_INFO = HOST + "/phoneCompany/upcompanyInfo_phoneCompanyInfo";  //修改公司基本信息
    public static final String SAVE_INFO = HOST + "/phoneCompany/saveCompanyInfo_phoneCompanyInfo";  //保存公司基本信息

    /**
     * Order list endpoints: Recruiting posts to GET_RECRUITING, Ending posts to GET_DOWN and
     * JobManage posts to JOB_MANAGE, each with a "data.token" parameter.
     */
    public static final String GET_WAIT_PAY = HOST + "/phoneCompany/viewWaitConfirm_phoneCompanyOrder";  //待支付
    public static final String GET_DOWN = HOST + "/phoneCompany/viewDown_phoneCompanyOrder";  //已结束
    public static final String GET_RECRUITING = HOST + "/phoneCompany/viewAreConfirm_phoneCompanyOrder";  //招聘中
    public static final String JOB_MANAGE = HOST + "/phoneCompany/workManage_phoneCompanyOrder";  //兼职管理
    public static final String PUBLISH_PARTTIME = HOST + "/phoneCompany/add_phoneCompanyOrder";  //发布兼职
    /**
     * Applicant handling for an order: list applicants, view the schedule, accept or refuse an
     * applicant and read an applicant's resume.
     */
    public static final String GET_APPLICANT = HOST + "/phoneCompany/getWaitByApply_phoneCompanyOrder";  //查看申请人
    public static final String GET_JOB_DATE = HOST + "/phoneCompany/find_phoneCompanyOrder";  //查看排班情况
    public static final String AGREE_APPLICANT = HOST + "/phoneCompany/updateReadyByApply_phoneCompanyOrder";  //同意申请
    public static final String REFUSE_APPLICANT = HOST + "/phoneCompany/updateNotByApply_phoneCompanyOrder";  //拒绝申请
    public static final String GET_RESUME = HOST + "/phoneCompany/findByApply_phoneCompanyOrder ";  //查看申请人简历
    public static final String QUERY_SIGNIN = HOST + "/phoneCompany/getPayworkState_phoneCompanyOrder ";  //查询签到情况
    /**
     * Work and payment flow: confirming sign-out or wages, reading and answering the report
     * details, and submitting a payment order.
     */
    public static final String SIGNOUT_OR_CONFIRMPAY = HOST + "/phoneCompany/upPayState_phoneCompanyWork";  //确认签退或工资
    public static final String CHECK_CUOSHANG = HOST + "/phoneCompany/getConsultationInfo_phoneCompanyWorkOrder";  //查看报备信息
    public static final String PAY = HOST + "/phoneCompany/submitOrder_phoneCompanyPayOrder";  //提交支付订单
    public static final String CONFIRM_CUOSHANG = HOST + "/phoneCompany/agreeOrRefuse_phoneCompanyWorkOrder";  //报备同意或报备拒绝
    /**
     * Evaluation endpoints: the waiting and finished evaluation lists, saving an evaluation and
     * reading its details.
     */
    public static final String GET_WAIT_EVALATE = HOST + "/phoneCompany/findWait_phoneCompanyWork";  //查询待评价
    public static final String GET_IS_EVALATED = HOST + "/phoneCompany/findReady_phoneCompanyWork";  //查询已评价
    public static final String SAVE_EVALATED = HOST + "/phoneCompany/saveAssessc_phoneCompanyWork";  //发布评价

    public static final String LOOK_EVALATED = HOST + "/phoneCompany/findck_phoneCompanyWork";  //查询评价详情
    /**
     * Profile uploads and settings: avatar, bank card view and update, password change, business
     * licence upload and feedback.
     */
    public static final String UPLOAD_HEAD = HOST + "/phoneCompany/head_phoneCompanyInfo";  //上传头像
    public static final String CHECK_BANKCARD = HOST + "/phoneCompany/bankInfo_phoneCompanyInfo";  //查看银行卡信息
    public static final String UPDATE_BANKCARD = HOST + "/phoneCompany/saveBank_phoneCompanyInfo";  //修改银行卡信息
    public static final String CHANGE_PASSWORD = HOST + "/phoneCompany/changePassword_phoneCompanyInfo";  //修改密码
    public static final String UPLOAD_LICENSE = HOST + "/phoneCompany/upcompanyHeadInfo_phoneCompanyInfo";  //上传营业执照
    public static final String OPINION = HOST + "/phoneCompany/save_phoneCompanyFeedBack";  //发布意见
    public static final String ABOLISH = HOST + "/phoneCompany/deleteConfirm_phoneCompanyOrder";  //刪除兼职


    /**
     * Forgotten-password pair: the first URL does the verification step and the second sets the
     * new password.
     */
    public static final String FORGET_PASSWORD_GETVERIFY = HOST + "/phoneCompany/getPassword_phoneCompany";  //忘记密码验证接口
    public static final String FORGET_PASSWORD = HOST + "/phoneCompany/changePassword_phoneCompany";  //忘记密码

    /**
     * Full order history and logout.
     */
    public static final String GET_HISTORY_ORDER = HOST + "/phoneCompany/findAll_phoneCompanyOrder"; //订单记录
    public static final String EXIT = HOST + "/phoneCompany/logout_phoneCompany"; //退出
}
