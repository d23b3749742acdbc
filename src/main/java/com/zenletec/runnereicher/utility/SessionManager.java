package com.zenletec.runnereicher.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
	// Shared Preferences
	private SharedPreferences pref;

	// Editor for Shared preferences
	private SharedPreferences.Editor editor;

	// Context
	private Context mContext;

	// Shared pref mode
	private int PRIVATE_MODE = 0;

	// Shared preferences file name
	private static final String PREF_NAME = "user_login_preference";

	private static final String KEY_IS_LOGIN = "isLogin";

	/**
	 * One editor is created here and reused for every write.
	 */
	@SuppressLint("CommitPrefEdits")
	public SessionManager(Context context){
		this.mContext = context;
		pref = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	// check user login state
	public boolean isUserLogin(){
		// Returns false when nothing has been stored yet.
		return pref.getBoolean(KEY_IS_LOGIN, false);
	}

	 // set user login state
	  public void setUserLoggedIn(boolean isLoggedIn) {
	    editor.putBoolean(KEY_IS_LOGIN, isLoggedIn);
	    // commit writes synchronously, so the flag is saved by the time this method returns.
	    editor.commit();
	  }
}
