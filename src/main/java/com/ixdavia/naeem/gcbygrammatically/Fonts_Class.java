/*
 * Loads four typefaces from .otf files in the app's assets each time an instance is built; callers
 * such as open_file_dialog create one and read its fields. avenir_book and avenir_black are
 * public, while the other two are visible only within the package.
 */
package com.ixdavia.naeem.gcbygrammatically;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts_Class {

    public Typeface avenir_book,avenir_black;
    Typeface avenir_light,avenir_roman;

    public Fonts_Class(Context cntx){
        avenir_book = Typeface.createFromAsset(cntx.getAssets(),"fonts/AvenirLTStd-Book.otf");
        avenir_light = Typeface.createFromAsset(cntx.getAssets(),"fonts/AvenirLTStd-Light.otf");
        avenir_roman = Typeface.createFromAsset(cntx.getAssets(),"fonts/AvenirLTStd-Roman.otf");
        avenir_black = Typeface.createFromAsset(cntx.getAssets(),"fonts/AvenirLTStd-Black.otf");
    }
}
