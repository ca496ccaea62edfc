package com.android.dialer.about;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sh.smart.caller.R;

/** Shows the open source license notices of the libraries the app ships with. */
public class LicenseMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.licenseActivityLabel);
        TextView text = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.license_text_padding);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.license_notices);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
