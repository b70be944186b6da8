/*
 * Shows the second layout, passes true to i on the static i_2.a object, then either simply closes
 * or, when g() returns false, opens MainActivity and clears its own task.
 */
package com.garvilix.checker.corrector;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dranofen.checker.corrector.MainActivity;

import od.i_2;

import wd.d_2;

public final class SecondActivity extends d_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        i_2 state  = i_2.a;
        state.i(true);

        if (state.g()) {
            Log.d("new_testing_tag", "SecondActivity: if");
            finish();
        } else {
            Intent main = new Intent(this, MainActivity.class);
            startActivity(main);
            // finishAffinity also finishes the activities below this one that share its affinity,
            // so Back from MainActivity cannot return to them.
            finishAffinity();
            Log.d("new_testing_tag", "SecondActivity: else");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("new_testing_tag", "SecondActivity: ");

    }
}
