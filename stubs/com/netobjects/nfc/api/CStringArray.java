// Stand-in for NetObjects Fusion: a list of strings that the host reads back in order.
package com.netobjects.nfc.api;

public class CStringArray extends java.util.ArrayList<String> {
	public void Set(String s) { add(s); }
}
