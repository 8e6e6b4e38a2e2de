/*
 * Lets a company upload an image of its business licence. getData loads the company profile and
 * shows the stored licence image, and tapping the image opens a chooser for camera or gallery.
 * Both paths end in the system crop screen, whose returned bitmap getImageToView shows and saves
 * as a JPEG, setting filePath. The confirm button then sends that file together with the company's
 * encrypted dsn. onActivityResult chains the steps by request code: 0 for the gallery, 1 for the
 * camera and 2 for the crop.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.Company;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.EncrypAES;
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

@EActivity
public class Authentication extends BaseActivity implements View.OnClickListener {
    @ViewById(R.id.businesslicence)
    ImageView businesslicence;
    /**
     * The first record returned by getData; null until that response is parsed.
     */
    Company company;

    /**
     * Path of the last cropped image that was saved; the confirm button needs it.
     */
    String filePath;

    /**
     * The chooser dialog, kept so onClick can close it.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication);
        getData();
    }

    private void getData() {
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Okhttp.post(InterfaceConstants.GET_INFO, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                if (bse.isFlag()) {
                    try {
                        // The obj string holds JSON whose obj.data array carries the profile; only
                        // the first element is kept.
                        JSONArray ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONArray("data");
                        List<Company> l = Jackson.Json2List(ja.toString(), Company.class);
                        company = l.get(0);
                        // The stored path is relative, so it is prefixed with HOST; an empty or
                        // missing path leaves the view unchanged.
                        if (company.getBusinessLicence() != null && company.getBusinessLicence().length() > 0) {
                            Glide.loadImage(mContext, InterfaceConstants.HOST + company.getBusinessLicence(), businesslicence);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toa.showLong(mContext, bse.getObj());
                }
            }
        });
    }

    @Click({R.id.button9, R.id.businesslicence})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.businesslicence:
                showUpload();
                break;
            case R.id.button9://确定
                // filePath is set only after a cropped image has been saved, and company only once the
                // profile has loaded, so the button does nothing until then.
                if (filePath != null && company != null) {
                    Map<String, Object> m1 = new HashMap<>();
                    m1.put("dsn", company.getDsn());

                    // The payload is {"dsn": ...} serialised to JSON and then passed through
                    // EncrypAES.Encrypt.
                    String respdata = Jackson.Obj2Json(m1);

                    try {
                        respdata = EncrypAES.Encrypt(respdata);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    waitDialog.show();
                    Map<String, Object> m11 = new HashMap<>();
                    // The encrypted text goes under key "1", and that map is serialised again, so
                    // respData is a JSON object wrapping the ciphertext.
                    m11.put("1", respdata);

                    // Sent as multipart: the saved image goes in part "file" with the name
                    // file.jpg, whichever source it came from.
                    OkHttpUtils.post()
                            .addFile("file", "file.jpg", new File(filePath))
                            .url(InterfaceConstants.UPLOAD_LICENSE)
                            .addParams("data.token", BaseApplication.getInstance().getToken())
                            .addParams("respData", Jackson.Obj2Json(m11))
                            .build().execute(new MyCallback() {
                        @Override
                        public void onSuccessed(String response) {
                            BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                            waitDialog.dismiss();
                            if (bse.isFlag()) {
                                Toa.showLong(mContext, bse.getObj());
                                // On success, closes the activity returned by
                                // BaseApplication.getActivity().
                                BaseApplication.getActivity().finish();
                            } else {
                                Toa.showLong(mContext, bse.getObj());
                            }
                        }
                    });
                }


                break;
        }
    }

    /*
   * 点击事件，弹出窗口，选择上传方式
   *
   * */
    private void showUpload() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A new dialog is built on every tap of the image.
        dialog = builder.create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.upload_popupwindow, null);
        dialog.setView(view);
        dialog.show();
        TextView takePhoto = (TextView) view.findViewById(R.id.textView274);
        TextView takeAlm = (TextView) view.findViewById(R.id.textView276);
        takePhoto.setOnClickListener(this);
        takeAlm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView274:
                openCarmera();
                // The dialog closes after the camera or gallery intent has been started.
                dialog.dismiss();
                break;
            case R.id.textView276:
                openAlbums();
                dialog.dismiss();
                break;
        }

    }


    /*
    * 打开相册
    *
    * */
    private void openAlbums() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery
                .setAction("android.intent.action.GET_CONTENT");
        // Request code 0: onActivityResult sends the picked uri straight to the crop step.
        startActivityForResult(intentFromGallery, 0);
    }

    /*
    * 打开照相机
    *
    * */
    private void openCarmera() {
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no output uri given, the camera returns only a small bitmap in the "data" extra,
        // which handleCamera reads.
        startActivityForResult(intent, 1);
    }

    /*
    * 获取剪裁过的图片并且显示，然后保存到本地
    *
    * @param data 结果
    *
    * */
    private void getImageToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // Because the crop request sets return-data, the cropped bitmap arrives under "data".
            Bitmap photo = extras.getParcelable("data");
            businesslicence.setImageBitmap(photo);

            FileOutputStream fos = null;
            File file = new File(getExternalFilesDir(null), "image");
            file.mkdirs();
            // The name comes from the current time in milliseconds, so each save gets a new file
            // in the app's external files image folder.
            filePath = file + "/" + System.currentTimeMillis() + ".jpg";
            try {
                fos = new FileOutputStream(filePath);
                // JPEG at quality 100, the highest setting.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                filePath = null;// nothing was saved to upload
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
      * 打开系统裁剪界面，裁剪结果随返回数据带回
      *
      * */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", true);

// aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);

// outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        // The result comes back as a bitmap in the intent rather than as a file, which
        // getImageToView relies on.
        intent.putExtra("return-data", true);
        // Request code 2: the result goes to getImageToView.
        startActivityForResult(intent, 2);
    }

    public void handleCamera(Intent data) {
        // 照相机成功后的回调

        if (!Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            Log.v("TestFile",
                    "SD card is not avaiable/writeable right now.");
            // When external storage isn't mounted, the photo is dropped and no crop starts.
            return;
        }
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");

        FileOutputStream fos = null;
        // Uses the same folder as getImageToView.
        File file = new File(getExternalFilesDir(null), "image");
        file.mkdirs();

        String fileName = file + "/" + System.currentTimeMillis() + ".jpg";
        try {
            fos = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs in finally, after the stream has been flushed and closed, so the crop reads the
            // finished file.
            File f = new File(fileName);
            Uri uri = Uri.fromFile(f);
            startPhotoZoom(uri);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends the chain without feedback.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // The gallery result carries the picked image as a content uri.
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                    break;
                case 1:
                    handleCamera(data);
                    break;
                case 2:
                    getImageToView(data);
                    break;
            }
        }

    }
}
