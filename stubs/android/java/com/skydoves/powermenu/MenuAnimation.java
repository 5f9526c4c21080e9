// Stand-in for PowerMenu's MenuAnimation (the stand-in popup uses the platform's drop-down animation).
package com.skydoves.powermenu;

public enum MenuAnimation { DROP_DOWN }
