/*
 * Settings screen whose four buttons either open the password-change and opinion screens or end
 * the session. The exit and changeUser methods both post the stored token to the same EXIT
 * endpoint and parse the reply as a BaseEntity. When the reply's flag is set, each method clears
 * the session the same way, and changeUser then also opens MainActivity_.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.User;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class Set extends BaseActivity
{
   /**
    * Assigned only inside the success callbacks, holding the login user just before delete() is
    * called on it.
    */
   User       user;
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.set);
   }

   @Click({ R.id.changePassword, R.id.opinion, R.id.changeUser, R.id.exit })
   public void onClick(View v)
   {
      switch (v.getId()) {
         case R.id.changePassword:
            startActivity(new Intent(mContext, ChangePassword_.class));
            break;
         case R.id.opinion:
            startActivity(new Intent(mContext, Opinion_.class));
            break;
         case R.id.changeUser:
            changeUser();
            break;
         case R.id.exit:
            exit();
            break;
         default:
            break;
      }
   }

   private void exit()
   {
      Map<String, String> tokenMap = new HashMap<String, String>();
      // The token is sent under the key data.token. A reply whose flag is false leaves the stored
      // user and this screen untouched.
      tokenMap.put("data.token", BaseApplication.getInstance().getToken());
      Okhttp.post(InterfaceConstants.EXIT, tokenMap, new MyCallback()
      {
         @SuppressWarnings("static-access")
         @Override
         public void onSuccessed(String response)
         {
            BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
            if (bse.isFlag()) {
               // The static exit runs before getLoginUser is read, then that user record is deleted.
               BaseApplication.exit();
               user = BaseApplication.getInstance().getLoginUser();
               user.delete();
            }
         }
      });
   }

   private void changeUser()
   {
      Map<String, String> tokenMap = new HashMap<String, String>();
      tokenMap.put("data.token", BaseApplication.getInstance().getToken());
      Okhttp.post(InterfaceConstants.EXIT, tokenMap, new MyCallback()
      {
         @SuppressWarnings("static-access")
         @Override
         public void onSuccessed(String response)
         {
            BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
            if (bse.isFlag()) {
               BaseApplication.exit();
               user = BaseApplication.getInstance().getLoginUser();
               user.delete();
               // Unlike exit, a successful change of user then starts MainActivity_ from this
               // screen's context.
               startActivity(new Intent(mContext, MainActivity_.class));
            }
         }
      });
   }
}
