/*
 * Writes numbers in Chinese: amounts in the formal capital digits and counts in the common digits.
 * Both go through toChinese, which reads a non-negative integer four digits per section.
 * NumToRMBStr adds the sign and the fraction, and getUpperByNumber adds the sign and the short
 * form of ten.
 */
package cn.syvatec.buildland.utils;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

/**
 * 数字的中文写法：金额的大写（壹贰叁…）与序数的汉字（一二三…）
 */
public class Money {

    private static final String[] UPPER_DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UPPER_UNITS = {"", "拾", "佰", "仟"};
    private static final String[] LOWER_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] LOWER_UNITS = {"", "十", "百", "千"};
    /**
     * The section name is chosen by the digit position divided by four.
     */
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /**
     * 金额的大写数字，不带"圆"：整数部分按拾佰仟万亿读，小数保留两位，以"点"接各位数字。
     * 如 1234.5 为"壹仟贰佰叁拾肆点伍"，10001 为"壹万零壹"
     */
    public String NumToRMBStr(double value) {
        // Going through String.valueOf keeps the double's short decimal form; rounding is half-up
        // to cents.
        BigDecimal amount = new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
        StringBuilder sb = new StringBuilder();
        if (amount.signum() < 0) {
            sb.append("负");
            amount = amount.negate();
        }
        sb.append(toChinese(amount.longValue(), UPPER_DIGITS, UPPER_UNITS));
        String plain = amount.toPlainString();
        // Trailing zeros of the cents are dropped: 1234.5 becomes "1234.50", then "50", then "5",
        // giving 点伍, while 100 gives "00", which becomes empty, so no 点 is written.
        String fraction = StringUtils.stripEnd(plain.substring(plain.indexOf('.') + 1), "0");
        if (fraction.length() > 0) {
            sb.append("点");
            for (char c : fraction.toCharArray()) {
                sb.append(UPPER_DIGITS[c - '0']);
            }
        }
        return sb.toString();
    }

    /**
     * 整数的汉字写法，如 3 为"三"，12 为"十二"；null 时为空串
     */
    public static String getUpperByNumber(Integer number) {
        if (number == null) {
            return "";
        }
        // The value is widened to long before Math.abs so Integer.MIN_VALUE doesn't overflow.
        String text = (number < 0 ? "负" : "") + toChinese(Math.abs((long) number), LOWER_DIGITS, LOWER_UNITS);
        // 12 first reads as 一十二 and is shortened to 十二, and −12 to 负十二; only a leading 一十 is
        // shortened, so 112 stays 一百一十二.
        return text.replaceFirst("^(负?)一十", "$1十");
    }

    /** 非负整数按四位一节读出：节内的零只读一个，全零的节不读节名 */
    private static String toChinese(long value, String[] digits, String[] units) {
        if (value == 0) {
            return digits[0];
        }
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        // pendingZero delays a zero until a later non-zero digit, so runs of zeros write one 零 and
        // trailing zeros write none.
        boolean pendingZero = false;
        boolean sectionHasDigit = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int pos = text.length() - 1 - i;
            if (digit == 0) {
                // A zero is remembered only after some digit is written, so leading zeros never
                // produce 零.
                pendingZero = sb.length() > 0;
            } else {
                if (pendingZero) {
                    sb.append(digits[0]);
                    pendingZero = false;
                }
                sb.append(digits[digit]).append(units[pos % 4]);
                sectionHasDigit = true;
            }
            // Tracing 10001: 壹 at position 4 closes its section with 万. The three zeros set
            // pendingZero, and the final 1 writes 零壹, giving 壹万零壹. A section of all zeros gets no
            // section name, so 100000000 is 壹亿.
            if (pos % 4 == 0) {
                if (sectionHasDigit) {
                    sb.append(SECTIONS[pos / 4]);
                }
                sectionHasDigit = false;
            }
        }
        return sb.toString();
    }
}
