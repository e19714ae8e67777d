/*
 * Converts heights between centimetres, inches and feet, formats them as feet and inches, and maps
 * a height in centimetres to positions in fixed feet and inch picker lists. Conversions round to
 * the nearest whole inch or centimetre.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class HeightHelper {
    
    /**
     * Example: 180 cm rounds to 71 inches and is shown as 5' 11''. Heights that round to 0 inches,
     * such as 0 or 1 cm, give an empty string.
     */
    public static String formatHeight(long cm) {
        long inches = cmToInches(cm);
        if (inches == 0) {
            return StringUtil.EMPTY;
        }
        int inchesInt = (int) inches;
        return joinFeetInches(feetString(inchesInt), inchesString(inchesInt));
    }
    
    public static long cmToInches(long cm) {
        return Math.round(cm * 0.393701);
    }
    
    public static long inchesToCm(long inches) {
        return Math.round(inches * 2.54);
    }
    
    public static long feetInchesToCm(int feet, int inches) {
        return inchesToCm(feetToInches(feet) + inches);
    }
    
    public static long feetToInches(long feets) {
        return feets * 12;
    }
    
    public static int inchesToFeet(int inches) {
        return inches / 12;
    }
    
    public static int remainderInches(int inches) {
        return inches % 12;
    }
    
    public static String feetString(int inches) {
        return Integer.toString(inchesToFeet(inches)).concat("'");
    }
    
    public static String inchesString(int inches) {
        return Integer.toString(remainderInches(inches)).concat("''");
    }
    
    public static String joinFeetInches(String feet, String inches) {
        return feet.concat(" ").concat(inches);
    }
    
    public static final int[] feetIndices = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    public static final int[] inchesIndices = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    
    /**
     * Because feetIndices holds 0 to 7 in order, the index equals the feet count; 8 feet or more
     * falls back to index 0.
     */
    public static int cmToFeetIndex(int cm) {
        int inches = (int) cmToInches(cm);
        int feet = inchesToFeet(inches);
        for (int i = 0; i < feetIndices.length; i++) {
            if (feet == feetIndices[i]) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Remainders 0 to 11 match their own index, so 180 cm, or 71 inches, gives index 11; a
     * negative remainder falls back to 0.
     */
    public static int cmToInchesIndex(int cm) {
        int inches = (int) cmToInches(cm);
        int rem = remainderInches(inches);
        for (int i = 0; i < inchesIndices.length; i++) {
            if (rem == inchesIndices[i]) {
                return i;
            }
        }
        return 0;
    }
}
