/*
 * Activity that only inflates the activity_mark_for_slit layout when created, with no further
 * behaviour.
 */
package com.android.dialer.main.impl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sh.smart.caller.R;

public class MarkForSlitActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_for_slit);
    }
}
