/*
 * Entry activity that relays its launch: after setupActivity it starts
 * com.tordevio.larkplayer.main.MainActivity with FLAG_ACTIVITY_CLEAR_TOP and the same extras, then
 * finishes itself.
 */
package com.tordevio.larkplayer.gui;

import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends com.tordevio.larkplayer.main.MainActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupActivity(savedInstanceState, true);
        Intent intent = getIntent();
        // With no intent nothing is relayed and this activity stays open.
        if (intent!=null){
            Intent jumpAuthIntent = new Intent();
            jumpAuthIntent.setClass(getBaseContext(), com.tordevio.larkplayer.main.MainActivity.class);
            // If a main activity already exists in the task, the activities above it are cleared
            // so the relayed launch lands on it.
            jumpAuthIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle extras = intent.getExtras();
            if (extras != null){
                jumpAuthIntent.putExtras(extras);
            }
            startActivity(jumpAuthIntent);
            finish();
        }
    }
}
