package cn.tellanor.client.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** A game's score in stars (five, halves shown): setStarStep takes the number of stars lit. */
public class StarBar extends RatingBar {
    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public void setStarStep(float stars) {
        setRating(stars);
    }
}
