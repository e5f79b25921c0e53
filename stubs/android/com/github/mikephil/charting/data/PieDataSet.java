// Stand-in for MPAndroidChart's PieDataSet: the slices with their colors and the look of their
// value labels. The short names are the ones the app calls: h slice space, i/j/k value-line
// offset percentage and part lengths, a value-line color, b(size) value text size, c value text
// colors, b(position) where the values go.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private List<Integer> valueTextColors = new ArrayList<>();
    private float sliceSpace;
    private float valueLineOffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private int valueLineColor = 0xFF000000;
    private float valueTextSize = 17f;
    private ValuePosition valuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) {
            this.colors.add(c);
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The color of slice index (colors repeat). */
    public int getColor(int index) {
        // An empty color list gives the default color here, while MPAndroidChart's getColor takes
        // the index modulo the list size and throws.
        return colors.isEmpty() ? 0xFF8CEAFF : colors.get(index % colors.size());
    }

    public void h(float sliceSpace) {
        // Kept as given here, while MPAndroidChart's PieDataSet clamps the slice space to 0 to 20
        // dp and converts it to pixels.
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void i(float offsetPercentage) {
        valueLineOffsetPercentage = offsetPercentage;
    }

    public void j(float part1Length) {
        valueLinePart1Length = part1Length;
    }

    public void k(float part2Length) {
        valueLinePart2Length = part2Length;
    }

    public float getValueLineOffsetPercentage() {
        return valueLineOffsetPercentage;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public void a(int valueLineColor) {
        this.valueLineColor = valueLineColor;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public void b(float valueTextSize) {
        // Kept as given here, while MPAndroidChart's data sets convert the value text size from dp
        // to pixels.
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void c(List<Integer> valueTextColors) {
        this.valueTextColors = valueTextColors;
    }

    public List<Integer> getValueTextColors() {
        return valueTextColors;
    }

    public void b(ValuePosition position) {
        valuePosition = position;
    }

    public ValuePosition getValuePosition() {
        return valuePosition;
    }
}
