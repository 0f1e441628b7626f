/*
 * Maps CT_FAMILY_MEMBERS, one row per person, each tied by njmjfId to its parent application. The
 * id and all columns are plain values set by callers.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 农村建房申请的家庭成员，按 njmjfId 挂在 CtBuildApply 下。
 */
@Entity
@Table(name = "CT_FAMILY_MEMBERS")
public class CtFamilyMembers implements Serializable {
    /**
     * No generator is declared, so each member needs its own id before it is saved. Two members
     * with the same id collide on the primary key.
     */
    @Id
    @Column
    private String memberId;
    /**
     * Text link only, so removing the parent does not remove its members through the mapping.
     */
    @Column
    private String njmjfId;
    @Column
    private String name;
    @Column
    private String appellation;
    /**
     * Free text; the class does not limit it to fixed codes.
     */
    @Column
    private String sex;
    /**
     * Boxed Integer, so null means no age was given. The class does not check the range, so a
     * negative value is stored as set.
     */
    @Column
    private Integer age;
    @Column
    private String property;
    @Column
    private String workUnit;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNjmjfId() {
        return njmjfId;
    }

    public void setNjmjfId(String njmjfId) {
        this.njmjfId = njmjfId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }
}
