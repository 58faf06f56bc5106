// Stand-in for NetObjects Fusion: the base class of its components.
package com.netobjects.nfc.api;

public class ComponentApp implements java.io.Serializable {
}
