/*
 * Shows and edits one company profile. On start it loads the last locally stored Company row, or a
 * new one, then fetches the server record with the session token and fills the five text views and
 * the logo. Each field row opens an edit screen whose reply (result codes 11–15) is written back
 * into its text view. The submit button calls save when nothing was fetched, or update when a
 * record was fetched; on success the values are copied into the local row and
 * BaseApplication.getActivity() is finished. The logo goes from gallery or camera, through a
 * square crop, to a JPEG file that is uploaded before the record is fetched again.
 */
package com.briverex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.CircleImageView;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.Company;
import com.briverex.Entity.model.User;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Glide;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * fetchedCompany, company and dialog are shared between the click handlers, the activity results
 * and the asynchronous network callbacks.
 */
@EActivity
public class EnterpriseDetails extends BaseActivity implements View.OnClickListener {

    /**
     * These views are filled by setData and by activity results. save and update read their
     * trimmed text, so what is shown is what gets sent.
     */
    @ViewById(R.id.enterName)
    TextView _name ;//企业名称
    @ViewById(R.id.enterAddress)
    TextView _address ;//企业地址
    @ViewById(R.id.enterIntro)
    TextView _intro ;//企业简介
    @ViewById(R.id.enterTel)
    TextView _tel ;//企业电话
    @ViewById(R.id.enterEmail)
    TextView _email ;//企业email
    @ViewById(R.id.logo)
    CircleImageView _logo ;//企业logo
    /**
     * Tapping this opens the gallery or camera picker, through the R.id.upload case in click.
     */
    @ViewById(R.id.upload)
    LinearLayout _upload ;
    
    /**
     * This is the first record returned by GET_INFO. It stays null until a fetch succeeds, and
     * click uses that null to choose between save and update.
     */
    Company fetchedCompany ;
    /**
     * This is the local row that save inserts and update rewrites. A fetch copies only a non-empty
     * head image into it.
     */
    Company company ;
    /**
     * This is the picker dialog from showUpload. It is kept here so onClick can dismiss it after
     * starting the chosen picker.
     */
    AlertDialog dialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_details);
        // init runs after setContentView because the fetch callback later writes into the injected
        // views.
        init();
    }
    private void init(){
        // The stored row, if any, is the one save and update write back to.
        if (Company.count(Company.class)==0){
            company = new Company();
        } else {
            // Takes the last stored Company row.
            List<Company> l = Company.listAll(Company.class);
            // l cannot be empty here, because count was checked above zero.
            company = l.get(l.size()-1);
        }
        getInfo();
    }
    /**
     * The fetch posts only the token. The reply's obj is itself a JSON string shaped as
     * {"obj":{"data":[...]}}, and its first array element becomes fetchedCompany.
     */
    private void getInfo(){
        Map<String ,String > tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Okhttp.post(InterfaceConstants.GET_INFO, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                // When flag is false, obj holds a message, and that message is shown instead.
                if (bse.isFlag()){
                    try {
                        JSONObject jo = new JSONObject(bse.getObj());
                        JSONObject jo2 = jo.getJSONObject("obj");
                        JSONArray ja = jo2.getJSONArray("data");
                        List<Company> l = Jackson.Json2List(ja.toString(),Company.class);
                        // An empty data array makes get(0) throw. The catch below swallows that,
                        // so fetchedCompany keeps its earlier value and nothing is displayed.
                        fetchedCompany = l.get(0);
                        // A non-empty head image is copied into the local company row and into the
                        // logged-in user, and the user row is persisted at once.
                        if (fetchedCompany.getHeadImg()!=null&&fetchedCompany.getHeadImg().length()>0){
                            company.setHeadImg(fetchedCompany.getHeadImg());
                            User user = BaseApplication.getInstance().getLoginUser();
                            user.setHeadImg(fetchedCompany.getHeadImg());
                            user.update();
                        }
                        // setData is inside the try, so any parse failure above skips the display
                        // update too.
                        setData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toa.showLong(mContext , bse.getObj());
                }
            }
        });
    }

    /**
     * setData does nothing before a successful fetch. The logo URL is HOST with the server's
     * relative head-image path appended.
     */
    private void setData(){
        if ( fetchedCompany !=null){
            _name.setText(fetchedCompany.getName());
            _address.setText(fetchedCompany.getHomeAddress());
            _intro.setText(fetchedCompany.getCompanyProfile());
            _tel.setText(fetchedCompany.getTel());
            _email.setText(fetchedCompany.getEmail());
            Glide.loadImage(mContext , InterfaceConstants.HOST+ fetchedCompany.getHeadImg() , _logo);
        }
    }

    /**
     * The edit screens use request codes 1–5. Their replies are recognised in onActivityResult by
     * result codes 11–15, not by request code.
     */
    @Click({R.id.upload ,R.id.name,R.id.address,R.id.intro,R.id.phone,R.id.email,R.id.button26})
    public void click(View v){
        switch (v.getId()){
            case R.id.name:
                // The camera also uses request code 1. An edit reply only reaches the camera
                // branch if it comes back as RESULT_OK.
                startActivityForResult(new Intent(mContext , enterprise_name_.class) , 1);
                break ;
            case R.id.upload:
                showUpload();
                break ;
            case R.id.address:
                goActivityForResult(enterprise_address_.class,2);
                break ;
            case R.id.intro:
                goActivityForResult(enterprise_intro_.class, 3);
                break ;
            case R.id.phone:
                goActivityForResult(enterprise_phone_.class, 4);
                break ;
            case R.id.email:
                goActivityForResult(enterprise_email_.class , 5);
                break ;
            case R.id.button26:
                // A profile that was never fetched is created with save. Otherwise update sends it
                // together with the fetched identifiers.
                if ( fetchedCompany ==null) save();
                else update();
                break ;
        }
    }
    /**
     * A new dialog is built on every tap and stored in dialog. Its two options route to onClick,
     * which dismisses it.
     */
    private void showUpload(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.upload_popupwindow,null);
        dialog.setView(view);
        dialog.show();
        TextView takePhoto = (TextView) view.findViewById(R.id.textView274);
        TextView takeAlm = (TextView) view.findViewById(R.id.textView276);
        takePhoto.setOnClickListener(this);
        takeAlm.setOnClickListener(this);
    }


    /**
     * This handles only the two options inside the picker dialog. The upload and field taps go
     * through click instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textView274:
                openCarmera();
                dialog.dismiss();
                break ;
            case R.id.textView276:
                openAlbums();
                dialog.dismiss();
                break ;
        }
    }

    /**
     * The gallery reply comes back on request 0, and its content Uri goes straight to
     * startPhotoZoom.
     */
    private void openAlbums(){
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, 0);
    }

    /**
     * Without an output Uri, the camera reply carries only a small bitmap under the "data" extra.
     * handleCamera reads that extra on request 1.
     */
    private void openCarmera(){
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intentFromCapture, 1);
    }


    /**
     * This reads the cropped bitmap that return-data placed under "data", shows it at once, and
     * writes it as quality-100 JPEG. It then uploads the file with the token. If there are no
     * extras, nothing happens.
     */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            _logo.setImageBitmap(photo);//显示
            FileOutputStream b = null;
            File file = new File(getExternalFilesDir(null), "image");
            file.mkdirs();// 创建文件夹
            // The name is the current millisecond count, so a time of 123456789 gives <external
            // files>/image/123456789.jpg.
            String fileName = file + "/" + System.currentTimeMillis() +".jpg";
            try {
                b = new FileOutputStream(fileName);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;// no file to upload
            } finally {
                // The stream is flushed and closed before the upload below reads the file.
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //头像
            // The file is always sent under the name "file.jpg", whatever its local name.
            OkHttpUtils.post()
                    .addFile("file", "file.jpg", new File(fileName))
                    .url(InterfaceConstants.UPLOAD_HEAD)
                    .addParams("data.token" , BaseApplication.getInstance().getToken())
                    .build()
                    .execute(new MyCallback() {
                        @Override
                        public void onSuccessed(String response) {
                            BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                            // On success the profile is fetched again so the view matches the
                            // server. Result code 1 is set for whichever screen opened this one.
                            if (bse.isFlag()){
                                Toa.showLong(mContext , bse.getObj());
                                getInfo();
                                setResult(1,getIntent());
                            } else {
                                Toa.showLong(mContext , bse.getObj());
                            }
                        }
                    });

        }
    }

    /**
     * This asks the system cropper for a 1:1 crop scaled to 300×300 pixels. return-data puts the
     * bitmap in the reply extras, which come back on request 2 to getImageToView.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }


    /**
     * This returns early, with only a log, unless external storage is mounted. Otherwise it writes
     * the camera thumbnail to a timestamped JPEG and crops from that file's Uri.
     */
    public void handleCamera(Intent data){
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.v("TestFile", "SD card is not avaiable/writeable right now.");
            return;
        }

        Bundle bundle = data.getExtras();
        Bitmap bitmap = (Bitmap)bundle.get("data");//获取相机返回的数据，并转换为图片格式

        FileOutputStream b = null;
        File file = new File(getExternalFilesDir(null), "image");
        file.mkdirs();// 创建文件夹

        String fileName = file + "/" + System.currentTimeMillis() + ".jpg";

        try {
            b = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (b != null) {
                    b.flush();
                    b.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            File f = new File(fileName);

            // The cropper reads the image back from this file, so it starts only if the file was written.
            if (f.exists()) startPhotoZoom(Uri.fromFile(f));
        }
    }

    /**
     * The five fields are checked in order, and the first one that trims to zero length shows its
     * prompt and stops the save. waitDialog only opens after all five pass, so an early return
     * never leaves it showing.
     */
    private void save(){
        Map<String ,String > tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String ,Object > m1 = new HashMap<>();
        if (_name.getText().toString().trim()==null||_name.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业名称");
            return;
        }
        if (_address.getText().toString().trim()==null||_address.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "企业地址");
            return;
        }
        if (_intro.getText().toString().trim()==null||_intro.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业简介");
            return;
        }
        if (_tel.getText().toString().trim()==null||_tel.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业固定电话");
            return;
        }
        if (_email.getText().toString().trim()==null||_email.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业电子邮箱");
            return;
        }
        waitDialog.show();
        m1.put("name", _name.getText().toString().trim());
        m1.put("homeAddress" ,  _address.getText().toString().trim());
        m1.put("companyProfile" , _intro.getText().toString().trim());
        m1.put("tel" , _tel.getText().toString().trim() );
        m1.put("email" ,_email.getText().toString().trim() );
        // The token map and the field map m1 are passed to Okhttp.post as separate arguments.
        Okhttp.post(InterfaceConstants.SAVE_INFO, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                // The wait dialog is dismissed before flag is checked, so both outcomes close it.
                waitDialog.dismiss();
                if (bse.isFlag()){
                    Toa.showLong(mContext , bse.getObj());
                    // The local row gets the same trimmed values that were sent. save stores it as
                    // a new row.
                    company.setName(_name.getText().toString().trim());
                    company.setHomeAddress(_address.getText().toString().trim());
                    company.setCompanyProfile(_intro.getText().toString().trim());
                    company.setTel(_tel.getText().toString().trim());
                    company.setEmail(_email.getText().toString().trim());
                    company.save();
                    BaseApplication.getActivity().finish();
                } else {
                    Toa.showLong(mContext , bse.getObj());
                }
            }
        },m1);
    }

    /**
     * This is called only when fetchedCompany is non-null. It sends the same five fields as save,
     * plus the fetched record's dsn, uuDsn, crtDsn and businessLicence.
     */
    private void update(){
        Map<String ,String > tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String ,Object > m1 = new HashMap<>();
        m1.put("dsn" , fetchedCompany.getDsn());
        m1.put("uuDsn", fetchedCompany.getUuDsn());
        m1.put("crtDsn", fetchedCompany.getCrtDsn());
        m1.put("businessLicence", fetchedCompany.getBusinessLicence());
        if (_name.getText().toString().trim()==null||_name.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业名称");
            return;
        }
        if (_address.getText().toString().trim()==null||_address.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "企业地址");
            return;
        }
        if (_intro.getText().toString().trim()==null||_intro.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业简介");
            return;
        }
        if (_tel.getText().toString().trim()==null||_tel.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业固定电话");
            return;
        }
        if (_email.getText().toString().trim()==null||_email.getText().toString().trim().length()<1){
            Toa.showLong(mContext , "请输入企业电子邮箱");
            return;
        }
        waitDialog.show();
        m1.put("name", _name.getText().toString().trim());
        m1.put("homeAddress" ,  _address.getText().toString().trim());
        m1.put("companyProfile" , _intro.getText().toString().trim());
        m1.put("tel" , _tel.getText().toString().trim() );
        m1.put("email" ,_email.getText().toString().trim() );
        Okhttp.post(InterfaceConstants.UPDATE_INFO, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()){
                    Toa.showLong(mContext , bse.getObj());
                    // The local row takes the server's identifiers, status and creation fields,
                    // then the edited values, and is rewritten with update.
                    company.setDsn(fetchedCompany.getDsn());
                    company.setStatus(fetchedCompany.getStatus());
                    company.setUuDsn(fetchedCompany.getUuDsn());
                    company.setCrtDt(fetchedCompany.getCrtDt());
                    company.setCrtDsn(fetchedCompany.getCrtDsn());
                    company.setBusinessLicence(fetchedCompany.getBusinessLicence());
                    company.setName(_name.getText().toString().trim());
                    company.setHomeAddress(_address.getText().toString().trim());
                    company.setCompanyProfile(_intro.getText().toString().trim());
                    company.setTel(_tel.getText().toString().trim());
                    company.setEmail(_email.getText().toString().trim());
                    company.update();
                    BaseApplication.getActivity().finish();
                } else {
                    Toa.showLong(mContext , bse.getObj());
                }
            }
        },m1);
    }


    /**
     * Two independent switches run here. The first applies edit-screen replies by result code, and
     * 10 changes nothing. The second runs the image chain on RESULT_OK: gallery 0 or camera 1,
     * then crop 2, then upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case 10:
                break ;
            case 11:
                String newName = data.getStringExtra("data");
                _name.setText(newName);
                break ;
            case 12:
                String newAddress = data.getStringExtra("data");
                _address.setText(newAddress);
                break ;
            case 13:
                String newIntro = data.getStringExtra("data");
                _intro.setText(newIntro);
                break ;
            case 14:
                String newTel = data.getStringExtra("data");
                _tel.setText(newTel);
                break ;
            case 15:
                String newEmail = data.getStringExtra("data");
                _email.setText(newEmail);
                break ;

        }
        if (resultCode==RESULT_OK){
            switch (requestCode) { // 判断哪个Activity返回的结果
                case 0://相册
                    // The gallery Uri is cropped directly, without first being copied to a file.
                    startPhotoZoom(data.getData());
                    break ;

                case 1://相机

                    handleCamera(data);
                    break ;
                case 2://调用图片返回上传
                    getImageToView(data);
                    break ;
            }
        }
    }
}
