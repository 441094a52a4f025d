/*
 * Shows a one-time, styled welcome AlertDialog and returns the Typeface loaded for it. A
 * shared-preferences entry marks the first run, so any later call returns null without building a
 * dialog. The dialog is created, shown, and its window is then narrowed according to screen
 * density. Its title, message and button views are looked up by framework ids, URL-decoded and
 * restyled; this comes after show() because those views are installed only once the dialog has
 * been shown.
 */
package dialog.maker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.InsetDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.net.URLDecoder;

public class ClassicDialog{

	public static Object show(
        Context context
    ){
    	
        // the dialog is shown only once: the first run stores the files dir
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Any non-empty stored value means the dialog was already shown; the empty default marks a
        // first run.
        if (!sp.getString("files_dir", "").equals("")) {
            return null;
        }
        // The marker is written before the dialog is built, so a failure later in this method
        // still stops the dialog from appearing again.
        sp.edit().putString("files_dir", context.getFilesDir().getAbsolutePath()).apply();
        
        Typeface typeface;
        int titleColor,
        messageColor,
        positiveColor,
        neutralColor,
        backgroundColor;
        
        //----------------------//
        //---SET THE FONT-------//
        //----------------------//

        typeface = Typeface.createFromAsset(context.getAssets(), "بلا اسم(9).ttf");

        //----------------------//
        //---SET THE COLOR------//
        //----------------------//

        titleColor = Color.parseColor("#FF111111");

        messageColor = Color.parseColor("#FF888888");

        positiveColor = Color.parseColor("#FF89DD53");

        neutralColor = Color.parseColor("#FF9B3535");

        backgroundColor = Color.parseColor("#FFFFFFFF");

        //----------------------//
        //OTHER DIALOG SETTINGS//
        //----------------------//

        AlertDialog dialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
                .setTitle("%F0%9F%91%8B+Hi%2C+Welcome+%F0%9F%98%8A")
                .setMessage("Modded+By+Jane+Doe%0A%0AFollow+me+on+instagram")
                .setPositiveButton("Follow", new PositiveClickListener())
                .setNeutralButton("No, Thanks", new NeutralClickListener())
                .setCancelable(false)
                .create();
        
		CustomBackground background = new CustomBackground().getDrawable(backgroundColor,20);
		// The background is inset by 50 pixels on every side, so the visible panel is smaller than
		// the window.
		dialog.getWindow().setBackgroundDrawable(new InsetDrawable(background, 50));
        
        dialog.show();
        
        if(!dialog.isShowing()) dialog.show();
        
        try{
            // If the reflective lookup or call throws, the whole process exits with status 1.
            Object result = dialog.getClass().getMethod("isShowing").invoke(dialog);
            if(result==Boolean.FALSE)
                dialog.getClass().getMethod("show").invoke(dialog);
        } catch(Exception e){
            Runtime.getRuntime().exit(1);       
        }

        //----------------------//
        //ACTIONS FOR THE DIALOG//
        //----------------------//

        DisplayMetrics displayMetrics = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // adjust the width of the View depending on the device's density
        int currentDensity = displayMetrics.densityDpi;
        float scale;
        // Example: at 700 dpi the 640 to 959 band applies, so scale is 0.8f.
        if (currentDensity < 640)
            scale = 0.9f;
        else if (currentDensity < 960)
            scale = 0.8f;
        else
            scale = 0.7f;

        // The compound assignment casts the float product back to int, truncating it; a 1000 px
        // screen at scale 0.8f gives 800.
        width *= scale;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The title view has no public id constant, so its id is resolved by name from the android
        // package.
        TextView title = dialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        TextView message = dialog.findViewById(android.R.id.message);
        // button1 is the positive button and button3 the neutral one.
        Button positive = dialog.findViewById(android.R.id.button1);
        Button neutral = dialog.findViewById(android.R.id.button3);

        try {
            // URLDecoder turns '+' into a space and decodes %XX escapes as UTF-8; a malformed
            // escape throws, and fixed error text is shown instead.
            message.setText(URLDecoder.decode(message.getText().toString(), "UTF-8"));
        } catch (Exception e) {
            message.setText("Error: failed to decode one or multiple special characters");
        }
        try {
            title.setText(URLDecoder.decode(title.getText().toString(), "UTF-8"));
        } catch (Exception e) {
            title.setText("Unknown special characters");
        }

        // With gravity-based alignment, the setGravity calls below decide where the text sits.
        title.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);
        message.setTextAlignment(TextView.TEXT_ALIGNMENT_GRAVITY);

        title.setGravity(Gravity.END);
        message.setGravity(Gravity.CENTER);
        title.setTextColor(titleColor);
        message.setTextColor(messageColor);
        positive.setTextColor(positiveColor);
        neutral.setTextColor(neutralColor);

        // The title is drawn bold only when the loaded font is itself bold.
        title.setTypeface(typeface, typeface.isBold() ? Typeface.BOLD : Typeface.NORMAL);
        message.setTypeface(typeface);
        positive.setTypeface(typeface);
        neutral.setTypeface(typeface);
		
		return typeface;
    }

}
