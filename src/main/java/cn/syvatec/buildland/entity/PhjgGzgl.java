/*
 * JPA entity for PHJG_GZGL that maps two columns: the caller-assigned key gzglId and gyId, so
 * loading it yields only those two values.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Work log entry of a land supply project (gyId).
 */
@Entity
@Table(name = "PHJG_GZGL")
public class PhjgGzgl implements Serializable {
    @Id
    @Column
    private String gzglId;

    /**
     * gyId is a plain string, not a JPA relation, so loading a row does not load the project.
     */
    @Column
    private String gyId;

    public String getGzglId() {
        return gzglId;
    }

    public void setGzglId(String gzglId) {
        this.gzglId = gzglId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
