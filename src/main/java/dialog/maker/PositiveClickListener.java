package dialog.maker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "Follow": opens Instagram from the dialog's own context; the AlertDialog then closes itself. */
public class PositiveClickListener implements DialogInterface.OnClickListener{

    @Override
    public void onClick(DialogInterface dialog, int which){
        ((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/")));
    }

}
