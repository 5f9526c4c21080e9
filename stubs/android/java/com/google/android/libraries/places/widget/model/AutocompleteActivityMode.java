// Stand-in for the Places SDK's AutocompleteActivityMode (the stand-in picker is always full screen).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN }
