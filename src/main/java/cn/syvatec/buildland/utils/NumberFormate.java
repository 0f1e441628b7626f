/*
 * Converts number text read from tables, treating blank text as zero (or as null for BigDecimal)
 * and trimming before parsing.
 */
package cn.syvatec.buildland.utils;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

/**
 * 表格中读出的数字文本的转换：空文本为 0（BigDecimal 为 null），不是数字时抛出 NumberFormatException
 */
public class NumberFormate {

    public static float str2Float(String str) {
        return StringUtils.isBlank(str) ? 0f : Float.parseFloat(str.trim());
    }

    /** 取整数部分，如 "2015.0" 为 2015 */
    public static Long str2Long(String str) {
        // Parsing through BigDecimal accepts decimal text that Long.parseLong would reject, and
        // longValue drops the fraction.
        return StringUtils.isBlank(str) ? 0L : new BigDecimal(str.trim()).longValue();
    }

    /** 四舍五入到 scale 位小数，如 ("12.0", 0) 为 12 */
    public static BigDecimal formatNumber(String str, int scale) {
        return CommonUtil.stringtoBigDecimal(str, scale);
    }

    public static BigDecimal StringToBigDecimal(String str) {
        return StringUtils.isBlank(str) ? null : new BigDecimal(str.trim());
    }
}
