// Stand-in for NetObjects Fusion: its store of link assets, each with a URL, a target frame and a reference count.
package com.netobjects.nfc.api;

import java.util.ArrayList;

public class DAssetManager {
	ArrayList<String[]> links = new ArrayList<String[]>();	// id - 1: URL and target
	ArrayList<Integer> refs = new ArrayList<Integer>();	// the id once for each reference

	// adds a link and returns its new id
	public int AddLink(String url, String target) {
		links.add(new String[] { url, target });
		refs.add(links.size());
		return links.size();
	}

	public void CopyAsset(int id) {
		if (refs.contains(id))
			refs.add(id);
	}

	public void RemoveAsset(int id) {
		refs.remove((Integer) id);
	}

	String get(int id, int i) {
		return refs.contains(id) ? links.get(id - 1)[i] : "";
	}

	public String GetAssetLocation(int id, int flags, int kind) { return get(id, 0); }
	public String GetAssetRelativeLocation(int id, int flags, int kind) { return get(id, 0); }
	public String GetTargetFromLink(int id) { return get(id, 1); }

	// the stand-in's pages have no frames
	public int LinkHasFrames(int id) { return 0; }
}
