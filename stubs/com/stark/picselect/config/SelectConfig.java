/*
 * Stand-in for the maker's picker settings (com.stark.picselect, not served).
 */
package com.stark.picselect.config;

public class SelectConfig {
    public boolean showCamera;
    public boolean multiSelect;
    public int maxCount = 1;
    public int minCount = 1;
}
