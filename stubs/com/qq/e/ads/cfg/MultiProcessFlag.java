// Stand-in for the GDT ad SDK's multi-process flag: it keeps the flag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
	private static boolean multiProcess;

	public static void setMultiProcess(boolean multiProcess) {
		MultiProcessFlag.multiProcess = multiProcess;
	}
}
