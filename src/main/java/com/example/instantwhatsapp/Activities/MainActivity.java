/*
 * Takes a phone number and country code from the user and opens a chat with that number in one of
 * two messaging apps, each chosen by its package name. Each button first checks the number through
 * CountryCodePicker. It then stores a WhatsAppModal holding the number, a timestamp and the app
 * label through DataBaseHelper, and only after that fires a VIEW intent at the send URL. The third
 * button opens History, which lists these stored records. Both chat buttons share the picker, the
 * input field and the database helper set up in onCreate.
 */
package com.example.instantwhatsapp.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.instantwhatsapp.Helper.DataBaseHelper;
import com.example.instantwhatsapp.Helper.WhatsAppModal;
import com.example.instantwhatsapp.R;
import com.hbb20.CountryCodePicker;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    CountryCodePicker ccp;

    ImageView btnWhatsApp, btnWhatsAppBusiness, historybtn;

    EditText enterNumber,etnumber;
    DataBaseHelper db;
    String number;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("Instant WhatsApp");
        enterNumber = findViewById(R.id.numberInput);
        btnWhatsApp = findViewById(R.id.btnWhatspp);
        btnWhatsAppBusiness = findViewById(R.id.btn_WhatsappB);
        historybtn = findViewById(R.id.historybtn);
        ccp = findViewById(R.id.ccp);
        // Binding the input field lets the picker treat its text as the local number for the
        // selected country, which isValidFullNumber later checks.
        ccp.registerCarrierNumberEditText(enterNumber);
        db= new DataBaseHelper(this);
        number = enterNumber.getText().toString();
        url = "91";

        btnWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("url", number);
                try {
                    // Only a number that is valid for the selected country passes.
                    // Every other input shows the error instead.
                    if (ccp.isValidFullNumber()) {
                        // Time is stored as a 24-hour string, for example "2024-01-05 14:30:00".
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String currentTime = formatter.format(new Date(System.currentTimeMillis()));
                         // The display form has a space after the code. With code 91 and input
                         // 9876543210 it stores "+91 9876543210".
                         String number = "+"+ccp.getSelectedCountryCode()+" "+enterNumber.getText().toString();
                        WhatsAppModal whatsAppModal = new WhatsAppModal(number, currentTime,"WhatsApp");
                        // The record is saved before the app is resolved, so it stays in history
                        // even when the app is not installed.
                        db.insertmodal(whatsAppModal);
                    PackageManager packageManager = getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    String msg = "Hello";
                    // The phone parameter has no plus sign or space. The example above gives
                    // phone=919876543210&text=Hello.
                    String url = "https://api.whatsapp.com/send?" + "phone=" + ccp.getSelectedCountryCode() + enterNumber.getText().toString() + "&text=" + URLEncoder.encode(msg, "UTF-8");
                    // Pinning the package stops other apps from handling the URL. If that package
                    // cannot resolve it, nothing opens and the user sees no message.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }}
                    else {
                        enterNumber.setError("Enter Correct Number");
                        Toast.makeText(MainActivity.this, "Enter Correct Number", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnWhatsAppBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("url",number );
                try {
                    if (ccp.isValidFullNumber()) {
                        // Unlike the other button, this one uses a 12-hour clock with an AM/PM
                        // marker in the default locale, so records from the two buttons carry
                        // differently formatted times.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa",Locale.getDefault());
                        String currentTime = formatter.format(new Date(System.currentTimeMillis()));
                        String number = "+"+ccp.getSelectedCountryCode()+" "+enterNumber.getText().toString();
                        WhatsAppModal whatsAppModal = new WhatsAppModal(number, currentTime,"WhatsAppBusiness");
                        db.insertmodal(whatsAppModal);

                        PackageManager packageManager = getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    String msg = "Hello";
                    String url = "https://api.whatsapp.com/send?" + "phone=" + ccp.getSelectedCountryCode() + enterNumber.getText().toString() + "&text=" + URLEncoder.encode(msg, "UTF-8");
                    // This package name targets the business variant of the app. The URL and all
                    // other steps are the same as for the other button.
                    i.setPackage("com.whatsapp.w4b");
                    i.setData(Uri.parse(url));
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }}
                    else {
                        enterNumber.setError("Enter Correct Number");
                        Toast.makeText(MainActivity.this, "Enter Correct Number", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        historybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, History.class);
                startActivity(intent);
            }
        });
    }
    public void onCountryPickerClick(View view) {
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
            }
        });
    }
}
