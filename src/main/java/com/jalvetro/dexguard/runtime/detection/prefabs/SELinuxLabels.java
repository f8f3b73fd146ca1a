/*
 * Holds bit flags that select detection categories for a native method named for checking SELinux
 * labels under /proc/self/fd.
 */
package com.jalvetro.dexguard.runtime.detection.prefabs;

public class SELinuxLabels {

	/**
	 * ALL sets the low eight bits, covering every flag below. Flags can be ORed together, so
	 * EMULATOR | ROOT = 0x03.
	 */
	public static final int DETECTION_FLAVOUR_ALL = 0xff;
	public static final int DETECTION_FLAVOUR_EMULATOR = 0x01;
	public static final int DETECTION_FLAVOUR_ROOT = 0x02;
	public static final int DETECTION_FLAVOUR_FRIDA = 0x04;
	public static final int DETECTION_FLAVOUR_DEBUGGER = 0x08;
	public static final int DETECTION_FLAVOUR_ADB = 0x10;

	public static native int checkSELinuxLabelsInsideProcSelfFd(int flavour);

}
