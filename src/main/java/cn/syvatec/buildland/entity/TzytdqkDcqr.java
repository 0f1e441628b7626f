/*
 * Maps T_ZYTDQK_DCQR rows to an entity with a caller-assigned String key, a pbId String and one
 * BigDecimal.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 占用土地情况调查确认，按批次 pbId 列出。
 */
@Entity
@Table(name = "T_ZYTDQK_DCQR")
public class TzytdqkDcqr implements Serializable {
    @Id
    @Column
    private String id;
    @Column
    private String pbId;
    /**
     * BigDecimal equality counts scale, so 1.0 and 1.00 are not equal under equals; compare
     * nydJbnt values with compareTo.
     */
    @Column
    private BigDecimal nydJbnt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public BigDecimal getNydJbnt() {
        return nydJbnt;
    }

    public void setNydJbnt(BigDecimal nydJbnt) {
        this.nydJbnt = nydJbnt;
    }
}
