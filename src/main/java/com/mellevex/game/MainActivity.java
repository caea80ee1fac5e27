/*
 * Hosts the Unity player and bridges its script calls to the Egame payment SDK. Unity fetches the
 * activity through getInstance, then calls Buy, ShowTest or ExitGame, each of which reposts its
 * work onto the UI thread. buy turns a game product key into codes held in static fields and
 * passes the dxpid alias to EgamePay.pay. The pay listener reads savepid back from its static
 * field and reports the result to the Unity object Plugin_Qin, so these fields are shared between
 * a purchase request and its callback.
 */
package com.mellevex.game;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;


public class MainActivity extends UnityPlayerActivity {

	public static MainActivity instance; // 保留当前实例，供Unity获取
	/**
	 * Channel number read from the EGAME_CHANNEL manifest meta-data entry in onCreate.
	 */
	public static int channel;
	/**
	 * Game-side product key of the latest buy call, echoed back to Unity by the pay callbacks.
	 */
	public static String savepid;
	/**
	 * Codes set by buy for each product; only dxpid is sent to the payment SDK.
	 */
	public static String ydpid;
	public static String ltpid;
	public static String dxpid;


	@Override
        protected void onCreate(Bundle savedInstanceState){

		 super.onCreate(savedInstanceState);
		 instance=this;//给实例赋值
		 // Initialises the payment SDK so that later Pay calls can run.
		 EgamePay.init(this);
		 Log.e("Unity","dx_init");
		 ApplicationInfo info = null;
		 try {
			 info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		 } catch (PackageManager.NameNotFoundException e) {
			 e.printStackTrace();
		 }

		 MainActivity.channel=info.metaData.getInt("EGAME_CHANNEL");
		String channelString=Integer.toString(channel);
		 Log.e("Unity",channelString);
		 // Tells Unity's Plugin_Qin object, through its Umeng method, which channel number was
		 // read.
		 UnityPlayer.UnitySendMessage("Plugin_Qin","Umeng",channelString);
		 Log.e("Unity2",channelString);
	}


        @Override
        protected void onPause() {
                super.onPause();
        }

        @Override
        protected void onResume() {
                super.onResume();
        }

	public static Object getInstance() { //静态方法。供Unity调用，获取实例
		Log.e("Unity","instance");
		return instance; //返回本中的实例结果
	}

	public void Buy( final String pid)//主动方法，供Unity调用。传递参数必须是字符串String类型
	{
		Log.e("Unity","Buy");
		// Reposts onto the UI thread, where the payment SDK and its toasts run.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
          public void run() {
							buy(pid);
          }
        });
	}

	public void KTPlay( String KTPlayString)//主动方法，供Unity调用。传递参数必须是字符串String类型
	{
	}

	public void ShowTest()
	{
		Log.e("Unity","ShowTest");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {

				showtest();

			}
		});
	}

	public void showtest(){
		Toast.makeText(instance, "加班加点制作中~(¯^¯ ) ", Toast.LENGTH_SHORT).show();
	}

	public void buy(String pid){
		savepid = pid;
		// For example, "car3" sets ydpid and ltpid to "003" and dxpid to "TOOL3"; an unlisted pid
		// leaves the codes from the previous call in place, or null on the first call.
		switch(pid) {
			case "car1":
				ydpid = "002";
				ltpid = "002";
				dxpid = "TOOL2";
				break;
			case "car3":
				ydpid = "003";
				ltpid = "003";
				dxpid = "TOOL3";
				break;
			case "car5":
				ydpid = "004";
				ltpid = "004";
				dxpid = "TOOL4";
				break;
			case "fullPrize":
				ydpid = "005";
				ltpid = "011";
				dxpid = "TOOL5";
				break;
			case "qian1":
				ydpid = "006";
				ltpid = "006";
				dxpid = "TOOL6";
				break;
			case "qian2":
				ydpid = "007";
				ltpid = "007";
				dxpid = "TOOL7";
				break;
			case "qian3":
				ydpid = "008";
				ltpid = "008";
				dxpid = "TOOL8";
				break;
			case "qian4":
				ydpid = "009";
				ltpid = "009";
				dxpid = "TOOL9";
				break;
			case "kuorong":
				ydpid = "010";
				ltpid = "010";
				dxpid = "TOOL10";
				break;
			case "UnlockLevel":
				ydpid = "001";
				ltpid = "001";
				dxpid = "TOOL1";
				break;
			default:
				break;
		}
		Log.e("Unity","paying savepid="+savepid);
		HashMap<String, String> payParams = new HashMap<String, String>();
		// Only dxpid reaches the SDK, as the toolsAlias parameter.
		payParams.put("toolsAlias",dxpid);
		Pay(payParams);

	}

	private void Pay(HashMap<String, String> payParams) {
		// Success reports BuySuccess, while failure and cancel both report BuyFail with the same
		// toast; every report carries savepid.
		EgamePay.pay(instance, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				UnityPlayer.UnitySendMessage("Plugin_Qin","BuySuccess",savepid);
				Toast.makeText(instance, "支付成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void payFailed(Map<String, String> payParams, int errorInt) {
				Toast.makeText(instance, "支付取消", Toast.LENGTH_SHORT).show();
				UnityPlayer.UnitySendMessage("Plugin_Qin","BuyFail",savepid);


			}

			@Override
			public void payCancel(Map<String, String> payParams) {
				Toast.makeText(instance, "支付取消", Toast.LENGTH_SHORT).show();
				UnityPlayer.UnitySendMessage("Plugin_Qin","BuyFail",savepid);
			}

		});
	}

	public void ExitGame() { //主动方法，供Unity调用。
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
					exitGame();
				}
			});
  }
  private void exitGame() {
    //退出游戏
		EgamePay.exit(this, new EgameExitListener() {

			@Override
			public void exit() {
				finish();
			}

			@Override
			public void cancel() {
				//点击取消按键
			}

		});
  }
}
