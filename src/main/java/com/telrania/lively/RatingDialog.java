/*
 * Shows a dialog without a title bar and with two buttons. One opens this app's store page and the
 * other starts a plain-text send intent for suggestions. On creation the dialog opens
 * RatingDatabase and reads the name of row 1. After either button it writes a fixed name into row
 * 1 and then dismisses itself.
 */
package com.telrania.lively;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class RatingDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    private RatingDatabase ratingDatabase;
    private Item rating;
    String ratingName;

    public RatingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rate_me:
                final String appPackageName = activity.getPackageName();
                try {
                    // The market scheme targets the store app; when no activity can handle it, the
                    // catch retries with the web store page for the same package name.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                Log.d("Insert: ", "Inserting ..");
                // Overwrites the name of row 1 with a fixed value and ignores the returned row
                // count.
                ratingDatabase.updateRating(new Item(1, "Doe"));
                System.out.println("CheckNMAAAAUPDATE"+ratingName);
                break;
            case R.id.suggestions:
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Lively Suggestions");
                activity.startActivity(email);
                Log.d("Insert: ", "Inserting ..");
                ratingDatabase.updateRating(new Item(1, "Doe"));
                System.out.println("CheckNMAAAAUPDATE"+ratingName);
            default:
                break;
        }
        // Runs after the switch for any clicked view, so every click closes the dialog.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating_dialog);
        Button suggestions = (Button) findViewById(R.id.suggestions);
        Button rateApp = (Button) findViewById(R.id.rate_me);
        suggestions.setOnClickListener(this);
        rateApp.setOnClickListener(this);
        ratingDatabase = new RatingDatabase(activity);
        // Row 1 must already exist for this read to succeed; its name is kept in ratingName, which
        // the click handler prints.
        rating = ratingDatabase.getRating(1);
        ratingName = rating.getName();
    }
}
