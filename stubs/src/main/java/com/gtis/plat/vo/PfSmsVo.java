// Stand-in for the host platform's short message, table PF_SMS.
package com.gtis.plat.vo;

import java.io.Serializable;
import java.util.Date;

public class PfSmsVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String smsId;
    private String mobileNo;
    private String receive;
    private String sender;
    private String content;
    private Date sendDate;

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }
}
