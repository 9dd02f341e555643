/*
 * Loads text from a UTF-8 XML file into a map and looks it up by key. Each string element's name
 * attribute is the key and its text is the value. Lookups fall back to the key itself, and
 * getPhrase joins several looked-up parts into one phrase.
 */
package com.obdaro.space;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import java.util.HashMap;

public class StringTable
{
    private HashMap<String, String> strings;
    
    public StringTable(final String path) {
        this.strings = new HashMap<String, String>();
        try {
            this.strings.clear();
            final XmlReader.Element root = new XmlReader().parse(Gdx.files.internal(path).reader("UTF-8"));
            final Array<XmlReader.Element> elements = root.getChildrenByName("string");
            for (int i = 0; i < elements.size; ++i) {
                final XmlReader.Element element = elements.get(i);
                // A repeated name keeps the last value read. Each escaped double line-break
                // sequence in the text becomes a single newline.
                this.strings.put(element.getAttribute("name"), element.getText().replace("&lt;br /&gt;&lt;br /&gt;", "\n"));
            }
        }
        catch (Exception ex) {
            // A read or parse failure is only printed. The map keeps whatever was added before the
            // failure, and missing keys fall back to the key text.
            System.out.println("Error loading languages file ");
        }
    }
    
    public String getString(final String key) {
        String text = key;
        if (this.strings != null) {
            text = this.strings.get(key);
            if (text != null) {
                return text;
            }
            text = key;
        }
        return text;
    }
    
    public String getPhrase(final String phrase) {
        String text = "";
        if (this.strings != null) {
            // Parts are split on '#'. For example, with a mapped to "Go" and b to "Home", "a#b"
            // gives " Go home". Parts after the first are lower-cased, and each part is preceded
            // by a space, so the result starts with one.
            final String[] parts = phrase.split("#");
            for (int i = 0; i < parts.length; ++i) {
                String part = parts[i];
                if (this.strings.get(part) != null) {
                    part = this.strings.get(part);
                }
                if (i > 0) {
                    part = part.toLowerCase();
                }
                text = text + " " + part;
            }
        }
        return text;
    }
}
