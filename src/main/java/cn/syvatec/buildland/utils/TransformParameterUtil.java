/*
 * Converts planar coordinates with a four-parameter transform computed in BigDecimal.
 * transformXi80 and transformYi80 read the static fields aref, bref, kref and tref, which stay
 * unset until one of the two init methods or the setters fill them, and which every caller in the
 * JVM shares. transformXi80By94 and transformYi80By94 ignore those fields and always use the 94
 * constants. Every method treats a null coordinate as zero and returns its result rounded to three
 * decimals.
 */
package cn.syvatec.buildland.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 坐标转换工具类
 */
public class TransformParameterUtil {
    //转换参数
    private static String aref;
    /**
     * These parameters start as null strings and a zero t; the generic transforms construct
     * BigDecimals from aref, bref and kref, so all three must be set first.
     */
    private static String bref;
    private static String kref;
    private static double tref;
    /**
     * The 94 values are read directly by the By94 methods and copied into the shared fields by
     * init94CoordTransformparam.
     */
    private static final String AREF94 = "40494837.1945569";
    private static final String BREF94 = "3499466.90998806";
    private static final String KREF94 = "0.00924851198645951";
    private static final double TREF94 = 1.00003348332802;

    public static  Double transformXi80(Object xi54,Object yi54){
        BigDecimal retValue = new BigDecimal(0);
        BigDecimal xi54Big = null;
        BigDecimal yi54Big = null;
        if(xi54 == null)
            xi54 = new BigDecimal(0);
        if(yi54 == null)
            yi54 = new BigDecimal(0);
        // Going through toString accepts any object whose text is a number, such as a Double or a
        // numeric String; other text throws NumberFormatException.
        xi54Big = new BigDecimal(xi54.toString());
        yi54Big = new BigDecimal(yi54.toString());
        BigDecimal a = new BigDecimal(aref);
        BigDecimal b = new BigDecimal(bref);
        BigDecimal k = new BigDecimal(kref);
        double t = tref;

        // With k as a scale and t as an angle in radians this is x' = a + k·cos(t)·x − k·sin(t)·y;
        // the cos and sin factors pass through double before becoming BigDecimal.
        retValue = a.add((xi54Big.multiply(k)).multiply(new BigDecimal(Math.cos(t))).subtract((yi54Big.multiply(k).multiply(new BigDecimal(Math.sin(t))))));

        // The pattern keeps exactly three decimals under DecimalFormat's default half-even
        // rounding; with x = y = 0 the result is a, so 40494837.1945569 comes back as
        // 40494837.195.
        DecimalFormat dh = new DecimalFormat("######################0.000");
        return Double.parseDouble(dh.format(retValue));
    }

    public static  Double transformYi80(Object xi54,Object yi54){
        BigDecimal retValue = new BigDecimal(0);
        BigDecimal xi54Big = null;
        BigDecimal yi54Big = null;
        if(xi54 == null)
            xi54 = new BigDecimal(0);
        if(yi54 == null)
            yi54 = new BigDecimal(0);
        xi54Big = new BigDecimal(xi54.toString());
        yi54Big = new BigDecimal(yi54.toString());
        BigDecimal a = new BigDecimal(aref);
        BigDecimal b = new BigDecimal(bref);
        BigDecimal k = new BigDecimal(kref);
        double t = tref;

        // The y counterpart: y' = b + k·sin(t)·x + k·cos(t)·y.
        retValue = b.add((xi54Big.multiply(k)).multiply(new BigDecimal(Math.sin(t))).add((yi54Big.multiply(k).multiply(new BigDecimal(Math.cos(t))))));

        DecimalFormat dh = new DecimalFormat("######################0.000");
        return Double.parseDouble(dh.format(retValue));
    }

    /**
     * The 94 parameters are used on every call without changing the values set for other
     * callers. The formula is x' = a + x·t − y·k, with t near 1 and k small.
     */
    public static  Double transformXi80By94(Object xi94,Object yi94){
        BigDecimal retValue = new BigDecimal(0);
        BigDecimal xi94Big = null;
        BigDecimal yi94Big = null;
        if(xi94 == null)
            xi94 = new BigDecimal(0);
        if(yi94 == null)
            yi94 = new BigDecimal(0);
        xi94Big = new BigDecimal(xi94.toString());
        yi94Big = new BigDecimal(yi94.toString());
        BigDecimal a = new BigDecimal(AREF94);
        BigDecimal b = new BigDecimal(BREF94);
        BigDecimal k = new BigDecimal(KREF94);
        double t = TREF94;

        // new BigDecimal(t) takes the exact binary value of the double TREF94, not its decimal
        // text, while k is built from the string constant.
        retValue = a.add(xi94Big.multiply(new BigDecimal(t)).subtract(yi94Big.multiply(k)));

        DecimalFormat dh = new DecimalFormat("######################0.000");
        return Double.parseDouble(dh.format(retValue));
    }

    /**
     * The y counterpart of the 94 formula is y' = b + x·k + y·t, again using the 94
     * parameters.
     */
    public static  Double transformYi80By94(Object xi94,Object yi94){
        BigDecimal retValue = new BigDecimal(0);
        BigDecimal xi94Big = null;
        BigDecimal yi94Big = null;
        if(xi94 == null)
            xi94 = new BigDecimal(0);
        if(yi94 == null)
            yi94 = new BigDecimal(0);
        xi94Big = new BigDecimal(xi94.toString());
        yi94Big = new BigDecimal(yi94.toString());
        BigDecimal a = new BigDecimal(AREF94);
        BigDecimal b = new BigDecimal(BREF94);
        BigDecimal k = new BigDecimal(KREF94);
        double t = TREF94;

        retValue = b.add((xi94Big.multiply(k)).add((yi94Big.multiply(new BigDecimal(t)))));

        DecimalFormat dh = new DecimalFormat("######################0.000");
        return Double.parseDouble(dh.format(retValue));
    }


    /**
     * Changes the shared fields for every later call of transformXi80 and transformYi80 anywhere
     * in the JVM.
     */
    public static void init94CoordTransformparam(){
        aref = AREF94;
        bref = BREF94;
        kref = KREF94;
        tref = TREF94;

    }

    /**
     * a and b get the same text as the 94 constants; here k is a scale near 1 and t a small angle
     * in radians, as the generic methods use them inside cos and sin.
     */
    public static void init54CoordTransformparam(){
        aref = "40494837.1945569";
        bref = "3499466.90998806";
        kref = "1.00003348332802";
        tref = 0.00924851198645951;

    }

    /**
     * Prints the x and y results of the generic transform for one sample coordinate pair, using
     * the shared parameters as they currently stand.
     */
    public static void main(String[] args){
        System.out.println(transformXi80(3546661.632,570860.718));
        System.out.println(transformYi80(3546661.632,570860.718));
    }


    public String getAref() {
        return aref;
    }

    /**
     * These are instance methods over static fields, so a setter called on any instance changes
     * the parameters seen by every caller.
     */
    public void setAref(String aref) {
        TransformParameterUtil.aref = aref;
    }

    public String getBref() {
        return bref;
    }

    public void setBref(String bref) {
        TransformParameterUtil.bref = bref;
    }

    public String getKref() {
        return kref;
    }

    public void setKref(String kref) {
        TransformParameterUtil.kref = kref;
    }

    public double getTref() {
        return tref;
    }

    public void setTref(double tref) {
        TransformParameterUtil.tref = tref;
    }
}
