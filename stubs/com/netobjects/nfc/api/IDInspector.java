// Stand-in for NetObjects Fusion: the inspector that calls a component's PropertyListener.
package com.netobjects.nfc.api;

public interface IDInspector {
}
