// Stand-in for NetObjects Fusion: a page layout, keeping the objects added to it.
package com.netobjects.nfc.api;

import java.util.ArrayList;

public class DLayout {
	public ArrayList<DDrawJava> objects = new ArrayList<DDrawJava>();

	public void AddObject(DDrawJava obj) { objects.add(obj); }
}
