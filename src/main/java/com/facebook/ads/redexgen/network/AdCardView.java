/*
 * A vertical LinearLayout whose children are added in a fixed order, the image first and then
 * three text views, all colored from one CardViewConfig. Each setter writes text into its matching
 * view.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One native ad card: its image, then its title, subtitle and button text, one under the other.
 */
public final class AdCardView extends LinearLayout {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView buttonView;

    public AdCardView(Context context, CardViewConfig config) {
        super(context);
        setOrientation(VERTICAL);
        // Only the background color and the text color are read from config.
        setBackgroundColor(config.backgroundColor);
        this.imageView = new ImageView(context);
        addView(this.imageView);
        // addText adds each view as it creates it, so the order of these three calls is the
        // top-to-bottom order on screen.
        this.titleView = addText(context, config);
        this.subtitleView = addText(context, config);
        this.buttonView = addText(context, config);
    }

    /**
     * Sets the text color and adds the view to this layout before returning it, so the caller only
     * keeps the reference.
     */
    private TextView addText(Context context, CardViewConfig config) {
        TextView textView = new TextView(context);
        textView.setTextColor(config.textColor);
        addView(textView);
        return textView;
    }

    public final ImageView getImageCardView() {
        return this.imageView;
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }

    public final void setSubtitle(String subtitle) {
        this.subtitleView.setText(subtitle);
    }

    public final void setButtonText(String buttonText) {
        this.buttonView.setText(buttonText);
    }
}
