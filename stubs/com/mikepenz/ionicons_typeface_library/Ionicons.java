package com.mikepenz.ionicons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Stand-in for the Ionicons typeface of Iconics, with the three icons the app uses. Registered
 * with Iconics like the served typefaces, by the define_font_ionicons string. Its font file is a
 * copy of DejaVu Sans Mono, so each icon is a DejaVu glyph that looks like it.
 */
public class Ionicons implements ITypeface {
    private static final String TTF_FILE = "fonts/ionicons-v2.0.1.ttf";
    private static Typeface typeface = null;

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        HashMap<String, Character> chars = new HashMap<>();
        for (Icon icon : Icon.values()) {
            // Each entry maps to a DejaVu code point, unlike the library's Ionicons, whose
            // characters sit in the font's private-use range.
            chars.put(icon.name(), icon.character);
        }
        return chars;
    }

    @Override
    public String getMappingPrefix() {
        return "ion";
    }

    @Override
    public String getFontName() {
        return "Ionicons";
    }

    @Override
    public String getVersion() {
        return "2.0.1";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        Collection<String> icons = new ArrayList<>();
        for (Icon icon : Icon.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "Ionic";
    }

    @Override
    public String getUrl() {
        return "http://ionicons.com/";
    }

    @Override
    public String getDescription() {
        // The description and licence here describe the DejaVu copy, where the library's Ionicons
        // reports its own MIT licence.
        return "Stand-in drawn with a copy of DejaVu Sans Mono";
    }

    @Override
    public String getLicense() {
        return "DejaVu Fonts License";
    }

    @Override
    public String getLicenseUrl() {
        return "https://dejavu-fonts.github.io/License.html";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), TTF_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        // heavy multiplication x, heavy triple dash vertical, telephone recorder (a magnifier)
        ion_android_delete('\u2716'),
        ion_android_more_vertical('\u2507'),
        ion_ios_search_strong('\u2315');

        private static ITypeface typeface;

        final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new Ionicons();
            }
            return typeface;
        }
    }
}
