/*
 * Tests drive MainActivity under Robolectric as the game's scripts would, calling Buy, ShowTest
 * and ExitGame and checking the latest messages logged under the UnityPlayer and EgamePay tags and
 * the latest toast. The payment outcome depends on the EgamePay in use: the default one reports
 * failure, while PaidEgamePay, added through @Config shadows, reports success.
 */
package com.mellevex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// Egame made paid, for the tests alone
	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		/**
		 * Robolectric sends EgamePay.pay here only in tests that list this class as a shadow; it
		 * reports success with the order's own params.
		 */
		@Implementation
		public static void pay(android.app.Activity activity, HashMap<String, String> params, EgamePayListener listener) {
			listener.paySuccess(params);
		}
	}

	private MainActivity game() { // as Unity's scripts find it
		// setup runs create, start and resume before the static instance is read.
		Robolectric.buildActivity(MainActivity.class).setup();
		return (MainActivity) MainActivity.getInstance();
	}

	private String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Throws if the tag has no entries; only the newest message is checked.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void launchSendsChannelToUnity() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof GameSdkApplication);
		assertEquals(10000000, MainActivity.channel);
		assertEquals("Plugin_Qin.Umeng(10000000)", last("UnityPlayer"));
		assertSame(activity, MainActivity.getInstance());
	}

	@Test
	public void buyUnpaidFails() {
		game().Buy("car3");
		// car3 is ordered as TOOL3, and the failed payment is reported to Unity as BuyFail.
		assertEquals("pay {toolsAlias=TOOL3}", last("EgamePay"));
		assertEquals("Plugin_Qin.BuyFail(car3)", last("UnityPlayer"));
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@Config(shadows = PaidEgamePay.class)
	public void buyPaidSucceeds() {
		game().Buy("qian2");
		assertEquals("Plugin_Qin.BuySuccess(qian2)", last("UnityPlayer"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void productTable() {
		MainActivity game = game();
		game.Buy("fullPrize");
		// Each Buy overwrites the three static ids, so the second check sees only UnlockLevel's
		// values.
		assertEquals("005 011 TOOL5", MainActivity.ydpid + " " + MainActivity.ltpid + " " + MainActivity.dxpid);
		game.Buy("UnlockLevel");
		assertEquals("001 001 TOOL1", MainActivity.ydpid + " " + MainActivity.ltpid + " " + MainActivity.dxpid);
	}

	@Test
	public void showTestAndExit() {
		MainActivity game = game();
		game.ShowTest();
		assertEquals("加班加点制作中~(¯^¯ ) ", ShadowToast.getTextOfLatestToast());
		game.ExitGame();
		assertTrue(game.isFinishing());
	}
}
