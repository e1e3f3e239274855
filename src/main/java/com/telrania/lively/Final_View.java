package com.telrania.lively;

import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the saved pictures through Custom_Gallery, and RatingDialog until it has been answered.
 */
public class Final_View extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Custom_Gallery()).commit();
        }
        RatingDatabase ratingDatabase = new RatingDatabase(this);
        Item rating;
        try {
            rating = ratingDatabase.getRating(1);
        } catch (CursorIndexOutOfBoundsException e) {
            // First visit: RatingDialog reads row 1, so it is created here.
            ratingDatabase.insertRating(new Item(1, "New"));
            rating = ratingDatabase.getRating(1);
        }
        // Both of RatingDialog's answers set row 1 to "Doe".
        if (!"Doe".equals(rating.getName())) {
            new RatingDialog(this).show();
        }
    }
}
