/*
 * Plain bean for the metadata of one table column; each field has a getter and setter that pass
 * the value through with no checks or conversion. Data files instances by COLUMN_NAME, so that
 * field should be set before the column is added.
 */
package cn.syvatec.buildland.exchange.province.xml;

public class Column {

    private String COLUMN_NAME;//字段英文名称

    private String COMMENTS;//字段中文名称

    /**
     * Primitive boolean, so a flag that is never set reads as false rather than null.
     */
    private boolean ISPK;//是否主键

    /**
     * LENGTH, PRECISION and SCALE are wrapper Integers that stay null until set, so callers that
     * unbox them must check for null first.
     */
    private Integer LENGTH;//字段长度

    /**
     * Also primitive: a column never given this flag reports false, meaning not nullable.
     */
    private boolean NULLABLE;//是否可空

    private Integer PRECISION;//字段存储精度

    private Integer SCALE;//字段显示精度

    private String TYPE;//字段类型

    private String REFDATANAME;//词典名称

    private String REF_COLUMN_NAME;//词典字段

    private String EXTENSION_METHOD;//词典字段文字表达

    /**
     * Held as a Double, not a String, and null until set.
     */
    private Double CALCULATION;//计算公式

    private String DEFAULT_VALUE;//字段默认值

    public String getCOLUMN_NAME() {
        return COLUMN_NAME;
    }

    /**
     * Renaming a column after it has been added to a Data does not re-key it in that map.
     */
    public void setCOLUMN_NAME(String cOLUMN_NAME) {
        COLUMN_NAME = cOLUMN_NAME;
    }

    public String getCOMMENTS() {
        return COMMENTS;
    }

    public void setCOMMENTS(String cOMMENTS) {
        COMMENTS = cOMMENTS;
    }

    public boolean isISPK() {
        return ISPK;
    }

    public void setISPK(boolean iSPK) {
        ISPK = iSPK;
    }

    public Integer getLENGTH() {
        return LENGTH;
    }

    public void setLENGTH(Integer lENGTH) {
        LENGTH = lENGTH;
    }

    public boolean isNULLABLE() {
        return NULLABLE;
    }

    public void setNULLABLE(boolean nULLABLE) {
        NULLABLE = nULLABLE;
    }

    public Integer getPRECISION() {
        return PRECISION;
    }

    public void setPRECISION(Integer pRECISION) {
        PRECISION = pRECISION;
    }

    public Integer getSCALE() {
        return SCALE;
    }

    public void setSCALE(Integer sCALE) {
        SCALE = sCALE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String tYPE) {
        TYPE = tYPE;
    }

    public String getREFDATANAME() {
        return REFDATANAME;
    }

    public void setREFDATANAME(String rEFDATANAME) {
        REFDATANAME = rEFDATANAME;
    }

    public String getREF_COLUMN_NAME() {
        return REF_COLUMN_NAME;
    }

    public void setREF_COLUMN_NAME(String rEF_COLUMN_NAME) {
        REF_COLUMN_NAME = rEF_COLUMN_NAME;
    }

    public String getEXTENSION_METHOD() {
        return EXTENSION_METHOD;
    }

    public void setEXTENSION_METHOD(String eXTENSION_METHOD) {
        EXTENSION_METHOD = eXTENSION_METHOD;
    }

    public Double getCALCULATION() {
        return CALCULATION;
    }

    public void setCALCULATION(Double cALCULATION) {
        CALCULATION = cALCULATION;
    }

    public String getDEFAULT_VALUE() {
        return DEFAULT_VALUE;
    }

    public void setDEFAULT_VALUE(String dEFAULT_VALUE) {
        DEFAULT_VALUE = dEFAULT_VALUE;
    }

}
