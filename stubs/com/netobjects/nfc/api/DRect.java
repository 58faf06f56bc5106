// Stand-in for NetObjects Fusion: a rectangle on the page.
package com.netobjects.nfc.api;

public class DRect {
	int left, top, right, bottom;

	public DRect(int l, int t, int r, int b) {
		left = l; top = t; right = r; bottom = b;
	}

	public int getLeft() { return left; }
	public int getTop() { return top; }
	public int getRight() { return right; }
	public int getBottom() { return bottom; }
}
