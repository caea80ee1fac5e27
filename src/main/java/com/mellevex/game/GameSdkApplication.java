/*
 * Application subclass whose startup only runs base setup and logs one line.
 */
package com.mellevex.game;

import android.app.Application;
import android.util.Log;

public class GameSdkApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
                Log.e("Jump","GameSdkApplication");
	}
}
