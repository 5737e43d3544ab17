package com.bo.ios.launcher.model;

import java.util.ArrayList;

/**
 * One element of "meanings" in a dictionaryapi.dev entry, filled by Gson: the part of speech and
 * its definitions. Field names are the JSON keys.
 */
public class DictionaryMeaning {
    private String partOfSpeech;
    private ArrayList<Definitions> definitions;

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    // An entry without "definitions" gives an empty list, so callers can iterate at once
    public ArrayList<Definitions> getDefinitions() {
        if (definitions == null) {
            definitions = new ArrayList<>();
        }
        return definitions;
    }

    /**
     * One definition with its optional usage example.
     */
    public static class Definitions {
        private String definition;
        private String example;

        public String getDefinition() {
            return definition;
        }

        public String getExample() {
            return example;
        }
    }
}
