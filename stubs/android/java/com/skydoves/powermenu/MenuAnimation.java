// Stand-in for PowerMenu's MenuAnimation (the stand-in popup always uses the platform dialog animation).
package com.skydoves.powermenu;

public enum MenuAnimation { DROP_DOWN }
