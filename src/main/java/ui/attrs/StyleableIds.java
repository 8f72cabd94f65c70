/*
 * Five constant int arrays, each sorted ascending. Callers read entries by position, so inserting
 * or reordering values changes what every later index yields. The value 16843173 appears in both
 * rootAttrs and gradientAttrs.
 */
package ui.attrs;

public abstract class StyleableIds {
    public static final int[] rootAttrs = {16843173, 16843551, 16844359, 2130968667, 2130969261};
    public static final int[] groupAttrs = {2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162};
    public static final int[] pathAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969154, 2130969163, 2130969164,
            2130969165, 2130969893};
    public static final int[] clipAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] gradientAttrs = {16843173, 16844052};
}
