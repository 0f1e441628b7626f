/*
 * Plain value object with no persistence annotations, carrying one configuration entry per
 * instance through simple getters and setters. It implements Comparable so that lists of these
 * objects sort by stuffXh and then by stuffName, as Collections.sort or a TreeSet would use it.
 */
package cn.syvatec.buildland.entity;

/**
 * The natural order is not tied to equals, which is not overridden, so two entries that compare as
 * 0 are still different objects.
 */
public class StuffConfigVo implements Comparable<StuffConfigVo> {

    private String stuffId;
    private String proId;
    private Integer stuffXh;
    private String stuffName;
    private String meterial;
    private Integer stuffCount;
    private String remark;
    private String workflowDefinitionId;
    private Integer ysnum;
    private Integer dbnum;

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public Integer getStuffXh() {
        return stuffXh;
    }

    public void setStuffXh(Integer stuffXh) {
        this.stuffXh = stuffXh;
    }

    public String getStuffName() {
        return stuffName;
    }

    public void setStuffName(String stuffName) {
        this.stuffName = stuffName;
    }

    public String getMeterial() {
        return meterial;
    }

    public void setMeterial(String meterial) {
        this.meterial = meterial;
    }

    public Integer getStuffCount() {
        return stuffCount;
    }

    public void setStuffCount(Integer stuffCount) {
        this.stuffCount = stuffCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWorkflowDefinitionId() {
        return workflowDefinitionId;
    }

    public void setWorkflowDefinitionId(String workflowDefinitionId) {
        this.workflowDefinitionId = workflowDefinitionId;
    }

    public Integer getYsnum() {
        return ysnum;
    }

    public void setYsnum(Integer ysnum) {
        this.ysnum = ysnum;
    }

    public Integer getDbnum() {
        return dbnum;
    }

    public void setDbnum(Integer dbnum) {
        this.dbnum = dbnum;
    }

    /**
     * Orders by stuffXh ascending and breaks ties by stuffName in String order; for example, xh 2
     * against xh 3 gives a negative result, and two entries with xh 2 named "B" and "A" give a
     * positive one.
     */
    @Override
    public int compareTo(StuffConfigVo arg0) {
        // A null argument returns 1, so this entry counts as greater than null.
        if(arg0==null){
            return 1;
        }
        // Both entries need a non-null stuffXh, and when they tie, this entry needs a non-null
        // stuffName; otherwise the calls below throw a NullPointerException.
        if(this.getStuffXh().equals(arg0.getStuffXh())){
            return this.getStuffName().compareTo(arg0.getStuffName());
        }
        return this.getStuffXh().compareTo(arg0.getStuffXh());
    }
}
