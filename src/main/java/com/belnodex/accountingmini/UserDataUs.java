/*
 * Holds one record of five values, four strings and one int, with a getter and setter for each;
 * unlike the other records here it has no int id field.
 */
package com.belnodex.accountingmini;

public class UserDataUs {

	String _nauser;
	String _psuser;
	String _datuser;
	int _annuser;
	String _antuser;

	// constructor
	public UserDataUs() {
	}

	public UserDataUs(String nauser, String psuser, String datuser,
			int annuser, String antuser) {
		this._nauser = nauser;

		this._psuser = psuser;
		this._datuser = datuser;

		this._annuser = annuser;
		this._antuser = antuser;
	}

	public String getNAUSER() {
		return this._nauser;
	}

	public void setNAUSER(String nauser) {
		this._nauser = nauser;
	}

	public String getPSUSER() {
		return this._psuser;
	}

	public void setPSUSER(String psuser) {
		this._psuser = psuser;
	}

	/**
	 * The accessor pair is named DTUSER, although the field it reads and writes is _datuser.
	 */
	public String getDTUSER() {
		return this._datuser;
	}

	public void setDTUSER(String datuser) {
		this._datuser = datuser;
	}

	public int getANNUSER() {
		return this._annuser;
	}

	public void setANNUSER(int annuser) {
		this._annuser = annuser;
	}

	public String getANTUSER() {
		return this._antuser;
	}

	public void setANTUSER(String antuser) {
		this._antuser = antuser;
	}

	@Override
	public String toString() {
		// Shows only _nauser, e.g. "UserInfo [nauser=admin]"; the other four fields, _psuser
		// included, are not printed.
		return "UserInfo [nauser=" + this._nauser + "]";
	}
}
