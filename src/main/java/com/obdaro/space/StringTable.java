package com.obdaro.space;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import java.util.HashMap;

public class StringTable
{
    private HashMap<String, String> strings;
    
    public StringTable(final String id) {
        this.strings = new HashMap<String, String>();
        try {
            final XmlReader xmlReader = new XmlReader();
            this.strings.clear();
            // Any failure here, such as a missing file or bad XML, is caught below and leaves the
            // map empty, so lookups return their keys.
            final XmlReader.Element parse = xmlReader.parse(Gdx.files.internal(id).reader("UTF-8"));
            final Array<XmlReader.Element> byName = parse.getChildrenByName("string");
            for (int i = 0; i < byName.size; ++i) {
                final XmlReader.Element element = byName.get(i);
                // The escaped double break tag becomes a newline. A repeated name overwrites the
                // earlier entry.
                this.strings.put(element.getAttribute("name"), element.getText().replace("&lt;br /&gt;&lt;br /&gt;", "\n"));
            }
        }
        catch (Exception ex) {
            System.out.println("Error loading languages file ");
        }
    }
    
    public String getString(final String s) {
        String s2 = s;
        if (this.strings != null) {
            s2 = this.strings.get(s);
            if (s2 != null) {
                return s2;
            }
            // An unknown key falls back to the key itself.
            s2 = s;
        }
        return s2;
    }
    
    public String getPhrase(final String s) {
        String s2 = "";
        if (this.strings != null) {
            // Each '#' piece is translated if known and lowercased after the first, and every
            // piece gets a leading space. For example, "hello#world" with hello->"Hi" and
            // world->"World" gives " Hi world".
            final String[] split = s.split("#");
            for (int i = 0; i < split.length; ++i) {
                String s3 = split[i];
                if (this.strings.get(s3) != null) {
                    s3 = this.strings.get(s3);
                }
                if (i > 0) {
                    s3 = s3.toLowerCase();
                }
                s2 = s2 + " " + s3;
            }
        }
        return s2;
    }
}
