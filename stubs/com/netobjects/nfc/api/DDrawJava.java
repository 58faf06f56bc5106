// Stand-in for NetObjects Fusion: a Java applet object on a page.
package com.netobjects.nfc.api;

import java.util.LinkedHashMap;

public class DDrawJava {
	public String imageFile, appletFileName;
	public int stretch;
	public DRect rect;
	public LinkedHashMap<String,String> params = new LinkedHashMap<String,String>();

	// the folder that the component's classes were loaded from
	public String getCodeBase() {
		return DDrawJava.class.getProtectionDomain().getCodeSource().getLocation().toString();
	}

	public void setImageFile(String file) { imageFile = file; }
	public void setStretch(int s) { stretch = s; }
	public void setAppletFileName(String file) { appletFileName = file; }
	public void SetPositionRect(int l, int t, int r, int b) { rect = new DRect(l, t, r, b); }
	public void AddParam(String name, String type, String value) { params.put(name, value); }
}
