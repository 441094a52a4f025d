package dialog.maker;

import android.graphics.drawable.GradientDrawable;

/** The dialog's background: a solid colour with rounded corners. */
public class CustomBackground extends GradientDrawable{

    public CustomBackground getDrawable(int color, int radius){
        setColor(color);
        setCornerRadius(radius);
        return this;
    }

}
