/*
 * Lists the .ttf files at the root of the assets and loads each font's Typeface on first request,
 * keeping it in a map so later calls reuse it.
 */
package com.telrania.lively;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The .ttf fonts at the root of the assets, named without their extension.
 */
public class FontStore {
    private final Resources resources;
    /**
     * Keyed by font name without extension; an entry, once loaded, is kept.
     */
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontStore(Resources resources) {
        this.resources = resources;
    }

    public List<String> getFonts() {
        List<String> fonts = new ArrayList<>();
        try {
            // list("") reads the assets root; files in subfolders are not listed.
            for (String file : resources.getAssets().list("")) {
                if (file.endsWith(".ttf")) {
                    fonts.add(file.substring(0, file.length() - ".ttf".length()));
                }
            }
        } catch (IOException e) {
            // On failure the names found so far are returned, possibly none.
            e.printStackTrace();
        }
        return fonts;
    }

    public Typeface getTypeface(String font) {
        if (!typefaces.containsKey(font)) {
            typefaces.put(font, Typeface.createFromAsset(resources.getAssets(), font + ".ttf"));
        }
        return typefaces.get(font);
    }
}
