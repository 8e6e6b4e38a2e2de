/*
 * Edit screen for the enterprise email, returned to its caller as an activity result. A text
 * watcher shows the trimmed length out of 20. The confirm method rejects blank input, and
 * otherwise returns the trimmed text under data with result code 15. The goBack method returns
 * RESULT_CANCELED.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.R;
import com.briverex.tool.Toa;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class enterprise_email extends BaseActivity
{
   @ViewById(R.id.editText20)
   EditText     data;

   String s;
   /**
    * Result intent created once in onCreate and shared by confirm and goBack. It is only handed to
    * setResult and never started.
    */
   Intent       i;
   @ViewById(R.id.textView8)
   TextView     len;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.enterprise_email);
      i = new Intent(mContext, EnterpriseDetails_.class);
      data.addTextChangedListener(new TextWatcher()
      {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count)
         {
            // Leading and trailing spaces are not counted, so " a@b " shows 3/20. The watcher
            // updates the label only and does not cap what can be typed.
            int length = data.getText().toString().trim().length();
            len.setText(length + "/20");
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after)
         {
         }

         @Override
         public void afterTextChanged(Editable s)
         {
         }
      });
   }

   public void confirm(View view)
   {
      s = data.getText().toString().trim();
      // Whitespace-only input trims to an empty string, triggers the toast and keeps the screen
      // open without setting a result.
      if (s == null||s.length()==0) {
         Toa.showShort(mContext, "电子邮箱不能为空");
         return;
      }
      i.putExtra("data", s);
      // Code 15 is the value by which this email result is distinguished from the other enterprise
      // field screens.
      setResult(15, i);
      BaseApplication.getActivity().finish();
   }

   @Override
   public void goBack(View view)
   {
      // Backing out sends RESULT_CANCELED with no data extra, so the caller keeps its previous
      // email.
      setResult(RESULT_CANCELED, i);
      BaseApplication.getActivity().finish();
   }
}
