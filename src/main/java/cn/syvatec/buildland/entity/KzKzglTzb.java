/*
 * Maps KZ_KZGL_TZB rows to a flat bean in which every column, including times and amounts, is a
 * String. No field is typed as a date or a number, so the entity accepts any text. Parsing,
 * checking and formatting are left to the code that reads and writes the ledger. Each getter and
 * setter copies only its own field, so nothing here ties related columns together, such as
 * minedAmount, consumptionAmount and gainLoss.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Mining ledger row.
 */
@Entity
@Table(name = "KZ_KZGL_TZB")
public class KzKzglTzb implements Serializable {
    /**
     * The key column is named id and is a caller-assigned string. No generator is declared, so it
     * must be set before persist.
     */
    @Id
    @Column
    private String id;

    /**
     * miningLicensee and groupName are free text with no association to any other entity.
     */
    @Column
    private String miningLicensee;

    @Column
    private String groupName;

    /**
     * license is a string, so its exact characters, including leading zeros, are kept. Lookups by
     * it must match the text exactly.
     */
    @Column
    private String license;

    /**
     * validity is stored as text, so the entity cannot check or compare what it holds.
     */
    @Column
    private String validity;

    @Column
    private String mineral;

    @Column
    private String mining;

    /**
     * The time fields, such as certificateTime, reservesRecordTime, eiaRecordTime and lastCheck,
     * are strings, so sorting them is lexicographic. This matches numeric order only when every
     * value uses the same zero-padded layout; "9" sorts after "10" because '9' is greater than
     * '1'.
     */
    @Column
    private String certificateTime;

    /**
     * certificated, compensation, mineralTax and illegal are free text. The mapping sets no
     * allowed values, so any string, or null, is stored.
     */
    @Column
    private String certificated;

    @Column
    private String compensation;

    @Column
    private String mineralTax;

    @Column
    private String illegal;

    @Column
    private String reviewTime;

    @Column
    private String reservesRecordTime;

    /**
     * reservesRecordId is a plain string, not an association, so JPA does not check that the
     * record it names exists.
     */
    @Column
    private String reservesRecordId;

    @Column
    private String eiaRecordTime;

    /**
     * minedAmount, consumptionAmount, gainLoss and reserves are strings, so arithmetic needs
     * parsing first. For example, new BigDecimal("120.5").subtract(new BigDecimal("20.5")) gives
     * 100.0, while parsing a null or non-numeric value throws.
     */
    @Column
    private String minedAmount;

    @Column
    private String consumptionAmount;

    @Column
    private String gainLoss;

    @Column
    private String reserves;

    @Column
    private String environment;

    @Column
    private String hazard;

    @Column
    private String lastCheck;

    /**
     * legalPerson, contacts and telephone are plain text. A telephone value keeps leading zeros,
     * spaces and separators exactly as entered.
     */
    @Column
    private String legalPerson;

    @Column
    private String contacts;

    @Column
    private String telephone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMiningLicensee() {
        return miningLicensee;
    }

    public void setMiningLicensee(String miningLicensee) {
        this.miningLicensee = miningLicensee;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getMineral() {
        return mineral;
    }

    public void setMineral(String mineral) {
        this.mineral = mineral;
    }

    public String getMining() {
        return mining;
    }

    public void setMining(String mining) {
        this.mining = mining;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public String getCertificated() {
        return certificated;
    }

    public void setCertificated(String certificated) {
        this.certificated = certificated;
    }

    public String getCompensation() {
        return compensation;
    }

    public void setCompensation(String compensation) {
        this.compensation = compensation;
    }

    public String getMineralTax() {
        return mineralTax;
    }

    public void setMineralTax(String mineralTax) {
        this.mineralTax = mineralTax;
    }

    public String getIllegal() {
        return illegal;
    }

    public void setIllegal(String illegal) {
        this.illegal = illegal;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReservesRecordTime() {
        return reservesRecordTime;
    }

    public void setReservesRecordTime(String reservesRecordTime) {
        this.reservesRecordTime = reservesRecordTime;
    }

    public String getReservesRecordId() {
        return reservesRecordId;
    }

    public void setReservesRecordId(String reservesRecordId) {
        this.reservesRecordId = reservesRecordId;
    }

    public String getEiaRecordTime() {
        return eiaRecordTime;
    }

    public void setEiaRecordTime(String eiaRecordTime) {
        this.eiaRecordTime = eiaRecordTime;
    }

    public String getMinedAmount() {
        return minedAmount;
    }

    public void setMinedAmount(String minedAmount) {
        this.minedAmount = minedAmount;
    }

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getGainLoss() {
        return gainLoss;
    }

    public void setGainLoss(String gainLoss) {
        this.gainLoss = gainLoss;
    }

    public String getReserves() {
        return reserves;
    }

    public void setReserves(String reserves) {
        this.reserves = reserves;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getHazard() {
        return hazard;
    }

    public void setHazard(String hazard) {
        this.hazard = hazard;
    }

    public String getLastCheck() {
        return lastCheck;
    }

    public void setLastCheck(String lastCheck) {
        this.lastCheck = lastCheck;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
