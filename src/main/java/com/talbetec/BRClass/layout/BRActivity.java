/*
 * Base activity that drops the window title and records multi-window state and a language index in
 * static App fields when created. init() resets m_IsTerminal and App.gIsKitkat and constructs the
 * shared helpers. The constants copy View visibility values (VISIBLE 0, INVISIBLE 4, GONE 8) and
 * ViewGroup layout sizes for subclasses.
 */
package com.talbetec.BRClass.layout;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.TIDataCtrl;
import com.talbetec.app.common.TIStr;

public class BRActivity extends AppCompatActivity {
    public static final int VISIBLE = 0x00000000;
    public static final int INVISIBLE = 0x00000004;
    public static final int GONE = 0x00000008;
    public static final int FILL_PARENT = ViewGroup.LayoutParams.FILL_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected boolean m_IsTerminal = false;
    @Override
    public void onCreate(Bundle bundle)
    {
        // Android requires window features to be requested before content is added, so this runs
        // ahead of super.onCreate and any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(bundle);

        BRLog.i("onCreate MainActivity " + getClass().toString());
        App.gIsMulti = false;
        App.gIsMulti = isInMultiWindowMode();

        //Language
        getResources().getConfiguration().locale.getDisplayLanguage();
        // The language index is stored as 0 whatever the device locale is.
        App.gIndexLanguge = 0;
    }
    /**
     * Constructs App, SizeCtrl (given this activity) and TIDataCtrl, and calls TIStr.init(); the
     * created objects are not stored by this class.
     */
    protected void init(){
        m_IsTerminal = false;
        new App();
        new SizeCtrl(this);
        TIStr.init();
        new TIDataCtrl(this, null );
        App.gIsKitkat = false;
    }
}
