package com.learn.english.pronunciation;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Tutorial of one lesson; the "Lesson" extra holds its one-based number as a string.
 */
public class TutorialsActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorials);

        // Lesson "4" gives index 3. A missing or non-numeric extra throws here, and a number past
        // the arrays' length throws at the lookups.
        int index = Integer.parseInt(getIntent().getStringExtra("Lesson")) - 1;
        setTitle(getResources().getStringArray(R.array.guid_array)[index]);
        TextView tutorialText = findViewById(R.id.tutorial_text);
        tutorialText.setText(getResources().getStringArray(R.array.tutorial_array)[index]);
    }
}
