/*
 * Maps each row of GY_GDXM_PZS to a land use approval, tied to its contract by the String gyId,
 * which allows several approvals per contract.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A land use approval (用地批准书) of a contract (gyId).
 */
@Entity
@Table(name = "GY_GDXM_PZS")
public class GyGdxmPzs implements Serializable {

    @Id
    @Column
    private String pzsId;

    @Column
    private String gyId;

    public String getPzsId() {
        return pzsId;
    }

    public void setPzsId(String pzsId) {
        this.pzsId = pzsId;
    }

    public String getGyId() {
        return gyId;
    }

    public void setGyId(String gyId) {
        this.gyId = gyId;
    }
}
