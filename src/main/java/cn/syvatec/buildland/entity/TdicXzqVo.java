package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Persistent row of T_DIC_XZQ, the administrative region dictionary: code, name and level
 * (xzjc "1" marks the regions directly below the configured one).
 */
@Entity
@Table(name = "T_DIC_XZQ")
public class TdicXzqVo implements Serializable {
    /**
     * A fixed id lets serialized rows stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @Column
    private String xzqdm;
    @Column
    private String xzqmc;
    @Column
    private String xzjc;

    public String getXzqdm() {
        return xzqdm;
    }

    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    /**
     * There is no setter. The provider fills xzjc directly because the mapping annotations sit on
     * the fields.
     */
    public String getXzjc() {
        return xzjc;
    }
}
