/*
 * Stand-in for the Affirm Android SDK's promotion message view (shipped here as
 * com.eldarix.android; not served by the registry). It takes the local styling; with no Affirm
 * service there is no promotion text to show.
 */
package com.eldarix.android;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

public class AffirmPromotionButton extends AppCompatButton {

    public AffirmPromotionButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configWithLocalStyling(@NonNull AffirmColor affirmColor,
            @NonNull AffirmLogoType affirmLogoType, Typeface typeface, @ColorRes int textColor,
            @DimenRes int textSize) {
        setTypeface(typeface);
        setTextColor(ContextCompat.getColor(getContext(), textColor));
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSize));
    }
}
