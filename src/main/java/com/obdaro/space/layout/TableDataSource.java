package com.obdaro.space.layout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * class provide data for table in needed format
 */
public interface TableDataSource {
    /**
     * LinkedHashMap keeps tables and their rows in the order they were put in.
     */
    public LinkedHashMap<String, LinkedHashMap<String, String>> getTables(ArrayList<String> caption);
    public LinkedHashMap<String, LinkedHashMap<String, String>> getAllTables();
    public void setTableEnabled(String caption, boolean enabled);
}
