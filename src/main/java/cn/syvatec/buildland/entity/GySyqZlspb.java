/*
 * Maps GY_SYQ_ZLSPB rows. The bh string and the bhFirst, bhTwo and bhThree columns are stored as
 * separate fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 土地租赁审批表.
 */
@Entity
@Table(name = "GY_SYQ_ZLSPB")
public class GySyqZlspb implements Serializable {
    @Id
    @Column
    private String syqZlspId;

    /**
     * This class never builds bh from bhFirst, bhTwo or bhThree, and each setter changes only its
     * own field. Any agreement between bh and those columns must be kept by the code that sets
     * them.
     */
    @Column
    private String bh;//编号

    @Column
    private String bhFirst;

    /**
     * bhTwo and bhThree are boxed Integers: they sort numerically (2 before 11) and can be null.
     * They must be null-checked before unboxing.
     */
    @Column
    private Integer bhTwo;

    @Column
    private Integer bhThree;

    @Column
    private String tdSyqr;//承租单位

    @Column
    private String tdZh;//土地证号

    @Column
    private String zdh;//宗地号

    public String getSyqZlspId() {
        return syqZlspId;
    }

    public void setSyqZlspId(String syqZlspId) {
        this.syqZlspId = syqZlspId;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getBhFirst() {
        return bhFirst;
    }

    public void setBhFirst(String bhFirst) {
        this.bhFirst = bhFirst;
    }

    public Integer getBhTwo() {
        return bhTwo;
    }

    public void setBhTwo(Integer bhTwo) {
        this.bhTwo = bhTwo;
    }

    public Integer getBhThree() {
        return bhThree;
    }

    public void setBhThree(Integer bhThree) {
        this.bhThree = bhThree;
    }

    public String getTdSyqr() {
        return tdSyqr;
    }

    public void setTdSyqr(String tdSyqr) {
        this.tdSyqr = tdSyqr;
    }

    public String getTdZh() {
        return tdZh;
    }

    public void setTdZh(String tdZh) {
        this.tdZh = tdZh;
    }

    public String getZdh() {
        return zdh;
    }

    public void setZdh(String zdh) {
        this.zdh = zdh;
    }
}
