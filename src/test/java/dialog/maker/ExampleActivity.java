package dialog.maker;

import android.app.Activity;
import android.os.Bundle;

/** The host's part: an Activity that calls ClassicDialog.show on create. */
public class ExampleActivity extends Activity{

    Object typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        typeface = ClassicDialog.show(this);
    }

}
