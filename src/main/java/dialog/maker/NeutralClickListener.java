package dialog.maker;

import android.content.DialogInterface;

/** "No, Thanks": starts nothing; the AlertDialog then closes itself. */
public class NeutralClickListener implements DialogInterface.OnClickListener{

    @Override
    public void onClick(DialogInterface dialog, int which){
    }

}
