// Stand-in for the GDT ad SDK's manager: it keeps the context and the app id; there is no ad service behind it.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
	private static final GDTADManager INSTANCE = new GDTADManager();
	private Context context;
	private String appId;

	public static GDTADManager getInstance() {
		return INSTANCE;
	}

	public boolean initWith(Context context, String appId) {
		this.context = context;
		this.appId = appId;
		return true;
	}
}
