// Stand-in for the GDT ad SDK's multi-process flag: the stand-ins run in one process, so it has no effect.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
	public static void setMultiProcess(boolean multiProcess) {
	}
}
