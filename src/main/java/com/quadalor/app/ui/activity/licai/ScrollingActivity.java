/*
 * Shows a static scrolling layout and installs its toolbar as the support action bar; start opens
 * it with no extras, and nothing else is set up.
 */
package com.quadalor.app.ui.activity.licai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.quadalor.app.R;

public class ScrollingActivity extends AppCompatActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, ScrollingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the layout's toolbar the action bar, so title and menu go through the AppCompat
        // API.
        setSupportActionBar(toolbar);
    }



}
