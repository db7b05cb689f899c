/*
 * Holds one record of seven values, two ints and five strings, with a getter and setter per field
 * and no validation. The no-argument constructor leaves the ints at 0 and the strings null.
 */
package com.belnodex.accountingmini;

public class UserDataCom {

	int _nocom; // id
	String _namcom;
	String _tycom;
	String _adcom;
	String _pthcom;
	int _anncom;
	String _antcom;

	// constructor
	public UserDataCom() {
	}

	/**
	 * Arguments map to fields in declaration order, so the same positional list reads back
	 * unchanged through the getters.
	 */
	public UserDataCom(int nocom, String namcom, String tycom, String adcom,
			String pthcom, int anncom, String antcom) {
		this._nocom = nocom;

		this._namcom = namcom;
		this._tycom = tycom;
		this._adcom = adcom;
		this._pthcom = pthcom;

		this._anncom = anncom;
		this._antcom = antcom;
	}

	// id
	public int getNOCOM() {
		return this._nocom;
	}

	public void setNOCOM(int nocom) {
		this._nocom = nocom;
	}

	public String getNAMCOM() {
		return this._namcom;
	}

	public void setNAMCOM(String namcom) {
		this._namcom = namcom;
	}

	public String getTYCOM() {
		return this._tycom;
	}

	public void setTYCOM(String tycom) {
		this._tycom = tycom;
	}

	public String getADCOM() {
		return this._adcom;
	}

	public void setADCOM(String adcom) {
		this._adcom = adcom;
	}

	public String getPTHCOM() {
		return this._pthcom;
	}

	public void setPTHCOM(String pthcom) {
		this._pthcom = pthcom;
	}

	public int getANNCOM() {
		return this._anncom;
	}

	public void setANNCOM(int anncom) {
		this._anncom = anncom;
	}

	public String getANTCOM() {
		return this._antcom;
	}

	public void setANTCOM(String antcom) {
		this._antcom = antcom;
	}

	@Override
	public String toString() {
		// Shows only the name, e.g. "UserInfo [namcom=Main]"; the other six fields never appear.
		return "UserInfo [namcom=" + this._namcom + "]";
	}
}
