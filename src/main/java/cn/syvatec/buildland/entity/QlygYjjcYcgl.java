/*
 * JPA entity mapped to table QLYG_YJJC_YCGL, one row per ycId, tying a remark, a yclx value and a
 * date to a workflow instance, definition and activity given as text identifiers. Its setters and
 * getters only assign and return fields.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "QLYG_YJJC_YCGL")
public class QlygYjjcYcgl implements Serializable {
    /**
     * ycId is the key and is assigned by the caller, since no generation strategy is declared.
     */
    @Id
    @Column
    private  String ycId;
    /**
     * The three workflow fields are plain String columns, so no relationship is loaded and nothing
     * checks that the identifiers refer to existing records.
     */
    @Column
    private  String workflowInstanceId;
    @Column
    private  String workflowDefinitionId;
    @Column
    private  String activityId;
    @Column
    private  String remark;
    @Column
    private  String yclx;
    /**
     * setYcdate keeps the caller's Date object rather than a copy, so changing it later changes
     * this entity.
     */
    @Column
    private Date ycdate;

    public  void setYcId(String value) {
		this.ycId = value;
	}
	
	public  String getYcId() {
		return this.ycId;
	}
    public  void setWorkflowInstanceId(String value) {
		this.workflowInstanceId = value;
	}
	
	public  String getWorkflowInstanceId() {
		return this.workflowInstanceId;
	}
    public  void setWorkflowDefinitionId(String value) {
		this.workflowDefinitionId = value;
	}
	
	public  String getWorkflowDefinitionId() {
		return this.workflowDefinitionId;
	}
    public  void setActivityId(String value) {
		this.activityId = value;
	}
	
	public  String getActivityId() {
		return this.activityId;
	}
    public  void setRemark(String value) {
		this.remark = value;
	}
	
	public  String getRemark() {
		return this.remark;
	}

    public  void setYclx(String value) {
        this.yclx = value;
    }

    public  String getYclx() {
        return this.yclx;
    }

    public Date getYcdate() {
        return ycdate;
    }

    public void setYcdate(Date ycdate) {
        this.ycdate = ycdate;
    }
}
