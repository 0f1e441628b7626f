/*
 * Plain bean for one signature: signer name, date, key, opinion, an id, and the signature picture
 * as either a JDBC Blob or a URL string. It has no logic; its fields are reached only through the
 * getters and setters.
 */
package cn.syvatec.buildland.print.sign;

import java.sql.Blob;
import java.util.Date;

public class SignVo {
	
	private String signName;
	
	private Date signDate;
	
	private String signKey;
	
	private Blob signPic;
	
	private String signOpinion;
	
	/**
	 * signId and signPicUrl start as empty strings, so their getters return "" rather than null
	 * until set. The other fields start null.
	 */
	private String signId="";
	
	private String signPicUrl="";

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public String getSignKey() {
		return signKey;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public String getSignOpinion() {
		return signOpinion;
	}

	public void setSignOpinion(String signOpinion) {
		this.signOpinion = signOpinion;
	}

	public Blob getSignPic() {
		return signPic;
	}

	public void setSignPic(Blob signPic) {
		this.signPic = signPic;
	}

	public String getSignId() {
		return signId;
	}

	public void setSignId(String signId) {
		this.signId = signId;
	}

	public String getSignPicUrl() {
		return signPicUrl;
	}

	public void setSignPicUrl(String signPicUrl) {
		this.signPicUrl = signPicUrl;
	}
	
}
