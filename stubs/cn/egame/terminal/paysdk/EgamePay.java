// Stand-in for the Egame pay SDK: billing is not rebuilt here, and every order answers unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public class EgamePay {

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, HashMap<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		listener.payFailed(params, -1);
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		// the player confirms the exit dialog
		listener.exit();
	}
}
