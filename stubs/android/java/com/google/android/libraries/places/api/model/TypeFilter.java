// Stand-in for the Places SDK's TypeFilter (the stand-in picker looks up addresses only).
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS }
