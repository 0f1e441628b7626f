/*
 * Pins the output of static helpers: Money's capital amounts and small numerals, NumberFormate's
 * parsing of sheet text, CalendarUtil's Chinese dates, PublicSortForObjectList's getter-based sort
 * and CommonUtil's decimal formatting. Runs as plain JUnit 4 with no application context.
 */
package cn.syvatec.buildland.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The number and date wording that forms and imports rest on.
 */
public class UtilsTest {

    @Test
    public void moneyInCapitalChinese() {
        Money money = new Money();
        // Digits after the point follow 点, and zeros inside a number collapse to one 零; 1010.049
        // is rounded to two decimals, 0.05, read as 点零伍.
        assertEquals("壹仟贰佰叁拾肆点伍", money.NumToRMBStr(1234.5));
        assertEquals("壹万零壹", money.NumToRMBStr(10001));
        assertEquals("壹亿零壹万", money.NumToRMBStr(100010000));
        assertEquals("壹仟零壹拾点零伍", money.NumToRMBStr(1010.049));
        // getUpperByNumber gives the plain numerals, not the capital forms of NumToRMBStr.
        assertEquals("十二", Money.getUpperByNumber(12));
        assertEquals("三", Money.getUpperByNumber(3));
    }

    @Test
    public void numberTextFromSheets() {
        // Blank text reads as 0 here, while an empty string gives null from StringToBigDecimal.
        assertEquals(0f, NumberFormate.str2Float(" "), 0f);
        assertEquals(1.5f, NumberFormate.str2Float("1.5"), 0f);
        assertEquals(Long.valueOf(2015), NumberFormate.str2Long("2015.0"));
        // 12.5 with no decimals rounds up to 13.
        assertEquals(new BigDecimal("13"), NumberFormate.formatNumber("12.5", 0));
        assertNull(NumberFormate.StringToBigDecimal(""));
    }

    @Test
    public void dateInChinese() {
        assertEquals("二〇一五年三月十二日", CalendarUtil.date2China(CalendarUtil.formatDate("2015-03-12")));
        assertEquals("二〇二〇年十月三十一日", CalendarUtil.date2China(CalendarUtil.formatDate("2020-10-31")));
        assertEquals("", CalendarUtil.date2China(null));
    }

    @Test
    public void sortByGetterPutsNullFirstAscendingAndLastDescending() {
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(3, null, 1, 2));
        // The sort works in place on the given list.
        new PublicSortForObjectList<Integer>().sort(list, "intValue", "desc");
        assertEquals(Arrays.asList(3, 2, 1, null), list);
        new PublicSortForObjectList<Integer>().sort(list, "intValue", "asc");
        assertEquals(Arrays.asList(null, 1, 2, 3), list);
    }

    @Test
    public void decimalsArePaddedUnlessAskedNot() {
        assertEquals("1.50", CommonUtil.DoubleToString(1.5, 2));
        assertEquals("1.5", CommonUtil.DoubleToString(1.5, 2, false));
        // A null scale gives eight decimals and the one-argument form drops trailing zeros; 1.6
        // with scale 0 rounds to 2 and null gives an empty string.
        assertEquals("0.10000000", CommonUtil.DoubleToString(0.1, null));
        assertEquals("0.1", CommonUtil.DoubleToString(0.1));
        assertEquals("2", CommonUtil.DoubleToString(1.6, 0));
        assertEquals("", CommonUtil.DoubleToString(null, 2));
    }
}
