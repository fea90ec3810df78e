/*
 * Vertical, centred LinearLayout built in code with a spinner above a white line of text.
 * showRequest and showResult switch between the two states by changing the spinner's visibility
 * and replacing the text.
 */
package com.milevo.downward.grant.nativeview.adv.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner over a line of text: the request state shows both, the result state the text alone.
 */
public class LoadingView extends LinearLayout {
    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        addView(mProgressBar);
        addView(mTextView);
    }

    public void showRequest(String txt) {
        // The spinner is made visible again after a showResult, so the view can return to the
        // request state.
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setText(txt);
    }

    public void showResult(String txt) {
        // GONE rather than INVISIBLE, so the spinner's space is released and the text alone stays
        // centred.
        mProgressBar.setVisibility(GONE);
        mTextView.setText(txt);
    }
}
